/*
 * Pairs one UserResBean with one SubResBean; both start null and are stored and returned as the
 * same references.
 */
package com.bm.bean;

public class RowsBean {
    private UserResBean userRes;
    private SubResBean subRes;

    public UserResBean getUserRes() {
        return userRes;
    }

    public void setUserRes(UserResBean userRes) {
        this.userRes = userRes;
    }

    public SubResBean getSubRes() {
        return subRes;
    }

    public void setSubRes(SubResBean subRes) {
        this.subRes = subRes;
    }
}
