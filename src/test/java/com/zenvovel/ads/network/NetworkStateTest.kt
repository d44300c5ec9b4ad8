/*
 * Checks, under Robolectric, that network state follows the capabilities of the shadow
 * ConnectivityManager's active network, and that LegacyNetworkState reads the deprecated active
 * NetworkInfo instead. useNetwork swaps the active network's capabilities, and each later call to
 * NetworkStateProvider.get sees the new transports.
 */
package com.zenvovel.ads.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.zenvovel.ads.TestApp
import com.zenvovel.ads.network.impl.CapabilitiesNetworkState
import com.zenvovel.ads.network.impl.LegacyNetworkState
import com.zenvovel.ads.network.models.NetworkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStateTest {

    private val app = TestApp.start()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Fresh capabilities are built on each call, so transports from an earlier call don't carry
     * over: WIFI plus VPN followed by CELLULAR leaves only cellular.
     */
    private fun useNetwork(vararg transports: Int) = shadowOf(connectivity).setNetworkCapabilities(
        connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { c -> transports.forEach { shadowOf(c).addTransportType(it) } }
    )

    @Test
    fun stateFollowsTheActiveNetwork() {
        // With VPN beside WIFI the type stays WIFI while isVpn turns true.
        useNetwork(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN)
        val wifi = NetworkStateProvider.get(app)
        assertTrue(wifi is CapabilitiesNetworkState)
        assertEquals(listOf(true, true, NetworkType.WIFI), listOf(wifi.isConnected, wifi.isVpn, wifi.type))

        // The state is fetched again after the change rather than reusing the first object.
        useNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        val cellular = NetworkStateProvider.get(app)
        assertEquals(listOf(true, false, NetworkType.CELLULAR), listOf(cellular.isConnected, cellular.isVpn, cellular.type))
    }

    @Suppress("DEPRECATION")
    @Test
    fun legacyStateReadsTheActiveNetworkInfo() {
        // A connected, available ethernet NetworkInfo with subtype 0.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED
        ))
        // Under this runner the provider gives CapabilitiesNetworkState, as the first test
        // asserts, so the legacy reader is built directly.
        val state = LegacyNetworkState(app)
        assertEquals(listOf(true, false, NetworkType.ETHERNET), listOf(state.isConnected, state.isVpn, state.type))
    }

}
