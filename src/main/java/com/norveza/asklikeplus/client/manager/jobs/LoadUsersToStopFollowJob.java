/*
 * Loads one page of users the owner follows and spreads that knowledge to local state. The users
 * go into the subscription storage, matching entries in the cached top list get their followed
 * flag set, and a FollowedIdsEvent with the page's ids is posted. The outcome is wrapped with the
 * request param in a LoadedUsersToStopFollowEvent, so listeners can tell which page it answers.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;
import com.lanmelor.asklikesdk.backend.workers.top.toppage.LoadedTopUsers;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.manager.events.LoadedUsersToStopFollowEvent;
import com.norveza.asklikeplus.client.manager.params.LoadUsersToStopFollowParam;
import com.norveza.asklikeplus.data.events.FollowedIdsEvent;
import com.norveza.asklikeplus.data.subscriptions.SubscriptionStorage2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoadUsersToStopFollowJob extends ManagedJob<LoadUsersToStopFollowParam, Void, LoadedUsersToStopFollowEvent> {
    @Override
    protected JobTask<LoadUsersToStopFollowParam, Void, LoadedUsersToStopFollowEvent> getRunningTask() {
        return (JobTask<LoadUsersToStopFollowParam, Void, LoadedUsersToStopFollowEvent>) new JobTask<LoadUsersToStopFollowParam, Void, LoadedUsersToStopFollowEvent>() {
            @Override
            protected LoadedUsersToStopFollowEvent doInBackground(LoadUsersToStopFollowParam... params) {
                // Only the first param is read, and the page it carries selects what the client
                // loads.
                final LoadUsersToStopFollowParam param = params[0];
                LoadUsersToStopFollowJob.this.logI("Параметр для загрузки на тех кого подписаны в топе: " + param.toString());

                final LoadedTopUsers result = client.loadFollowingUsers(param.getPage());
                LoadUsersToStopFollowJob.this.logI("Результат загрузки на кого подписаны в топе: " + result);

                if (result == LoadedTopUsers.OK) {
                    final List<UserToStopFollow> usersToStopFollow = result.getUsers();
                    SubscriptionStorage2.getInstance().addUsers(usersToStopFollow);

                    // Collecting ids into a set makes each top-user lookup a set check and
                    // collapses duplicate ids on the page into one.
                    final Set<Integer> ids = new HashSet<Integer>();
                    for (UserToStopFollow u : usersToStopFollow) {
                        ids.add(u.getId());
                    }

                    //Отмечаем на кого мы подписаны в топе
                    if (clientData.getTopUsers() != null) {
                        // Flags are only ever set to true here; top users not on this page keep
                        // whatever flag they had, so loading several pages adds up.
                        for (TopUser u : clientData.getTopUsers()) {
                            if (ids.contains(u.getId()))
                                u.setFollowedByOwner(true);
                        }
                    }

                    post(new FollowedIdsEvent(ids));
                }

                return new LoadedUsersToStopFollowEvent(param, result);
            }
        }.execute(getParams());
    }
}
