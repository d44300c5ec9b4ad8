/*
 * Waits for the views one after another by suspending on layout-change listeners, then runs the
 * block on the main thread.
 */
package com.zenvovel.ads.device

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal object JobScheduler {

    /** Runs [block] on the main thread once every view is laid out; cancel the job to drop it. */
    fun schedule(views: List<View>, block: () -> Unit): Job =
        MainScope().launch(Dispatchers.Main.immediate) {
            views.forEach { it.awaitLayout() }
            block()
        }

    /* PRIVATE */

    private suspend fun View.awaitLayout() {
        // Already laid out with no layout pending, so there is nothing to wait for.
        if (isLaidOut && !isLayoutRequested) return

        suspendCancellableCoroutine { cont ->
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int
                ) {
                    // Removed before resuming so the listener fires once; a later layout pass
                    // would otherwise resume a continuation that has already finished.
                    removeOnLayoutChangeListener(this)
                    cont.resume(Unit)
                }
            }
            addOnLayoutChangeListener(listener)
            // Cancelling the job detaches the listener, so the view does not keep holding it.
            cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
        }
    }

}
