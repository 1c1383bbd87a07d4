/*
 * Robolectric test of MvpDelegate with a minimal view, commands, view state and presenter. A
 * Screen gets an injected NotePresenter, and calls go through NoteState, which records each
 * command in ViewCommands around applying it to attached views. The test checks which commands a
 * re-created Screen receives after the delegate state is saved and restored.
 */
package com.arellomobile.mvp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MvpDelegateTest {

    public interface NoteView extends MvpView {
        void show(String text);

        void flash(String text);
    }

    enum NoteCommand implements ViewCommand<NoteView> {
        /**
         * AddToEndSingleStrategy keeps only the latest show command in the queue, so it is
         * replayed to views that attach later.
         */
        show(AddToEndSingleStrategy.class) {
            @Override
            public void apply(NoteView view, Object params) {
                view.show((String) params);
            }
        },
        /**
         * SkipStrategy delivers flash only to views attached now and queues nothing, so it is
         * never replayed.
         */
        flash(SkipStrategy.class) {
            @Override
            public void apply(NoteView view, Object params) {
                view.flash((String) params);
            }
        };

        private final Class<? extends StateStrategy> strategy;

        NoteCommand(Class<? extends StateStrategy> strategy) {
            this.strategy = strategy;
        }

        @Override
        public Class<? extends StateStrategy> getStrategyType() {
            return strategy;
        }

        @Override
        public String getTag() {
            // The tag is the constant's name, so all show commands count as one kind when the
            // queue is updated.
            return name();
        }
    }

    public static class NoteState extends MvpViewState<NoteView> implements NoteView {
        private final ViewCommands<NoteView> commands = new ViewCommands<>();

        @Override
        public void restoreState(NoteView view) {
            commands.reapply(view);
        }

        @Override
        public void show(String text) {
            send(NoteCommand.show, text);
        }

        @Override
        public void flash(String text) {
            send(NoteCommand.flash, text);
        }

        /**
         * beforeApply updates the queue by the command's strategy, then attached views get the
         * call, then afterApply lets the strategy act after delivery.
         */
        private void send(NoteCommand command, String text) {
            commands.beforeApply(command, text);
            for (NoteView view : mViews) {
                command.apply(view, text);
            }
            commands.afterApply(command, text);
        }
    }

    @InjectViewState
    public static class NotePresenter extends MvpPresenter<NoteView> {
    }

    /**
     * Its name pairs it with NotePresenter; it names NoteState as the view state to create for
     * that presenter.
     */
    public static class NotePresenter$$ViewStateClassNameProvider implements ViewStateClassNameProvider {
        @Override
        public String getViewStateClassName() {
            return NoteState.class.getName();
        }
    }

    public static class Screen implements NoteView {
        @InjectPresenter
        NotePresenter presenter;
        final List<String> seen = new ArrayList<>();

        @Override
        public void show(String text) {
            seen.add("show " + text);
        }

        @Override
        public void flash(String text) {
            seen.add("flash " + text);
        }
    }

    @Test
    public void replaysKeptCommandsOnReattachButNotSkippedOnes() {
        Screen screen = new Screen();
        MvpDelegate<Screen> delegate = new MvpDelegate<>(screen);
        delegate.onCreate();
        delegate.onStart();
        screen.presenter.getViewState().show("a");
        screen.presenter.getViewState().flash("b");
        delegate.onStop();
        // The screen is detached now: show c only enters the queue, replacing show a, and flash d
        // is dropped.
        screen.presenter.getViewState().show("c");
        screen.presenter.getViewState().flash("d");
        Bundle saved = new Bundle();
        delegate.onSaveInstanceState(saved);

        // a re-created screen finds the same presenter through the saved tag and gets "show c" only
        Screen recreated = new Screen();
        MvpDelegate<Screen> recreatedDelegate = new MvpDelegate<>(recreated);
        recreatedDelegate.onCreate(saved);
        recreatedDelegate.onStart();

        // The first screen saw only what was sent while it was attached.
        assertEquals(asList("show a", "flash b"), screen.seen);
        assertSame(screen.presenter, recreated.presenter);
        // Only c is replayed: a was replaced by the later show with the same tag, and flash d was
        // never kept.
        assertEquals(asList("show c"), recreated.seen);
    }
}
