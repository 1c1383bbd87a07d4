/*
 * Describes one refund attempt as a Serializable value carried in an Intent. RefundProtocolBuilder
 * sets a start time and timeout, and computeValidity derives from them whether the attempt is
 * valid and when its refund window falls. The receiver checks isValid and isInRefundWindow before
 * running. acquireWakeLock and releaseWakeLock manage a partial wake lock that is transient, so it
 * is not serialized.
 */
package com.norveza.asklikeplus.service;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class RefundProtocol implements Serializable {

	/**
	 * The refund starts this long after startTime, and the schedulers post the refund trigger this
	 * long after the tick.
	 */
	public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(35);
	public static final long REFUND_WINDOW_MILLIS = TimeUnit.SECONDS.toMillis(8);
	private static final long START_WINDOW_MILLIS = TimeUnit.SECONDS.toMillis(2);
	private boolean valid;
	long startTime;
	long timeout;

	/**
	 * Both stay 0 when the protocol is invalid.
	 */
	private long refundStartTime;
	private long refundEndTime;

	private transient PowerManager.WakeLock wakeLock;

	public boolean isValid() {
		return valid;
	}

	// True only during the first two seconds after the refund start time.
	public boolean isInRefundWindow() {
		final long currentTime = SystemClock.elapsedRealtime();
		// Example: with refundStartTime 135000 ms, this is true for elapsed times 135000 through
		// 136999.
		return refundStartTime + START_WINDOW_MILLIS > currentTime && refundStartTime <= currentTime;
	}

	public void acquireWakeLock(Context context) {
		if (wakeLock == null) {
			wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "EARNINGS POINTS TASK");
			// Not reference-counted, so repeated acquire calls are undone by a single release.
			wakeLock.setReferenceCounted(false);
		}
		wakeLock.acquire();
	}

	public void releaseWakeLock() {
		if (wakeLock != null) {
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
			// Nulling lets the next acquireWakeLock create a fresh lock.
			wakeLock = null;
		}
	}


	// Valid only if the timeout leaves room for two base timeouts plus the refund window.
	final void computeValidity() {
		// The threshold is 35*2+8 = 78 s. A 99 s timeout with start 100000 ms gives a refund from
		// 135000 to 143000 ms; a 40 s timeout leaves the protocol invalid.
		valid = timeout >= TIMEOUT_MILLIS * 2 + REFUND_WINDOW_MILLIS;
		if (valid) {
			refundStartTime = startTime + TIMEOUT_MILLIS;
			refundEndTime = refundStartTime + REFUND_WINDOW_MILLIS;
		}
	}

	@Override
	public String toString() {
		// Times are printed as truncated whole seconds of elapsed realtime; the refund times read
		// 0 for an invalid protocol.
		return RefundProtocol.class.getSimpleName() + " = {" +
				"currentTime = \"" + TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime()) + "\", " +
				"isValid = \"" + String.valueOf(valid) + "\", " +
				"startTime = \"" + TimeUnit.MILLISECONDS.toSeconds(startTime) + "\", " +
				"timeout = \"" + TimeUnit.MILLISECONDS.toSeconds(timeout) + "\", " +
				"finishRefundPointTime = \"" + TimeUnit.MILLISECONDS.toSeconds(refundEndTime) + "\", " +
				"startRefundPointTime = \"" + TimeUnit.MILLISECONDS.toSeconds(refundStartTime) + "\", " +
				"}";
	}

	public static RefundProtocolBuilder builder() {
		// Each call builds on a new RefundProtocol, so builders never share one.
		return new RefundProtocolBuilder(Objects.requireNonNull(new RefundProtocol()));
	}
}
