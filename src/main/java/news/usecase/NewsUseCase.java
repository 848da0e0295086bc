/*
 * Use case returning the data source's getNews stream for the given paging parameters, which are
 * passed on unchanged.
 */
package news.usecase;

import app.usecase.UseCase;
import com.evveria.app.data.news.NewsDataSource;
import com.evveria.app.data.news.NewsRepository;
import com.evveria.app.data.news.params.GetParamsNews;
import com.evveria.app.data.news.response.NewsResponse;

import io.reactivex.Observable;

/**
 * One page of the user's news (GET /api/news/), as the news tab asks for it.
 */
public class NewsUseCase extends UseCase<GetParamsNews, NewsResponse> {

    private final NewsDataSource dataSource;

    public NewsUseCase(NewsRepository dataSource) {
        // A null repository throws NullPointerException here, at construction, not when a page is
        // first requested.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<NewsResponse> buildUseCase(GetParamsNews params) {
        return dataSource.getNews(params);
    }
}
