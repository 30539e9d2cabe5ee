package app.model;

/**
 * Posted when an order changed (paid, cancelled, received, deleted, its pay time ran out), so the
 * order screens reload. Carries no data.
 */
public class OrderRefreshEvent {
}
