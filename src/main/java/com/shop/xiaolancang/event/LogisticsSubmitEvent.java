package com.shop.xiaolancang.event;

/**
 * Posted on the EventBus when return logistics were submitted.
 */
public class LogisticsSubmitEvent {
}
