// Stand-in for Moxy's StateStrategy (early API): decides which commands a view state keeps.
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.Pair;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public interface StateStrategy {
    /** Called when a command arrives, before the attached views get it. */
    <View extends MvpView> void beforeApply(List<Pair<ViewCommand<View>, Object>> currentState, Pair<ViewCommand<View>, Object> incomingCommand);

    /** Called after the views got the command (also after each replay of a kept command). */
    <View extends MvpView> void afterApply(List<Pair<ViewCommand<View>, Object>> currentState, Pair<ViewCommand<View>, Object> incomingCommand);
}
