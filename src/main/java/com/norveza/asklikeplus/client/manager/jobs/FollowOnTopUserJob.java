/*
 * Runs one follow attempt against a top user on a background task and wraps the outcome, with that
 * user, in a ResultEvent. The follow result decides which local updates happen. Successful or
 * already-known follows store the user in subscription storage and flag matching cached top users
 * as followed by the owner. GOT_POINT and ALREADY_FOLLOWING_ON_BACKEND also post a JobIdEvent, and
 * GOT_POINT alone stores fresh points data. A success is padded to last at least MIN_TASK_TIME
 * unless the device is a tester, and if the task is cancelled after the network call every local
 * update is skipped while the event is still returned.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.flow.results.FollowResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.manager.events.JobIdEvent;
import com.norveza.asklikeplus.data.subscriptions.SubscriptionStorage;
import com.norveza.asklikeplus.data.subscriptions.SubscriptionStorage2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import utils.DeveloperGate;

public class FollowOnTopUserJob extends ManagedJob<TopUser, Void, FollowOnTopUserJob.ResultEvent> {

    /**
     * Three seconds in milliseconds: the lower bound on how long a successful follow task takes.
     */
    static final long MIN_TASK_TIME = TimeUnit.SECONDS.toMillis(3);

    @Override
    protected JobTask<TopUser, Void, ResultEvent> getRunningTask() {
        return (JobTask<TopUser, Void, ResultEvent>) new JobTask<TopUser, Void, ResultEvent>() {
            @Override
            protected ResultEvent doInBackground(TopUser... topUsers) {
                // Set true by every outcome counted as a success; it only decides whether the
                // padding sleep below runs.
                boolean wasGot = false;
                // Taken before the network call, so the padding measures the whole follow and not
                // just the work after it.
                long start = System.currentTimeMillis();
                // Only the first parameter is used; any extra users passed to execute are ignored,
                // and an empty array fails here.
                final TopUser user = topUsers[0];

                logI("Данные для попытки подписаться на человека: " + user.toString());
                FollowResult result = client.followUser(user);
                logI("Результат подписки на человека: " + result);
                // Cancellation skips the switch, the padding and the points update, but the
                // ResultEvent is still built and returned.
                if (!isCancelled()) {
                    switch (result) {
                        case IO_EXCEPTION:
                        case PARSE_EXCEPTION:
                        case INVALID_PROFILE:
                        case BACKEND_EXCEPTION:
                        case USER_NOT_IN_TOP:
                            wasGot = false;
                            break;

                        // GOT_POINT falls through on purpose: it also runs the
                        // ALREADY_FOLLOWING_ON_BACKEND steps (store the user, post a JobIdEvent)
                        // and then the ALREADY_FOLLOWING_ON_ASK steps, just as
                        // ALREADY_FOLLOWING_ON_BACKEND falls into that last group.
                        case GOT_POINT:
                            wasGot = true;
                        case ALREADY_FOLLOWING_ON_BACKEND:
                            long jobId = ownerUsersSubscriptionStorageHelper().addUser(user);
                            post(new JobIdEvent(jobId));
                        case ALREADY_FOLLOWING_ON_ASK:
                            wasGot = true;
                            checkLikeFollowedByOwner(user);
                            break;

                        case USER_NOT_FOLLOWED_ERROR:
                            wasGot = false;
                            break;

                        default:
                            // Any FollowResult not listed above makes the background task throw
                            // instead of returning an event.
                            throw new UnsupportedOperationException();
                    }


                    // A successful follow takes at least MIN_TASK_TIME, except for testers
                    if (wasGot) {
                        if (!DeveloperGate.isTester()) {
                            long now = System.currentTimeMillis();
                            // Example: a follow that took 1200 ms sleeps 1800 ms more, while one
                            // that took 3500 ms does not sleep at all.
                            long passed = now - start;
                            if (passed < MIN_TASK_TIME) {
                                long needToSleep = MIN_TASK_TIME - passed;
                                sleep(needToSleep);
                            }
                        }
                    }

                    // Only GOT_POINT carries new points data; the other successes leave the stored
                    // points as they are.
                    if (result == FollowResult.GOT_POINT) {
                        UserPointsData data = result.getUserPointsData();
                        smartDataStorage.setUserPointsData(data);
                    }
                }

                return new ResultEvent(result, user);
            }

            // Marks every cached top user with the same id as followed by the owner, then adds the
            // user to subscription storage. A null list skips the marking, and cancellation stops
            // the loop early, but the storage add runs in both cases.
            private void checkLikeFollowedByOwner(TopUser user) {
                List<TopUser> colOwnerUser = clientData.getTopUsers();
                if (colOwnerUser != null) {
                    for (TopUser u : colOwnerUser) {
                        if (u.getId() == user.getId()) {
                            u.setFollowedByOwner(true);
                        }
                        if (isCancelled()) {
                            break;
                        }
                    }
                }
                ownerUsersSubscriptionStorageHelper().addUser(user);
            }

            // Sleeps only for a positive duration; an interrupt is printed and the task carries
            // on, so the wait can end early.
            private void sleep(long needToSleep) {
                if (needToSleep > 0) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(needToSleep);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Fetches the storage through SubscriptionStorage2.getInstance on each use rather than
            // keeping it in a field.
            private SubscriptionStorage ownerUsersSubscriptionStorageHelper() {
                return SubscriptionStorage2.getInstance();
            }
        }.execute(getParams());
    }

    /**
     * Pairs the follow outcome with the user it was for; both fields are set only in the
     * constructor and have no setters.
     */
    public static class ResultEvent {
        private FollowResult result;
        private TopUser topUser;

        public ResultEvent(FollowResult result, TopUser topUser) {
            this.result = result;
            this.topUser = topUser;
        }

        public FollowResult getResult() {
            return result;
        }

        public TopUser getTopUser() {
            return topUser;
        }

        @Override
        public String toString() {
            return "ResultEvent{" +
                    "result=" + result +
                    ", topUser=" + topUser +
                    '}';
        }
    }
}
