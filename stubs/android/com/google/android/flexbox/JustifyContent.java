package com.google.android.flexbox;

/** Stand-in for flexbox's alignment constants (see FlexboxLayoutManager, a stand-in). */
public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
