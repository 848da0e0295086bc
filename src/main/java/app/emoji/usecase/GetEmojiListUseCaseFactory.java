/*
 * Dagger factory that builds a new GetEmojiListUseCase on each get() call, taking the repository
 * from its provider at that moment. create wraps a provider into a factory, and newInstance builds
 * straight from a repository that is already resolved.
 */
package app.emoji.usecase;

import com.evveria.app.data.emoji.EmojiRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetEmojiListUseCaseFactory implements Factory<GetEmojiListUseCase> {
  private final Provider<EmojiRepository> repositoryProvider;

  public GetEmojiListUseCaseFactory(Provider<EmojiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEmojiListUseCase get() {
    // Each call resolves the provider and builds a fresh use case; nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static GetEmojiListUseCaseFactory create(Provider<EmojiRepository> repositoryProvider) {
    return new GetEmojiListUseCaseFactory(repositoryProvider);
  }

  public static GetEmojiListUseCase newInstance(EmojiRepository repository) {
    return new GetEmojiListUseCase(repository);
  }
}
