/*
 * Checks that getInstance, getBus, instance and getDefault reach one shared bus while getLocal is
 * a separate bus. A receiver registered through getInstance gets posts from getBus and instance
 * but not from getLocal. Unregistering through getDefault in finally keeps it off the shared bus
 * for later tests.
 */
package events;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AppEventBusTest {

    public static class Receiver {
        final List<String> received = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            received.add(event);
        }
    }

    @Test
    public void oneBusUnderEverySpellingAndASeparateLocalOne() {
        Receiver receiver = new Receiver();
        AppEventBus.getInstance().register(receiver);
        try {
            AppEventBus.getBus().post("from getBus");
            AppEventBus.instance().post("from instance");
            AppEventBus.getLocal().post("from getLocal");
            assertTrue(AppEventBus.getDefault().isRegistered(String.class));
        } finally {
            AppEventBus.getDefault().unregister(receiver);
        }
        assertEquals(asList("from getBus", "from instance"), receiver.received);
    }
}
