/*
 * Drives the purchases screen end to end under Robolectric against the replacement servers. Each
 * test logs a fresh user in, opens the screen from the main screen's action bar or boost button,
 * and checks product cards, purchase outcomes or the error page. open builds the activity from the
 * intent MainActivity started and waits until the like points page's progress bar hides. page
 * finds a page's fragment by its type, card takes that page's first list child, and text reads a
 * TextView in it. waitFor pumps the main looper in 20 ms steps so work posted back to the main
 * thread runs, and returns without failing when time runs out.
 */
package com.norveza.asklikeplus.activities.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.MainActivity;
import com.norveza.asklikeplus.activities.purchases.fragments.boosts.BoostPurchasesFragment;
import com.norveza.asklikeplus.activities.purchases.fragments.likePoints.LikePointsPurchasesFragment;
import com.norveza.asklikeplus.client.AppClient;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.models.purchases.util.IabHelper;
import com.norveza.asklikeplus.mvp.LGMvpStoreManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import testsupport.LoggedIn;
import testsupport.Replacements;

/**
 * Purchases of like points and boosts by a new logged-in user, against the replacement servers and
 * the billing stand-in (unpaid unless a test sets it paid). The backend replacement can't verify a
 * purchase with the store, so it confirms none.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesActivityTest {

    /**
     * Like points a freshly logged-in user starts with; an unpaid or refused purchase must leave
     * both the client counter and the backend at this value.
     */
    private static final int START_POINTS = 20;

    @Rule public Replacements servers = new Replacements();

    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        // These billing switches are static and outlive a test, so both are reset before the login
        // that builds the screens reading them.
        IabHelper.setPaidForTests(false);
        IabHelper.setUnavailableForTests(false);
        // As at logout: no purchases presenter, with its billing answer, kept from an earlier test.
        LGMvpStoreManager.getInstance().removeAllGlobal();
        // LoggedIn.user runs the app's own login and hands back the intent MainActivity was
        // started with.
        main = Robolectric.buildActivity(MainActivity.class, LoggedIn.user(servers)).setup().get();
    }

    @Test
    public void opensFromActionBarPointsAndBoostButton_showsProducts() throws Exception {
        PurchasesActivity points = fromActionBar();
        // The action bar opens the like points page; card(points, 0) is that page's first card,
        // not a card index.
        assertEquals(PurchasesActivity.SCREEN_LIKE_POINTS, pager(points).getCurrentItem());
        assertEquals("x100", text(card(points, 0), R.id.pointsCountTextView));
        assertEquals("100 points to spend on likes", text(card(points, 0), R.id.descriptionTextView));

        // The boost button opens the same activity, but on the boosts page.
        main.findViewById(R.id.boostImageButton).performClick();
        // Lets the click's posted work run before the next started activity is read.
        idle();
        PurchasesActivity boosts = open(shadowOf(main).getNextStartedActivity());
        assertEquals(PurchasesActivity.SCREEN_BOOSTS, pager(boosts).getCurrentItem());
        // Page 1 is the boosts page, so this reads its first card.
        assertEquals("Boost for a week", text(card(boosts, 1), R.id.titleTextView));
        assertEquals("Faster earnings and no ads", text(card(boosts, 1), R.id.descriptionTextView));
    }

    @Test
    public void unpaidPurchase_endsWithNothingAdded() throws Exception {
        PurchasesActivity activity = fromActionBar();
        // An unpaid purchase on each page turns the card's price text to "-", with no points added
        // anywhere.
        card(activity, 0).performClick();
        idle();
        assertEquals("-", text(card(activity, 0), R.id.priceTextView2));
        card(activity, 1).performClick();
        idle();
        assertEquals("-", text(card(activity, 1), R.id.priceTextView));
        assertEquals(START_POINTS, ClientData.getInstance().getCounter().getLikePoints());
        // Read from the backend itself, so a purchase counted only on the client would still be
        // caught.
        assertEquals(START_POINTS, backendPoints());
    }

    @Test
    public void paidPurchase_isRefusedByTheBackend_andStaysToConfirm() throws Exception {
        IabHelper.setPaidForTests(true);
        PurchasesActivity activity = fromActionBar();
        card(activity, 0).performClick();
        String confirm = activity.getString(R.string.confirm);
        // The paid flow goes through billing and the backend asynchronously, so this waits up to 5
        // s for the card to show the confirm text.
        waitFor(() -> confirm.equals(text(card(activity, 0), R.id.priceTextView2)));
        // waitFor returns quietly on timeout, so this assertion is what fails when the text never
        // appears.
        assertEquals(confirm, text(card(activity, 0), R.id.priceTextView2));

        // Confirming the paid purchase again is refused again.
        card(activity, 0).performClick();
        // A second tap sends the same paid purchase again; the backend refuses it again and the
        // card keeps asking to confirm.
        idle();
        assertEquals(confirm, text(card(activity, 0), R.id.priceTextView2));
        assertEquals(START_POINTS, ClientData.getInstance().getCounter().getLikePoints());
        assertEquals(START_POINTS, backendPoints());
    }

    @Test
    public void backendDown_showsLoadErrorWithRetry() throws Exception {
        // The backend is stopped before the screen opens, so the product list load fails.
        servers.backend.stop();
        PurchasesActivity activity = fromActionBar();
        View page = page(activity, 0);
        // The page shows the load-failure string with " :((" appended and a retry action button.
        assertEquals(activity.getString(R.string.failedToLoadPurchasesListTryAgain) + " :((", text(page, R.id.messageTextView));
        assertTrue(page.findViewById(R.id.actionButton).isShown());
    }

    @Test
    public void storeUnavailable_showsItsMessage() throws Exception {
        IabHelper.setUnavailableForTests(true);
        PurchasesActivity activity = fromActionBar();
        View page = page(activity, 0);
        assertEquals(activity.getString(R.string.purchaseAreNotAvailableOnYourDevice) + " :((", text(page, R.id.messageTextView));
        // An unavailable store gives its own message and no action button, unlike a backend
        // failure.
        assertFalse(page.findViewById(R.id.actionButton).isShown());
    }

    /** The purchases screen that a tap on the points in the main screen's action bar opens. */
    private PurchasesActivity fromActionBar() throws Exception {
        // The action bar's custom view is the control that opens the purchases screen.
        main.getSupportActionBar().getCustomView().performClick();
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** The user's like points as the backend keeps them. */
    private static int backendPoints() throws Exception {
        return inBackground(() -> AppClient.INSTANCE.loadUserPointsData().getUserPointsData().getLikePoints());
    }

    private static <T> T inBackground(Callable<T> call) throws Exception {
        // Runs the call on a new thread and blocks on get(); an exception from the call arrives
        // wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }

    /** The purchases screen opened with the intent, its product list loaded or its error shown. */
    private static PurchasesActivity open(Intent intent) throws Exception {
        // Fails here if the click started some other activity.
        assertEquals(PurchasesActivity.class.getName(), intent.getComponent().getClassName());
        PurchasesActivity activity = Robolectric.buildActivity(PurchasesActivity.class, intent).setup().get();
        // The progress bar hides both when products load and when an error shows; after 5 s it
        // returns anyway and the caller's assertions decide.
        waitFor(() -> !page(activity, 0).findViewById(R.id.progressBar).isShown());
        return activity;
    }

    private static ViewPager pager(PurchasesActivity activity) {
        return (ViewPager) activity.findViewById(R.id.viewPager);
    }

    /** A page's view: 0 like points, 1 boosts. */
    private static View page(PurchasesActivity activity, int position) {
        // Any position other than SCREEN_BOOSTS maps to the like points page.
        Class<?> type = position == PurchasesActivity.SCREEN_BOOSTS ? BoostPurchasesFragment.class : LikePointsPurchasesFragment.class;
        // Fragments are matched by type, not by pager position, so this works whichever page is
        // current.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("No page " + position);
    }

    /** The first card of a page. */
    private static View card(PurchasesActivity activity, int position) {
        // getChildAt(0) is the first laid-out row; on an empty list it is null and text() then
        // throws.
        return ((RecyclerView) page(activity, position).findViewById(R.id.recyclerView)).getChildAt(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() throws Exception {
        // The condition never holds, so this always pumps for the full 500 ms, in at most about 25
        // passes.
        waitFor(() -> false, 500);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, 5000);
    }

    /** Runs the main looper until the condition holds or the time is up. */
    private static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        // Do-while: the looper is idled at least once even when the condition already holds, and
        // the condition is checked after each pass.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!condition.call() && System.currentTimeMillis() < end);
    }
}
