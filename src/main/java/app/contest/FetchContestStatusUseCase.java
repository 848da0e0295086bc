/*
 * Use case that ignores its request parameters and returns the Observable from the data source's
 * fetchContestStatus. The injected ContestRepository is stored under its ContestDataSource type.
 */
package app.contest;

import com.evveria.app.data.contest.ContestDataSource;
import com.evveria.app.data.contest.ContestRepository;
import com.evveria.app.data.contest.model.ContestStatus;

import app.usecase.UseCase;
import app.usecase.UserRequest;

import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class FetchContestStatusUseCase extends UseCase<UserRequest, ContestStatus> {

  private final ContestDataSource dataSource;

  public FetchContestStatusUseCase(ContestRepository dataSource) {
    // A null repository fails here with a NullPointerException at construction time, not on the
    // first call to buildUseCase.
    this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
  }

  @Override
  protected Observable<ContestStatus> buildUseCase(UserRequest params) {
    return dataSource.fetchContestStatus();
  }
}
