// Stand-in for the Google Mobile Ads SDK (not served here): the options of a native ad load (the stand-in has none).
package com.google.android.gms.ads.nativead

class NativeAdOptions
