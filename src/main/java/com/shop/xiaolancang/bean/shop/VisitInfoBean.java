package com.shop.xiaolancang.bean.shop;

/**
 * One row of the shop's visit ranking: an activity and how often it was visited.
 */
public class VisitInfoBean {

    /** Rank, 0 when unranked. */
    private int sort;
    private String activityName;
    private int frequency;

    public VisitInfoBean() {
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
}
