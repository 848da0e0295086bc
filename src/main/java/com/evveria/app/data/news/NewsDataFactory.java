/*
 * Keeps the news repository and scheduler facade passed at construction and hands out a positional
 * news data source through its getter; the LiveData field starts empty.
 */
package com.evveria.app.data.news;

import androidx.lifecycle.MutableLiveData;

import app.di3.ExecutorsModule;

public class NewsDataFactory {
    private ExecutorsModule schedulersFacade;
    private NewsPositionalDataSource dataSource;

    private MutableLiveData<NewsPositionalDataSource> mutableLiveData = new MutableLiveData<>();
    private NewsRepository repository;


    public NewsDataFactory(NewsRepository repository,ExecutorsModule schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.repository = repository;
    }

    public NewsPositionalDataSource getDataSource(){
        return dataSource;
    }
}
