/*
 * Paged news reply decoded by Gson. results holds the page's items and is read through getList,
 * and next and previous hold the neighbouring page references as strings.
 */
package com.evveria.app.data.news.response;

import com.evveria.app.data.news.model.NewsModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewsResponse {

    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    @SerializedName("count")
    private int count;
    @SerializedName("results")
    private List<NewsModel> results;

    public List<NewsModel> getList() {
        return results;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }
}
