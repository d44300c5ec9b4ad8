// Stand-in for Google UMP, the User Messaging Platform (not served here): the parameters of a consent info update.
package com.google.android.ump

class ConsentRequestParameters private constructor() {

    /* BUILDER */

    class Builder {

        fun build() = ConsentRequestParameters()

    }

}
