/*
 * Generic holder for one group of questions under a test rule, carrying its settings as strings
 * alongside a question list whose element type T is chosen by the caller.
 */
package com.bm.bean;

import java.util.ArrayList;

/**
 * T is left open, so the same holder can carry whatever question element type the caller declares,
 * with no checks on the elements.
 */
public class QestionsBean<T> {
    /**
     *   id         测试记录
     *    ruleId      测试规则ID
     */
    private String id;
    private String ruleId;
    private String qType; //题型编号,从1开始，如果是综合题0
    private String qTypeName; //显示文本
    /**
     * qNumber, qScore and qTotal are text, so any arithmetic on them needs parsing first:
     * Integer.parseInt("5") * Integer.parseInt("2") gives 10, while "5" + "2" gives "52".
     */
    private String qNumber;   //要求题数
    private String qScore; //每一小题的分数
    private String qCompare;    //判别题目正确与否的逻辑,结合总题数做为规则 大于或等于(>=)或等于(=)或小于(<)
    private String qTotal; //总分数
    private ArrayList<T> questions;  //questions数组

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getqType() {
        return qType;
    }

    public void setqType(String qType) {
        this.qType = qType;
    }

    public String getqTypeName() {
        return qTypeName;
    }

    public void setqTypeName(String qTypeName) {
        this.qTypeName = qTypeName;
    }

    public String getqNumber() {
        return qNumber;
    }

    public void setqNumber(String qNumber) {
        this.qNumber = qNumber;
    }

    public String getqScore() {
        return qScore;
    }

    public void setqScore(String qScore) {
        this.qScore = qScore;
    }

    public String getqCompare() {
        return qCompare;
    }

    public void setqCompare(String qCompare) {
        this.qCompare = qCompare;
    }

    public String getqTotal() {
        return qTotal;
    }

    public void setqTotal(String qTotal) {
        this.qTotal = qTotal;
    }

    /**
     * Returns the stored list itself, or null if setQuestions was never called; no copy is made.
     */
    public ArrayList<T> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<T> questions) {
        this.questions = questions;
    }
}
