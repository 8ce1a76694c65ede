// Stand-in for the measurement SDK's client (zzff): keeps each call it receives, with its arguments,
// in order; it sends nothing and holds no measured data, so its reads find none. zza gives the SDK's
// limit of 25 user properties, zzb the next event id.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class zzff {
    public final List<List<Object>> calls = new ArrayList<>();
    private final AtomicLong eventId = new AtomicLong(new Random().nextLong());

    private void call(Object... nameAndArguments) {
        calls.add(Arrays.asList(nameAndArguments));
    }

    public void zzv(String str) {
        call("zzv", str);
    }

    public void zzw(String str, String str2, Bundle bundle) {
        call("zzw", str, str2, bundle);
    }

    public List<Bundle> zzq(String str, String str2) {
        call("zzq", str, str2);
        return new ArrayList<>();
    }

    public Map<String, Object> zzr(String str, String str2, boolean z10) {
        call("zzr", str, str2, z10);
        return new HashMap<>();
    }

    public void zzx(String str) {
        call("zzx", str);
    }

    public void zzF(Bundle bundle) {
        call("zzF", bundle);
    }

    public void zzz(String str, String str2, Bundle bundle) {
        call("zzz", str, str2, bundle);
    }

    public int zza(String str) {
        call("zza", str);
        return 25;
    }

    public long zzb() {
        call("zzb");
        return eventId.incrementAndGet();
    }

    public String zzm() {
        call("zzm");
        return null;
    }

    public String zzn() {
        call("zzn");
        return null;
    }

    public String zzo() {
        call("zzo");
        return null;
    }

    public String zzp() {
        call("zzp");
        return null;
    }
}
