package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus (greenrobot EventBus): getInstance(), getDefault(), instance() and getBus()
 * all give the one default bus. getLocal() gives a second bus of its own, for the orders list.
 */
public class AppEventBus extends EventBus {

    private static final AppEventBus DEFAULT = new AppEventBus();
    private static final AppEventBus LOCAL = new AppEventBus();

    public static AppEventBus getInstance() {
        return DEFAULT;
    }

    public static AppEventBus getDefault() {
        return DEFAULT;
    }

    public static AppEventBus instance() {
        return DEFAULT;
    }

    public static AppEventBus getBus() {
        return DEFAULT;
    }

    public static AppEventBus getLocal() {
        return LOCAL;
    }

    /**
     * True when some subscriber is registered for events of this type.
     */
    public boolean isRegistered(Class<?> eventType) {
        return hasSubscriberForEvent(eventType);
    }
}
