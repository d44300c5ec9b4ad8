/*
 * Width and height pair; shortestWidth is the smaller side, e.g. 1080 by 2400 gives 1080.
 */
package com.zenvovel.ads.device

data class Dimensions(val width: Int, val height: Int) {

    val shortestWidth: Int get() = minOf(width, height)

}
