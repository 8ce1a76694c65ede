// Stand-in for the measurement SDK's API interface (R8 name R0_2) that AppMeasurementApiAdapter serves.
package r3;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface R0_2 {
    void a(String str);

    void b(String str, String str2, Bundle bundle);

    List c(String str, String str2);

    Map d(String str, String str2, boolean z10);

    void e(String str);

    void f(Bundle bundle);

    void g(String str, String str2, Bundle bundle);

    int zza(String str);

    long zzb();

    String zzh();

    String zzi();

    String zzj();

    String zzk();
}
