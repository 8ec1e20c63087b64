/*
 * Checks that EventBus.getDefault() delivers an event posted from a worker thread to a registered
 * object's onEventMainThread method only when the main looper runs. The delivery happens on the
 * looper's thread. After unregister, nothing more arrives. A second unregister in finally keeps
 * the shared default bus from holding the page when an assertion fails.
 */
package com.obbedex.ft_eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.BaseReceiveEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * The subscriber records each event it gets and the thread it ran on, for the assertions to
     * inspect.
     */
    public static class Page {
        final List<Object> got = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        public void onEventMainThread(BaseReceiveEvent event) {
            got.add(event);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void eventPostedFromWorkerReachesPageOnMainThreadOnlyWhileRegistered() throws Exception {
        EventBus bus = EventBus.getDefault();
        Page page = new Page();
        bus.register(page);
        try {
            final BaseReceiveEvent<String> event = new BaseReceiveEvent<>(3, "user1");
            Thread worker = new Thread(() -> {
                bus.post(event);
                bus.post(new BJMGFSdkEvent(7));
            });
            worker.start();
            worker.join();
            // The worker has already finished, yet nothing has arrived: delivery waits in the main
            // looper's queue.
            assertTrue("not before the main looper runs", page.got.isEmpty());

            shadowOf(Looper.getMainLooper()).idle();
            // Two events were posted but one arrived; the BJMGFSdkEvent does not reach the method
            // that takes BaseReceiveEvent.
            assertEquals(1, page.got.size());
            assertSame(event, page.got.get(0));
            assertSame(Looper.getMainLooper().getThread(), page.threads.get(0));

            bus.unregister(page);
            bus.post(new BaseReceiveEvent<>(1, ""));
            shadowOf(Looper.getMainLooper()).idle();
            // The count stays at 1 after the looper runs, so the post made after unregister
            // reached nobody.
            assertEquals(1, page.got.size());
        } finally {
            bus.unregister(page);
        }
    }
}
