package com.bm.bean;

/**
 * One question of a paper. qType: "1" single choice, "2" multiple choice, "5" true/false.
 * options is a JSON text keyed "A".."F" (may be HTML-escaped), null for true/false. qAnswer,
 * uAnswer and analysis come with mooc/mpaper/analysis.
 */
public class QuestionsBean {
    private String qId;
    private String qType;
    private String title;
    private String options;
    private String analysis;
    private String qAnswer;
    private String uAnswer;

    public String getqId() {
        return qId;
    }

    public String getqType() {
        return qType;
    }

    public String getTitle() {
        return title;
    }

    public String getOptions() {
        return options;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getqAnswer() {
        return qAnswer;
    }

    public String getuAnswer() {
        return uAnswer;
    }
}
