/*
 * Carries the QuestionData passed to onLoaded, with its view state, so the onLoaded command can
 * repeat the call later.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

import com.lanmelor.asklikesdk.ask.data.QuestionData;

class LoadQuestionView$$State$OnLoadedParams {
  final LoadQuestionView$$State state;

  QuestionData data;

  LoadQuestionView$$State$OnLoadedParams(LoadQuestionView$$State state, QuestionData data) {
    this.state = state;
    this.data = data;
  }
}
