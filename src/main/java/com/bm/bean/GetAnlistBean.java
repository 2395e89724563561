package com.bm.bean;

/**
 * A case question of mooc/mpaper/getAnLis: its title and analysis, both HTML.
 */
public class GetAnlistBean {
    private String title;
    private String analysis;

    public String getTitle() {
        return title;
    }

    public String getAnalysis() {
        return analysis;
    }
}
