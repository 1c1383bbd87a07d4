/*
 * Singleton that opens the app's main screens and ends a signed-in session. The open methods start
 * an activity from a WatchedActivity host, and openMain and openLaunch also finish the host.
 * clearSession stops the earn-points service, clears five stored authentication flags and resets
 * client data, jobs, session, web cookies when asked, global MVP stores and client subscriptions;
 * it does not navigate by itself.
 */
package com.norveza.asklikeplus.base;

import android.content.Intent;

import com.norveza.asklikeplus.activities.auth.LaunchActivity;
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies.WebViewCookieManager;
import com.norveza.asklikeplus.activities.main.MainActivity;
import com.norveza.asklikeplus.activities.purchases.PurchasesActivity;
import com.norveza.asklikeplus.client.ClientReset;
import com.norveza.asklikeplus.client.AppClient.ClientSession;
import com.norveza.asklikeplus.client.manager.JobManager2;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.mvp.LGMvpStoreManager;
import com.norveza.asklikeplus.service.EarnPointsApiHolder;
import com.norveza.asklikeplus.service.ServiceCommand;

import app.prefs.AppFlagsPrefs;

public class Navigator {

  public static Navigator getInstance() {
    // The holder class is loaded on the first call, so the instance is created once and lazily,
    // made thread-safe by class initialization.
    return NavigatorHolder.INSTANCE;
  }

  Navigator() {
  }

  public void openPurchases(WatchedActivity host) {
    host.startActivity(new Intent(host, PurchasesActivity.class));
  }

  public void openPurchasesScreen(WatchedActivity host, int screenType) {
    Intent intent = new Intent(host, PurchasesActivity.class);
    PurchasesActivity.withScreen(screenType, intent);
    host.startActivity(intent);
  }

  public void openMain(WatchedActivity host) {
    Intent intent = new Intent(host, MainActivity.class);
    // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and drops the activities
    // above it instead of stacking a new copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setAction(Intent.ACTION_MAIN);
    host.startActivity(intent);
    host.finish();
  }

  public void openLaunch(WatchedActivity host) {
    Intent intent = new Intent(host, LaunchActivity.class);
    // NEW_TASK with CLEAR_TASK wipes the whole task, so the launch screen is left as its only
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    host.startActivity(intent);
    host.finish();
  }

  public void logout(WatchedActivity host) {
    clearSession(host, true);
  }

  public void clearSession(WatchedActivity host, boolean clearCookiesAlso) {
    // The stop command is sent only when an API instance is available.
    if (EarnPointsApiHolder.getInstance().hasApi()) {
      EarnPointsApiHolder.getInstance().getApi().sendCommand(ServiceCommand.STOP);
    }

    AppFlagsPrefs.getInstance().setFlag("is_authenticated_before", false);
    AppFlagsPrefs.getInstance().setFlag("is_auto_authentication", false);
    AppFlagsPrefs.getInstance().setFlag("is_auto_authentication_checkbox", false);
    AppFlagsPrefs.getInstance().setFlag("is_auto_authentication_web_view_checkbox", false);
    AppFlagsPrefs.getInstance().setFlag("is_auto_authentication_web_view", false);

    ClientData.getInstance().resetState();
    JobManager2.INSTANCE.clear();
    ClientSession.INSTANCE.reset();

    // logout always passes true here.
    if (clearCookiesAlso) {
      WebViewCookieManager.getInstance().removeAllCookies();
      WebViewCookieManager.getInstance().flushCookieStore();
    }

    LGMvpStoreManager.getInstance().removeAllGlobal();

    ClientReset.INSTANCE.unsubscribeAll();
  }

}
