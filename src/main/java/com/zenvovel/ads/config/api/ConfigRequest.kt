/*
 * Marker subclass of ApiRequest that adds no fields of its own.
 */
package com.zenvovel.ads.config.api

import com.zenvovel.ads.api.requests.ApiRequest

internal class ConfigRequest : ApiRequest()
