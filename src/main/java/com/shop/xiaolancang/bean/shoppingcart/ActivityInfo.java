package com.shop.xiaolancang.bean.shoppingcart;

/**
 * The activity a cart group belongs to; built locally from the cart lines, never read from
 * the server.
 */
public class ActivityInfo {

    private long activityId;
    private String name;

    public ActivityInfo() {
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
