/*
 * Serializable flat record of twenty-two fields, each with one setter and one getter that store
 * and return the value unchanged. Strings, a long, an int and several Object-typed fields sit side
 * by side. Nothing is derived, validated or defaulted beyond Java's zero and null.
 */
package com.bm.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
 * removing a field changes it and stops older serialized copies from being read back.
 */
public class SearchBean implements Serializable{

    /**
     * A long, so values beyond int range fit; it is 0 until set, which callers cannot tell apart
     * from a real zero.
     */
    private long createTime;
    private Object fileType;   //视频类型
    private String appId;      //appId
    private String remark;
    private String status;
    /**
     * Like fileType, createBy, keyWord, fileSize and fileTime, fileSha is typed Object, so callers
     * must check the runtime type before casting, and Java serialization of this bean throws
     * NotSerializableException if any of them holds a non-serializable value.
     */
    private Object fileSha;
    private String imgUrlBig;   //主播背景图 或 latest=1 的视频缩略的主播背景图
    private String bookId;
    private Object createBy;
    private Object keyWord;
    private String sub1;
    private String sub0;
    private String id;
    private Object fileSize;
    private String fileId;
    private String imgUrl;     //非主播 latest=1 的视频缩略图
    private String title;      //title
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int numbers;
    private String fileName;
    private Object fileTime;
    private String brief;
    private String teacherId;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileType(Object fileType) {
        this.fileType = fileType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFileSha(Object fileSha) {
        this.fileSha = fileSha;
    }

    public void setImgUrlBig(String imgUrlBig) {
        this.imgUrlBig = imgUrlBig;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setKeyWord(Object keyWord) {
        this.keyWord = keyWord;
    }

    public void setSub1(String sub1) {
        this.sub1 = sub1;
    }

    public void setSub0(String sub0) {
        this.sub0 = sub0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFileSize(Object fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileTime(Object fileTime) {
        this.fileTime = fileTime;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getFileType() {
        return fileType;
    }

    public String getAppId() {
        return appId;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public Object getFileSha() {
        return fileSha;
    }

    public String getImgUrlBig() {
        return imgUrlBig;
    }

    public String getBookId() {
        return bookId;
    }

    public Object getCreateBy() {
        return createBy;
    }

    /**
     * Returns Object, so a caller expecting text must check instanceof String before casting, or
     * risk a ClassCastException.
     */
    public Object getKeyWord() {
        return keyWord;
    }

    public String getSub1() {
        return sub1;
    }

    public String getSub0() {
        return sub0;
    }

    public String getId() {
        return id;
    }

    public Object getFileSize() {
        return fileSize;
    }

    public String getFileId() {
        return fileId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getNumbers() {
        return numbers;
    }

    public String getFileName() {
        return fileName;
    }

    public Object getFileTime() {
        return fileTime;
    }

    public String getBrief() {
        return brief;
    }

    public String getTeacherId() {
        return teacherId;
    }
}
