/*
 * Retrofit interface for the news endpoints. Each call sends the token in the Authorization
 * header.
 */
package com.evveria.app.data.news.remote;

import com.evveria.app.data.news.model.NewsModel;
import com.evveria.app.data.news.response.NewsResponse;
import com.evveria.app.data.news.response.UnreadNewsResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface NewsApi {

    /**
     * Uses the same path as getPagesNews but decodes the reply as a bare list, while getPagesNews
     * expects the paged object. Each QueryMap entry becomes a query parameter, and Retrofit
     * rejects null keys or values.
     */
    @GET("/api/news/")
    Observable<List<NewsModel>> getNews(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> params
    );

    @GET("/api/news/")
    Observable<NewsResponse> getPagesNews(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> params
    );

    @GET("/api/news/unread/")
    Observable<UnreadNewsResponse> getUnreadCount(
            @Header("Authorization") String token
    );
}
