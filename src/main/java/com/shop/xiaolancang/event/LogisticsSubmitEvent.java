package com.shop.xiaolancang.event;

/**
 * EventBus event posted when the return shipment (courier and tracking number) has been saved.
 */
public class LogisticsSubmitEvent {
}
