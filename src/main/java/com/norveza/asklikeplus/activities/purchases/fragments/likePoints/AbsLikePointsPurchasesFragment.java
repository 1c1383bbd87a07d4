/*
 * Abstract fragment that shows the like-points purchase list and passes taps on it to a
 * PurchasesPresenter supplied by the subclass. initViews builds the progress/retry action layout,
 * the ViewAnimator helper and the RecyclerView adapter. The presenter's view callbacks then switch
 * the animator between two layouts: the action layout while loading and on load errors, and the
 * content layout once purchases arrive. Buy and refresh results for single purchases go into the
 * adapter by id. Every presenter call is skipped while getPurchasesPresenter returns null.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.likePoints;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.norveza.asklikeplus.AccentColorSpan;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.purchases.PurchasesPresenter;
import com.norveza.asklikeplus.activities.purchases.fragments.ActionLayoutHolder;
import com.norveza.asklikeplus.activities.purchases.fragments.BasePurchasesFragment;
import com.norveza.asklikeplus.activities.purchases.fragments.ViewAnimatorHelper;
import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase;
import com.norveza.asklikeplus.models.purchases.entities.LikePointsPurchase;
import com.norveza.asklikeplus.models.purchases.entities.PurchasesItemsPack;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$BuyError;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$CompleteBuyingPack;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$LoadError;

@SuppressWarnings("unused")
public abstract class AbsLikePointsPurchasesFragment extends BasePurchasesFragment implements LikePointsProductClickListener {

    @BindView(R.id.recyclerView)    RecyclerView recyclerView;
    @BindView(R.id.contentLinearLayout) LinearLayout contentLinearLayout;

    private ActionLayoutHolder actionLayoutHolder;
    private ViewAnimatorHelper animHelper;
    private LikePointsPurchasesAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_any_purchases;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        // The button click asks the presenter to load purchases again; onErrorLoadingPurchases
        // shows this button, with the repeat label, only for connection, server and store errors.
        actionLayoutHolder = new ActionLayoutHolder(rootView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPurchasesPresenter() != null) {
                    getPurchasesPresenter().loadPurchases();
                }
            }
        });

        ViewAnimator viewAnimator = (ViewAnimator) rootView.findViewById(R.id.viewAnimator);

        animHelper = new ViewAnimatorHelper(viewAnimator);
        // The fragment itself is the click listener, so a tap on a row's card comes back to onBuy
        // with that row's adapter position.
        adapter = new LikePointsPurchasesAdapter(getActivityLayoutInflater(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // actionLayoutHolder is null from here on, so the loading, error and showActionLayout
        // paths expect to run only between initViews and onDestroyView.
        actionLayoutHolder.onDestroy(); actionLayoutHolder = null;
    }

    public void showContentLayout() {
        animHelper.show(contentLinearLayout.getId());
    }

    public void showActionLayout() {
        animHelper.show(actionLayoutHolder.id());
    }

    /**
     * An unconsumed purchase shows the confirm label instead of a price, so a tap on it consumes
     * the pending purchase. Only consumed rows start a new buy through the activity.
     */
    @Override
    public void onBuy(LikePointsPurchase purchase, int iD) {
        if (getPurchasesPresenter() != null) {
            if (purchase.isConsumed) {
                getPurchasesPresenter().buy(getBaseActivity(), purchase, iD);
            } else {
                getPurchasesPresenter().consume(purchase, iD);
            }
        }
    }

    @Override
    public void onConsume(LikePointsPurchase purchase, int iD) {
        if (getPurchasesPresenter() != null) {
            getPurchasesPresenter().consume(purchase, iD);
        }
    }

    @Override
    public void onStartLoadingPurchases() {
        actionLayoutHolder.showProgress();
        actionLayoutHolder.setMessage(R.string.loadingPurchasesList);
        actionLayoutHolder.hideButton();
        showActionLayout();
    }

    @Override
    public void onErrorLoadingPurchases(PurchasesView$LoadError e) {
        actionLayoutHolder.hideProgress();

        // Both branches append an accent-colored ":((" after the message. NOT_AVAILABLE leaves no
        // button, so the user gets no retry. The three failure cases offer one. Any other
        // LoadError value keeps the message set earlier, with progress hidden.
        switch (e) {
            case NOT_AVAILABLE:
                String prefix = getString(R.string.purchaseAreNotAvailableOnYourDevice);
                SpannableString sp = new SpannableString(":((");
                // SPAN_EXCLUSIVE_EXCLUSIVE over 0..length colors all three characters without
                // spreading to text inserted at either edge.
                sp.setSpan(AccentColorSpan.accentSpan, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharSequence sequence = TextUtils.concat(prefix, " ", sp);
                actionLayoutHolder.setMessage(sequence);
                actionLayoutHolder.hideButton();
                break;

            case CONNECTION_ERROR:
            case SERVER_ERROR:
            case PLAY_MARKET_ERROR:
                String prefix2 = getString(R.string.failedToLoadPurchasesListTryAgain);
                SpannableString sp2 = new SpannableString(":((");
                sp2.setSpan(AccentColorSpan.accentSpan, 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharSequence sequence2 = TextUtils.concat(prefix2, " ", sp2);
                actionLayoutHolder.setMessage(sequence2);
                actionLayoutHolder.setButtonText(R.string.repeat);
                actionLayoutHolder.showButton();
                break;
        }

        showActionLayout();
    }

    @Override
    public void onPurchasesLoaded(PurchasesItemsPack purchases) {
        // The adapter replaces its whole list and sorts it by points before the content layout is
        // revealed.
        adapter.updateItems(purchases.getLikePointsPurchases());
        showContentLayout();
    }

    /**
     * The three single-purchase callbacks below refresh one row by id and ignore other AbsPurchase
     * types. Even a failed buy refreshes the row, so its label follows the purchase object passed
     * in.
     */
    @Override
    public void onAlreadyBought(AbsPurchase purchase) {
        if (purchase instanceof LikePointsPurchase) {
            adapter.updateItem((LikePointsPurchase) purchase);
        }
    }

    @Override
    public void onBuyingComplete(PurchasesView$CompleteBuyingPack completeBuyingPack) {
        if (completeBuyingPack.purchase instanceof LikePointsPurchase) {
            adapter.updateItem((LikePointsPurchase) completeBuyingPack.purchase);
        }
    }

    @Override
    public void onBuyError(PurchasesView$BuyError error, AbsPurchase purchase) {
        if (purchase instanceof LikePointsPurchase) {
            adapter.updateItem((LikePointsPurchase) purchase);
        }
    }

    /**
     * Subclasses supply the presenter; null is allowed and turns every click and retry into a
     * no-op.
     */
    protected abstract PurchasesPresenter getPurchasesPresenter();
}
