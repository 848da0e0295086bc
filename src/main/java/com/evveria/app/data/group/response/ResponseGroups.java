/*
 * Models one page of a paged group listing: Gson fills the total count, the next and previous page
 * links and the results list.
 */
package com.evveria.app.data.group.response;

import com.evveria.app.data.group.model.Group;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseGroups {
    /**
     * Sets only the results; count stays 0 and both links stay null.
     */
    public ResponseGroups(List<Group> results) {
        this.results = results;
    }

    @SerializedName("count")
    private int count;

    @SerializedName("next")
    private String next;

    @SerializedName("previous")
    private String previous;

    @SerializedName("results")
    private List<Group> results;

    public List<Group> getList() {
        return results;
    }
    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }
    public void setResults(List<Group> results) {
        this.results = results;
    }
}
