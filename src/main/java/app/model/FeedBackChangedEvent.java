package app.model;

/**
 * Posted on the EventBus when a feedback entry was added or changed.
 */
public class FeedBackChangedEvent {
}
