package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What a page is opened with: the kind of target, its URL, the statistics route and the
 * sub-columns to open on.
 */
public class IntentDataBean implements Serializable {
    private int type;
    private String url;
    private String eventRoute;
    private String sub_column;
    private String sub_column1;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public String getSub_column() {
        return sub_column;
    }

    public String getSub_column1() {
        return sub_column1;
    }
}
