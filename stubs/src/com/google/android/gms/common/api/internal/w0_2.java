// Stand-in for the Play services internal class (R8 name w0_2) whose F sets the result callback.
package com.google.android.gms.common.api.internal;

import callback.ResultCallback;

public class w0_2 {
    public ResultCallback callback;

    public void F(ResultCallback callback) {
        this.callback = callback;
    }
}
