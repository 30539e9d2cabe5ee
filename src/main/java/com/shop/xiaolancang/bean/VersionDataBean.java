package com.shop.xiaolancang.bean;

/**
 * Result of the app version check: where to download the new version and how to update.
 */
public class VersionDataBean {

    private String versionUrl;
    /** Passed on unchanged as the forced-update flag. */
    private int updateType;

    public VersionDataBean() {
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
