// Stand-in for Play services base: names an API that a GoogleApiClient uses.
package com.google.android.gms.common.api;

public final class Api<O> {
    public Api() {
    }
}
