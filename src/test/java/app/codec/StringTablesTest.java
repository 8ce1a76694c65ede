/*
 * Runs every decoder listed here over one small XOR table, and each gated helper with a small
 * input, and checks each result directly. All the decoders share one static signature, captured by
 * TableDecoder, so one loop can check them all against the same expected text. The helpers are
 * checked one at a time, through the values they return or the objects they update, and the one
 * static flag the test changes is restored afterwards.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.android.exoplayer2.source.dash._u6e4u6e7u6e6u6e0;
import com.google.android.exoplayer2.source.smoothstreaming.u6e5u6e3u6e6u6e6;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.w0_2;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The XOR table decoders on a table of the test's own, and each gated helper with its gate open.
 * Robolectric supplies the main looper that one helper returns.
 */
@RunWith(RobolectricTestRunner.class)
public class StringTablesTest {
    /**
     * Matches the static decoders by method reference; the arguments are the table, the index to
     * start at, the number of shorts to read, and the XOR key.
     */
    interface TableDecoder {
        String decode(short[] table, int offset, int length, int key);
    }

    @Test
    public void everyTableDecoderXorsEachShortWithTheKey() {
        // The first entry is skipped through the offset.
        short[] table = {'?', 'o' ^ 7, 'b' ^ 7, 't' ^ 7, 'v' ^ 7};
        // The order has no effect on the results, but the index in each failure message points
        // back into this array.
        TableDecoder[] decoders = {
            app.chip.CollectionUtils::fromXorShorts,
            app.codec.StringDecoder::decodeChars,
            app.codec2.ResourceCache::decodeChars,
            app.codec2.TextDecoder::decodeChars,
            app.crypto.HexTextCodec::fromXorShorts,
            app.identity.IdentityUtils::decodeChars,
            app.input.StringDecoder::decodeChars,
            app.logging.StringDecoder::decodeShorts,
            app.logging.StringDecoderAlt::decodeShorts,
            app.player.TextCodec::xorChars,
            app.player.TextDecoder::xorChars,
            app.resources.ResourceUtils::decodeChars,
            app.task.HexStringDecoder::decodeChars,
            app.task.StringDecryptor::decodeChars,
            app.text.TextDecoder::decodeChars,
            app.theme.TextCodec::fromXorShorts,
            app.util.StringDecoderTwo::decodeShorts,
            app.util.decode.StringDecoder::decodeChars,
            _u6e4u6e7u6e6u6e0::_۟ۡۨۦۨ,
            u6e5u6e3u6e6u6e6::_۟ۢۥۡۧ,
            com.obtalix.tv.Models.XorStringDecoder::decodeChars,
            helpers.FlagDecoder::decodeChars,
            helpers.LongBoxHelper::decodeChars,
            helpers.LongCheckHelper::decodeChars,
            intent.XorStringDecoder::decodeChars,
            state.StringCipher::decodeChars,
            storage.StringDecoder::decodeChars,
            streams.ByteStreamDecoder::decodeChars,
        };
        // Offset 1, length 4 and key 7 read the four encoded letters and XOR each with 7 again;
        // since x ^ 7 ^ 7 == x, that gives "obtv". Length 0 is expected to give the empty string.
        for (int i = 0; i < decoders.length; i++) {
            assertEquals("decoder " + i, "obtv", decoders[i].decode(table, 1, 4, 7));
            assertEquals("decoder " + i, "", decoders[i].decode(table, 1, 0, 7));
        }
    }

