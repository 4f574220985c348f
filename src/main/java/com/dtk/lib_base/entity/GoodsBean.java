/*
 * One goods entry whose price and coupon are kept as strings, not numbers; LIST_TYPE supplies the
 * full generic type when a whole list of these is parsed with Gson.
 */
package com.dtk.lib_base.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One goods of a goods list: picture, title, price and coupon.
 */
public class GoodsBean {
    /**
     * The anonymous TypeToken subclass keeps the List<GoodsBean> type argument that erasure would
     * drop; with List.class alone, Gson would not build GoodsBean elements.
     */
    public static final Type LIST_TYPE = new TypeToken<List<GoodsBean>>() {
    }.getType();

    private String title;
    private String pic;
    private String price;
    private String coupon;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon() {
        return coupon;
    }
}
