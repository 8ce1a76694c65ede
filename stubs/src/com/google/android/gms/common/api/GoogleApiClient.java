// Stand-in for Play services' GoogleApiClient: the connection that the Api calls are made through.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
