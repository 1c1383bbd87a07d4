/*
 * Hosts the shared EarnPointsManager in a service and turns START and STOP commands into scheduler
 * changes. On create it takes the manager singleton, registers it and sets itself as the stop
 * listener; on destroy it undoes this and stops a running cycle. START stops any current cycle,
 * installs an AlarmScheduler or HandlerScheduler as planner by timer mode, enters the foreground
 * and then starts. getEarningsData reports the running cycle's times, or NOT_WORK.
 */
package com.norveza.asklikeplus.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class EarnPointsServiceImpl extends Service implements StopListener, EarnPointsApi {

	@Override
	public void onCreate() {
		super.onCreate();
		// The manager is a process-wide singleton keyed to the application context, shared with
		// the points tasks.
		scheduler = createScheduler();
		scheduler.register();
		scheduler.setListener((StopListener) this);
	}

	private EarnPointsManager createScheduler() {
		return EarnPointsManager.getInstance(getApplicationContext());
	}

	private EarnPointsManager scheduler;

	@Override
	public IBinder onBind(Intent intent) {
		return new EarnPointsBinder(this);
	}

	@Override
	public void onStop() {
		stopForeground(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		scheduler.unregister();
		scheduler.clearListener();
		// A cycle still running at destroy is stopped so no planner keeps firing after the service
		// is gone.
		if (scheduler.isRunning()) {
			scheduler.stop();
		}
		scheduler = null;
	}

	private TimerMode schedulerType = null;

	@Override
	public void sendCommand(ServiceCommand command) {
		switch (command) {
			case START:
				// Stopping first ends any current cycle before a new planner is set.
				scheduler.stop();
				schedulerType = command.getTimerMode();
				switch (schedulerType) {
					case ALARM:
						scheduler.setPlanner(new AlarmScheduler(getApplicationContext(),
								EarnPointReceiver.class, RefundPointReceiver.class));
						break;
					case THREAD:
						scheduler.setPlanner(new HandlerScheduler(getApplicationContext(),
								EarnPointReceiver.class, RefundPointReceiver.class));
						break;
					// A null timer mode throws NullPointerException at the switch instead of
					// reaching this branch.
					default:
						throw new UnsupportedOperationException();
				}
				// startForeground runs before start(), so the service is already in the foreground
				// when the cycle begins.
				startForeground(scheduler.getPlannerNotificationId(), scheduler.createNotification());
				scheduler.start();
				break;
			case STOP:
				scheduler.stop();
				stopForeground(true);
				break;
			default:
				throw new UnsupportedOperationException(command.toString());
		}
	}

	@Override
	public EarningsData getEarningsData() {
		EarningsData data = new EarningsData();
		if (scheduler.isRunning()) {
			long startTime = scheduler.getStartTime();
			long finishTime = scheduler.getFinishTime();
			int notificationId = scheduler.getNotificationId();
			data.setFinishTime(finishTime);
			data.setStartTime(startTime);
			data.setTimeout(notificationId);
			data.setState(WorkState.WORK);
		} else {
			data.setState(WorkState.NOT_WORK);
		}
		return data;
	}
}
