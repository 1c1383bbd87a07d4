/*
 * Asks the client for the daily bonus state in the background and records the wait until the next
 * bonus in the shared client data. A bonus that can be claimed now stores a timeout of 0;
 * otherwise the state's remaining seconds are stored. The result is returned in every case.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.common.bonus.state.DailyBonusStateResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.data.DailyBonusState;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;

public class LoadTimeToNextBonusJob extends ManagedJob<Void, Void, DailyBonusStateResult> {

    @Override
    protected JobTask<Void, Void, DailyBonusStateResult> getRunningTask() {
        return (JobTask<Void, Void, DailyBonusStateResult>) new JobTask<Void, Void, DailyBonusStateResult>() {
            @Override
            protected DailyBonusStateResult doInBackground(Void... params) {
                final DailyBonusStateResult result = client.checkDailyBonus();
                LoadTimeToNextBonusJob.this.logI("Результат проверки дневного бонуса: " + result);

                // A cancelled task still returns the result but leaves the stored timeout
                // untouched.
                if (!isCancelled()) {
                    switch (result) {
                        case DAILY_BONUS_STATE:
                            final DailyBonusState dailyBonusState = result.getDailyBonusState();
                            // For example, a state that cannot be claimed yet with 3600 seconds
                            // left stores 3600, while a claimable state stores 0 without reading
                            // the remaining seconds.
                            if (dailyBonusState.getCanGetDailyBonus()) {
                                ((ClientDataBase) clientData).setTimeout(0L);
                            } else {
                                ((ClientDataBase) clientData).setTimeout(dailyBonusState.getRemainsSecondsToNext());
                            }
                            break;
                        // Any other result leaves the stored timeout as it was.
                        default:
                            break;
                    }
                }

                return result;
            }
        }.execute();
    }
}
