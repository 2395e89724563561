package com.bm.bean;

/**
 * The download record half of a RowsBean, as MySaveBean.RowsEntity.UserResEntity. Nothing reads
 * it yet.
 */
public class UserResBean {
    private String id;
    private String userId;
    private String resId;
    private String createDate;
}
