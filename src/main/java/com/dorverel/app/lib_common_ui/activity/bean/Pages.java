package com.dorverel.app.lib_common_ui.activity.bean;

/**
 * Where a paged list stands: the page just loaded and the last page there is.
 */
public class Pages {
    private int currentPage;
    private int lastPage;
    private int total;
    private int pageSize;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
