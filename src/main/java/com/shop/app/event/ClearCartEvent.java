package com.shop.app.event;

/**
 * Asks the cart screen to empty its list, for example when the session ends. Carries no data.
 */
public class ClearCartEvent {
}
