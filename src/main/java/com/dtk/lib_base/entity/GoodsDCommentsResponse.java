/*
 * Pairs a goods' keyword tags, each a name with an int count, with a list of comments, each
 * holding nick, content and time as strings. Either list is null when it was never set, and each
 * getter returns the held list itself.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * A goods' keyword tags and its comments (for the question list: its questions).
 */
public class GoodsDCommentsResponse {
    private List<KeywordItem> keywords;
    private List<CommentItem> comments;

    public List<KeywordItem> getKeywords() {
        return keywords;
    }

    public List<CommentItem> getComments() {
        return comments;
    }

    public static class KeywordItem {
        private String name;
        /**
         * Reads 0 when no count was set.
         */
        private int count;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }

    public static class CommentItem {
        private String nick;
        private String content;
        /**
         * Kept as a plain string; nothing here parses it into a date.
         */
        private String time;

        public String getNick() {
            return nick;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
