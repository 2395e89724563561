package com.bm.bean;

import java.util.ArrayList;

/**
 * A study item of a section with its resources (subres), from video/querySub2ResList.
 */
public class MediaStudyBean<T> {
    private String name;
    private ArrayList<T> subres;

    public String getName() {
        return name;
    }

    public ArrayList<T> getSubres() {
        return subres;
    }
}
