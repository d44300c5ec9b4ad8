/*
 * The transport kinds a connection can be classified as.
 */
package com.zenvovel.ads.network.models

enum class NetworkType { BLUETOOTH, CELLULAR, ETHERNET, WIFI }
