/*
 * Main screen with a navigation drawer, a custom action bar that shows the user's points, and a
 * fragment area. onCreate builds the drawer, adding two more items when DeveloperGate allows. It
 * also schedules a ProfileSyncTask after five seconds, registers on the event bus and shows the
 * likes fragment. onPostCreate then creates the presenter. handleMenuIdentifier maps drawer
 * identifiers to fragments or actions. MainAction events reuse the same helpers, and both paths
 * keep selectedIdentifier in step with the fragment on screen. When isWorkPossible is false,
 * onCreate shows an empty layout and finishes, and onPostCreate, onSaveInstanceState,
 * onBackPressed and onDestroy skip their work.
 */
package com.norveza.asklikeplus.activities.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.claim.DailyBonusClaimResult;
import com.lanmelor.asklikesdk.flow.results.OwnerDataResult;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.help.HTMLHelpActivity;
import com.norveza.asklikeplus.activities.main.fragments.likes.LikesFragment;
import com.norveza.asklikeplus.activities.main.fragments.orders.LikeOrdersFragment;
import com.norveza.asklikeplus.activities.main.fragments.settings.SettingsFragment;
import com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.SpecialOpportunitiesContainerFragment;
import com.norveza.asklikeplus.activities.main.fragments.testStatistics.StatisticsPagerFragment;
import com.norveza.asklikeplus.activities.main.fragments.top.TopFragment;
import com.norveza.asklikeplus.activities.main.views.ActionBarView;
import com.norveza.asklikeplus.base.Navigator;
import com.norveza.asklikeplus.client.UserPointsEvent;

import events.AppEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.DeveloperGate;
import utils.DisplayUtils;
import utils.FontUtils;
import utils.Throttle;

public class MainActivity extends MainFragmentHost implements PointsView {

	/**
	 * Created in onPostCreate and set back to null in onDestroy, so it is usable only between
	 * those two callbacks.
	 */
	MainView2 presenter;

	/**
	 * Built at the end of onCreate and null when isWorkPossible was false or after onDestroy;
	 * selectDrawerItem and onSaveInstanceState check for null.
	 */
	Drawer drawer;

	/**
	 * Created in setupActionBar, then released and cleared in onDestroy.
	 */
	private ActionBarView actionBarView;
	/**
	 * Identifier of the drawer item whose fragment is showing. Items 4, 6, 7 and 8 never change
	 * it, so reselectCurrentMenuItem can move the highlight back after those taps.
	 */
	long selectedIdentifier;

	/**
	 * Built with a 3000 ms window; onBackPressed asks it whether the current press falls within
	 * its timeout.
	 */
	private Throttle doubleBackPressTimer = new Throttle(TimeUnit.SECONDS.toMillis(3));

	private Toolbar toolbar;

