/*
 * Holds one public name field, preset to a fixed label and overwritable.
 */
package com.shop.xiaolancang.bean.home;

public class HomeSortActivitiesBean {
    public String name = "具体活动";

}
