/*
 * Checks three auth API calls against a service binder that records the last transaction code and
 * arguments: each call sends its own code and arguments through the client, and the two that wait
 * for an answer pass a wrapper of themselves first. It also checks their failed results and the
 * parcel layout written by zzaq.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Parcel;

import authservice.AuthServiceBinder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthCallsTest {
    private final AuthServiceBinder service = new AuthServiceBinder();
    private final zzam client = new zzam(service);

    @Test
    public void callsSendTheirTransactionsToTheAuthService() {
        zzac enable = new zzac(new zzal(), new Api(), null, true);
        enable.doExecute(client);
        // Code 1 carries the boolean; this call gets its success result at once.
        assertEquals(1, service.lastCode);
        assertEquals(Arrays.asList(true), service.lastArguments);
        assertSame(Status.RESULT_SUCCESS, enable.result.getStatus());

        zzae add = new zzae(new zzal(), new Api(), null, "work");
        add.doExecute(client);
        assertEquals(2, service.lastCode);
        // The first argument is a zzad wrapping this call; no answer came back from the binder, so
        // the result stays null.
        assertSame(add, ((zzad) service.lastArguments.get(0)).call);
        assertEquals("work", service.lastArguments.get(1));
        assertNull(add.result);

        Account account = new Account("a@b.c", "com.google");
        zzag remove = new zzag(new zzal(), new Api(), null, account);
        remove.doExecute(client);
        assertEquals(3, service.lastCode);
        assertSame(remove, ((zzaf) service.lastArguments.get(0)).call);
        assertEquals(account, service.lastArguments.get(1));
        assertNull(remove.result);
    }

    @Test
    public void failedResultsCarryTheirStatus() {
        Status failure = new Status(8);
        assertSame(failure, new zzac(null, null, null, false).createFailedResult(failure).getStatus());
        zzai added = (zzai) new zzae(null, null, null, "x").createFailedResult(failure);
        assertSame(failure, added.getStatus());
        // A failed add-account result has no account.
        assertNull(added.account);
        assertSame(failure, new zzag(null, null, null, null).createFailedResult(failure).getStatus());
    }

    @Test
    public void zzaqWritesVersionOneAndItsString() {
        Parcel parcel = Parcel.obtain();
        new zzaq(7, "scope").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The header's high 16 bits are all set, so its length follows in the next int: the byte
        // count after these first 8 bytes.
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        // Field 1: id in the low half, length 4 in the high half, then the int 1 itself.
        assertEquals(1 | (4 << 16), parcel.readInt());
        assertEquals(1, parcel.readInt());
        // Field 2 has its length in a separate int, the byte size of the written string that
        // follows.
        assertEquals(0xFFFF0000 | 2, parcel.readInt());
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        assertEquals("scope", parcel.readString());
        assertEquals(parcel.dataPosition() - start, size);
        // Nothing follows the string.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();

        assertThrows(NullPointerException.class, () -> new zzaq(null));
    }
}
