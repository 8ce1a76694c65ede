// Stand-in for Play services' BaseImplementation.ApiMethodImpl (R8 name d_2): an Api call that its
// client executes and that ends with a result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.r_2;

public abstract class d_2 {
    public r_2 result;

    protected d_2(i_2 api, GoogleApiClient client) {
    }

    public abstract r_2 createFailedResult(Status status);

    public abstract void doExecute(b_2 client);

    public final void setResult(r_2 result) {
        this.result = result;
    }
}
