package com.bm.bean;

/**
 * A PPT resource of a section; resUrl points at the file (a pdf is shown).
 */
public class PPTBean {
    private String resName;
    private String resUrl;

    public String getResName() {
        return resName;
    }

    public String getResUrl() {
        return resUrl;
    }
}
