package com.bm.bean;

import java.io.Serializable;

/**
 * The user's answer to one question: "A", "A,C" or "Y"/"N"; null while unanswered.
 */
public class AnswerBean implements Serializable {
    private String qId;
    private String answer;

    public String getqId() {
        return qId;
    }

    public void setqId(String qId) {
        this.qId = qId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
