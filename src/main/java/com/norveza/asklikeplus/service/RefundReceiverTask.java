/*
 * Posted by HandlerScheduler to fire the refund step in-process. It creates a new instance of the
 * refund receiver class by reflection and passes it the prepared Intent carrying the
 * RefundProtocol extra.
 */
package com.norveza.asklikeplus.service;

import android.content.BroadcastReceiver;
import android.content.Intent;

class RefundReceiverTask extends ReceiverTask {

	final HandlerScheduler scheduler;
	final Intent intent;

	RefundReceiverTask(HandlerScheduler scheduler, Intent intent) {
		this.scheduler = scheduler;
		this.intent = intent;
	}

	@Override
	protected void runTask() throws IllegalAccessException, InstantiationException {
		((BroadcastReceiver)scheduler.getRefundReceiverClass().newInstance())
				.onReceive(scheduler.getContext(), this.intent);
	}
}
