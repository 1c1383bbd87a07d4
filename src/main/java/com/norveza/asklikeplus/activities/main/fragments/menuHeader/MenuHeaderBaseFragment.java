/*
 * Base for the menu header fragment. It forwards the fragment lifecycle to an MvpDelegate and
 * gives default handlers for the top state, access level and user points views. The delegate's
 * onCreate runs from onViewCreated and its onDestroy from onDestroyView, so presenters follow the
 * life of the view rather than the fragment. Load failures map to short toasts, while start and
 * success callbacks do nothing here. Two static helpers return the shared ClientData singleton and
 * its owner data.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.os.Bundle;
import android.view.View;

import com.arellomobile.mvp.MvpDelegate;
import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.LazyInitFragment;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.mvp.views.LoadTopStateView;
import com.norveza.asklikeplus.mvp.views.LoadUserAccessLevelPropertiesView;
import com.norveza.asklikeplus.mvp.views.LoadUserPointsView;

public abstract class MenuHeaderBaseFragment extends LazyInitFragment implements LoadTopStateView,
        LoadUserAccessLevelPropertiesView, LoadUserPointsView {

    /**
     * Created on first use by getMvpDelegate, so any lifecycle callback that reaches it first
     * still gets a delegate.
     */
    private MvpDelegate<MenuHeaderBaseFragment> mvpDelegate;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores presenter state from the saved bundle when the view is recreated.
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        getMvpDelegate().onDestroy();
    }

    private MvpDelegate<MenuHeaderBaseFragment> getMvpDelegate(){
        if(mvpDelegate == null){
            mvpDelegate = new MvpDelegate<>(this);
        }

        return mvpDelegate;
    }

    @Override
    public void onStartLoadUserAccessLevelProperties() {

    }

    @Override
    public void onFailureLoad(LoadUserAccessLevelPropertiesView.Error error) {
        // Any error value without a case here shows no toast.
        switch (error){
            case CONNECTION_ERROR:
                showSmartShortToast(R.string.connectionErrorMsg);
                break;
            case BACKEND_ERROR:
                // Backend failures for access level properties use their own message, not the
                // generic backend message used by the other handlers.
                showSmartShortToast(R.string.updatingAccessLevelPropertiesErrorMsg);
                break;
        }
    }

    @Override
    public void onStartLoadUserPointsData() {

    }

    /**
     * Overloads the access level onFailureLoad; Java picks between them by the
     * LoadUserPointsView.Error argument type.
     */
    @Override
    public void onFailureLoad(LoadUserPointsView.Error error) {
        switch (error){
            case CONNECTION_ERROR:
                showSmartShortToast(R.string.connectionErrorMsg);
                break;
            case BACKEND_ERROR:
                showSmartShortToast(R.string.backendErrorMsg);
                break;
            case SMT_WENT_WRONG:
                showSmartShortToast(R.string.somethingWentWrongMsg);
                break;
        }
    }

    @Override
    public void onSuccessLoad(UserPointsData userPointsData) {

    }

    @Override
    public void onStartLoadTopState() {

    }

    @Override
    public void onFailure(LoadTopStateView.Error error) {
        switch (error){
            case CONNECTION_ERROR:
                showSmartShortToast(R.string.connectionErrorMsg);
                break;
            case BACKEND_ERROR:
                showSmartShortToast(R.string.backendErrorMsg);
                break;
            case SMT_WENT_WRONG:
                showSmartShortToast(R.string.somethingWentWrongMsg);
                break;
        }
    }

    @Override
    public void onSuccess(UserTopState topState) {

    }

    /**
     * Both helpers read the ClientData singleton at call time instead of caching it.
     */
    protected static ClientData getClient(){
        return ClientData.getInstance();
    }

    protected static OwnerData getOwnerData(){
        return ClientData.getInstance().getOwnerData();
    }
}
