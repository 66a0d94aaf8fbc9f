package com.peltelin.driver.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a Handler. start(), cancel() and the tick handler all lock this instance, so
 * a cancel is seen by any tick handled after it.
 */
public abstract class CountDownTimer {

    public boolean cancelled = false;

    public boolean running = false;

    public static final int MSG_TICK = 1;

    public long stopTimeInFuture;

    /**
     *  The interval in millis that the user receives callbacks
     */
    public final long countDownInterval;

    /**
     * The number of millis in the future from the call to {@link #start()} until the countdown is done
     */
    public final long millisInFuture;

    /**
     * @param millisInFuture The number of millis in the future from the call to {@link #start()}
     *   until the countdown is done and {@link #onFinish()} is called.         
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        running = false;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired on tick event.
     * 
     * @param millisUntilFinished The amount of time when tick event 
     */
    public void onTickEvent(long millisUntilFinished) {

    }

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();


    /**
     * Start the countdown.
     * 
     */
    public synchronized final CountDownTimer start() {
        cancelled = false;
        // A zero or negative duration finishes at once, on the caller's thread, and no message is
        // posted.
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return this;
        } else {
            running = true;
        }
        // elapsedRealtime is monotonic, so wall-clock changes do not shift the end time.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        Message msg = handler.obtainMessage(MSG_TICK);
        handler.sendMessage(msg);
        return this;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer.this) {
                // A tick already queued before cancel() is dropped here.
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    running = false;
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    onTickEvent(millisLeft);
                    // The last delay equals the remainder, so the next message lands at the end
                    // time and calls onFinish. The remainder goes to onTickEvent, not onTick.
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time t execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);

                }

            }
        }
    };

    public boolean isRunning() {
        return running;
    }
}
