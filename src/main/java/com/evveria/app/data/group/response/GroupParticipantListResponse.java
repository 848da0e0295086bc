/*
 * The constructor sets only results, leaving count at zero and next and previous null, so a
 * locally built list looks like a single page with nothing after it; parsed pages get all four
 * from Gson. getResults and getList return the same list.
 */
package com.evveria.app.data.group.response;

import com.evveria.app.data.base.Creator;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of a group's members, or all cached members when built from the local store.
 */
public class GroupParticipantListResponse {

    public GroupParticipantListResponse(List<Creator> results) {
        this.results = results;
    }

    @SerializedName("count")
    private int count;

    @SerializedName("next")
    private String next;

    @SerializedName("previous")
    private String previous;

    @SerializedName("results")
    private List<Creator> results;

    public List<Creator> getResults() {
        return results;
    }

    public List<Creator> getList() {
        return results;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }
}
