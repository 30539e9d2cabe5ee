package app.core.shop.event;

/**
 * Posted when a signed-in user taps "去选购商品" in the empty cart: the user wants to go shopping.
 * Carries no data.
 */
public class BuyClickEvent {
}