	// callbacks posted to the handler, removed again in onStop
	private final List<Runnable> pendingCallbacks = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isWorkPossible()) {
			setContentView(R.layout.activity_main);
			setCoordinatorLayout((CoordinatorLayout) findViewById(R.id.coordinatorLayout));
			toolbar = (Toolbar) findViewById(R.id.toolbar);

			// The task is also kept in pendingCallbacks so onStop can remove it if the 5000 ms
			// delay has not yet passed.
			final ProfileSyncTask task = new ProfileSyncTask(this);
			pendingCallbacks.add(task);
			handler.postDelayed(task, 5000);
			// Registered here and unregistered in onDestroy, both only when isWorkPossible holds.
			AppEventBus.getInstance().register(this);

			// Must follow the toolbar lookup above, because setupActionBar installs that toolbar
			// and attaches a listener to it.
			setupActionBar();

			// One typeface is loaded once and shared by every drawer item below.
			final Typeface typeface = FontUtils.loadTypefaceFromResource(getApplicationContext(), R.string.font_roboto_light);

			final PrimaryDrawerItem likes = (PrimaryDrawerItem) new PrimaryDrawerItem()
					.withIdentifier(0L)
					.withName(R.string.menuItemLikes)
					.withTypeface(typeface)
					.withTextColorRes(R.color.grey_700)
					.withSelectedTextColorRes(R.color.grey_800)
					.withSelectedColorRes(R.color.grey_300)
					.withSelectedIconColorRes(R.color.red_400)
					.withIcon(R.drawable.menu_likes)
					.withIconTintingEnabled(true);

			// The likes item is the starting selection, so selectedIdentifier is 0, matching the
			// likes fragment opened at the end of onCreate.
			selectedIdentifier = likes.getIdentifier();

			// Identifiers are the values handleMenuIdentifier switches on. The drawer order
			// differs from the numeric order: 5 comes before 4, and 3 is not used.
			DrawerBuilder drawerBuilder = new DrawerBuilder()
					.withActivity(this)
					.withDisplayBelowStatusBar(true)
					.withActionBarDrawerToggle(true)
					.withDrawerWidthDp(computeDrawerWidth())
					.withFooter(R.layout.view_fragment_menu_footer)
					.withHeader(R.layout.view_fragment_manu_header)
					.withFooterDivider(false)
					.withHeaderDivider(false)
					.withSliderBackgroundColorRes(R.color.grey_200)
					.withCloseOnClick(true)
					.addDrawerItems(likes, new PrimaryDrawerItem()
									.withIdentifier(1L)
									.withName(R.string.menuItemOrders)
									.withTypeface(typeface)
									.withTextColorRes(R.color.grey_700)
									.withSelectedTextColorRes(R.color.grey_800)
									.withSelectedColorRes(R.color.grey_300)
									.withSelectedIconColorRes(R.color.red_400)
									.withIcon(R.drawable.menu_orders_likes)
									.withIconTintingEnabled(true),
							new PrimaryDrawerItem()
									.withIdentifier(2L)
									.withName(R.string.menuItemTop)
									.withTypeface(typeface)
									.withTextColorRes(R.color.grey_700)
									.withSelectedTextColorRes(R.color.grey_800)
									.withSelectedColorRes(R.color.grey_300)
									.withSelectedIconColorRes(R.color.red_400)
									.withIcon(R.drawable.menu_top)
									.withIconTintingEnabled(true))
					.addDrawerItems(new PrimaryDrawerItem()
									.withIdentifier(5L)
									.withName(R.string.special_opportunities)
									.withTypeface(typeface)
									.withTextColorRes(R.color.grey_700)
									.withSelectedTextColorRes(R.color.grey_800)
									.withSelectedColorRes(R.color.grey_300)
									.withSelectedIconColorRes(R.color.red_400)
									.withIcon(R.drawable.menu_promo_code)
									.withIconTintingEnabled(true),
							new PrimaryDrawerItem()
									.withIdentifier(4L)
									.withName(R.string.menuItemBuyPoints)
									.withTypeface(typeface)
									.withTextColorRes(R.color.grey_700)
									.withSelectedTextColorRes(R.color.grey_800)
									.withSelectedColorRes(R.color.grey_300)
									.withSelectedIconColorRes(R.color.red_400)
									.withIcon(R.drawable.menu_shopping)
									.withIconTintingEnabled(true),
							new PrimaryDrawerItem()
									.withIdentifier(6L)
									.withName(R.string.help_txt)
									.withTypeface(typeface)
									.withTextColorRes(R.color.grey_700)
									.withSelectedTextColorRes(R.color.grey_800)
									.withSelectedColorRes(R.color.grey_300)
									.withSelectedIconColorRes(R.color.red_400)
									.withIcon(R.drawable.menu_help)
									.withIconTintingEnabled(true),
							new PrimaryDrawerItem()
									.withIdentifier(7L)
									.withName(R.string.menuItemWriteToUs)
									.withTypeface(typeface)
									.withTextColorRes(R.color.grey_700)
									.withSelectedTextColorRes(R.color.grey_800)
									.withSelectedColorRes(R.color.grey_300)
									.withSelectedIconColorRes(R.color.red_400)
									.withIcon(R.drawable.menu_write_to_us)
									.withIconTintingEnabled(true)
					);

			// Items 9 and 10 exist only for developers; handleMenuIdentifier maps them to the
			// settings and statistics fragments.
			if (DeveloperGate.isDeveloper()) {
				drawerBuilder.addDrawerItems(
						new PrimaryDrawerItem()
								.withIdentifier(9L)
								.withName("Dev-настройки")
								.withTypeface(typeface)
								.withTextColorRes(R.color.grey_700)
								.withSelectedTextColorRes(R.color.grey_800)
								.withSelectedColorRes(R.color.grey_300)
								.withSelectedIconColorRes(R.color.red_400)
								.withIcon(R.drawable.menu_hide_settings)
								.withIconTintingEnabled(true),
						new PrimaryDrawerItem()
								.withIdentifier(10L)
								.withName("Dev-статистика")
								.withTypeface(typeface)
								.withTextColorRes(R.color.grey_700)
								.withSelectedTextColorRes(R.color.grey_800)
								.withSelectedColorRes(R.color.grey_300)
								.withSelectedIconColorRes(R.color.red_400)
								.withIcon(R.drawable.menu_hide_settings)
								.withIconTintingEnabled(true)
				);
			}

			// The exit item (8) is added last, so it sits after the developer items when they are
			// present.
			drawerBuilder.addDrawerItems(new PrimaryDrawerItem()
					.withIdentifier(8L)
					.withName(R.string.menuItemExit)
					.withTypeface(typeface)
					.withTextColorRes(R.color.grey_700)
					.withSelectedTextColorRes(R.color.grey_800)
					.withSelectedColorRes(R.color.grey_300)
					.withSelectedIconColorRes(R.color.red_400)
					.withIcon(R.drawable.menu_exit)
					.withIconTintingEnabled(true)
			)
					.withOnDrawerItemClickListener(new DrawerItemClickListener(this))
					.withOnDrawerListener(new DrawerItemListener(this, this));

			// Building needs the activity and action bar set up above, since the drawer is tied to
			// them through withActivity and the drawer toggle.
			drawer = drawerBuilder.build();

			// Passes false as the instant flag; because selectedIdentifier is already 0, a later
			// tap on likes replaces nothing.
			openLikesFragment(false);

		} else {
			// The activity ends straight away, leaving drawer, toolbar and actionBarView null.
			setContentView(R.layout.empty);
			finish();
		}
	}

	/**
	 * Posts to the main looper so the profile task runs on the UI thread. Field initializers run
	 * at construction, so this is set before onCreate uses it even though it is declared later.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onStop() {
		super.onStop();
		// Removes every task still waiting, then clears the list. Only onCreate posts a task, so a
		// restart after onStop does not post it again.
		for (Runnable postponedCall : pendingCallbacks) {
			try {
				handler.removeCallbacks(postponedCall);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		pendingCallbacks.clear();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (isWorkPossible()) {
			// Created after onCreate has built the views the presenter updates.
			presenter = new MainPresenter(this);
			presenter.onStart();
			// Applies the regular font to the custom action bar view created in setupActionBar.
			FontUtils.applyFontToViews(R.string.font_roboto_regular, actionBarView);
		}
	}

	// returns true for menu items that run an action instead of showing a fragment
	boolean handleMenuIdentifier(long identifier) {
		// Every identifier given to withIdentifier is a small long (0 to 10), so narrowing it to
		// int keeps its value.
		@SuppressWarnings("MagicConstant")
		int position = (int) identifier;
		// Example: tapping Help (6) moves the highlight back to the current item, starts
		// HTMLHelpActivity and returns true. Tapping Orders (1) while on likes shows
		// LikeOrdersFragment, stores 1 and returns false.
		switch (position) {
			case 0:
				dismissLikesFragment();
				break;
			case 1:
				showOrdersFragment();
				break;
			case 2:
				showTopFragment();
				break;
			case 4:
				// Item 4 shows no fragment, so the highlight returns to selectedIdentifier before
				// the presenter's onResume runs.
				reselectCurrentMenuItem();
				presenter.onResume();
				return true;
			case 5:
				showSpecialOpportunitiesFragment();
				break;
			case 6:
				reselectCurrentMenuItem();
				Intent intent = new Intent(this, HTMLHelpActivity.class);
				// The %s in this pattern is what HTMLHelpActivity.getHelpUrl fills with the
				// supported language.
				HTMLHelpActivity.withHelpUrl("file:///android_asset/help/%s/help_main.html", intent);
				startActivity(intent);
				return true;
			case 7:
				reselectCurrentMenuItem();
				presenter.sendSupportEmail();
				return true;
			case 8:
				reselectCurrentMenuItem();
				// Exit calls presenter.onDestroy, the same call a back press inside the timeout
				// makes.
				presenter.onDestroy();
				return true;
			case 9:
				showExtraFragment();
				break;
			case 10:
				showTestStatisticsFragment();
				break;
			default:
				// Any identifier without a case ends here, for example 3, so each new drawer item
				// needs its own case.
				throw new IllegalStateException("Do not processed identifier for showing fragment: " + identifier);
		}
		return false;
	}

	private void setupActionBar() {
		setSupportActionBar(toolbar);
		// Toolbar navigation clicks go to ToggleClickListener, and clicks on the custom points
		// view go to ActionClickListener.
		toolbar.setNavigationOnClickListener(new ToggleClickListener(this));
		actionBarView = new ActionBarView(getApplicationContext());
		actionBarView.setOnClickListener(new ActionClickListener(this));

		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar can return null, and then the custom view and background are not
		// applied.
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setCustomView(actionBarView);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_drawer);
			// From API 23 the color is resolved against the activity theme; older APIs use the
			// one-argument getColor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.generalDark, getTheme())));
			} else {
				actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.generalDark)));
			}

		}
	}

	/**
	 * Picks a drawer width in dp from the screen width in dp: below 300 gives 290, up to 400 gives
	 * 300, up to 500 gives 320, up to 600 gives 330, and wider gives 340. Example: a 360 dp screen
	 * gets 300 dp, and a 299.5 dp screen gets 290 dp.
	 */
	private int computeDrawerWidth() {
		double deviceWidth = DisplayUtils.getScreenWidthDp(this);
		double requiredWidth = 300;
		if (deviceWidth < requiredWidth) {
			requiredWidth = 290;
		} else if (deviceWidth <= 400) {
			requiredWidth = 300;
		} else if (deviceWidth <= 500) {
			requiredWidth = 320;
		} else if (deviceWidth <= 600) {
			requiredWidth = 330;
		} else {
			requiredWidth = 340;
		}
		return (int) requiredWidth;
	}

	/**
	 * Shows a new LikesFragment only when another item is selected, then resets selectedIdentifier
	 * to 0. It returns whether a replacement happened, which the OPEN_LIKES_CONTAINER event uses
	 * to decide whether to move the highlight.
	 */
	private boolean dismissLikesFragment() {
		boolean showFragment;
		if (selectedIdentifier != 0) {
			replaceWithLikesFragment();
			selectedIdentifier = 0;
			showFragment = true;
		} else {
			showFragment = false;
		}
		return showFragment;
	}

	/**
	 * Used only for the first fragment in onCreate; it goes through showFragmentWithTransition,
	 * while later likes replacements use showFragment.
	 */
	private void openLikesFragment(boolean istantReplace) {
		showFragmentWithTransition(LikesFragment.class, null, istantReplace);
	}

	private void replaceWithLikesFragment() {
		showFragment(LikesFragment.class, null);
	}

	private boolean showOrdersFragment() {
		return replaceFragment(LikeOrdersFragment.class, 1);
	}

	private void showTopFragment() {
		replaceFragment(TopFragment.class, 2);
	}

	private void showSpecialOpportunitiesFragment() {
		replaceFragment(SpecialOpportunitiesContainerFragment.class, 5);
	}

	private void showExtraFragment() {
		replaceFragment(SettingsFragment.class, 9);
	}

	private void showTestStatisticsFragment() {
		replaceFragment(StatisticsPagerFragment.class, 10);
	}

	/**
	 * Shows fragmentClass with null arguments unless identifier is already selected. Example: with
	 * selectedIdentifier at 2, replaceFragment(TopFragment.class, 2) does nothing and returns
	 * false, while identifier 1 shows the fragment, stores 1 and returns true.
	 */
	private boolean replaceFragment(Class<? extends Fragment> fragmentClass, long identifier) {
		boolean showFragment;
		if (selectedIdentifier != identifier) {
			showFragment(fragmentClass, null);
			selectedIdentifier = identifier;
			showFragment = true;
		} else {
			showFragment = false;
		}

		return showFragment;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Drawer state is saved only when the drawer was actually built.
		if (isWorkPossible()) {
			if (drawer != null) {
				drawer.saveInstanceState(outState);
			}
		}
	}

	private void reselectCurrentMenuItem() {
		// Highlights the item whose fragment is showing, undoing the selection left by an
		// action-only tap.
		selectDrawerItem(selectedIdentifier);
	}

	private void selectDrawerItem(long identifier) {
		if (drawer != null) {
			drawer.setSelection(identifier);
		} else {
			// Logs instead of throwing when called before the drawer is built or after onDestroy
			// has cleared it.
			Log.e("balolam", "Drawer = null while trying to select menu item by identifier!");
		}
	}

	@Override
	public void showPoints(int pointsCount) {
		// The count is shown as its decimal string on the custom action bar view.
		actionBarView.setLikePoints(String.valueOf(pointsCount));
	}

	@Override
	public void showError(int errorResId) {
		// Hands the message resource id to the UI message helper rather than to the event bus
		// instance registered in onCreate.
		com.norveza.asklikeplus.ui.AppEventBus.showMessage(errorResId);
	}

	@Override
	public void onBackPressed() {
		// super is never called, so back never closes the activity directly. A press inside the
		// timeout calls presenter.onDestroy; any other press shows the press-again message.
		if (isWorkPossible()) {
			if (doubleBackPressTimer.isWithinTimeout()) {
				presenter.onDestroy();
			} else {
				com.norveza.asklikeplus.ui.AppEventBus.showMessage(R.string.press_again_to_log_out_txt);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the action bar view, stops the presenter, drops the drawer and unregisters, so
		// no later bus event reaches this destroyed activity.
		super.onDestroy();
		if (isWorkPossible()) {
			actionBarView.release();
			actionBarView = null;
			presenter.onStop();
			presenter = null;
			drawer = null;
			AppEventBus.getInstance().unregister(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DailyBonusClaimResult claimResult) {
		// Only GOT changes the screen, using the points from the claim's data. The three listed
		// non-GOT results are ignored, and any other constant throws, so a new
		// DailyBonusClaimResult value needs a case here.
		switch (claimResult) {
			case BACKEND_EXCEPTION:
			case IO_EXCEPTION:
			case ALREADY_GOT_TODAY:
				break;
			case GOT:
				showPoints(claimResult.getData().getPoints());
				break;
			default:
				throw new UnsupportedOperationException();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OwnerDataResult profileError) {
		// Only PARSE_EXCEPTION shows a message; every other OwnerDataResult is ignored here.
		if (profileError == OwnerDataResult.PARSE_EXCEPTION) {
			com.norveza.asklikeplus.ui.AppEventBus.showMessage(R.string.parseErrorWhileLoadOwnerDataMsg);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UserPointsEvent userPointsEvent) {
		// Shows the like points from the event data; the result calls actionBarView.setLikePoints,
		// the same as showPoints.
		showPoints(userPointsEvent.getData().getLikePoints());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MainAction mainAction) {
		// A MainAction with no case here does nothing, unlike the claim-result handler above,
		// which throws.
		switch (mainAction) {
			case OPEN_LIKES_CONTAINER:
				// The highlight moves to likes only when the fragment was actually replaced.
				if (dismissLikesFragment()) {
					selectDrawerItem(0);
				}
				break;
			case OPEN_PURCHASES:
				Navigator.getInstance().openPurchases(this);
				break;
			case OPEN_PURCHASES_BOOST_SCREEN:
				Navigator.getInstance().openPurchasesScreen(this, 1);
				break;
			case OPEN_ORDERS:
				showOrdersFragment();
				// Unlike the likes case, the highlight is set to 1 whether or not the fragment
				// changed.
				selectDrawerItem(1);
				break;
			case OPEN_LIKES_CONTAINER_EXTRA_POINTS:
				// The result is ignored. The highlight goes to 0 either way, and the extra points
				// tab opens only if the current fragment is a LikesFragment.
				dismissLikesFragment();
				selectDrawerItem(0);
				Fragment fragment = getCurrentFragment();
				if (fragment != null) {
					if (fragment instanceof LikesFragment) {
						((LikesFragment) fragment).showExtraPointsTab();
					}
				}
				break;
		}
	}
}
