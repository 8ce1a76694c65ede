/*
 * Adapts a zzff object to the R0_2 interface by forwarding each interface method to one delegate
 * method. Arguments and return values pass through unchanged, and the adapter keeps no state
 * beyond the delegate reference.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzff;

import java.util.List;
import java.util.Map;

import r3.R0_2;

public final class AppMeasurementApiAdapter implements R0_2 {
    /**
     * This field is set once in the constructor and is never checked for null, so a null delegate
     * makes every forwarded call throw NullPointerException.
     */
    public final zzff delegate;

    public AppMeasurementApiAdapter(zzff zzff) {
        this.delegate = zzff;
    }

    @Override
    public final void a(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void b(String str, String str2, Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override
    public final List c(String str, String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override
    public final Map d(String str, String str2, boolean z10) {
        return this.delegate.zzr(str, str2, z10);
    }

    @Override
    public final void e(String str) {
        this.delegate.zzx(str);
    }

    @Override
    public final void f(Bundle bundle) {
        this.delegate.zzF(bundle);
    }

    @Override
    public final void g(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    /**
     * Method names do not match one to one. zzh through zzk forward to zzm through zzp, and f and
     * g forward to zzF and zzz.
     */
    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }
}
