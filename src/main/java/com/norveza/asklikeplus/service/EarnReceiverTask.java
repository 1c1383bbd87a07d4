/*
 * Posted by HandlerScheduler to fire the earn step in-process. It creates a new instance of the
 * scheduler's receiver class by reflection and calls onReceive with a null Intent.
 */
package com.norveza.asklikeplus.service;

import android.content.BroadcastReceiver;

class EarnReceiverTask extends ReceiverTask {

	final HandlerScheduler scheduler;

	EarnReceiverTask(HandlerScheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	protected void runTask() throws IllegalAccessException, InstantiationException {
		((BroadcastReceiver)scheduler.getReceiverClass().newInstance())
				.onReceive(scheduler.getContext(), null);
	}
}
