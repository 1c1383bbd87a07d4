/*
 * Carries the Error passed to onError, with its view state, so the onError command can repeat the
 * call.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

class LoadQuestionView$$State$OnErrorParams {
  final LoadQuestionView$$State state;

  LoadQuestionView.Error result;

  LoadQuestionView$$State$OnErrorParams(LoadQuestionView$$State state,
      LoadQuestionView.Error result) {
    this.state = state;
    this.result = result;
  }
}
