package app.shop.core.event;

/**
 * EventBus event posted once an order has been moved to another shipping address.
 */
public class AddressChangedEvent {
}
