// Stand-in for Play services' work-account service interface (IWorkAccountService).
package authservice;

import android.os.IInterface;

public interface AuthService extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.auth.account.IWorkAccountService";
}
