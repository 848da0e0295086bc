/*
 * Defines the news contract as RxJava Observables: one page of news built from request parameters,
 * and the unread news count.
 */
package com.evveria.app.data.news;

import app.usecase.UserRequest;

import com.evveria.app.data.news.params.GetParamsNews;
import com.evveria.app.data.news.response.NewsResponse;

import io.reactivex.Observable;

public interface NewsDataSource {

    Observable<NewsResponse> getNews(GetParamsNews params);

    Observable<Integer> getUnreadCount(UserRequest paging);
}
