// Stand-in for Android-ObservableScrollView: which way the user last scrolled.
package com.github.ksoichiro.android.observablescrollview;

public enum ScrollState {
    STOP, UP, DOWN
}
