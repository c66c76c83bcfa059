/*
 * Uses the EventBus that Ioc hands out and one listener factory whose listeners add each event's
 * first param to a shared list and return a fixed consume flag. This lets each test tell who
 * received what, and whether the bus kept the event for later.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Events as the screens use them: fired by one screen, received by those that listen. */
@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {
    EventBus bus;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    final List<Object> received = new ArrayList<Object>();

    @Before
    public void setUp() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        bus = Ioc.get(EventBus.class);
    }

    OnEventListener recorder(final boolean consume) {
        return new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                received.add(event.getParams()[0]);
                return consume;
            }
        };
    }

    @Test
    public void firedEventReachesEveryListenerWithItsParams() {
        JSONObject card = new JSONObject();
        card.put("id", 7);
        bus.registerListener("send_card_success", "CardPackageActivity", recorder(true));
        bus.registerListener("send_card_success", "SelectCardActivity", recorder(false));
        bus.fireEvent("send_card_success", card);
        // Both listeners receive it although one consumes it: consuming does not stop delivery to
        // the other registered listeners, but it makes the bus drop the event, as checkEvent
        // shows.
        assertEquals(2, received.size());
        assertEquals(card, received.get(0));
        // consumed: a screen opened later does not receive it
        assertFalse(bus.checkEvent("send_card_success"));
    }

    @Test
    public void unconsumedEventWaitsForALaterListenerUnlessCleared() {
        bus.fireEvent("index_fragment_change", 2);
        assertTrue(bus.checkEvent("index_fragment_change"));
        // No listener was there when the event fired, so the bus kept it and delivers it the
        // moment this listener registers.
        bus.registerListener("index_fragment_change", "IndexFragment", recorder(false));
        assertEquals(2, received.get(0));

        bus.clearEvents("loginOut");
        bus.fireEvent("loginOut", "x");
        // Clearing after the fire drops the kept loginOut event, so the listener below receives
        // nothing.
        bus.clearEvents("loginOut");
        bus.registerListener("loginOut", "UserInfoActivity", recorder(false));
        bus.unregisterListener("index_fragment_change", "IndexFragment");
        bus.fireEvent("index_fragment_change", 3);
        // IndexFragment is unregistered and misses the 3, so the list still holds only the 2
        // received earlier.
        assertEquals(1, received.size());
    }
}
