package app.model;

/**
 * Posted on the EventBus when a refund or return changed, so its screens reload.
 */
public class RefreshReturnOrderEvent {
}
