/*
 * Exposes the repository's emoji search as a use case: buildUseCase passes the search parameter
 * straight through and returns the resulting stream of matching strings. A null repository is
 * rejected at construction, so later calls can use it without checks.
 */
package app.emoji.usecase;

import com.evveria.app.data.emoji.EmojiDataSource;
import com.evveria.app.data.emoji.EmojiRepository;
import com.evveria.app.data.emoji.parameter.SearchEmojiListParameter;

import java.util.List;

import javax.inject.Inject;

import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class SearchEmojiListUseCase extends UseCase<SearchEmojiListParameter, List<String>> {

  private final EmojiDataSource dataSource;

  @Inject
  public SearchEmojiListUseCase(EmojiRepository dataSource) {
    this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
  }

  @Override
  protected Observable<List<String>> buildUseCase(SearchEmojiListParameter parameter) {
    return dataSource.searchEmojiList(parameter);
  }
}
