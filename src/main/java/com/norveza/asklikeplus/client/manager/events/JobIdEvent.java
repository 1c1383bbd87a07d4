/*
 * Event that carries one long id, set once by the constructor.
 */
package com.norveza.asklikeplus.client.manager.events;

public class JobIdEvent {
    private long id = -1;

    public JobIdEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
