/*
 * Data for the nine-yuan page: navigation entries of title, tag and picture strings, plus
 * categories that reuse HomeBean.Category. As a result, one id and title type serves both this
 * page and the home page.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The nine-yuan page: its navigation row and goods categories (as the home page's).
 */
public class NineHomeBean {
    private List<Navigation> navigations;
    /**
     * Same element type as HomeBean's categories, so code written for home categories accepts
     * these unchanged.
     */
    private List<HomeBean.Category> categories;

    public List<Navigation> getNavigations() {
        return navigations;
    }

    public List<HomeBean.Category> getCategories() {
        return categories;
    }

    public static class Navigation {
        private String title;
        private String tag;
        private String pic;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getPic() {
            return pic;
        }
    }
}
