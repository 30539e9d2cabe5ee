// Stand-in for UMeng's UMWeb: the members this app calls.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb {

    private final String url;
    /** Kept for the API; the system share sheet takes no thumbnail. */
    private UMImage thumb;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
