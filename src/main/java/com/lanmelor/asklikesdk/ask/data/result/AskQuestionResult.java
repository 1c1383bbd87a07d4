/*
 * Outcome of asking a question, with an optional response source. Each constant is one shared
 * instance, so setResponseSource replaces the value that every earlier holder sees.
 */
package com.lanmelor.asklikesdk.ask.data.result;

public enum AskQuestionResult {
	OK,
	ERROR;

	private String responseSource;

	public String getResponseSource() {
		return responseSource;
	}

	public AskQuestionResult setResponseSource(String responseSource) {
		this.responseSource = responseSource;
		return this;
	}

	@Override
	public String toString() {
		return "AskQuestionResult{" +
				"responseSource='" + responseSource + '\'' +
				"} " + super.toString();
	}
}
