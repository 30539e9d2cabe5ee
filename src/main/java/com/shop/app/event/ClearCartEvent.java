package com.shop.app.event;

/**
 * Posted on the EventBus when the cart's selection should be cleared.
 */
public class ClearCartEvent {
}
