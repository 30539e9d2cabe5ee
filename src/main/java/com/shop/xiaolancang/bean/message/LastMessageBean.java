package com.shop.xiaolancang.bean.message;

/**
 * Newest message of one message type and the number of unread ones.
 */
public class LastMessageBean {

    private String message;
    private String time;
    /** Unread count. */
    private int messageCount;

    public LastMessageBean() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
