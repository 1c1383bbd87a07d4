/*
 * Base for the earn-cycle planners. It keeps the context and receiver classes they fire and, on
 * each tick, stores the elapsed-realtime tick time, the deadline one interval later and the
 * interval in seconds. The interval and the refund switch come from the access-level properties of
 * the ClientData profile, with fallbacks when those are missing. Subclasses call onPlanTick first,
 * schedule their earn trigger, and call scheduleRefund if isProtocolValid. scheduleRefund uses
 * createRefundIntent to pack a RefundProtocol built from the tick time.
 */
package com.norveza.asklikeplus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.lanmelor.asklikesdk.backend.workers.common.data.AccessLevelProperties;
import com.norveza.asklikeplus.client.state.ClientData;

import java.util.concurrent.TimeUnit;

public abstract class PointsScheduler implements PlannerCallbacks {

	/**
	 * The singleton is captured when the class loads; profile data is read through it on each
	 * call.
	 */
	private static final ClientData sdk = ClientData.getInstance();

	private final Context context;
	private final Class<? extends BroadcastReceiver> receiverClass;
	private final Class<? extends BroadcastReceiver> refundReceiverClass;
	/**
	 * volatile so a read from another thread sees the latest tick values.
	 */
	private volatile long startElapsed;
	private volatile long deadlineElapsed;
	private volatile int intervalSeconds;

	public PointsScheduler(Context context, Class<? extends BroadcastReceiver> receiverClass, Class<? extends BroadcastReceiver> refundReceiverClass) {
		this.context = context;
		this.receiverClass = receiverClass;
		this.refundReceiverClass = refundReceiverClass;
	}

	protected Context getContext() {
		return context;
	}

	protected Class<? extends BroadcastReceiver> getReceiverClass() {
		return receiverClass;
	}

	protected Class<? extends BroadcastReceiver> getRefundReceiverClass() {
		return refundReceiverClass;
	}

	@Override
	public long getStartTime() {
		// Returns the deadline, the tick plus the interval; getFinishTime below returns the tick
		// time itself.
		return deadlineElapsed;
	}

	@Override
	public long getFinishTime() {
		return startElapsed;
	}

	/**
	 * Example: a server delay of 40 gives 40000 ms, while a delay of 20 falls back to 99 s, giving
	 * 99000 ms.
	 */
	protected static synchronized long getIntervalMillis() {
		return TimeUnit.SECONDS.toMillis(getIntervalSeconds());
	}

	// Falls back to 99 seconds when the server value is missing or below 35.
	public static synchronized int getIntervalSeconds() {
		// The NullPointerException catch covers a missing profile or properties along the
		// getSdkData chain.
		try {
			int delay = getSdkData().getDelayBetweenEarnings();
			return delay >= 35 ? delay : 99;
		} catch (NullPointerException e) {
			e.printStackTrace();
			return 99;
		}
	}

	@Override
	public int getNotificationId() {
		// The notification id is the interval in seconds captured at the last tick, and 0 before
		// any tick.
		return intervalSeconds;
	}

	protected boolean isProtocolValid() {
		boolean should;
		try {
			// A missing profile counts as false, so no refund is scheduled.
			should = getSdkData().isShouldRefundCredit();
		} catch (NullPointerException e) {
			e.printStackTrace();
			should = false;
		}
		return should;
	}

	protected static synchronized AccessLevelProperties getSdkData() {
		return sdk.getProfile().getAccessLevelProperties();
	}

	@Override
	public void onPlanTick() {
		startElapsed = SystemClock.elapsedRealtime();
		// Example: a tick at elapsed 500000 ms with a 40 s interval gives a deadline of 540000 ms
		// and intervalSeconds 40.
		deadlineElapsed = startElapsed + getIntervalMillis();
		intervalSeconds = getIntervalSeconds();
	}

	// Hook for subclasses that schedule the refund broadcast.
	protected void scheduleRefund() {
	}

	protected RefundProtocol createProtocol() {
		// The start is the tick time and the timeout is the interval in ms. The 35 s floor of
		// getIntervalSeconds keeps the timeout at or above build's minimum. build still throws if
		// the tick time is 0, that is, before any tick.
		return RefundProtocol.builder()
				.setStartTime(getFinishTime())
				.setTimeout(getIntervalMillis())
				.build();
	}

	protected Intent createRefundIntent() {
		final RefundProtocol protocol = createProtocol();
		final Bundle bundle = putProtocol(new Bundle(), protocol);
		final Intent intent = new Intent(getContext(), getRefundReceiverClass());
		intent.putExtras(bundle);
		return intent;
	}

	protected static final String PROTOCOL_KEY = "protocol";

	protected static Bundle putProtocol(Bundle bundle, RefundProtocol protocol) {
		// The protocol travels as a Serializable extra under this key, which RefundPointReceiver
		// reads back.
		bundle.putSerializable(PROTOCOL_KEY, protocol);
		return bundle;
	}
}
