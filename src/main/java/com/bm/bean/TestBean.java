/*
 * Generic holder of a test's rule fields and scores, all stored as strings, plus a list of rule
 * detail elements of caller-chosen type T.
 */
package com.bm.bean;

import java.util.ArrayList;

public class TestBean<T> {
    /**
     * tId   测试ID
     * uScore  用户测试分数
     * ruleId      测试规则ID
     * ruleCode    规则编号
     * ruleDetails ruleDetails数组
     */
    private String ruleId;
    private String tId;
    /**
     * uScore and qTotal are strings, so comparing them as numbers needs parsing:
     * "9".compareTo("10") is positive even though 9 is less than 10.
     */
    private String uScore;
    private String ruleCode;
    private String qTotal;
    /**
     * Holds the comparison rule as text; this class never applies it, so interpreting it is left
     * to callers.
     */
    private String qCompare;
    private String qNumber;
    private ArrayList<T> ruleDetails;

    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public String getuScore() {
        return uScore;
    }

    public void setuScore(String uScore) {
        this.uScore = uScore;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getqTotal() {
        return qTotal;
    }

    public void setqTotal(String qTotal) {
        this.qTotal = qTotal;
    }

    public String getqCompare() {
        return qCompare;
    }

    public void setqCompare(String qCompare) {
        this.qCompare = qCompare;
    }

    public String getqNumber() {
        return qNumber;
    }

    public void setqNumber(String qNumber) {
        this.qNumber = qNumber;
    }

    /**
     * Returns the stored list itself, or null until setRuleDetails runs.
     */
    public ArrayList<T> getRuleDetails() {
        return ruleDetails;
    }

    public void setRuleDetails(ArrayList<T> ruleDetails) {
        this.ruleDetails = ruleDetails;
    }
}
