/*
 * Plain holder of one school article, used for both the list and the detail page: fields with
 * getters and setters and no logic, all null or 0 until set.
 */
package com.shop.xiaolancang.bean.school;

/**
 * One official school article, in the list and on its detail page.
 */
public class SchoolListBean {

    private int id;
    private String title;
    /**
     * The module as name text, not as an OfficialSchoolMoudle id.
     */
    private String moduleName;
    /**
     * Kept apart from content; nothing here derives one from the other.
     */
    private String summary;
    /** HTML text. */
    private String content;
    private String mainImage;
    /** Display text. */
    private String publishTime;

    public SchoolListBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Stored as given; nothing here parses, escapes or checks the HTML.
        this.content = content;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
