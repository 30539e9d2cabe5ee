package com.shop.xiaolancang.bean.file;

/**
 * Answer of a file upload: the URL the uploaded file is served from.
 */
public class UpLoadResult {

    private String url;

    public UpLoadResult() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
