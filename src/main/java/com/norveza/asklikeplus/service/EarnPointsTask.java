/*
 * Runs one points request for EarnPointReceiver while holding a partial wake lock, so the CPU
 * stays awake until the result arrives. onPreExecute takes the lock and tells the shared
 * EarnPointsManager that getting points has started. onTaskResult passes a non-null result to the
 * manager's handlePlanEvent and then releases the lock; cancellation releases it too.
 */
package com.norveza.asklikeplus.service;

import android.content.Context;
import android.os.PowerManager;

import com.lanmelor.asklikesdk.flow.result.PointsResult;
import com.norveza.asklikeplus.client.earning.LikePointGetTask;

class EarnPointsTask extends LikePointGetTask {

	final EarnPointReceiver receiver;
	final Context context;
	private PowerManager.WakeLock wakeLock;

	EarnPointsTask(EarnPointReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "EARNINGS POINTS TASK");
		wakeLock.acquire();
		getEarnPointsManager().startGettingPoints();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	@Override
	protected void onTaskResult(PointsResult result) {
		// A null result is dropped without notifying the manager; only the lock is released.
		if (result == null) {
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
			return;
		} else {
			// The lock is released after handling, so the device stays awake while the manager
			// processes the result.
			getEarnPointsManager().handlePlanEvent(result);
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
		}
	}

	private EarnPointsManager getEarnPointsManager() {
		return EarnPointsManager.getInstance(context);
	}
}
