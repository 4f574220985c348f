/*
 * Read-only holder for a brand: a name, a banner string and a list of categories, each with an int
 * id, a name and a background string. No setters exist, so unset fields read as null or 0.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * A brand: its name, top picture and goods categories.
 */
public class BrandBean {
    private String name;
    private String banner;
    private List<Category> categories;

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }

    /**
     * The held list itself is returned, and it is null when nothing set it, so check before
     * iterating.
     */
    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {
        private int id;
        private String name;
        private String background;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBackground() {
            return background;
        }
    }
}
