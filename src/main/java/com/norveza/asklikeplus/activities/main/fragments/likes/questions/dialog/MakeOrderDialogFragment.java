/*
 * Abstract dialog base that ties a MvpDelegate to the fragment lifecycle, so presenters can attach
 * to and detach from this MakeOrderView. It also keeps the fragment registered with
 * AdColonyManager while it is started. Each lifecycle callback runs the superclass first and then
 * forwards to the delegate. onStart and onStop pair the register and unregister calls, so the
 * manager holds the fragment only between them.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

import ads.adcolony.AdColonyManager;

import android.os.Bundle;

import com.arellomobile.mvp.MvpDelegate;
import com.norveza.asklikeplus.activities.main.AdColonyView;
import com.norveza.asklikeplus.base.BaseDialogFragment;

public abstract class MakeOrderDialogFragment extends BaseDialogFragment implements AdColonyView, MakeOrderView {

    private MvpDelegate<MakeOrderDialogFragment> delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate().onStart();
        AdColonyManager.INSTANCE.register2(this, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        delegate().onStop();
        AdColonyManager.INSTANCE.unregister2(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //todo check
        delegate().onDestroy();
    }

    /**
     * Creates the delegate on first use, so any lifecycle callback can run first and all later
     * calls share one instance.
     */
    private MvpDelegate<MakeOrderDialogFragment> delegate() {
        if (delegate == null) {
            delegate = new MvpDelegate<>(this);
        }
        return delegate;
    }
}
