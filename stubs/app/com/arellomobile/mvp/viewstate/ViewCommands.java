// Stand-in for Moxy's ViewCommands: the commands a view state keeps, as each command's strategy
// decides, to replay them to a view that attaches.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.Pair;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewCommands<View extends MvpView> {
    private final List<Pair<ViewCommand<View>, Object>> mState = new ArrayList<>();
    private final Map<Class<? extends StateStrategy>, StateStrategy> mStrategies = new HashMap<>();

    public boolean isEmpty() {
        return mState.isEmpty();
    }

    public void beforeApply(ViewCommand<View> command, Object params) {
        strategy(command).beforeApply(mState, new Pair<ViewCommand<View>, Object>(command, params));
    }

    public void afterApply(ViewCommand<View> command, Object params) {
        strategy(command).afterApply(mState, new Pair<ViewCommand<View>, Object>(command, params));
    }

    /** Applies the kept commands to the view, in order. */
    public void reapply(View view) {
        for (Pair<ViewCommand<View>, Object> command : new ArrayList<>(mState)) {
            command.first.apply(view, command.second);
            strategy(command.first).afterApply(mState, command);
        }
    }

    private StateStrategy strategy(ViewCommand<View> command) {
        Class<? extends StateStrategy> type = command.getStrategyType();
        StateStrategy strategy = mStrategies.get(type);
        if (strategy == null) {
            try {
                strategy = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            mStrategies.put(type, strategy);
        }
        return strategy;
    }
}
