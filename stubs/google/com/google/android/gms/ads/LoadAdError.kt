// Stand-in for the Google Mobile Ads SDK (not served here): the error of an ad that could not load.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
