/*
 * A state strategy that decides which view commands are kept for replay to views that attach
 * later. It sorts each command through Method by the prefix of its tag. A start or failure
 * replaces any earlier start and failure but keeps a success. A success wipes all earlier
 * commands. Other commands fall back to single-state behavior. afterApply leaves the three
 * classified kinds alone, so only the fallback strategy acts there.
 */
package com.norveza.asklikeplus.mvp.strategies;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.Pair;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.List;
import java.util.ListIterator;

public class SSEStrategy implements StateStrategy {

    /**
     * Fallback for commands whose tags match none of the three prefixes.
     */
    private final SingleStateStrategy strategy;

    public SSEStrategy() {
        strategy = new SingleStateStrategy();
    }

    @Override
    public <View extends MvpView> void beforeApply(List<Pair<ViewCommand<View>, Object>> currentState, Pair<ViewCommand<View>, Object> incomingCommand) {
        switch (method(incomingCommand)) {
            case START:
            case FAILURE:
                // Example: state [success, failure] plus an incoming start becomes [success,
                // start].
                removeCommands(currentState, Method.START);
                removeCommands(currentState, Method.FAILURE);
                currentState.add(incomingCommand);
                break;
            case SUCCESS:
                // A success supersedes every earlier command, so it is the only one replayed.
                currentState.clear();
                currentState.add(incomingCommand);
                break;
            default:
                strategy.beforeApply(currentState, incomingCommand);
                break;
        }
    }

    /**
     * Uses the iterator's remove so entries can be dropped safely while the list is being walked.
     */
    private <View extends MvpView> void removeCommands(List<Pair<ViewCommand<View>, Object>> commands, Method type) {
        for (ListIterator<Pair<ViewCommand<View>, Object>> it = commands.listIterator(); it.hasNext(); ) {
            if (method(it.next()) == type) {
                it.remove();
            }
        }
    }

    private <View extends MvpView> Method method(Pair<ViewCommand<View>, Object> incomingCommand) {
        return Method.parse(incomingCommand.first.getTag());
    }

    @Override
    public <View extends MvpView> void afterApply(List<Pair<ViewCommand<View>, Object>> currentState, Pair<ViewCommand<View>, Object> incomingCommand) {
        String tag = incomingCommand.first.getTag();
        switch (Method.parse(tag)) {
            case START:
            case FAILURE:
            case SUCCESS:
                // Nothing to do for classified commands; they must stay in state for replay.
                break;
            default:
                strategy.afterApply(currentState, incomingCommand);
                break;
        }
    }
}
