package com.zenvovel.ads.okhttp.extensions

import com.zenvovel.ads.api.models.Response2

internal typealias ApiResponse<T> = Response2<T>
