/*
 * Personal-center data: one User block, a config picture string and three separate lists
 * (tk_tools, activities, tools) that all use the same Tool item of title and picture. User carries
 * nick, logo, sign-in state and reminder text, an int point count and two monthly estimates.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The personal center: the user's block, the config picture and the three tool grids.
 */
public class PersonalBean {
    private User user;
    private String config_pic;
    private List<Tool> tk_tools;
    private List<Tool> activities;
    private List<Tool> tools;

    public User getUser() {
        return user;
    }

    public String getConfig_pic() {
        return config_pic;
    }

    public List<Tool> getTk_tools() {
        return tk_tools;
    }

    public List<Tool> getActivities() {
        return activities;
    }

    public List<Tool> getTools() {
        return tools;
    }

    public static class User {
        private String nick;
        private String logo;
        /**
         * False when the value was never set, the same as not signed in.
         */
        private boolean signed;
        private String sign_remind;
        /**
         * An int, so it reads 0 when absent.
         */
        private int points;
        /**
         * The estimates are strings; where a number is needed, PriceUtil.parseDouble gives 0 for a
         * null or non-numeric value.
         */
        private String estimate_this_month;
        private String estimate_last_month;

        public String getNick() {
            return nick;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isSigned() {
            return signed;
        }

        public String getSign_remind() {
            return sign_remind;
        }

        public int getPoints() {
            return points;
        }

        public String getEstimate_this_month() {
            return estimate_this_month;
        }

        public String getEstimate_last_month() {
            return estimate_last_month;
        }
    }

    /**
     * One item type shared by all three tool lists, so a change here affects every one of them.
     */
    public static class Tool {
        private String title;
        private String pic;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
