package app.model;

/**
 * EventBus event asking the refund lists and the refund detail to load again, e.g. after an
 * application was revoked.
 */
public class RefreshReturnOrderEvent {
}
