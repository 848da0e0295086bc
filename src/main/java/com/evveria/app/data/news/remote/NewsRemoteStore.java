/*
 * Remote source for news. Each method passes the token and parameters unchanged to the matching
 * NewsApi call and returns that call's Observable, so no request goes out until the caller
 * subscribes.
 */
package com.evveria.app.data.news.remote;

import com.google.gson.Gson;
import com.evveria.app.data.news.model.NewsModel;
import com.evveria.app.data.news.response.NewsResponse;
import com.evveria.app.data.news.response.UnreadNewsResponse;

import java.util.HashMap;
import java.util.List;

import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class NewsRemoteStore {

    private final NewsApi api;
    private final Gson gson;

    public  NewsRemoteStore(NewsApi api, Gson gson) {
        // Guava's checkNotNull throws NullPointerException with the given message, so a missing
        // dependency fails at construction instead of at the first call.
        this.api = Preconditions.checkNotNull(api, "api cannot be null");
        this.gson = Preconditions.checkNotNull(gson, "gson cannot be null");
    }

    /**
     * The HashMap parameter type matches what GetParamsNews.getParams returns, so that map can be
     * passed in directly.
     */
    public Observable<List<NewsModel>> getNews(String token, HashMap<String, String> params){
        return api.getNews(token, params);
    }

    public Observable<NewsResponse> getPagesNews(String token, HashMap<String, String> params){
        return api.getPagesNews(token, params);
    }

    public Observable<UnreadNewsResponse> getUnreadNewsCount(String token){
        return api.getUnreadCount(token);
    }
}
