// Stand-in for the work-account service inside Play services: records the transaction it receives
// (code and arguments) and answers with no error; it signs no one in.
package authservice;

import android.accounts.Account;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceBinder extends Binder {
    public int lastCode;
    public List<Object> lastArguments;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(AuthService.DESCRIPTOR);
        List<Object> arguments = new ArrayList<>();
        if (code == 1) {
            arguments.add(data.readInt() != 0);
        } else {
            arguments.add(data.readStrongBinder());
            arguments.add(code == 2 ? data.readString()
                    : data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null);
        }
        lastCode = code;
        lastArguments = arguments;
        reply.writeNoException();
        return true;
    }
}
