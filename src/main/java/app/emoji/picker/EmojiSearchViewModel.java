/*
 * Loads the full emoji list and runs searches through two use cases, doing the work on the IO
 * scheduler and delivering results on the main one. Each call adds its subscription to a shared
 * container. The full list is written to one live data and the matched unicode strings to another,
 * and the fragment observes both. A loading flag turns true when a request subscribes and false
 * when it succeeds or fails.
 */
package app.emoji.picker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evveria.app.data.emoji.parameter.GetEmojiListParameter;
import com.evveria.app.data.emoji.parameter.SearchEmojiListParameter;

import app.di3.ExecutorsModule;
import com.vanniktech.emoji.emoji.Emoji;
import app.emoji.usecase.GetEmojiListUseCase;
import app.emoji.usecase.SearchEmojiListUseCase;
import app.tour.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * ViewModel for the {@link EmojiSearchFragment}.
 */
public class EmojiSearchViewModel extends ViewModel {
    private final GetEmojiListUseCase emojiRepository;
    private final SearchEmojiListUseCase searchRepository;
    private final ExecutorsModule schedulers;

    /**
     * Collects the subscriptions of every load and search request.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<List<Emoji>> emojisLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<String>> filteredLiveData = new SingleLiveEvent<>();

    public EmojiSearchViewModel(GetEmojiListUseCase emojiRepository,
                         SearchEmojiListUseCase searchRepository,
                         ExecutorsModule schedulers) {
        this.emojiRepository = emojiRepository;
        this.searchRepository = searchRepository;
        this.schedulers = schedulers;
    }

    private Consumer<List<Emoji>> createEmojisConsumer() {
        return this::onEmojisLoaded;
    }

    private Consumer<List<String>> createFilteredConsumer() {
        return this::onFilteredEmojisLoaded;
    }

    private void onEmojisLoaded(List<Emoji> items) {
        // setValue must run on the main thread, which the observeOn in each request ensures.
        loadingLiveData.setValue(false);
        emojisLiveData.setValue(items);
    }

    private void onFilteredEmojisLoaded(List<String> items) {
        loadingLiveData.setValue(false);
        filteredLiveData.setValue(items);
    }

    private void onLoadingChanged(Disposable disposable) {
        loadingLiveData.setValue(true);
    }

    /**
     * A failure only resets the loading flag; no list is posted, so observers keep their last one.
     */
    private void onLoadFailed(Throwable throwable) {
        loadingLiveData.setValue(false);
    }

    // Marks loading as soon as a request is subscribed
    private Consumer<Disposable> createLoadingConsumer() {
        return this::onLoadingChanged;
    }

    /**
     * Called by the fragment. Each call starts a new request, and earlier ones keep running.
     */
    void loadEmojis(GetEmojiListParameter parameter) {
        this.disposables.add(this.emojiRepository
                .execute(parameter)
                .subscribeOn(this.schedulers.provideIoScheduler())
                .observeOn(this.schedulers.provideMainScheduler())
                .doOnSubscribe(createLoadingConsumer())
                .subscribe(createEmojisConsumer(), this::onLoadFailed));
    }

    SingleLiveEvent<List<Emoji>> getEmojisLiveData() {
        return emojisLiveData;
    }

    SingleLiveEvent<List<String>> getFilteredLiveData() {
        return filteredLiveData;
    }

    /**
     * Matches arrive as unicode strings, not Emoji objects, and the adapter maps them back to its
     * own emojis.
     */
    void searchEmojis(SearchEmojiListParameter parameter) {
        this.disposables.add(this.searchRepository
                .execute(parameter)
                .subscribeOn(this.schedulers.provideIoScheduler())
                .observeOn(this.schedulers.provideMainScheduler())
                .doOnSubscribe(createLoadingConsumer())
                .subscribe(createFilteredConsumer(), this::onLoadFailed));
    }
}
