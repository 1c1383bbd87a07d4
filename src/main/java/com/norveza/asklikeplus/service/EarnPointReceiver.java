/*
 * Handles the earn broadcast by starting an EarnPointsTask on the shared thread pool, so the
 * points request runs off the main thread while onReceive returns at once.
 */
package com.norveza.asklikeplus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

public class EarnPointReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		EarnPointsTask earnPointsTask = new EarnPointsTask(this, context);
		earnPointsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
