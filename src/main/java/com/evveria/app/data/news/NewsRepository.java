/*
 * Serves news by delegating to the remote store and attaching the auth header from AppPreferences
 * to each request. The unread count is written back to preferences on every reply, so the stored
 * value tracks the latest server answer and serves as the fallback when there is none.
 */
package com.evveria.app.data.news;

import app.usecase.UserRequest;

import com.evveria.app.data.news.local.NewsLocalStore;
import com.evveria.app.data.news.params.GetParamsNews;
import com.evveria.app.data.news.remote.NewsRemoteStore;
import com.evveria.app.data.news.response.NewsResponse;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import io.reactivex.Observable;

public class NewsRepository implements NewsDataSource {


    private final NewsLocalStore localStore;
    private final NewsRemoteStore remoteStore;
    private final ExecutorsModule schedulersFacade;

    private final AppPreferences preferenceHelper;

    public NewsRepository(NewsRemoteStore remoteStore,
                          NewsLocalStore localStore,
                          ExecutorsModule schedulersFacade,
                          AppPreferences preferenceHelper) {
        this.remoteStore = remoteStore;
        this.localStore = localStore;
        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Passes the request parameter map straight through; no caching or scheduler switch is applied
     * to this stream here.
     */
    @Override
    public Observable<NewsResponse> getNews(GetParamsNews params) {
        return remoteStore.getPagesNews(preferenceHelper.getTokenHeader(),params.getParams());
    }

    /**
     * Switches to the main scheduler before the flatMap, so the preference read or write runs
     * there, then back to the IO scheduler for downstream operators. Example: a reply with 5
     * unread saves 5 to preferences and emits 5.
     */
    @Override
    public Observable<Integer> getUnreadCount(UserRequest paging) {
        return remoteStore
                .getUnreadNewsCount(preferenceHelper.getTokenHeader())
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(
                        response -> {
                            Integer count;
                            if (response == null) {
                                // no answer from the server: fall back to the stored count
                                count = preferenceHelper.getUnreadCount();
                            } else {
                                preferenceHelper.saveUnreadCount(response.getUnreadNewsCount());
                                count = response.getUnreadNewsCount();
                            }
                            return Observable.just(count);
                        })
                .observeOn(schedulersFacade.provideIoScheduler());
    }
}
