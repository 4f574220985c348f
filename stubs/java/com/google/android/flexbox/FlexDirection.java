package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's direction constants (the library is not served for the support library).
 */
public interface FlexDirection {
    int ROW = 0;
}
