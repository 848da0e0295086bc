/*
 * Runs CreateEventShareUseCase for submitted feedback and exposes the outcome as three single-shot
 * live events: loading, error message and resulting document. The work runs on the IO scheduler,
 * results arrive on the main scheduler, and the subscription is held in disposables.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.parameters.PathParameterDocument;

import io.reactivex.functions.Consumer;

import app.eventshare.CreateEventShareUseCase;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import app.di3.ExecutorsModule;

public class FeedbackViewModel extends ViewModel {

  private final CompositeDisposable disposables = new CompositeDisposable();

  private final CreateEventShareUseCase useCase;

  private final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
  private final SingleLiveEvent<Document> document = new SingleLiveEvent<>();

  private final ExecutorsModule schedulers;

  public FeedbackViewModel(ExecutorsModule schedulers, CreateEventShareUseCase useCase) {
    this.schedulers = schedulers;
    this.useCase = useCase;
  }

  private Consumer<Throwable> createErrorConsumer() {
    return this::onError;
  }

  private Consumer<Document> createDocumentConsumer() {
    return this::onDocumentLoaded;
  }

  private void onError(Throwable error) {
    // The throwable is mapped to an ApiError to get its message. Loading is then set back to false
    // so the fragment re-enables submit.
    ApiError apiError = ApiError.fromThrowable(error);

    errorMessage.setValue(apiError.getMessage());
    loadingState.setValue(Boolean.FALSE);
  }

  private void onDocumentLoaded(Document document) {
    this.document.setValue(document);

    loadingState.setValue(Boolean.FALSE);
  }

  private void onSubmitted(Disposable disposable) {
    loadingState.setValue(Boolean.TRUE);
  }

  private Consumer<Disposable> createSubmitConsumer() {
    return this::onSubmitted;
  }

  /**
   * Document returned after submitting the feedback.
   */
  SingleLiveEvent<Document> getDocumentLiveData() {
    return document;
  }

  /**
   * Loading state.
   */
  SingleLiveEvent<Boolean> getLoadingLiveData() {
    return loadingState;
  }

  /**
   * Error message.
   */
  SingleLiveEvent<String> getErrorLiveData() {
    return errorMessage;
  }

  /**
   * Submits the feedback for a {@link Document}.
   */
  void submitFeedback(PathParameterDocument pathParamsModel) {
    // subscribeOn signals subscription synchronously on the calling thread, so doOnSubscribe sets
    // loading to true on the thread that calls submitFeedback, before the use case starts on the
    // IO scheduler. The document or error consumer then runs on the main scheduler.
    disposables.add(
        useCase.execute(pathParamsModel)
          .subscribeOn(schedulers.provideIoScheduler())
          .observeOn(schedulers.provideMainScheduler())
          .doOnSubscribe(createSubmitConsumer())
          .subscribe(createDocumentConsumer(), createErrorConsumer())
    );
  }
}
