package com.cybevia.android.lib_common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.event.EventBusHolder;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.model.ProtocolCheckEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The login page posts the checkbox state; the login fragments' subscribers receive it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtocolCheckEventTest {

    public static class Page {
        final List<Boolean> states = new ArrayList<>();

        @Subscribe
        public void onProtocolCheckChanged(ProtocolCheckEvent event) {
            states.add(event.isChecked());
        }
    }

    @Test
    public void postedStateReachesRegisteredSubscriberOnly() {
        EventBus bus = EventBusHolder.getBus();
        Page page = new Page();
        bus.register(page);
        bus.post(new ProtocolCheckEvent(false));
        bus.post(new ProtocolCheckEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        bus.unregister(page);
        bus.post(new ProtocolCheckEvent(false));
        shadowOf(Looper.getMainLooper()).idle();

        List<Boolean> expected = new ArrayList<>();
        expected.add(false);
        expected.add(true);
        assertEquals(expected, page.states);
    }
}
