package com.zenvovel.ads.example

import BackendStub
import android.os.Bundle
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.ZenvovelAds
import com.zenvovel.ads.api.extensions.collectRequestData
import com.zenvovel.ads.api.requests.ApiRequest
import com.zenvovel.ads.config.ConfigFetcher
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.internal.extensions.toJson
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK as an app uses it, on Robolectric as the host, against the backend stand-in on 127.0.0.1:
 * `mvn -q test -Dtest=Example`. Not a test: it only prints.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {
        val backend = BackendStub(0, Path.of("stubs/backend/config.json"))
        val app = RuntimeEnvironment.getApplication()

        // The app's manifest meta-data and its asset key
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = (info.metaData ?: Bundle()).apply {
            putString("com.zenvovel.ads.APP_KEY", "example-app-key")
            putString("com.zenvovel.ads.BASE_URL", backend.baseUrl)
        }
        AdSettings.setAssetKey(app, "example-asset-key")

        runBlocking { ZenvovelAds.initialize(app).join() }
        println("Config fetched: ${ConfigFetcher.getCachedConfig(app)?.toJson()}")
        println("Data may be collected: ${ConsentManager.canCollectData(app)}")
        println("Request: ${runBlocking { ApiRequest().also { it.collectRequestData(app) } }.toJson()}")
        backend.stop()
    }

}
