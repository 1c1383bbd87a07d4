// Stand-in for Moxy's AddToEndSingleStrategy: the command replaces earlier ones of the same tag
// and goes to the end.
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.Pair;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Iterator;
import java.util.List;

public class AddToEndSingleStrategy implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<Pair<ViewCommand<View>, Object>> currentState, Pair<ViewCommand<View>, Object> incomingCommand) {
        String tag = incomingCommand.first.getTag();
        for (Iterator<Pair<ViewCommand<View>, Object>> it = currentState.iterator(); it.hasNext(); ) {
            if (it.next().first.getTag().equals(tag)) {
                it.remove();
            }
        }
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<Pair<ViewCommand<View>, Object>> currentState, Pair<ViewCommand<View>, Object> incomingCommand) {
    }
}
