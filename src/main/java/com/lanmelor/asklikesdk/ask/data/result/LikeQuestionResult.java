/*
 * Outcomes of liking a question; each one can carry the HTTP response that led to it. The response
 * is stored on the shared enum constant, so the most recent setResponse wins for all users of that
 * constant.
 */
package com.lanmelor.asklikesdk.ask.data.result;

import com.lanmelor.asklikesdk.utils.http.response.HttpResponse;

import java.io.Serializable;

public enum LikeQuestionResult implements Serializable {
	OK,
	ALREADY_HAS_LIKE,
	NO_LIKE_BOX,
	NEW_LIKE_DID_NOT_ADD;

	/**
	 * Java serialization writes enum constants by name only, so this field is not carried through
	 * serialization.
	 */
	private HttpResponse response;

	public HttpResponse getResponse() {
		return response;
	}

	public LikeQuestionResult setResponse(HttpResponse response) {
		this.response = response;
		return this;
	}

	@Override
	public String toString() {
		return "LikeQuestionResult{" +
				super.toString() +
				" response='" + response + '\'' +
				'}';
	}
}
