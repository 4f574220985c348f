package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's wrap constants (the library is not served for the support library).
 */
public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
