/*
 * Checks that RateLimitException with a fourth argument of 0 returns its status, response and
 * retry delay, and with 6 returns null for the response and retry delay.
 */
package errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RateLimitExceptionTest {
    @Test
    public void maskDropsResponseAndRetryDelay() {
        RateLimitException kept = new RateLimitException(429, "slow down", 30, 0, null);
        assertEquals(429, kept.getStatusCode());
        assertEquals("slow down", kept.getResponse());
        assertEquals(Integer.valueOf(30), kept.getRetryAfterSeconds());
        RateLimitException dropped = new RateLimitException(429, "slow down", 30, 6, null);
        assertNull(dropped.getResponse());
        assertNull(dropped.getRetryAfterSeconds());
    }
}
