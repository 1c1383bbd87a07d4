/*
 * Stands between the presenter and any attached views. Each view method records a command with its
 * arguments, forwards the call to every attached view, then lets the command's strategy finish its
 * bookkeeping. restoreState replays the recorded commands onto a newly attached view. A view that
 * was absent when a result arrived therefore still receives it, and it gets only the latest of
 * onLoad, onLoaded or onError.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.lanmelor.asklikesdk.ask.data.QuestionData;

public class LoadQuestionView$$State extends MvpViewState<LoadQuestionView>
    implements LoadQuestionView {
  @Override
  public void restoreState(LoadQuestionView view) {
    // Nothing has been recorded yet, so a new view is left untouched.
    if (mViewCommands.isEmpty()) {
      return;
    }

    mViewCommands.reapply(view);
  }

  /**
   * Recorded commands, shared by every method below and by restoreState.
   */
  private ViewCommands<LoadQuestionView> mViewCommands = new ViewCommands<LoadQuestionView>();

  @Override
  public void getQuestionLink(LoadQuestionView.GetLinkCallback callback) {
    LoadQuestionView$$State$GetQuestionLinkParams params = new LoadQuestionView$$State$GetQuestionLinkParams(this, callback);
    mViewCommands.beforeApply(LoadQuestionView$$State$LocalViewCommand.getQuestionLink, params);

    // With no views attached, the method returns before afterApply and leaves the command as
    // beforeApply recorded it.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoadQuestionView view : mViews) {
      view.getQuestionLink(callback);
    }

    // afterApply runs only after every attached view has received the call.
    mViewCommands.afterApply(LoadQuestionView$$State$LocalViewCommand.getQuestionLink, params);
  }

  @Override
  public void onLoad() {
    mViewCommands.beforeApply(LoadQuestionView$$State$LocalViewCommand.onLoad, null);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoadQuestionView view : mViews) {
      view.onLoad();
    }

    mViewCommands.afterApply(LoadQuestionView$$State$LocalViewCommand.onLoad, null);
  }

  @Override
  public void onLoaded(QuestionData questionData) {
    LoadQuestionView$$State$OnLoadedParams params = new LoadQuestionView$$State$OnLoadedParams(this, questionData);
    // Recording happens before the view check, so a result that arrives while no view is attached
    // is kept and later replayed by restoreState.
    mViewCommands.beforeApply(LoadQuestionView$$State$LocalViewCommand.onLoaded, params);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoadQuestionView view : mViews) {
      view.onLoaded(questionData);
    }

    mViewCommands.afterApply(LoadQuestionView$$State$LocalViewCommand.onLoaded, params);
  }

  @Override
  public void onError(LoadQuestionView.Error result) {
    LoadQuestionView$$State$OnErrorParams params = new LoadQuestionView$$State$OnErrorParams(this, result);
    mViewCommands.beforeApply(LoadQuestionView$$State$LocalViewCommand.onError, params);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(LoadQuestionView view : mViews) {
      view.onError(result);
    }

    mViewCommands.afterApply(LoadQuestionView$$State$LocalViewCommand.onError, params);
  }
}
