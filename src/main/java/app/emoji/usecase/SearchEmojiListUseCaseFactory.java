/*
 * Dagger factory for SearchEmojiListUseCase: get() resolves the repository provider on every call
 * and builds a new use case from it. create wraps a provider into a factory, and newInstance
 * builds directly from a repository that is already in hand.
 */
package app.emoji.usecase;

import com.evveria.app.data.emoji.EmojiRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchEmojiListUseCaseFactory implements Factory<SearchEmojiListUseCase> {
  private final Provider<EmojiRepository> repositoryProvider;

  public SearchEmojiListUseCaseFactory(Provider<EmojiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchEmojiListUseCase get() {
    // No caching, so two get() calls return two separate use case instances.
    return newInstance(repositoryProvider.get());
  }

  public static SearchEmojiListUseCaseFactory create(
      Provider<EmojiRepository> repositoryProvider) {
    return new SearchEmojiListUseCaseFactory(repositoryProvider);
  }

  public static SearchEmojiListUseCase newInstance(EmojiRepository repository) {
    return new SearchEmojiListUseCase(repository);
  }
}
