/*
 * Holds paging state for the news feed: a page counter starting at 1, a group id, and two LiveData
 * channels for initial and paginated load state. Subscriptions share one CompositeDisposable, and
 * clear() disposes them and rewinds the counter so the next load starts from page 1.
 */
package com.evveria.app.data.news;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import state.LoadState;

public class NewsPositionalDataSource{

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private int pageNumber = 1;
    private String groupId;

    private MutableLiveData<LoadState> initialLoadStateLiveData;
    private MutableLiveData<LoadState> paginatedNetworkStateLiveData;

    private final ExecutorsModule schedulersFacade;
    private final NewsRepository newsRepository;




    public NewsPositionalDataSource(NewsRepository newsRepository,ExecutorsModule schedulersFacade) {
        this.newsRepository = newsRepository;
        this.schedulersFacade = schedulersFacade;
        initialLoadStateLiveData = new MutableLiveData<>();
        paginatedNetworkStateLiveData = new MutableLiveData<>();
    }

    /**
     * postValue hands FAIL to the main thread, so this consumer may run on any scheduler; every
     * error lands on the initial-load channel, never the paginated one.
     */
    private Consumer<Throwable> handleError() {
        return throwable -> {
            Log.d("throwable","DataSource "+throwable.getMessage());
            initialLoadStateLiveData.postValue(LoadState.FAIL);
        };
    }

    /**
     * clear() rather than dispose() keeps the container usable for later subscriptions.
     */
    public void clear() {
        this.compositeDisposable.clear();
        pageNumber = 1;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
