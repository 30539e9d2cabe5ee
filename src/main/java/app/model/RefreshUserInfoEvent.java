package app.model;

/**
 * Posted on the EventBus to ask for the user's profile to be fetched again.
 */
public class RefreshUserInfoEvent {
}
