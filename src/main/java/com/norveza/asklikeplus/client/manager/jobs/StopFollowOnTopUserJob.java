package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;
import com.lanmelor.asklikesdk.flow.follow.StopFollowUser;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.manager.events.StopFollowEvent;
import com.norveza.asklikeplus.client.manager.params.StopFollowOnTopUserParam;
import com.norveza.asklikeplus.data.subscriptions.SubscriptionStorage;
import com.norveza.asklikeplus.data.subscriptions.SubscriptionStorage2;

import java.util.List;

/**
 * Unfollows a top user on the backend and mirrors the change in local state.
 */
public class StopFollowOnTopUserJob extends ManagedJob<StopFollowOnTopUserParam, Void, StopFollowEvent> {
    @Override
    protected JobTask<StopFollowOnTopUserParam, Void, StopFollowEvent> getRunningTask() {
        return (JobTask<StopFollowOnTopUserParam, Void, StopFollowEvent>) new JobTask<StopFollowOnTopUserParam, Void, StopFollowEvent>() {
            @Override
            protected StopFollowEvent doInBackground(StopFollowOnTopUserParam... params) {
                final StopFollowOnTopUserParam param = params[0];
                StopFollowOnTopUserJob.this.logI("Входящий параметр для отписки от пользователя: " + param.toString());

                UserToStopFollow user;
                final StopFollowUser result = client.stopFollowing(param.getUser());
                StopFollowOnTopUserJob.this.logI("Результат отписки отт пользователя: " + result);

                // Any result not listed throws UnsupportedOperationException, so new result values
                // need a case here.
                switch (result) {
                    // Falls through on purpose: after storing the returned data, local cleanup
                    // matches the case where the backend had no follow.
                    case OK:
                        smartDataStorage.update(result.getData());
                        //fall through
                    case NOT_FOLLOWING_ON_BACKEND:

                        user = param.getUser();

                        // Clears the cached followed flag before dropping the local subscription.
                        checkLikeUnfollowing(user);

                        ownerUsersSubscriptionStorageHelper().removeSubscription(user); //Удаляем подписку из локального хранилища.
                        break;
                    // These outcomes leave the cached top and stored subscriptions untouched.
                    case NOT_ENOUGH_POINTS:
                    case PARSE_EXCEPTION:
                    case IO_EXCEPTION:
                    case BACKEND_EXCEPTION:
                        break;
                    default:
                        throw new UnsupportedOperationException(result.toString());
                }

                return new StopFollowEvent(param, result);
            }

            // Tolerates a null top list and stops at the first matching id.
            private void checkLikeUnfollowing(UserToStopFollow user) {
                final List<TopUser> topUsers = clientData.getTopUsers();
                if (topUsers != null) {
                    for (TopUser u : topUsers) {
                        if (u.getId() == user.getId()) {
                            u.setFollowedByOwner(false);
                            break;
                        }
                    }
                }
            }

            // Typed as SubscriptionStorage, but always the SubscriptionStorage2 instance.
            private SubscriptionStorage ownerUsersSubscriptionStorageHelper() {
                return SubscriptionStorage2.getInstance();
            }
        }.execute(getParams());
    }
}
