/*
 * Drives the boosts page from the purchases presenter's view callbacks. A load start or error
 * shows the action layout, a loaded pack fills the adapter and shows the content, and the results
 * of buying or confirming refresh one card. The ViewAnimator switches between the action layout
 * and the content layout by view id. Card clicks go back to the presenter as buy or consume, with
 * the card position as id, and every presenter call is skipped while getPurchasesPresenter returns
 * null. initViews must run before any callback, because the callbacks use the holder, helper and
 * adapter it creates.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.purchases.PurchasesPresenter;
import com.norveza.asklikeplus.activities.purchases.fragments.ActionLayoutHolder;
import com.norveza.asklikeplus.activities.purchases.fragments.BasePurchasesFragment;
import com.norveza.asklikeplus.activities.purchases.fragments.ViewAnimatorHelper;
import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase;
import com.norveza.asklikeplus.models.purchases.entities.BoostPurchase;
import com.norveza.asklikeplus.models.purchases.entities.PurchasesItemsPack;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$BuyError;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$CompleteBuyingPack;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$LoadError;

/**
 * Base of the boosts page: like the like-points page, a list of boost products in the content
 * layout, and the action layout (progress, message, retry) while loading or after an error.
 * Subclasses supply the presenter.
 */
public abstract class AbsBoostPurchasesFragment extends BasePurchasesFragment implements BoostPurchasesAdapter.ItemClickListener {

    /**
     * Filled by AbsBoostPurchasesFragment_ViewBinding, whose unbind sets them back to null.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.contentLinearLayout) LinearLayout contentLinearLayout;

    private ActionLayoutHolder actionLayoutHolder;
    private ViewAnimatorHelper animHelper;
    private BoostPurchasesAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_any_purchases;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // The action layout's button reloads the whole product list through the presenter.
        actionLayoutHolder = new ActionLayoutHolder(rootView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPurchasesPresenter() != null) {
                    getPurchasesPresenter().loadPurchases();
                }
            }
        });
        animHelper = new ViewAnimatorHelper((ViewAnimator) rootView.findViewById(R.id.viewAnimator));
        // Clicks on the cards come back to this fragment through onClickBuy.
        adapter = new BoostPurchasesAdapter(getBaseActivity(), getActivityLayoutInflater(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /** A product bought but not yet confirmed is confirmed instead of bought again. */
    @Override
    public void onClickBuy(BoostPurchase purchase, View view, int position) {
        // Without a presenter the click does nothing, and the card keeps its current state.
        if (getPurchasesPresenter() != null) {
            if (purchase.isConsumed) {
                getPurchasesPresenter().buy(getBaseActivity(), purchase, position);
            } else {
                getPurchasesPresenter().consume(purchase, position);
            }
        }
    }

    @Override
    public void onStartLoadingPurchases() {
        actionLayoutHolder.showProgress();
        actionLayoutHolder.setMessage(R.string.loadingPurchasesList);
        actionLayoutHolder.hideButton();
        // The action layout shows progress and a message but no button, since there is nothing to
        // retry while the load runs.
        animHelper.show(actionLayoutHolder.id());
    }

    @Override
    public void onErrorLoadingPurchases(PurchasesView$LoadError error) {
        actionLayoutHolder.hideProgress();
        // NOT_AVAILABLE gets a message with no button; every other error shows the repeat button,
        // whose click calls loadPurchases.
        if (error == PurchasesView$LoadError.NOT_AVAILABLE) {
            actionLayoutHolder.setMessage(R.string.purchaseAreNotAvailableOnYourDevice);
            actionLayoutHolder.hideButton();
        } else {
            actionLayoutHolder.setMessage(R.string.failedToLoadPurchasesListTryAgain);
            actionLayoutHolder.setButtonText(R.string.repeat);
            actionLayoutHolder.showButton();
        }
        animHelper.show(actionLayoutHolder.id());
    }

    @Override
    public void onPurchasesLoaded(PurchasesItemsPack pack) {
        // Only the boost products of the pack reach this page's adapter.
        adapter.updateItems(pack.getBoostPurchases());
        animHelper.show(contentLinearLayout.getId());
    }

    @Override
    public void onAlreadyBought(AbsPurchase purchase) {
        // Already bought, completed and failed purchases all refresh just that one card from the
        // presenter's purchase object.
        update(purchase);
    }

    @Override
    public void onBuyingComplete(PurchasesView$CompleteBuyingPack pack) {
        update(pack.purchase);
    }

    @Override
    public void onBuyError(PurchasesView$BuyError error, AbsPurchase purchase) {
        update(purchase);
    }

    /** Purchases of other kinds reach this page too and are ignored. */
    private void update(AbsPurchase purchase) {
        if (purchase instanceof BoostPurchase) {
            adapter.updateItem((BoostPurchase) purchase);
        }
    }

    /** May return null. */
    protected abstract PurchasesPresenter getPurchasesPresenter();
}
