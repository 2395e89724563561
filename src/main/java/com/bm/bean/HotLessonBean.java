package com.bm.bean;

/**
 * A course row of shiPin/queryShiPinListByPage. numbers is an Integer, so a course with no count
 * reads as null.
 */
public class HotLessonBean {
    private String sub1;
    private String sub0;
    private String fileName;
    private String bookId;
    private String remark;
    private String imgUrl;
    private Integer numbers;

    public String getSub1() {
        return sub1;
    }

    public String getSub0() {
        return sub0;
    }

    public String getFileName() {
        return fileName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getNumbers() {
        return numbers;
    }
}
