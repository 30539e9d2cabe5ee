package com.shop.xiaolancang.bean.order;

/**
 * One order placed by a customer in the user's shop (shop order list and detail): the same
 * fields as one of the user's own orders.
 */
public class CustomerOrderItemInfo extends MyOrderItemInfo {
}
