package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.users.TopUsersResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.state.ClientDataBase;
import com.norveza.asklikeplus.data.subscriptions.SubscriptionStorage2;

import java.util.List;

/**
 * Loads the top users list and caches it with local subscription state applied.
 */
public class LoadTopUsersJob extends ManagedJob<Void, Void, TopUsersResult> {

    @Override
    protected JobTask<Void, Void, TopUsersResult> getRunningTask() {
        return (JobTask<Void, Void, TopUsersResult>) new JobTask<Void, Void, TopUsersResult>() {
            @Override
            protected TopUsersResult doInBackground(Void... params) {
                final TopUsersResult result = client.loadTopUsers();
                LoadTopUsersJob.this.logI("Результат загрузки топа: " + result);

                // Cancelled or failed loads leave the cached list untouched.
                if (!isCancelled() && result == TopUsersResult.OK) {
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
