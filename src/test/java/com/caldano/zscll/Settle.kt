/*
 * Lets tests wait for the app's asynchronous work without fixed sleeps. settle advances the paused
 * main looper and polls the states of the app's worker threads, and settleUntil repeats settle
 * until a condition holds or time runs out.
 */
package com.caldano.zscll

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Threads of the app's background work: coroutine workers, Room and list-diff executors, OkHttp calls, stand-in server handlers, Glide. */
private val workers = listOf("DefaultDispatcher-worker", "arch_disk_io", "pool-", "OkHttp", "standin-http", "glide")

/**
 * A thread counts as busy only while it is RUNNABLE; a pooled worker waiting for its next task is
 * WAITING or TIMED_WAITING and counts as quiet.
 */
private fun backgroundBusy() = Thread.getAllStackTraces().keys.any { t ->
    t.state == Thread.State.RUNNABLE && workers.any { t.name.startsWith(it) }
}

/**
 * Runs the main looper for [ms] of app time, then keeps running what falls due on it until the
 * app's background threads have been quiet for a while, however slow the machine is.
 */
fun settle(ms: Long = 250) {
    val main = shadowOf(Looper.getMainLooper())
    main.idleFor(Duration.ofMillis(ms))
    // A 60 s wall-clock cap ends the wait even if some worker never goes quiet.
    val end = System.currentTimeMillis() + 60_000
    var quiet = 0
    // Quiet for 100 ms: a worker just handed a task may take a moment to show as running.
    while (quiet < 20 && System.currentTimeMillis() < end) {
        Thread.sleep(5)
        main.idle()
        // Any busy sample resets the count, so twenty quiet samples in a row, about 100 ms, are
        // needed to leave the loop.
        quiet = if (backgroundBusy()) 0 else quiet + 1
    }
    // A last pass runs whatever the workers posted after the final check.
    main.idle()
}

/** Settles until [done] holds; fails after two minutes of wall-clock time. */
fun settleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 120_000
    while (true) {
        settle()
        if (done()) return
        // The deadline is checked only after a full settle, and each settle can take up to a
        // minute, so a failing wait may run past two minutes.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
    }
}
