package com.bm.bean;

import java.util.ArrayList;

/**
 * A chapter (章) whose subjects are its sections (节), or a section itself. A section's parantId
 * is the id of the chapter record it belongs to.
 */
public class ChapterBean<T> {
    private String name;
    private String subId;
    private String parantId;
    private ArrayList<T> subjects;

    public String getName() {
        return name;
    }

    public String getSubId() {
        return subId;
    }

    public String getParantId() {
        return parantId;
    }

    public ArrayList<T> getSubjects() {
        return subjects;
    }
}
