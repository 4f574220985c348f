package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's justify constants (the library is not served for the support library).
 */
public interface JustifyContent {
    int FLEX_START = 0;
}
