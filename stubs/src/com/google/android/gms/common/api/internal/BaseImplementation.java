// Stand-in for Play services' BaseImplementation.ApiMethodImpl: an Api call that its client executes
// and that ends with a result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class BaseImplementation {
    public abstract static class ApiMethodImpl {
        public Result result;

        protected ApiMethodImpl(Api api, GoogleApiClient client) {
        }

        public abstract Result createFailedResult(Status status);

        public abstract void doExecute(Api.AnyClient client);

        public final void setResult(Result result) {
            this.result = result;
        }
    }
}
