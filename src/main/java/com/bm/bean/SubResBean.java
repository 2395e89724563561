package com.bm.bean;

/**
 * The resource half of a RowsBean: the same record as MySaveBean.RowsEntity.SubResEntity.
 */
public class SubResBean extends MySaveBean.RowsEntity.SubResEntity {
}
