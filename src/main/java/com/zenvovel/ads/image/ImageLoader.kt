/*
 * Downloads an image over one lazily created OkHttp client and shows it in an ImageView.
 */
package com.zenvovel.ads.image

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.zenvovel.ads.okhttp.OkHttpClientFactory
import com.zenvovel.ads.okhttp.extensions.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

internal object ImageLoader {

    private val client by lazy { OkHttpClientFactory.createClient() }

    /* PUBLIC */

    /** Downloads the image at [url] and shows it in [view]; false when it can't be loaded. */
    suspend fun load(view: ImageView, url: String): Boolean {
        val bitmap = withContext(Dispatchers.IO) {
            // A malformed url makes the builder throw, and runCatching turns that into null, so
            // load returns false. decodeStream also returns null for data it cannot decode.
            runCatching { Request.Builder().url(url).build() }.getOrNull()?.let { request ->
                client.execute(request) { BitmapFactory.decodeStream(it.byteStream()) }
            }
        } ?: return false

        // The download and decoding run on IO, but setting the bitmap on the view must happen on
        // the main thread.
        withContext(Dispatchers.Main) { view.setImageBitmap(bitmap) }
        return true
    }

}
