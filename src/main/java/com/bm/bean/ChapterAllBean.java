/*
 * Serializable holder for one generic list of items, stored and returned as the same list
 * reference.
 */
package com.bm.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterAllBean<T> implements Serializable{
    private ArrayList<T> subjects;

    public ArrayList<T> getSubjects() {
        return subjects;
    }

    public void setSubjects(ArrayList<T> subjects) {
        this.subjects = subjects;
    }
}
