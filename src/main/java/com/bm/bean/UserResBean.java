package com.bm.bean;

/**
 * The download record half of a RowsBean: the same record as MySaveBean.RowsEntity.UserResEntity.
 */
public class UserResBean extends MySaveBean.RowsEntity.UserResEntity {
}
