/*
 * Course detail: shiPinSub1 holds the course itself and hasGZ holds the follow flag. Both have
 * getters only.
 */
package com.bm.bean;

/**
 * Course detail of video/querySub1Detail. hasGZ is "" while the asking user does not follow the
 * course.
 */
public class DetailBean {
    private ShiPinSub1Entity shiPinSub1;
    /**
     * Not following is "", so test with an emptiness check; null is not described by this reply.
     */
    private String hasGZ;

    public ShiPinSub1Entity getShiPinSub1() {
        return shiPinSub1;
    }

    public String getHasGZ() {
        return hasGZ;
    }

    /**
     * The course: its sub1 id, name (fileName), cover, brief, video URL and textbook bookId.
     */
    public static class ShiPinSub1Entity {
        private String sub1;
        private String fileName;
        private String imgUrl;
        private String brief;
        private String videoUrl;
        private String bookId;

        public String getSub1() {
            return sub1;
        }

        public String getFileName() {
            return fileName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getBrief() {
            return brief;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getBookId() {
            return bookId;
        }
    }
}
