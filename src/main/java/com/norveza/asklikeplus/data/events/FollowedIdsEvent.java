/*
 * Event object that carries a set of user ids, which its getter hands back as given; its text form
 * uses its own label.
 */
package com.norveza.asklikeplus.data.events;

import java.util.Set;

public class FollowedIdsEvent {
    private Set<Integer> ids;

    public FollowedIdsEvent(Set<Integer> ids) {
        this.ids = ids;
    }

    public Set<Integer> getIds() {
        return ids;
    }

    @Override
    public String toString() {
        return "OnOwnerUsersSubscriptionUpdated{" +
                "ids=" + ids +
                '}';
    }
}
