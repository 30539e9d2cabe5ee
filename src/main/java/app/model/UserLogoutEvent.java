package app.model;

/**
 * Posted on the EventBus when the user has logged out.
 */
public class UserLogoutEvent {
}
