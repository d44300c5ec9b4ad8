// Stand-in for the Google Mobile Ads SDK (not served here): the SDK's version.
package com.google.android.gms.ads

class VersionInfo(private val major: Int, private val minor: Int, private val micro: Int) {

    override fun toString() = "$major.$minor.$micro"

}
