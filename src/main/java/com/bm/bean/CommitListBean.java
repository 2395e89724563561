/*
 * The user's own comments, grouped by course. rows holds one entry per course with its id, names
 * and discussList of comments. Nothing here initialises a field, so rows, discussList and any
 * value may be null and callers must check before looping.
 */
package com.bm.bean;

import java.util.List;

/**
 * The user's own comments (video/myDiscussList), one row per course with its discussList. A
 * discuss entry with a replyId answers the comment of replyName. createTime is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class CommitListBean {
    private List<RowsEntity> rows;

    public List<RowsEntity> getRows() {
        return rows;
    }

    /**
     * One course; sub1Id identifies the course the comments belong to.
     */
    public static class RowsEntity {
        private String sub1Id;
        private String fileName;
        private String name;
        private List<DiscussListEntity> discussList;

        public String getSub1Id() {
            return sub1Id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getName() {
            return name;
        }

        public List<DiscussListEntity> getDiscussList() {
            return discussList;
        }

        /**
         * One comment by the user in that course.
         */
        public static class DiscussListEntity {
            private String id;
            private String createTime;
            private String replyId;
            private String replyName;
            private String content;

            public String getId() {
                return id;
            }

            /**
             * The fixed-width "yyyy-MM-dd HH:mm:ss" text sorts as plain strings in time order.
             */
            public String getCreateTime() {
                return createTime;
            }

            public String getReplyId() {
                return replyId;
            }

            public String getReplyName() {
                return replyName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
