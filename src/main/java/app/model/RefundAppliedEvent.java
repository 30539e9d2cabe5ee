package app.model;

/**
 * Posted on the EventBus when a refund application was submitted.
 */
public class RefundAppliedEvent {
}
