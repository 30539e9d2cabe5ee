/*
 * Holds the progress of one tracked download and moves it across Android Parcel boundaries.
 * Callers fill the byte counts and the finish flag through the setters and read a whole-number
 * percentage from getProgressPercent. writeToParcel and the Parcel constructor pass the six
 * fields, and the constructor must read them in the order they were written.
 */
package com.shop.xiaolancang.updata.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.main.base.update.progress.ProgressInfoCreator;

/**
 * 下载进度
 */

public class ProgressInfo implements Parcelable {


    public long id;//表示每个进度条的id
    public long currentBytes;//当前下载进度
    public long contentLength;//文件大小
    public long eachBytes;//每次下载进度的大小
    public long intervalTime;//设置下载的时间间隔
    public boolean finish;//下载完成标记字段


    public ProgressInfo(long id) {
        this.id = id;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getId() {
        return id;
    }

    public boolean isFinish() {
        return finish;
    }

    /**
     * The count is multiplied before dividing, so 512 of 2048 bytes gives 51200 / 2048 = 25. A
     * zero or negative count or length returns 0, which also keeps the division away from a zero
     * length.
     */
    public int getProgressPercent() {
        if (getCurrentBytes() > 0 && getContentLength() > 0) return (int) (getCurrentBytes() * 100 / getContentLength());
        else return 0;
    }

    @Override
    public String toString() {
        return "ProgressInfo{" +
                "id=" + id +
                ", currentBytes=" + currentBytes +
                ", contentLength=" + contentLength +
                ", eachBytes=" + eachBytes +
                ", intervalTime=" + intervalTime +
                ", finish=" + finish +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: current, length, interval, each, id, then finish as
     * one byte (1 or 0). Any change here must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.currentBytes);
        dest.writeLong(this.contentLength);
        dest.writeLong(this.intervalTime);
        dest.writeLong(this.eachBytes);
        dest.writeLong(this.id);
        dest.writeByte(this.finish ? (byte) 1 : (byte) 0);
    }

    public ProgressInfo(Parcel in) {
        this.currentBytes = in.readLong();
        this.contentLength = in.readLong();
        this.intervalTime = in.readLong();
        this.eachBytes = in.readLong();
        this.id = in.readLong();
        this.finish = in.readByte() != 0;
    }

    /**
     * Unmarshalling is handed to ProgressInfoCreator rather than to a creator written in this
     * class.
     */
    public static final Parcelable.Creator<ProgressInfo> CREATOR = new ProgressInfoCreator();
}
