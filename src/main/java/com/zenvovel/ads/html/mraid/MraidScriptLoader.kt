/*
 * Opens the bundled MRAID script asset; the caller must close the stream.
 */
package com.zenvovel.ads.html.mraid

import android.content.Context
import java.io.InputStream

internal object MraidScriptLoader {

    fun openScript(context: Context): InputStream = context.assets.open("zenvovel_mraid.js")

}
