/*
 * Checked exception holding a status code, a response text and an optional retry delay in seconds,
 * all fixed when it is built.
 */
package errors;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RateLimitException extends Exception {
    private final int statusCode;
    private final String response;
    /**
     * Boxed so that null can mean no delay was given.
     */
    private final Integer retryAfterSeconds;

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getResponse() {
        return response;
    }

    public final Integer getRetryAfterSeconds() {
        return retryAfterSeconds;
    }

    public RateLimitException(int statusCode, String response, Integer retryAfterSeconds) {
        this.statusCode = statusCode;
        this.response = response;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    // Bit 2 of mask drops the response, bit 4 drops the retry delay.
    public RateLimitException(int statusCode, String response, Integer retryAfterSeconds, int mask, DefaultConstructorMarker marker) {
        // The mask never clears statusCode; mask 4 keeps response but passes null for
        // retryAfterSeconds, and mask 6 nulls both.
        this(statusCode, (mask & 2) != 0 ? null : response, (mask & 4) != 0 ? null : retryAfterSeconds);
    }
}
