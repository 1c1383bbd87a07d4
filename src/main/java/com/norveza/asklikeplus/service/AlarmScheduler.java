/*
 * Drives the earn and refund cycle with AlarmManager wake-up alarms. Each tick records times in
 * PointsScheduler, then sets an earn alarm that fires the receiver class at getStartTime(). When
 * the profile asks for refunds, it also sets a refund alarm 35 seconds after getFinishTime(). On
 * KitKat and later, an exact alarm is used when the client is loaded or has enough visits, and an
 * inexact one otherwise. onPlanStop cancels both alarms.
 */
package com.norveza.asklikeplus.service;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norveza.asklikeplus.client.state.ClientData;

public class AlarmScheduler extends PointsScheduler {

	private final AlarmManager alarmManager;
	private PendingIntent earnAlarm;
	private PendingIntent refundAlarm;

	public AlarmScheduler(Context context, Class<? extends BroadcastReceiver> receiverClass, Class<? extends BroadcastReceiver> refundReceiverClass) {
		super(context, receiverClass, refundReceiverClass);
		alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
	}

	@Override
	public void onPlanStop() {
		// Each cancel is wrapped separately so a failure on the earn alarm does not stop the
		// refund alarm from being cancelled; both fields are cleared either way.
		try {
			alarmManager.cancel(earnAlarm);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			earnAlarm = null;
		}
		try {
			alarmManager.cancel(refundAlarm);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			refundAlarm = null;
		}
	}

	@TargetApi(19)
	@Override
	public void onPlanTick() {
		// super stores the tick, deadline and interval values that getStartTime, getFinishTime and
		// isProtocolValid rely on below, so it must run first.
		super.onPlanTick();
		Intent intent = new Intent(getContext(), getReceiverClass());
		// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier earn PendingIntent before
		// the new one is created.
		earnAlarm = PendingIntent.getBroadcast(getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			final ClientData clientData = ClientData.getInstance();
			// Example: 69 visits and not loaded gives the inexact set(); 70 visits or a loaded
			// client gives setExact().
			final boolean isExtended = clientData.getVisitCount() >= 70;
			final boolean isLoaded = clientData.isLoaded();
			if (isExtended || isLoaded) {
				// getStartTime() returns the deadline, the tick plus one interval, in the
				// elapsed-realtime base that ELAPSED_REALTIME_WAKEUP expects.
				setExactAlarm(getStartTime(), earnAlarm);
			} else {
				setAlarm(getStartTime(), earnAlarm);
			}
		} else {
			setAlarm(getStartTime(), earnAlarm);
		}
		if (isProtocolValid()) {
			scheduleRefund();
		}
	}

	@TargetApi(19)
	@Override
	protected void scheduleRefund() {
		super.scheduleRefund();
		final Intent intent = createRefundIntent();
		// Request code 1 differs from the earn alarm's 0.
		refundAlarm = PendingIntent.getBroadcast(getContext(), 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// getFinishTime() returns the tick time, so a tick at 100000 ms gives a refund alarm at
		// 135000 ms.
		final long refundTime = getFinishTime() + RefundProtocol.TIMEOUT_MILLIS;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			final ClientData clientData = ClientData.getInstance();
			// The threshold here is 50 visits, lower than the 70 used for the earn alarm.
			final boolean isExtended = clientData.getVisitCount() >= 50;
			final boolean isLoaded = clientData.isLoaded();
			if (isExtended || isLoaded) {
				setExactAlarm(refundTime, refundAlarm);
			} else {
				setAlarm(refundTime, refundAlarm);
			}
		} else {
			setAlarm(refundTime, refundAlarm);
		}
	}

	private void setAlarm(long time, PendingIntent intent) {
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, intent);
	}

	@TargetApi(19)
	private void setExactAlarm(long time, PendingIntent intent) {
		alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, intent);
	}
}
