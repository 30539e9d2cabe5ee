package com.shop.app.event;

/**
 * Posted on the EventBus when the user asks to open a shop and earn money with it.
 */
public class ShopMakeMoneyEvent {
}
