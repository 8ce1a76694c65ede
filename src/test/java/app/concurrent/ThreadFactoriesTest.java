/*
 * Checks that NumberedThreadFactory names threads with its prefix and a counter starting at 0,
 * that NamedThreadFactory gives a thread its fixed name, and that threads built this way run the
 * Runnable they were given.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadFactoriesTest {
    @Test
    public void namesThreadsAndRunsTheirTasks() throws Exception {
        NumberedThreadFactory numbered = new NumberedThreadFactory("io");
        // Each task counts the latch down once, so await returns true only when both threads have
        // run; the five-second bound keeps a lost task from hanging the test.
        CountDownLatch ran = new CountDownLatch(2);
        Thread first = numbered.newThread(ran::countDown);
        Thread second = numbered.newThread(ran::countDown);
        assertEquals("io[0]", first.getName());
        assertEquals("io[1]", second.getName());
        Thread named = new NamedThreadFactory("worker").newThread(() -> { });
        assertEquals("worker", named.getName());
        first.start();
        second.start();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
