package com.zenvovel.ads.device

import android.os.Build

internal object EmulatorDetector {

    /** The build names of the Android emulator images (goldfish / ranchu, generic / sdk builds). */
    fun isEmulator() = Build.HARDWARE in setOf("goldfish", "ranchu") ||
        Build.FINGERPRINT.startsWith("generic") ||
        Build.PRODUCT.startsWith("sdk") ||
        Build.MODEL.contains("Emulator") ||
        Build.MODEL.contains("Android SDK built for")

}
