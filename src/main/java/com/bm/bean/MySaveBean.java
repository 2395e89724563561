/*
 * Plain data holder for one page of results: paging counters, a time string and a list of rows.
 * Each row pairs a user-side record with a resource record, and both are nested static classes
 * made only of string fields set and read through setters and getters. Nothing here computes or
 * checks values. Whatever is set is returned unchanged, so any consistency between the counters is
 * up to the code that fills the bean.
 */
package com.bm.bean;

import java.util.List;

public class MySaveBean {

    /**
     * page, totalPage, total, fromIndex and toIndex stay 0 until set, since int fields default to
     * zero, and no setter rejects negative or out-of-order values.
     */
    private int page;
    private int totalPage;
    private int total;
    private int fromIndex;
    private int toIndex;
    /**
     * Kept as a raw string, with no parsing or format check here.
     */
    private String currTime;
    /**
     * Null until setRows is called; getRows then returns the very list passed in, not a copy, so
     * edits through either reference show in both.
     */
    private List<RowsEntity> rows;

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public void setToIndex(int toIndex) {
        this.toIndex = toIndex;
    }

    public void setCurrTime(String currTime) {
        this.currTime = currTime;
    }

    public void setRows(List<RowsEntity> rows) {
        this.rows = rows;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotal() {
        return total;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

    public String getCurrTime() {
        return currTime;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    /**
     * Static nested class, so instances need no enclosing MySaveBean and can be built on their
     * own; either part stays null if its setter is never called.
     */
    public static class RowsEntity {

        private UserResEntity userRes;
        private SubResEntity subRes;

        public void setUserRes(UserResEntity userRes) {
            this.userRes = userRes;
        }

        public void setSubRes(SubResEntity subRes) {
            this.subRes = subRes;
        }

        public UserResEntity getUserRes() {
            return userRes;
        }

        public SubResEntity getSubRes() {
            return subRes;
        }

        /**
         * Four string fields with no validation; createDate stays text, so any date handling
         * belongs to the caller.
         */
        public static class UserResEntity {
            private String id;
            private String userId;
            private String resId;
            private String createDate;

            public void setId(String id) {
                this.id = id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setResId(String resId) {
                this.resId = resId;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getResId() {
                return resId;
            }

            public String getCreateDate() {
                return createDate;
            }
        }

        /**
         * All eleven attributes are strings, including orderBy, so sorting by orderBy compares
         * text unless the caller converts it: "10" sorts before "9" as a string.
         */
        public static class SubResEntity {
            private String id;
            private String sub;
            private String subType;
            private String resName;
            private String resUrl;
            private String resType;
            private String fileId;
            private String appId;
            private String orderBy;
            private String status;
            private String videoUrl;

            public void setId(String id) {
                this.id = id;
            }

            public void setSub(String sub) {
                this.sub = sub;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setResName(String resName) {
                this.resName = resName;
            }

            public void setResUrl(String resUrl) {
                this.resUrl = resUrl;
            }

            public void setResType(String resType) {
                this.resType = resType;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setOrderBy(String orderBy) {
                this.orderBy = orderBy;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getId() {
                return id;
            }

            public String getSub() {
                return sub;
            }

            public String getSubType() {
                return subType;
            }

            public String getResName() {
                return resName;
            }

            public String getResUrl() {
                return resUrl;
            }

            public String getResType() {
                return resType;
            }

            public String getFileId() {
                return fileId;
            }

            public String getAppId() {
                return appId;
            }

            public String getOrderBy() {
                return orderBy;
            }

            public String getStatus() {
                return status;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
