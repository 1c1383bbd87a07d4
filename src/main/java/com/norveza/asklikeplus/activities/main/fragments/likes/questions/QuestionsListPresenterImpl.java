/*
 * Drives the questions list screen: refresh loads page 0, loadMore fetches the next page, and
 * reload chooses between an order dialog and an ad. One shared loader runs every page request, and
 * the presenter installs a FirstPageLoadCallback or NextPageLoadCallback for each one. Those
 * callbacks write back into the package-visible view, client, hasMore and loading fields.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.support.v4.app.FragmentManager;

import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog.MakeOrderDialogFragmentImpl;
import com.norveza.asklikeplus.base.KeyboardAwareActivity;
import com.norveza.asklikeplus.base.Navigator;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.ui.AppEventBus;

import ads.AdsHelper;
import utils.log.Logger;

class QuestionsListPresenterImpl implements QuestionsPresenter {

    final QuestionsPresenter2 view;
    private final KeyboardAwareActivity activity;
    private final QuestionsHost callbacks;
    private final QuestionsLoader pageLoader;

    final ClientData client;
    /**
     * Both are set by the load callbacks. loadMore starts a request only while hasMore is true and
     * loading is false, which stops repeated or pointless next-page requests.
     */
    boolean hasMore, loading;

    public QuestionsListPresenterImpl(KeyboardAwareActivity activity,
                                      QuestionsPresenter2 view,
                                      QuestionsHost callbacks) {
        this.activity = activity;
        this.view = view;
        this.callbacks = callbacks;
        client = getClient();
        hasMore = true;

        loading = false;

        pageLoader = new DefaultQuestionsLoader();
    }

    @Override
    public void start() {
        view.showContent();
    }

    @Override
    public void refresh() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        String link = getQuestionsLink();
        logDebug("Loading first questions page by link: " + link);
        // If neither the client's link nor the owner's link is available, the user is sent to the
        // launch screen and nothing is loaded.
        if (link == null) {
            goBack();
        } else {
            loadPage(link, 0, new FirstPageLoadCallback(this));
        }
    }

    private void goBack() {
        Navigator.getInstance().openLaunch(activity);
    }



    @Override
    public void loadMore() {
        if (hasMore && !loading) {
            int pageCount = client.getPageCount();
            logDebug("Number of loaded question pages: " + pageCount);
            // The page index passed is the client's page count, while loadFirstPage always starts
            // at 0.
            loadPage(getQuestionsLink(), pageCount, new NextPageLoadCallback(this));
        }
    }

    private String getQuestionsLink() {
        // Prefers the client's getShortLink2 and falls back to the owner's short link from the
        // ClientData singleton, which may also be null.
        return client.getShortLink2() == null? getDefaultLink() : client.getShortLink2();
    }

    private static String getDefaultLink() {
        return ClientData.getInstance().getOwnerData().getShortLink();
    }

    @Override
    public void reload() {
        // Needs a state counter of at least 4. With 3, the ad is tried and a not-enough-points
        // toast is shown. With 4, the order dialog opens for the view's question link, or only the
        // ad is tried if the view has none.
        if (hasEnoughPoints()) {
            QuestionLinkData data = view.getQuestionLink();
            if (data == null) {
                showInterstitialAd();
            } else {
                openMakeOrderDialog(data);
            }
        } else {
            showInterstitialAd();
            showToast(R.string.notEnoughPoints);
        }
    }

    private void openMakeOrderDialog(QuestionLinkData data) {
        FragmentManager manager = getFragmentManager();
        String fragmentTag = "maker_order_dialog";
        MakeOrderDialogFragmentImpl.newInstance(data, true).show(manager, fragmentTag);
    }

    private void showInterstitialAd() {
        AdsHelper.INSTANCE.tryShowAd();
    }

    private boolean hasEnoughPoints() {
        return getClient().getStateCounter() >= 4;
    }

    private static ClientData getClient() {
        return ClientData.getInstance();
    }

    static void showToast(int messageId) {
        AppEventBus.showToast(messageId);
    }

    private void loadPage(String link, int page, QuestionsLoadCallback callback) {
        // The callback must be set before loadQuestions starts the request. cancel runs first on
        // the one loader that first and next pages share.
        pageLoader.cancel();
        pageLoader.setCallback(callback);
        pageLoader.loadQuestions(link, page);
    }

    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    @Override
    public void release() {
        pageLoader.cancel();
        view.resetView();
    }

    private static void logDebug(String message) {
        Logger.info("jdoe", message, QuestionsListPresenterImpl.class.getSimpleName());
    }

}
