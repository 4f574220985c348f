/*
 * A snap-up category with an int cid and a title; LIST_TYPE gives Gson the generic List type that
 * erasure would otherwise lose.
 */
package com.dtk.lib_base.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A snap-up category: its id and title.
 */
public class SnapUpCategoryEntityPhp {
    public static final Type LIST_TYPE = new TypeToken<List<SnapUpCategoryEntityPhp>>() {
    }.getType();

    private int cid;
    private String title;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }
}
