/*
 * Loads pages of credit transactions from the repository on the IO scheduler and delivers them on
 * the main scheduler. Each response is posted to transactionsData, followed by a false loading
 * event. A failure posts only the false loading event, so the fragment stops waiting and keeps its
 * current list. Every subscription is collected in one CompositeDisposable.
 */
package app.credits.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evveria.app.data.user.UserRepository;
import app.di3.ExecutorsModule;
import app.tour.SingleLiveEvent;

import com.evveria.app.data.user.response.CreditsTransactionsResponse;
import com.evveria.app.data.user.response.GetParameterCreditsTransactions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class CreditsViewModel extends ViewModel {
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final ExecutorsModule schedulers;
  private final UserRepository repository;

  private final MutableLiveData<CreditsTransactionsResponse> transactionsData =
      new MutableLiveData<>();
  /**
   * Only false is ever posted here, and the fragment treats false as the end of a load.
   */
  private final SingleLiveEvent<Boolean> loadingData = new SingleLiveEvent<>();

  public CreditsViewModel(ExecutorsModule schedulers, UserRepository repository) {
    this.schedulers = schedulers;
    this.repository = repository;
  }

  private Consumer<CreditsTransactionsResponse> transactionsCallback() {
    return new Consumer<CreditsTransactionsResponse>() {
      @Override
      public void accept(CreditsTransactionsResponse createCreditsResponse) {
        transactionsData.setValue(createCreditsResponse);
        loadingData.setValue(false);
      }
    };
  }

  private Consumer<Throwable> errorCallback() {
    return new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        loadingData.setValue(false);
      }
    };
  }

  void fetchTransactions(GetParameterCreditsTransactions parameter) {
    // Results are observed on the main scheduler because LiveData.setValue must be called on the
    // main thread.
    disposables.add(
        repository.getCreditsTransactions(parameter)
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .doOnError(errorCallback())
            .subscribe(transactionsCallback(), errorCallback()));
  }

  MutableLiveData<CreditsTransactionsResponse> getTransactionsData() {
    return transactionsData;
  }

  SingleLiveEvent<Boolean> getLoadingData() {
    return loadingData;
  }
}
