/*
 * Checks how ValueHolder reads notification parameters from a message Bundle: keys are asked for
 * in their gcm.n. form and are also found under gcm.notification., and values are read as text,
 * booleans, integers, JSON arrays and localized strings. Parse failures give null and a line under
 * the NotificationParams log tag. The static helpers test the notification flag and copy the keys
 * other than the gcm. ones into a new Bundle.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.os.Bundle;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationParamsTest {

    @Test
    public void readsTheNotificationParametersOfAMessage() {
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "News");
        message.putString("gcm.n.body", "short");
        message.putString("gcm.notification.body", "long");
        message.putString("gcm.n.sticky", "TRUE");
        message.putString("gcm.n.count", "42");
        message.putString("gcm.n.vibrate", "[100,200]");
        ValueHolder params = new ValueHolder(message);
        // This change after construction is not seen: the count below is still 42.
        message.putString("gcm.n.count", "7");

        // Only the gcm.notification. form holds a title, yet the gcm.n. name finds it; for the
        // body, where both forms are set, the gcm.n. value wins.
        assertEquals("News", params.getValue("gcm.n.title"));
        assertEquals("short", params.getValue("gcm.n.body"));
        assertNull(params.getValue("gcm.n.tag"));
        // "TRUE" counts as true; a missing key gives false, not an error.
        assertTrue(params.getBoolean("gcm.n.sticky"));
        assertFalse(params.getBoolean("gcm.n.tag"));
        assertEquals(Integer.valueOf(42), params.getInteger("gcm.n.count"));
        assertEquals(200, params.getJsonArray("gcm.n.vibrate").optInt(1));
        assertEquals("title", ValueHolder.stripGcmPrefix("gcm.n.title"));
        // Only the gcm.n. prefix is stripped; the long form comes back unchanged.
        assertEquals("gcm.notification.title", ValueHolder.stripGcmPrefix("gcm.notification.title"));
    }

    @Test
    public void badValuesGiveNullAndAreLogged() {
        Bundle message = new Bundle();
        message.putString("gcm.n.count", "many");
        message.putString("gcm.n.empty", "");
        message.putString("gcm.n.vibrate", "[100,");
        ValueHolder params = new ValueHolder(message);

        assertNull(params.getInteger("gcm.n.count"));
        assertNull(params.getInteger("gcm.n.empty"));
        assertNull(params.getJsonArray("gcm.n.vibrate"));
        assertTrue(logged("Couldn't parse value of count(many) into an int"));
        assertTrue(logged("Malformed JSON for key vibrate: [100,, falling back to default"));
    }

    @Test
    public void localizedStringsComeFromTheValueOrTheNamedResource() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Bundle message = new Bundle();
        message.putString("gcm.n.a", "literal");
        message.putString("gcm.n.a_loc_key", "ok");
        message.putString("gcm.n.b_loc_key", "fileSizeSuffix");
        message.putString("gcm.n.b_loc_args", "[\"12\",\"KB\"]");
        message.putString("gcm.n.c_loc_key", "fileSizeSuffix");
        message.putString("gcm.n.c_loc_args", "[\"12\"]");
        message.putString("gcm.n.d_loc_key", "no_such_string");
        ValueHolder params = new ValueHolder(message);

        // A value stored under the key itself wins over its _loc_key.
        assertEquals("literal", params.getLocalizedString(resources, "android", "gcm.n.a"));
        // The _loc_key names a string resource in the given package, and the JSON array in
        // _loc_args fills its format arguments.
        assertEquals("12 KB", params.getLocalizedString(resources, "android", "gcm.n.b"));
        // One argument short: formatting fails, so null comes back and the failure is logged.
        assertNull(params.getLocalizedString(resources, "android", "gcm.n.c"));
        assertTrue(logged("Missing format argument for c: [12] Default value will be used."));
        assertNull(params.getLocalizedString(resources, "android", "gcm.n.d"));
        assertTrue(logged("d_loc_key resource not found: gcm.n.d Default value will be used."));
        assertNull(params.getLocalizedString(resources, "android", "gcm.n.e"));
    }

    @Test
    public void flagAndGoogleKeys() {
        Bundle message = new Bundle();
        message.putString("gcm.notification.e", "1");
        message.putString("google.c.a.c_id", "campaign");
        message.putString("from", "sender");
        message.putString("gcm.n.title", "News");
        // "1" sets the flag and "0" clears it.
        assertTrue(ValueHolder.isNotificationFlagSet(message));
        message.putString("gcm.notification.e", "0");
        assertFalse(ValueHolder.isNotificationFlagSet(message));

        Bundle kept = new ValueHolder(message).filterNonGoogleKeys();
        assertEquals(new HashSet<>(Arrays.asList("google.c.a.c_id", "from")), kept.keySet());
        // filterNonGoogleKeys builds a new Bundle; the message still holds all four keys.
        assertEquals(4, message.size());
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("NotificationParams").stream().anyMatch(log -> log.msg.equals(text));
    }
}
