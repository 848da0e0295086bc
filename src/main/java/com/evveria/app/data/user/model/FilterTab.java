/*
 * Pairs a tab title shown to the user with the value used to filter by that tab.
 */
package com.evveria.app.data.user.model;

public class FilterTab {

    private String title;
    private String filterValue;

    public FilterTab() {

    }

    public String getFilterValue() {
        return filterValue;
    }

    public String getTitle() {
        return title;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
