package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.topusers.TopUsersStatus;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;
import com.norveza.asklikeplus.data.subscriptions.SubscriptionStorage2;

import java.util.List;

/**
 * Loads the top users list and caches it with local subscription state applied.
 */
public class LoadTopUsersJob extends ManagedJob<Void, Void, TopUsersStatus> {

    @Override
    protected JobTask<Void, Void, TopUsersStatus> getRunningTask() {
        return (JobTask<Void, Void, TopUsersStatus>) new JobTask<Void, Void, TopUsersStatus>() {
            @Override
            protected TopUsersStatus doInBackground(Void... params) {
                final TopUsersStatus result = client.loadTopUsers();
                LoadTopUsersJob.this.logI("Результат загрузки топа: " + result);

                // Cancelled or failed loads leave the cached list untouched.
                if (!isCancelled() && result == TopUsersStatus.OK) {
                    // The cached list is the one applySubscriptions returns, not the raw server
                    // list.
                    final List<TopUser> topUsers = SubscriptionStorage2.getInstance().applySubscriptions(result.getTopUsers());
                    ((ClientDataBase) clientData).setTopUsers(topUsers);
                }
                return result;
            }
        }.execute();
    }
}
