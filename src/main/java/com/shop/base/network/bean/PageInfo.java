package com.shop.base.network.bean;

/**
 * A page of a list: sent as the "page" of a request, and read back from a paged answer, whose
 * total tells whether this page is the last. A Java bean with a no-argument constructor, so that
 * fastjson can read it back (it reads a Kotlin class of several constructors only with
 * kotlin-reflect).
 */
public class PageInfo {
    public static final int DEFAULT_PAGE_SIZE = 10;

    private int currentPage;
    private int pageSize;
    private int total;

    public PageInfo() {
        this(Request.PAGE_START_INDEX);
    }

    public PageInfo(int currentPage) {
        this(currentPage, DEFAULT_PAGE_SIZE);
    }

    public PageInfo(int currentPage, int pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isEndOfPage() {
        return currentPage * pageSize >= total;
    }

    @Override
    public String toString() {
        return "PageInfo(currentPage=" + currentPage + ", pageSize=" + pageSize + ", total=" + total + ")";
    }
}
