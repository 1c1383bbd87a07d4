/*
 * Drives the earn and refund cycle with a Handler instead of alarms, so callbacks run only while
 * this process and its looper live. Each tick records times in PointsScheduler and posts the
 * single earnTask one interval later. When refunds are on, it also posts a RefundReceiverTask 35
 * seconds later. onPlanStop removes both posts.
 */
package com.norveza.asklikeplus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class HandlerScheduler extends PointsScheduler {

	/**
	 * Binds to the constructing thread's looper, so the scheduler must be created on a thread that
	 * has one.
	 */
	private final Handler handler = new Handler(Looper.myLooper());
	private final ReceiverTask earnTask = new EarnReceiverTask(this);
	private ReceiverTask scheduledTask;

	public HandlerScheduler(Context context, Class<? extends BroadcastReceiver> receiverClass, Class<? extends BroadcastReceiver> refundReceiverClass) {
		super(context, receiverClass, refundReceiverClass);
	}

	@Override
	public void onPlanStop() {
		try {
			handler.removeCallbacks(earnTask);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		try {
			handler.removeCallbacks(scheduledTask);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPlanTick() {
		super.onPlanTick();
		// postAtTime expects the uptime clock, unlike the elapsed-realtime values stored by super;
		// a 99 s interval posts at now plus 99000 ms.
		handler.postAtTime(earnTask, SystemClock.uptimeMillis() + getIntervalMillis());
		if (isProtocolValid()) {
			scheduleRefund();
		}
	}

	@Override
	protected void scheduleRefund() {
		super.scheduleRefund();
		final Intent intent = createRefundIntent();
		// The field keeps only the latest refund task, so onPlanStop can remove just that one.
		scheduledTask = new RefundReceiverTask(this, intent);
		// Measured from the current uptime rather than from the stored tick time.
		final long refundTime = SystemClock.uptimeMillis() + RefundProtocol.TIMEOUT_MILLIS;
		handler.postAtTime(scheduledTask, refundTime);
	}
}
