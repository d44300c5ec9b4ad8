/*
 * Events an HTML ad reports to its listener; closing is the one event.
 */
package com.zenvovel.ads

enum class AdEvent {
    CLOSE
}
