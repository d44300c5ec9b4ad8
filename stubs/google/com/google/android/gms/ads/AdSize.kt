// Stand-in for the Google Mobile Ads SDK (not served here): the size of a banner.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int)
