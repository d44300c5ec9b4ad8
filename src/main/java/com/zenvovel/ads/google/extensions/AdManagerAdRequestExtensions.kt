package com.zenvovel.ads.google.extensions

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Adds the request params (custom targeting) to the request.
 */
internal fun applyParams(builder: AdManagerAdRequest.Builder, params: Map<String, String>?) = builder.apply {
    params?.forEach { (key, value) -> addCustomTargeting(key, value) }
}
