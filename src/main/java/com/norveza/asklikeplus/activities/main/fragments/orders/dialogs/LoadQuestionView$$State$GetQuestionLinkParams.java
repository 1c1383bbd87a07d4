/*
 * Carries the callback passed to getQuestionLink, with its view state, so the getQuestionLink
 * command can repeat the call.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

class LoadQuestionView$$State$GetQuestionLinkParams {
  final LoadQuestionView$$State state;

  LoadQuestionView.GetLinkCallback callback;

  LoadQuestionView$$State$GetQuestionLinkParams(LoadQuestionView$$State state,
      LoadQuestionView.GetLinkCallback callback) {
    this.state = state;
    this.callback = callback;
  }
}
