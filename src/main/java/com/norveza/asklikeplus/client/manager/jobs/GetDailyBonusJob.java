/*
 * Claims the daily bonus in the background and copies the outcome into client state.
 * ALREADY_GOT_TODAY sets the bonus timeout from the returned state, while GOT stores the new token
 * count, timeout and points data. Network or backend failures leave state untouched. Cancellation
 * after the call skips every update, and the raw result is returned regardless.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.common.bonus.claim.DailyBonusClaimResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.data.DailyBonusState;
import com.lanmelor.asklikesdk.backend.workers.common.data.AfterGetDailyBonusPack;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;

public class GetDailyBonusJob extends ManagedJob<Void, Void, DailyBonusClaimResult> {


    @Override
    protected JobTask<Void, Void, DailyBonusClaimResult> getRunningTask() {
        return (JobTask<Void, Void, DailyBonusClaimResult>) new JobTask<Void, Void, DailyBonusClaimResult>() {

            @Override
            protected DailyBonusClaimResult doInBackground(Void... voids) {
                DailyBonusClaimResult result = client.claimDailyBonus();

                logI("Результат обновления статуса дневного бонуса: " + result);
                if (!isCancelled()) {
                    switch (result) {
                        case IO_EXCEPTION:
                        case BACKEND_EXCEPTION:
                            break;

                        case ALREADY_GOT_TODAY:

                            DailyBonusState state = result.getState();
                            // A state that still allows claiming sets the timeout to 0; otherwise
                            // the timeout becomes the seconds remaining until the next bonus.
                            if (state.getCanGetDailyBonus()) {
                                ((ClientDataBase) clientData).setTimeout(0);
                            } else {
                                ((ClientDataBase) clientData).setTimeout(state.getRemainsSecondsToNext());
                            }
                            break;

                        case GOT:

                            AfterGetDailyBonusPack pack = result.getPack();

                            // The token count goes through the general clientData API, while the
                            // timeout setter needs the ClientDataBase cast, which would fail for
                            // client data of any other type.
                            clientData.setTokenCount(pack.getTokenCount());

                            ((ClientDataBase) clientData).setTimeout(pack.getTimeout());

                             smartDataStorage.setUserPointsData(pack.getUserPointsData());
                            break;

                        default:
                            // Any other result value makes the task throw rather than return.
                            throw new IllegalStateException();
                    }

                }


                return result;
            }
        }.execute();
    }
}
