package app.model;

/**
 * EventBus event posted when a refund application has been submitted.
 */
public class RefundAppliedEvent {
}
