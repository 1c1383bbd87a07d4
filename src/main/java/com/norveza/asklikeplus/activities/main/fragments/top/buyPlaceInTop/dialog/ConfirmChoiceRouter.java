/*
 * Contract for a router that supplies a user name, receives a BuyPlaceInTopJob.Result, starts a
 * purchase and is told when it is destroyed.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog;

import com.norveza.asklikeplus.client.manager.jobs.BuyPlaceInTopJob;

public interface ConfirmChoiceRouter {

    String getUserName();

    void onGetResult(BuyPlaceInTopJob.Result result);

    void onStartBuyingPlaceInTop();

    void onDestroy();
}
