/*
 * Exercises the OkHttp helpers against a local test backend: the client from OkHttpClientFactory,
 * the execute extension that runs a request and hands the response to a block, and the ApiResponse
 * checks. Results come back as the block's value, or null when the connection fails.
 */
package com.zenvovel.ads.okhttp

import com.zenvovel.ads.TestApp
import com.zenvovel.ads.TestApp.bodyJson
import com.zenvovel.ads.SdkConfig
import com.zenvovel.ads.api.models.ApiException
import com.zenvovel.ads.api.models.ApiResponse
import com.zenvovel.ads.api.models.ResponseError
import com.zenvovel.ads.okhttp.extensions.countBytes
import com.zenvovel.ads.okhttp.extensions.execute
import com.zenvovel.ads.okhttp.extensions.requireData
import com.zenvovel.ads.okhttp.extensions.requireSuccess
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpHelpersTest {

    companion object {
        /**
         * Kept in the companion object, so one server serves every test instance of the class.
         */
        val backend = TestApp.Backend()
    }

    private val client = OkHttpClientFactory.createClient()

    init {
        SdkConfig.getInstance(TestApp.start(backend.url))
    }

    @Test
    fun clientSendsGzippedBodiesWithTheAppKeyToTheBackendOnlyAndCountsBytes() = runBlocking {
        val post = Request.Builder().url(backend.url + "consent")
            .post(RequestBody.create(MediaType.get("application/json"), """{"a":1}""")).build()
        assertEquals(16L, client.execute(post) { it.countBytes() })
        // takeRequest gives recorded requests in arrival order, so this is the POST just sent; its
        // body must read back as the JSON that was posted.
        backend.server.takeRequest().let {
            assertEquals("""{"a":1}""", it.bodyJson())
            assertEquals("Bearer test-app-key", it.getHeader("Authorization"))
        }

        // Same server under another host name: requests there must carry no Authorization header,
        // so the app key only reaches 127.0.0.1.
        val elsewhere = backend.url.replace("127.0.0.1", "localhost")
        client.execute(Request.Builder().url(elsewhere).build()) { it.countBytes() }
        assertNull(backend.server.takeRequest().getHeader("Authorization"))

        // A refused connection gives null
        assertNull(client.execute(Request.Builder().url("http://127.0.0.1:1/").build()) { it.countBytes() })
    }

    @Test
    fun executeClosesTheResponseSoItsConnectionGoesBackToThePool() = runBlocking {
        // With no block, a pooled idle connection is only left if execute closed the response.
        client.execute<Unit>(Request.Builder().url(backend.url).build())
        assertEquals(1, client.connectionPool().idleConnectionCount())
    }

    @Test
    fun responsesMustSucceedAndCarryData() {
        assertEquals("ok", ApiResponse(result = "ok", success = true).requireData())
        // Success without a result fails requireData with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ApiResponse<String>(success = true).requireData() }
        val error = assertThrows(ApiException::class.java) {
            ApiResponse<String>(error = ResponseError("E1", "bad key")).requireSuccess()
        }
        // The error's description becomes the exception message, not its code "E1".
        assertEquals("bad key", error.message)
    }

}
