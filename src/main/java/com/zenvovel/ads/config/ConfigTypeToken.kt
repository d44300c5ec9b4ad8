package com.zenvovel.ads.config

import com.google.gson.reflect.TypeToken
import com.zenvovel.ads.config.models.Config

/**
 * Type token used to deserialize the cached configuration.
 */
internal class ConfigTypeToken : TypeToken<Config>()
