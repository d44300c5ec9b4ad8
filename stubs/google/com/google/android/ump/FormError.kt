// Stand-in for Google UMP, the User Messaging Platform (not served here): the error of a consent form.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
