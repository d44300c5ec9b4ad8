/*
 * Rating levels that AdSettings stores by name as the maximum ad content rating.
 */
package com.zenvovel.ads

enum class AdContentRating {
    G,
    MA,
    PG,
    T
}
