package com.shop.xiaolancang.bean.feed;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.feedback.FeedBackListInfoBeanCreator;

/**
 * One piece of feedback the user sent and the reply to it. Passed to the detail screen as a
 * Parcelable ("feedInfo" extra).
 */
public class FeedBackListInfoBean implements Parcelable {

    private int id;
    private String opinion;
    private String commitTime;
    /** 1 when the feedback has a reply, 0 when not. */
    private int replyStatus;
    private String reply;
    private String replyTime;
    /** 0 while the reply is unread, 1 once read; set to 1 locally when the row is opened. */
    private int readStatus;

    public FeedBackListInfoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    public FeedBackListInfoBean(Parcel in) {
        id = in.readInt();
        opinion = in.readString();
        commitTime = in.readString();
        replyStatus = in.readInt();
        reply = in.readString();
        replyTime = in.readString();
        readStatus = in.readInt();
    }

    /**
     * The write order is the contract for the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(opinion);
        dest.writeString(commitTime);
        dest.writeInt(replyStatus);
        dest.writeString(reply);
        dest.writeString(replyTime);
        dest.writeInt(readStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedBackListInfoBean> CREATOR = new FeedBackListInfoBeanCreator();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
