/*
 * Implements Serializable so it can be passed to the share poster page as an intent extra. The
 * fields carry the backend's names and are read only through getters.
 */
package com.norlerix.shoppingguide.page.detail.bean;

import java.io.Serializable;

/**
 * The goods a share poster shows, as the backend names its fields.
 */
public class GoodsShareBean implements Serializable {
    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    /**
     * Integer flag rather than boolean; the getter returns it unchanged.
     */
    private int is_tmall;
    /** Seconds. */
    private long goods_end_time;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    /**
     * Returned in seconds, so multiply by 1000 to get a Java millisecond time.
     */
    public long getGoods_end_time() {
        return goods_end_time;
    }
}
