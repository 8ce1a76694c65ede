// Stand-in for Play services' work-account service proxy: sends the calls to the service's Binder.
package authservice;

import android.os.IBinder;

import com.google.android.gms.internal.auth.zza;

public class AuthServiceProxy extends zza implements AuthService {
    public AuthServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
