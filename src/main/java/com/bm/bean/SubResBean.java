package com.bm.bean;

/**
 * The resource half of a RowsBean, as MySaveBean.RowsEntity.SubResEntity. Nothing reads it yet.
 */
public class SubResBean {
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
}
