package com.dtk.lib_base;

/**
 * Argument keys the pages share.
 */
public class BundleKeys {
    /** The page's bean (a Serializable). */
    public static final String KEY_BEAN = "key_bean";
    /** The page's list. */
    public static final String LIST_DATA = "list_data";
}
