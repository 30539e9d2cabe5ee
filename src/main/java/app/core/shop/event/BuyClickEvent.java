package app.core.shop.event;

/**
 * Posted on the EventBus when the cart's buy button was pressed.
 */
public class BuyClickEvent {
}
