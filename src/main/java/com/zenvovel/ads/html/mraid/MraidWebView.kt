/*
 * Connects an ad's MRAID JavaScript to native code in both directions. Page requests arrive as
 * mraid-scheme URLs; each is split into a command and parameters, dispatched, and then answered
 * with nativeCallComplete, after an error event if dispatch threw. Native state reaches the page
 * as injected mraidbridge calls. Screen metrics are built in a job scheduled over this view and
 * its parent, stored in metrics, and pushed by notifyScreenMetrics; state changes and size changes
 * restart that job, and visibility changes post a viewability update.
 */
package com.zenvovel.ads.html.mraid

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebViewClient
import com.zenvovel.ads.AdEvent
import com.zenvovel.ads.device.DeviceOrientationHelper
import com.zenvovel.ads.device.JobScheduler
import com.zenvovel.ads.extensions.toUri
import com.zenvovel.ads.html.HtmlWebView
import com.zenvovel.ads.internal.extensions.hasScheme
import com.zenvovel.ads.internal.extensions.isViewable
import kotlinx.coroutines.Job
import org.json.JSONObject

internal class MraidWebView(
    context: Context,
    private val placementType: MraidPlacementType
) : HtmlWebView(context) {

    /**
     * Null until the first scheduled metrics job finishes, so notifyScreenMetrics sends nothing
     * before then.
     */
    private var metrics: MraidScreenMetrics? = null
    /**
     * Holds the pending metrics job so that a newer request, or destroy, can cancel it.
     */
    private var updateJob: Job? = null

    override fun createWebViewClient(): WebViewClient = MraidWebViewClient()

    override fun destroy() {
        // notifyState schedules a fresh metrics job, so the cancel must come after it to stop that
        // job as well.
        notifyState(MraidState.HIDDEN)
        updateJob?.cancel()
        super.destroy()
    }

    private fun handleCommand(command: String, params: Map<String, String>) {
        logger.d("Received MRAID command: $command")
        params.forEach { (key, value) -> logger.d("- $key: $value") }

        // Unknown commands are ignored here, but handleMraidUri still reports them complete.
        when (command) {
            "open" -> openUrl(params)
            "close" -> onAdEvent(AdEvent.CLOSE)
            "setOrientationProperties" -> setOrientationProperties(params)
        }
    }

    private fun handleMraidUri(uri: Uri) {
        val command = uri.host ?: return

        // Repeated query names are joined with commas, so ?a=1&a=2 becomes "1,2".
        val params = hashMapOf<String, String>().apply {
            uri.queryParameterNames.forEach { name ->
                this[name] = uri.getQueryParameters(name).joinToString(",")
            }
        }

        // Exceptions, such as failed requireNotNull checks in setOrientationProperties, are sent
        // to the page as an error event; completion is sent either way.
        runCatching {
            handleCommand(command, params)
        }.onFailure {
            notifyError(command, it.message)
        }

        notifyNativeCallComplete(command)
    }

    override fun handleUrl(uri: Uri) {
        if (uri hasScheme "mraid") {
            handleMraidUri(uri)
            return
        }

        super.handleUrl(uri)
    }

    private fun notifyError(command: String, message: String?) {
        // JSONObject.quote turns the text into a quoted, escaped string literal, so quotes in the
        // message or command cannot break the injected script.
        val serial = JSONObject.quote(message ?: "Unknown error")
        val commandSerial = JSONObject.quote(command)
        injectJavascript("window.mraidbridge.notifyErrorEvent($commandSerial, $serial)")
    }

    private fun notifyNativeCallComplete(command: String) {
        val serial = JSONObject.quote(command)
        injectJavascript("window.mraidbridge.nativeCallComplete($serial)")
    }

    fun notifyPlacementType() =
        injectJavascript("mraidbridge.setPlacementType(${placementType.quotedValue})")

    fun notifyReady() = injectJavascript("mraidbridge.notifyReadyEvent()")

    fun notifyScreenMetrics() {
        // Only adRectOnScreen is always present; each missing optional rect skips its bridge call.
        // Sizes are sent as width,height and positions as left,top,width,height.
        metrics?.also {
            it.screenRectOnScreen?.apply {
                val serial = "${width()},${height()}"
                injectJavascript("mraidbridge.setScreenSize($serial)")
            }
            it.rootViewRectOnScreen?.apply {
                val serial = "${width()},${height()}"
                injectJavascript("mraidbridge.setMaxSize($serial)")
            }
            it.containerRectOnScreen?.apply {
                val serial = "$left,$top,${width()},${height()}"
                injectJavascript("mraidbridge.setDefaultPosition($serial)")
            }
            it.adRectOnScreen.apply {
                var serial = "$left,$top,${width()},${height()}"
                injectJavascript("mraidbridge.setCurrentPosition($serial)")
                serial = "${width()},${height()}"
                injectJavascript("mraidbridge.notifySizeChangeEvent($serial)")
            }
        }
    }

    fun notifyState(state: MraidState) {
        injectJavascript("mraidbridge.setState(${state.quotedValue})")
        updateScreenMetrics()
    }

    fun notifySupports(
        sms: Boolean,
        telephone: Boolean,
        calendar: Boolean,
        storePicture: Boolean,
        inlineVideo: Boolean
    ) {
        injectJavascript(
            "mraidbridge.setSupports($sms,$telephone,$calendar,$storePicture,$inlineVideo)"
        )
    }

    fun notifyViewability() {
        val viewable = isViewable(this)
        injectJavascript("mraidbridge.setIsViewable($viewable)")
    }

    private fun openUrl(params: Map<String, String>) {
        // The URL goes back through handleUrl, so an mraid URL given here is run as another
        // command.
        params["url"]?.toUri()?.also { handleUrl(it) }
    }

    private fun setOrientationProperties(params: Map<String, String>) {
        // Not allowed in inline ads
        if (placementType != MraidPlacementType.INTERSTITIAL) return

        // Without an Activity context the request returns with no error reported.
        val activity = context as? Activity ?: return

        // toBoolean gives true only for "true", ignoring case; any other value gives false.
        val allowOrientationChange = params["allowOrientationChange"]?.toBoolean()
        val forceOrientation = params["forceOrientation"]?.let {
            MraidOrientation.fromValue(it)
        }

        // Check required parameters
        requireNotNull(allowOrientationChange)
        requireNotNull(forceOrientation)

        // NONE with changes allowed leaves orientation alone; NONE with changes disallowed still
        // applies NONE's screenOrientation.
        if (forceOrientation == MraidOrientation.NONE && allowOrientationChange) return

        DeviceOrientationHelper.setOrientation(activity, forceOrientation.screenOrientation)
    }

    fun updateScreenMetrics() {
        // The parent is measured only when it is a View.
        val views = listOfNotNull(this, parent as? View)
        updateJob?.cancel()

        // Because the earlier job is cancelled first, rapid size changes end in one metrics update
        // for the latest layout.
        updateJob = JobScheduler.schedule(views) {
            metrics = MraidScreenMetricsFactory.createScreenMetrics(this)
            notifyScreenMetrics()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScreenMetrics()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Callbacks can still arrive after destroy; post defers the viewability check to a later
        // turn of the UI thread.
        if (isDestroyed) return
        post { notifyViewability() }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        if (isDestroyed) return
        post { notifyViewability() }
    }

}
