/*
 * Dagger factory that builds an EmojiSearchViewModel from three providers, one for each
 * constructor argument. get takes a value from each provider on every call and passes them to
 * newInstance, so each call returns a new view model. create and newInstance are static entry
 * points that build the factory or the view model directly.
 */
package app.emoji.picker;

import app.di3.ExecutorsModule;
import app.emoji.usecase.GetEmojiListUseCase;
import app.emoji.usecase.SearchEmojiListUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for {@link EmojiSearchViewModel}.
 */
public final class EmojiSearchViewModelFactory implements Factory<EmojiSearchViewModel> {
    private final Provider<GetEmojiListUseCase> repositoryProvider;
    private final Provider<SearchEmojiListUseCase> searchRepositoryProvider;
    private final Provider<ExecutorsModule> schedulersProvider;

    public EmojiSearchViewModelFactory(Provider<GetEmojiListUseCase> repositoryProvider,
                                       Provider<SearchEmojiListUseCase> searchRepositoryProvider,
                                       Provider<ExecutorsModule> schedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static EmojiSearchViewModelFactory create(
            Provider<GetEmojiListUseCase> repositoryProvider,
            Provider<SearchEmojiListUseCase> searchRepositoryProvider,
            Provider<ExecutorsModule> schedulersProvider) {
        return new EmojiSearchViewModelFactory(repositoryProvider, searchRepositoryProvider, schedulersProvider);
    }

    public static EmojiSearchViewModel newInstance(GetEmojiListUseCase repository, SearchEmojiListUseCase searchRepository, ExecutorsModule schedulers) {
        return new EmojiSearchViewModel(repository, searchRepository, schedulers);
    }

    @Override
    public EmojiSearchViewModel get() {
        // Provider order matches the constructor: first the list use case, then the search use
        // case, then the schedulers.
        return newInstance(repositoryProvider.get(), searchRepositoryProvider.get(), schedulersProvider.get());
    }
}
