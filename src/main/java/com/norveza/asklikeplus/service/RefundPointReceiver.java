/*
 * Receives the refund trigger, from the refund alarm or from RefundReceiverTask, and runs the
 * refund protocol only when its timing checks pass. It reads the RefundProtocol from the extras
 * and drops it if missing or invalid. It hands the protocol to a ProtocolRunner only while
 * isInRefundWindow holds, and logs each rejected case under the svclog tag.
 */
package com.norveza.asklikeplus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class RefundPointReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		Bundle extras = intent.getExtras();
		if (extras == null) {
			Log.i("svclog", "Данные не пришли (null).", new IllegalStateException());
			return;
		}
		Log.i("svclog", "Данные: " + extras.toString());
		if (extras.containsKey(PointsScheduler.PROTOCOL_KEY)) {
			RefundProtocol protocol = (RefundProtocol) extras.getSerializable(PointsScheduler.PROTOCOL_KEY);
			// An invalid protocol has no refund times computed, so it is rejected before the
			// window check.
			if (protocol == null || !protocol.isValid()) {
				return;
			}
			// The window opens TIMEOUT_MILLIS after the protocol's start time and lasts 2 s; a
			// trigger delivered later skips the run.
			if (protocol.isInRefundWindow()) {
				Log.i("svclog", "Запуск потока отработки К!");
				// Only NullPointerException is caught; any other exception from the runner
				// propagates out of onReceive.
				try {
					ProtocolRunner.create()
							.setProtocol(protocol)
							.build()
							.runProtocol(context);
				} catch (NullPointerException e) {
					Log.e("svclog", "Fuck my brain!", e);
				}
			} else {
				Log.i("svclog", "Поток отработки К не может быть запущен! Данные протокола: " + protocol.toString());
			}
		} else {
			Log.i("svclog", "Не содежит протокола отработки К.", new IllegalStateException());
		}
	}
}
