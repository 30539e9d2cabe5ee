package app.model;

/**
 * Posted on the EventBus when an order changed, so the order lists reload.
 */
public class OrderRefreshEvent {
}
