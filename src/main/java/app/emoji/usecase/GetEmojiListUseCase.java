/*
 * Exposes the emoji repository as a use case whose build step returns the repository's emoji list
 * stream for the given parameter, unchanged. The constructor rejects a null repository, so
 * buildUseCase needs no null check of its own.
 */
package app.emoji.usecase;

import com.evveria.app.data.emoji.EmojiDataSource;
import com.evveria.app.data.emoji.EmojiRepository;
import com.evveria.app.data.emoji.parameter.GetEmojiListParameter;

import java.util.List;

import javax.inject.Inject;

import com.vanniktech.emoji.emoji.Emoji;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class GetEmojiListUseCase extends UseCase<GetEmojiListParameter, List<Emoji>> {

  private final EmojiDataSource dataSource;

  @Inject
  public GetEmojiListUseCase(EmojiRepository dataSource) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // repository is null.
    this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
  }

  @Override
  protected Observable<List<Emoji>> buildUseCase(GetEmojiListParameter parameter) {
    return dataSource.getEmojiList(parameter);
  }
}
