/*
 * Checks that the adapter passes each call on to a recording delegate with the same arguments and
 * in the same order, hands back the delegate's results, and fails only when first called if the
 * delegate is null, not when constructed.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzff;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppMeasurementApiAdapterTest {
    @Test
    public void forwardsEachCallToItsDelegate() {
        // The delegate is expected to record each call in its calls field as a list holding the
        // method name and then the arguments.
        zzff delegate = new zzff();
        AppMeasurementApiAdapter adapter = new AppMeasurementApiAdapter(delegate);
        Bundle bundle = new Bundle();
        adapter.a("ad");
        adapter.b("name", "clear", bundle);
        assertEquals(Collections.emptyList(), adapter.c("name", "prefix"));
        assertEquals(Collections.emptyMap(), adapter.d("app", "prefix", true));
        adapter.e("ad");
        adapter.f(bundle);
        adapter.g("app", "event", bundle);
        // The adapter should return the delegate's 25 as it is.
        assertEquals(25, adapter.zza("app"));
        // The id is kept so the last assertion can show that a second zzb call reaches the
        // delegate again and gets the next value, id + 1, instead of a cached one.
        long id = adapter.zzb();
        assertNull(adapter.zzh());
        assertNull(adapter.zzi());
        assertNull(adapter.zzj());
        assertNull(adapter.zzk());
        List<List<Object>> expected = Arrays.asList(
                Arrays.asList("zzv", "ad"),
                Arrays.asList("zzw", "name", "clear", bundle),
                Arrays.asList("zzq", "name", "prefix"),
                Arrays.asList("zzr", "app", "prefix", true),
                Arrays.asList("zzx", "ad"),
                Arrays.asList("zzF", bundle),
                Arrays.asList("zzz", "app", "event", bundle),
                Arrays.asList("zza", "app"),
                Arrays.asList("zzb"),
                Arrays.asList("zzm"),
                Arrays.asList("zzn"),
                Arrays.asList("zzo"),
                Arrays.asList("zzp"));
        // The list comparison checks order, so the test fails if the adapter reorders, drops or
        // repeats a call.
        assertEquals(expected, delegate.calls);
        assertEquals(id + 1, adapter.zzb());
    }

    @Test
    public void aNullDelegateFailsAtTheFirstCall() {
        AppMeasurementApiAdapter adapter = new AppMeasurementApiAdapter(null);
        assertThrows(NullPointerException.class, () -> adapter.a("ad"));
    }
}
