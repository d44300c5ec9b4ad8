package com.zenvovel.ads.html

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.*
import com.zenvovel.ads.*
import com.zenvovel.ads.html.extensions.loadAdResponse
import com.zenvovel.ads.html.mraid.*
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class ScriptLog : ShadowWebView() {
    /**
     * Holds the scripts in call order; the tests assert on positions in this list.
     */
    val all = mutableListOf<String>()
    /**
     * The callback is never invoked, so the view receives no script results.
     */
    @Implementation override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) { all += script }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
@Suppress("DEPRECATION")
class MraidWebViewTest {

    private val app = RuntimeEnvironment.getApplication()
    private val WebView.js get() = Shadow.extract<ScriptLog>(this).all
    private fun WebView.call(url: String) = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, url)
    /**
     * WebResourceRequest is an interface, so a dynamic proxy implements it. Every method call on
     * the proxy returns the parsed URI, so only getUrl gives a meaningful answer.
     */
    private fun WebView.fetch(url: String) = shadowOf(this).webViewClient.shouldInterceptRequest(this, Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> Uri.parse(url) } as WebResourceRequest)

    @Test
    fun interstitialServesMraidJsNotifiesThePageAndHandlesCommands() {
        val ad = AdResponse(html = "<script src=mraid.js></script>", url = "https://a.example/", type = AdResponse.Type.INTERSTITIAL)
        val view = MraidWebViewFactory.createView(app, ad)
        var event: AdEvent? = null
        view.listener = { event = it }
        // Gives the view a size, which the setScreenSize bridge call below reports.
        view.layout(0, 0, 320, 480)
        // Runs the WebView client's page-load callbacks as for a finished load.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks()

        assertTrue(view.loadAdResponse(ad))
        assertEquals(ad.html, shadowOf(view).lastLoadDataWithBaseURL.data)
        // Only mraid.js is intercepted and answered with the bundled asset; any other URL returns
        // null, so the WebView loads it itself.
        assertEquals(app.assets.open("zenvovel_mraid.js").reader().readText(),
            view.fetch("https://a.example/mraid.js")!!.data.reader().readText())
        assertNull(view.fetch("https://a.example/ad.js"))
        // The bridge calls are posted to the main looper, so it is idled before the log is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("setSupports(false,false,false,false,true)", "setPlacementType(\"interstitial\")", "setIsViewable(false)",
            "setState(\"default\")", "setScreenSize(320,470)").map { "mraidbridge.$it" }, view.js.take(5))
        assertEquals("mraidbridge.notifyReadyEvent()", view.js.last())

        // The close command reports AdEvent.CLOSE to the listener; the open command starts an
        // activity with the decoded URL.
        view.call("mraid://close")
        view.call("mraid://open?url=https%3A%2F%2Fexample.com")
        assertEquals(AdEvent.CLOSE, event)
        assertEquals("https://example.com", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun bannerIsInlineAndLoadsTheUrlElseNothing() {
        val view = MraidWebViewFactory.createView(app, AdResponse(type = AdResponse.Type.BANNER))
        // An empty html string gives false, and nothing is loaded.
        assertFalse(view.loadAdResponse(AdResponse(html = "")))
        // A response with only a url is loaded by URL.
        assertTrue(view.loadAdResponse(AdResponse(url = "https://a.example/")))
        view.notifyPlacementType()
        // A banner's placement type is inline.
        assertEquals("https://a.example/ mraidbridge.setPlacementType(\"inline\")", "${shadowOf(view).lastLoadedUrl} ${view.js[0]}")
    }

    @Test
    fun aFailingCommandIsReportedToThePageAndStillCompleted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MraidWebView(activity, MraidPlacementType.INTERSTITIAL)
        val call = "mraid://setOrientationProperties?allowOrientationChange="
        // This command fails: the page gets an error event carrying the failure's message,
        // followed by nativeCallComplete for the same command.
        view.call(call + "true")
        assertEquals(listOf("notifyErrorEvent(\"setOrientationProperties\", \"Required value was null.\")",
            "nativeCallComplete(\"setOrientationProperties\")").map { "window.mraidbridge.$it" }, view.js)
        // With forceOrientation the command succeeds: only one more script, the completion call,
        // is logged, and no error.
        view.call(call + "false&forceOrientation=landscape")
        assertEquals(6 to 3, activity.requestedOrientation to view.js.size) // SENSOR_LANDSCAPE, no error
    }

}
