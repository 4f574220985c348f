package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The home page: the search hint, the goods categories, the float picture and the strategy row.
 */
public class HomeBean {
    private String search_hint;
    private List<Category> categories;
    private String float_pic;
    private String float_url;
    private Strategy strategy;

    public String getSearch_hint() {
        return search_hint;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getFloat_pic() {
        return float_pic;
    }

    public String getFloat_url() {
        return float_url;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public static class Category {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Strategy {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** The top bar: whether the user signed in today and the unread messages. */
    public static class TopBar {
        private boolean signed;
        private int unread;

        public boolean isSigned() {
            return signed;
        }

        public int getUnread() {
            return unread;
        }
    }
}
