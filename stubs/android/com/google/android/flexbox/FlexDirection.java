package com.google.android.flexbox;

/** Stand-in for flexbox's direction constants (see FlexboxLayoutManager, a stand-in). */
public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
