/*
 * Runs a countdown on the main thread's Handler. The Runnable tick reposts itself every period
 * until maxTimeout has passed since the first tick, and then reports a timeout.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 主线程倒计时：delay 后每隔 period 回调 onExecute，满 maxTimeout 后回调 onTimeout 并停止；
 * suspendPolling 停止后不再有任何回调
 */
public class PollingTimeoutTask {
	private final long period;
	private final long delay;
	private final long maxTimeout;
	private final PollingListener listener;
	/**
	 * Bound to the main looper, so both callbacks always run on the main thread, whichever thread
	 * starts the task.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Set to the time of the first tick, now + delay, so maxTimeout is counted from that tick, not
	 * from the startPolling call.
	 */
	private long startTime;
	/**
	 * Checked at the start of each tick, so a tick already queued, or reposted after a listener
	 * calls suspendPolling, does nothing.
	 */
	private boolean running;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			// Example with delay 0, period 1000 and maxTimeout 3000: ticks at 0, 1000 and 2000
			// call onExecute, and the tick at 3000 calls onTimeout and stops.
			if (SystemClock.uptimeMillis() - startTime >= maxTimeout) {
				running = false;
				listener.onTimeout();
				return;
			}
			// The next tick is queued after onExecute returns. If the listener suspended the task,
			// the running check ends that next tick.
			listener.onExecute();
			handler.postDelayed(this, period);
		}
	};

	public PollingTimeoutTask(long period, long delay, long maxTimeout, PollingListener listener) {
		this.period = period;
		this.delay = delay;
		this.maxTimeout = maxTimeout;
		this.listener = listener;
	}

	public void startPolling() {
		suspendPolling();
		running = true;
		// uptimeMillis does not count deep sleep, so time spent asleep does not count toward
		// maxTimeout.
		startTime = SystemClock.uptimeMillis() + delay;
		// startPolling first calls suspendPolling, so calling it twice never leaves two tick
		// chains running.
		handler.postDelayed(tick, delay);
	}

	public void suspendPolling() {
		running = false;
		// Removes any queued tick; together with running = false, no callback fires after this
		// returns.
		handler.removeCallbacks(tick);
	}

	public boolean isRunning() {
		return running;
	}

	public interface PollingListener {
		void onExecute();

		void onTimeout();
	}
}
