package com.bm.bean;

import java.util.ArrayList;

/**
 * One page of a list reply ({page,totalPage,total,fromIndex,toIndex,currTime,rows}); T is the row
 * type. Only rows is read.
 */
public class ApplyListBean<T> {
    private ArrayList<T> rows;

    public ArrayList<T> getRows() {
        return rows;
    }
}
