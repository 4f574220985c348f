package com.dtk.lib_base.entity;

/**
 * What a page shares: title, abstract, picture and short URL.
 */
public class ShareContentBean {
    private String title;
    private String abs;
    private String img;
    private String shortUrl;

    public String getTitle() {
        return title;
    }

    public String getAbs() {
        return abs;
    }

    public String getImg() {
        return img;
    }

    public String getShortUrl() {
        return shortUrl;
    }
}
