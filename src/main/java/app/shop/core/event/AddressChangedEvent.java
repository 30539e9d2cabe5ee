package app.shop.core.event;

/**
 * Posted on the EventBus when an order's delivery address was changed.
 */
public class AddressChangedEvent {
}
