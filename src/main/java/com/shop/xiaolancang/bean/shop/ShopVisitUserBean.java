/*
 * Two public int counts, frequency and activityCount, each with a getter and setter; both start at
 * zero until set.
 */
package com.shop.xiaolancang.bean.shop;

public class ShopVisitUserBean {
    public int frequency;
    public int activityCount;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
}
