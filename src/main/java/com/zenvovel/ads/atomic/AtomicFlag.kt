/*
 * Thread-safe boolean that is claimed with compare-and-set and can be cleared or reset.
 */
package com.zenvovel.ads.atomic

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag(private val initialValue: Boolean = false) {
    private val state = AtomicBoolean(initialValue)

    val isSet: Boolean get() = state.get()

    fun setOrThrow() {
        if (!trySet())
            throw IllegalArgumentException("Flag is already set")
    }

    /**
     * Restores the constructor value, which may be true; then trySet fails until tryClear
     * succeeds.
     */
    fun reset() = state.set(initialValue)

    fun trySet(): Boolean = state.compareAndSet(false, true)

    fun tryClear(): Boolean = state.compareAndSet(true, false)
}
