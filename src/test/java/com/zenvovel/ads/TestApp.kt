package com.zenvovel.ads

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import com.iabtcf.encoder.TCStringEncoder
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.GzipSource
import okio.Okio
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays the app's part in the tests: its manifest meta-data (app key, backend URL) and its asset key.
 * The SDK keeps its settings for the process, and each test class runs in a JVM of its own.
 */
object TestApp {

    /**
     * The default URL points at port 1, where no server is expected, so tests that don't set a
     * backend can't reach a real one.
     */
    fun start(baseUrl: String = "http://127.0.0.1:1/"): Application {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's mutable package info is edited so the SDK finds this meta-data in the
        // manifest.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        // Existing meta-data is kept, and only the two keys are added.
        info.metaData = (info.metaData ?: Bundle()).apply {
            putString("com.zenvovel.ads.APP_KEY", "test-app-key")
            putString("com.zenvovel.ads.BASE_URL", baseUrl)
        }
        // Set each time, because the settings persist within the process.
        AdSettings.setAssetKey(app, "test-asset-key")
        return app
    }

    /**
     * The installed package shows up in installed-app queries, with only its package name set.
     */
    fun installApp(app: Application, packageName: String) = shadowOf(app.packageManager).installPackage(
        PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        }
    )

    /** An IAB TCF v2 string with the given purposes and special features. */
    fun tcString(purposes: List<Int>, specialFeatures: List<Int> = emptyList()): String =
        TCStringEncoder.newBuilder().version(2).created(Instant.now()).lastUpdated(Instant.now())
            .consentLanguage("EN").apply {
                // Purpose and special-feature numbers start at 1, as in TCF.
                purposes.forEach { addPurposesConsent(it) }
                specialFeatures.forEach { addSpecialFeatureOptIns(it) }
            }.encode()

    /** Runs [block] off the main thread while the main looper is idled, for callbacks posted to it. */
    fun <T> awaitOnMainLooper(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // Each idle runs the tasks posted so far; the loop repeats until the block finishes.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // By now the result is complete, so this never waits.
        return runBlocking { result.await() }
    }

    /**
     * A backend that answers `config` with [config] (a 500 while it is null) and anything else with success.
     */
    class Backend(var config: String? = null) {
        /**
         * Started on creation, so url is usable at once.
         */
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = when (request.path) {
                    "/config" -> config?.let { MockResponse().setBody("""{"success":true,"result":$it}""") }
                        ?: MockResponse().setResponseCode(500)
                    else -> MockResponse().setBody("""{"success":true}""")
                }
            }
            start()
        }
        /**
         * A trailing slash is needed so Retrofit resolves relative paths such as "config".
         */
        val url = "http://127.0.0.1:${server.port}/"
    }

    /** The body of a request that the SDK sent gzipped. */
    fun RecordedRequest.bodyJson(): String = Okio.buffer(GzipSource(body)).readUtf8()

}
