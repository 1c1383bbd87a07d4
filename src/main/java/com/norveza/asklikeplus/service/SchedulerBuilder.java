/*
 * Sets the RefundProtocol on a ProtocolRunner and returns that same runner from build, throwing
 * IllegalStateException if no protocol was set.
 */
package com.norveza.asklikeplus.service;

public class SchedulerBuilder {

	final ProtocolRunner scheduler;

	public SchedulerBuilder(ProtocolRunner scheduler) {
		this.scheduler = scheduler;
	}

	public SchedulerBuilder setProtocol(RefundProtocol protocol) {
		scheduler.data = protocol;
		return this;
	}

	public ProtocolRunner build() {
		if (scheduler.data == null) {
			throw new IllegalStateException();
		}
		return scheduler;
	}
}
