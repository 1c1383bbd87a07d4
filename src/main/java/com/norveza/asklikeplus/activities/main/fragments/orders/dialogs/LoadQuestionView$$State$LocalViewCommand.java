/*
 * Lists the four view calls as replayable commands. Each command pairs a state strategy and a tag
 * with an apply method that repeats the call on a given view. The view state records these
 * commands with their params objects and reapplies them when it restores a view.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

enum LoadQuestionView$$State$LocalViewCommand implements ViewCommand<LoadQuestionView> {
  /**
   * Uses SkipStrategy, so this call is not kept for replay; the other three use
   * SingleStateStrategy, where each new command replaces whatever was kept before.
   */
  getQuestionLink(SkipStrategy.class, "getQuestionLink") {
    @Override
    public void apply(LoadQuestionView mvpView, Object params) {
      // The params must be the matching params class, or the cast throws ClassCastException.
      mvpView.getQuestionLink(((LoadQuestionView$$State$GetQuestionLinkParams) params).callback);
    }
  }, onLoad(SingleStateStrategy.class, "onLoad") {
    @Override
    public void apply(LoadQuestionView mvpView, Object params) {
      // onLoad carries no arguments, so the view state records it with null params, which this
      // method ignores.
      mvpView.onLoad();
    }
  }, onLoaded(SingleStateStrategy.class, "onLoaded") {
    @Override
    public void apply(LoadQuestionView mvpView, Object params) {
      mvpView.onLoaded(((LoadQuestionView$$State$OnLoadedParams) params).data);
    }
  }, onError(SingleStateStrategy.class, "onError") {
    @Override
    public void apply(LoadQuestionView mvpView, Object params) {
      mvpView.onError(((LoadQuestionView$$State$OnErrorParams) params).result);
    }
  };

  private Class<? extends StateStrategy> mStateStrategyType;

  private String mTag;

  LoadQuestionView$$State$LocalViewCommand(Class<? extends StateStrategy> strategyType,
      String tag) {
    mStateStrategyType = strategyType;
    mTag = tag;
  }

  @Override
  public Class<? extends StateStrategy> getStrategyType() {
    return mStateStrategyType;
  }

  @Override
  public String getTag() {
    return mTag;
  }
}
