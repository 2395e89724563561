package com.bm.bean;

/**
 * A comment row of video/queryDiscussList: the writer (name, imgUrl) and the comment. A reply
 * carries replyName and replyContent of the comment it answers; a plain comment has them null.
 * createTime is "yyyy-MM-dd HH:mm:ss".
 */
public class CommitBean {
    private String name;
    private String imgUrl;
    private DiscussEntity discuss;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public DiscussEntity getDiscuss() {
        return discuss;
    }

    public static class DiscussEntity {
        private String id;
        private String sub1Id;
        private String createTime;
        private String content;
        private String replyContent;
        private String replyName;

        public String getId() {
            return id;
        }

        public String getSub1Id() {
            return sub1Id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyName() {
            return replyName;
        }
    }
}
