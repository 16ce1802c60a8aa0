// Stand-in for Play services Tasks: cancellation listener.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