    @Test
    public void everyGatedHelperRunsItsGuardedAction() throws Exception {
        // Iteration, class and string helpers.
        assertTrue(app.chip.CollectionUtils.hasNextSafe(Arrays.asList("a").iterator()));
        // The iterator returned over the CopyOnWriteArrayList yields the list's single element.
        Iterator it = app.chip.CollectionUtils.iteratorOf(new CopyOnWriteArrayList<>(Arrays.asList("a")));
        assertEquals("a", it.next());
        assertSame(String.class, app.input.StringDecoder.getClassOf("x"));
        assertTrue(app.theme.TextCodec.startsWithPrefix("player", "play"));
        // With limit 2 the split stops after the first separator and leaves "b,c" whole, as
        // String.split does with a limit.
        assertArrayEquals(new String[] {"a", "b,c"}, app.codec2.TextDecoder.splitString("a,b,c", ",", 2));
        // Returns the text from index 2 on, so "obtv" gives "tv".
        assertEquals("tv", u6e5u6e3u6e6u6e6._۟ۥۣ۠۟("obtv", 2));

        // Stream helpers: skip two bytes, then read the third.
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[] {1, 2, 3});
        // The two helpers read the same stream, so order matters: after two bytes are skipped, the
        // read returns 3 rather than 1.
        assertEquals(2L, app.theme.TextCodec.skipBytes(in, 2));
        assertEquals(3, streams.ByteStreamDecoder.readByte(in));

        // Flags.
        boolean before = config.ConfigFlags.enabled;
        // The flag is static shared state, so finally puts back its earlier value even when the
        // assertion fails.
        config.ConfigFlags.enabled = true;
        try {
            assertTrue(app.identity.IdentityUtils.isEnabled());
        } finally {
            config.ConfigFlags.enabled = before;
        }
        // Here the flag is passed as an argument instead of read from static state.
        assertTrue(app.player.TextCodec.isEnabled(new state.StatusFlag(true)));

        // Boxes and holders.
        assertEquals(Long.valueOf(5L), helpers.LongBoxHelper.boxLong(5));
        assertTrue(helpers.LongCheckHelper.checkLong((checkers.LongChecker) v -> v == 5L, 5));
        assertEquals(9, state.StringCipher.unwrapInt(new holders.IntHolder(9)));
        assertEquals("v", storage.StringDecoder.unwrapValue(new values.ValueBox("v")));
        assertEquals("body", app.logging.StringDecoder.extractBody(new G2.HttpRequestBody("body")));
        messaging.Payload payload = new messaging.Payload();
        assertSame(payload, app.identity.IdentityUtils.payloadOf(new messaging.Envelope(payload)));
        state.ValueBox box = new state.ValueBox();
        // checkValueBox returns nothing, so its effect shows as a single update counted on the
        // box.
        com.obtalix.tv.Models.XorStringDecoder.checkValueBox(box);
        assertEquals(1, box.updates);

        // States.
        assertSame(process.ProcessState.UNINITIALIZED, app.util.StringDecoderTwo.getUninitializedState());
        // lookupState returns the state whose code is the character it was given.
        assertEquals('r', app.codec2.TextDecoder.lookupState('r').code);

        // Callbacks and the cache.
        w0_2 pending = new w0_2();
        callback.ResultCallback resultCallback = new callback.ResultCallback() {};
        // dispatch gives the callback to the pending object, which then holds that same instance.
        app.resources.ResourceUtils.dispatch(pending, resultCallback);
        assertSame(resultCallback, pending.callback);
        c_2 detector = new c_2();
        b_2 listener = new b_2() {};
        // The listener is registered with the detector exactly once.
        com.obtalix.tv.Models.XorStringDecoder.applyCallback(detector, listener);
        assertEquals(Arrays.asList(listener), detector.listeners);
        // cache() returns the object held in androidx.core.view.J_2.a, not a new one.
        assertSame(androidx.core.view.J_2.a, app.codec2.ResourceCache.cache());
        assertNotNull(app.codec2.ResourceCache.cache());

        // The main looper, which Robolectric provides.
        assertNotNull(Looper.getMainLooper());
        // The helper returns the main looper itself.
        assertSame(Looper.getMainLooper(), _u6e4u6e7u6e6u6e0._ۡ۠ۥ۟());
    }
}
