/*
 * Renders image ads through AdRendererView against a MockWebServer holding the image bytes, with
 * native graphics so bitmaps really encode and decode. render hooks a listener and waits on the
 * main looper until either the impression, which yields the first child view, or a failure, which
 * yields the AdError.
 */
package com.zenvovel.ads.renderers

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.zenvovel.ads.*
import kotlinx.coroutines.CompletableDeferred
import okhttp3.mockwebserver.*
import okio.Buffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageAdTest {

    private val server = MockWebServer()
    private val app = TestApp.start().also { SdkConfig.getInstance(it) }
    private val view = AdRendererView(app)

    /**
     * Returns either the rendered child at index 0 or an AdError; onAdRendered alone doesn't end
     * the wait.
     */
    private fun render(ad: AdResponse): Any {
        val done = CompletableDeferred<Any>()
        view.listener = object : AdRendererView.Listener {
            override fun onAdRendered(view: View) = Unit
            override fun onAdFailed(error: AdError) { done.complete(error) }
            override fun onAdImpression() { done.complete(view.getChildAt(0)) }
        }
        view.render(ad)
        return TestApp.awaitOnMainLooper { done.await() }
    }

    /**
     * A null path leaves the ad without an image URL; "/ad.png" becomes this server's URL for that
     * path.
     */
    private fun ad(path: String?) = AdResponse(listOf(AdFormat.IMAGE), imageUrl = path?.let { "${server.url(it)}" }, link = "https://a.example/")

    @Test
    fun rendersTheImageWithTheWatermarkAndOpensTheLink() {
        // A 30 by 20 bitmap as PNG, which ignores the quality argument of 0; the width is checked
        // again after decoding.
        val png = Buffer().apply { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, outputStream()) }
        server.enqueue(MockResponse().setBody(png))

        val image = render(ad("/ad.png")) as ImageView
        assertEquals(30, (image.drawable as BitmapDrawable).bitmap.width)
        // The second child is the watermark.
        assertTrue(view.getChildAt(1) is AppCompatImageView)
        image.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("android.intent.action.VIEW" to "https://a.example/", intent.action to intent.dataString)
    }

    @Test
    fun otherFormatsNoImageUrlOrABrokenImageGiveNoFill() { // only the last one is fetched
        server.enqueue(MockResponse().setBody("not an image"))
        // The three ads are rendered in order and distinct collapses the results, so all three
        // must fail with the same NO_FILL; the served body can't be decoded as an image.
        assertEquals(listOf(AdError.NO_FILL), listOf(AdResponse(html = "<p>"), ad(null), ad("/ad.png")).map(::render).distinct())
        assertEquals(1, server.requestCount)
    }

}
