/*
 * Runs a per-second countdown for the resend-code delay and reports each remaining second to the
 * tick callback on the main thread. stop saves the last remaining second and the stop time to
 * prefs. The next start resumes from the saved value minus the elapsed time, then clears it,
 * except the first start of each instance, which always runs the full 30 seconds.
 */
package com.quadavik.ui.auth

import com.quadavik.prefs

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CountdownTimer(private val tick: (secondsTillNextTick: Long) -> Unit) {

    private var sec = 0L

    private var timer: Disposable? = null

    private var firstLaunch = true

    fun start() {
        var timerValue: Long? = TIMER_VALUE

        // Elapsed time counts whole seconds, so with 20 saved and 5 seconds gone the timer resumes
        // at 15. A saved 0 becomes -1, so tick reports 0 at once.
        if (prefs.resendCodeTimestamp > 0) {
            timerValue = if (prefs.resendCodeSec > 0) {
                prefs.resendCodeSec - (System.currentTimeMillis() - prefs.resendCodeTimestamp) / 1000
            } else {
                -1
            }
        }

        // This overrides any value computed from prefs.
        if (firstLaunch) {
            firstLaunch = false
            timerValue = TIMER_VALUE
        }

        timerValue!!.let {
            if (it > 0) {
                launchTimer(it)
            } else {
                tick.invoke(0L)
            }
        }

        // Clearing prefs makes the saved state usable only once.
        prefs.resendCodeTimestamp = 0L
        prefs.resendCodeSec = 0L
    }

    fun stop() {
        timer?.dispose()

        //save to shared prefs
        prefs.resendCodeTimestamp = System.currentTimeMillis()
        prefs.resendCodeSec = sec
    }

    /**
     * This always starts a fresh 30-second run and ignores saved state.
     */
    fun relaunch() {
        launchTimer()
    }

    private fun launchTimer(timerValue: Long = TIMER_VALUE) {
        // interval emits 0, 1, 2 and so on each second, and takeUntil lets the value equal to
        // timerValue through and then completes. For 15, the ticks read 15 down to 0.
        timer = Flowable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil { it == timerValue }
            .subscribe(
                {
                    // sec holds the latest remaining value so stop can save it.
                    sec = timerValue - it
                    tick.invoke(sec)
                },
                {
                    it.printStackTrace()
                }
            )
    }

    companion object {
        const val TIMER_VALUE = 30L
    }
}
