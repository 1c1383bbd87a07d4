/*
 * Fills a RefundProtocol's start time and timeout in place, and in build checks they are set
 * before computing validity; build returns that same protocol object.
 */
package com.norveza.asklikeplus.service;

import java.io.Serializable;

public class RefundProtocolBuilder implements Serializable {

	final RefundProtocol protocol;

	public RefundProtocolBuilder(RefundProtocol protocol) {
		this.protocol = protocol;
	}

	public RefundProtocol build() {
		if (isComplete()) {
			RefundProtocol p = this.protocol;
			p.computeValidity();
			return p;
		} else {
			throw new IllegalStateException();
		}
	}

	public RefundProtocolBuilder setStartTime(long startTime) {
		protocol.startTime = startTime;
		return this;
	}

	public RefundProtocolBuilder setTimeout(long timeout) {
		protocol.timeout = timeout;
		return this;
	}

	private boolean isComplete() {
		// Example: startTime 0 or a 30000 ms timeout makes build throw IllegalStateException,
		// while a 35000 ms timeout passes here but still fails the 78 s validity check.
		return protocol.startTime != 0 && protocol.timeout >= RefundProtocol.TIMEOUT_MILLIS;
	}
}
