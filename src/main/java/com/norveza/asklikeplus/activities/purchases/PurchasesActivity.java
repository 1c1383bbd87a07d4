/*
 * Shows the two purchase pages in a ViewPager linked to tabs, and takes the starting page from an
 * intent extra that callers set with withScreen. A FragmentPagerAdapter builds the pages, and its
 * positions match the SCREEN_ constants. Results of purchase flows started on this activity go to
 * the global purchases presenter found in the MVP presenter store; the default handling runs when
 * that presenter is absent or declines the result.
 */
package com.norveza.asklikeplus.activities.purchases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.arellomobile.mvp.MvpFacade;
import com.arellomobile.mvp.presenter.PresenterType;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.purchases.fragments.boosts.BoostPurchasesFragment;
import com.norveza.asklikeplus.activities.purchases.fragments.likePoints.LikePointsPurchasesFragment;
import com.norveza.asklikeplus.base.KeyboardAwareActivity;
import com.norveza.asklikeplus.models.purchases.mvp.presenters.PurchasesPresenterImpl;

/**
 * Purchases (layout activity_purchases): a like-points page and a boosts page in tabs. The page
 * to open first comes with the intent (withScreen). Purchase flow results go to the shared
 * purchases presenter.
 */
public class PurchasesActivity extends KeyboardAwareActivity {

    /**
     * The screen constants are also page positions in the pager: 0 is like points and 1 is boosts.
     */
    public static final int SCREEN_LIKE_POINTS = 0;
    public static final int SCREEN_BOOSTS = 1;
    private static final String KEY_SCREEN = "purchases_screen";

    /**
     * Returns the same intent it was given, so the call can wrap a freshly built intent inline.
     */
    public static Intent withScreen(int screenType, Intent intent) {
        return intent.putExtra(KEY_SCREEN, screenType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like MainActivity: without the client data the activity closes (and the launch screen opens).
        if (!isWorkPossible()) {
            setContentView(R.layout.empty);
            finish();
            return;
        }
        setContentView(R.layout.activity_purchases);
        setCoordinatorLayout((CoordinatorLayout) findViewById(R.id.coordinatorLayout));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagesAdapter(this, getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // Runs only on first creation, because after recreation the pager restores its own page
        // and setting it again would override it. When the extra is missing, the like-points page
        // opens.
        if (savedInstanceState == null) {
            viewPager.setCurrentItem(getIntent().getIntExtra(KEY_SCREEN, SCREEN_LIKE_POINTS));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity instead of navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter is looked up in the global store by its tag rather than injected, and it
        // is null when the store holds none under that tag.
        PurchasesPresenter presenter = MvpFacade.getInstance().getPresenterStore()
                .get(PresenterType.GLOBAL, PurchasesPresenterImpl.TAG, PurchasesPresenterImpl.class);
        // The presenter sees the result only when it exists, and any result it does not claim as
        // its own goes to the default handling.
        if (presenter == null || !presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A static class that keeps only the application context, so the adapter holds no reference to
     * the activity.
     */
    private static class PagesAdapter extends FragmentPagerAdapter {
        private final Context context;

        PagesAdapter(Context context, FragmentManager manager) {
            super(manager);
            this.context = context.getApplicationContext();
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than SCREEN_BOOSTS gives the like-points page, so position 0 and
            // any unexpected value both open it.
            return position == SCREEN_BOOSTS ? new BoostPurchasesFragment() : new LikePointsPurchasesFragment();
        }

        @Override
        public int getCount() {
            // Fixed at the two pages named by the screen constants.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position rule as getItem, which keeps each tab matched to its
            // page.
            return context.getString(position == SCREEN_BOOSTS ? R.string.boostsTxt : R.string.menuItemBuyPoints);
        }
    }
}
