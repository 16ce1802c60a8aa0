// Stand-in for Play services base: why a connection failed.
package com.google.android.gms.common;

public final class ConnectionResult {
}
