/*
 * Screen that lists emojis in an eight-column grid and filters them as the user types. On view
 * creation it gets the view model, observes both its full list and its filtered matches, wires up
 * the adapter, and starts a debounced stream of search-box text; only then does it ask for the
 * full list. An empty query shows every loaded emoji, and any other query goes to the view model,
 * whose matched unicode strings narrow the adapter. A tap returns the emoji to the calling
 * activity through the navigator, and a long press opens a variant popup whose picks take the same
 * path. The navigator, view model factory and schedulers must be set before onViewCreated, which
 * reads all three.
 */
package app.emoji.picker;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.emoji.parameter.GetEmojiListParameter;
import com.evveria.app.data.emoji.parameter.SearchEmojiListParameter;

import app.di3.ExecutorsModule;
import com.vanniktech.emoji.EmojiVariantPopup;
import com.vanniktech.emoji.emoji.Emoji;
import app.tour.ShowcaseFragment;
import app.ui.binding.EmojiBinding;
import app.view.listener.ViewEventListener;
import app.view.listener.ViewUpdateListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import app.rx.RxSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EmojiSearchFragment extends ShowcaseFragment implements ViewEventListener, ViewUpdateListener {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * This field, viewModelFactory and schedulers are package-private so that
     * EmojiSearchFragmentInjector can assign them.
     */
    EmojiNavigator navigator;

    ViewModelProvider.Factory viewModelFactory;

    ExecutorsModule schedulers;

    private EmojiAdapter adapter;

    private EmojiSearchViewModel viewModel;

    private EmojiBinding binding;

    private EmojiVariantPopup emojiPopup;

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmojiBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment and built by the injected factory.
        viewModel = new ViewModelProvider(this, this.viewModelFactory).get(
                EmojiSearchViewModel.class);
        // The observers are bound to the view's lifecycle, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.getEmojisLiveData().observe(getViewLifecycleOwner(), createEmojisObserver());
        viewModel.getFilteredLiveData().observe(getViewLifecycleOwner(), createFilteredObserver());

        // Starts empty, and the emoji list arrives through the observer. The fragment itself
        // serves as both the tap listener and the long-press listener.
        adapter = new EmojiAdapter(new ArrayList<>(), this, this);

        // Eight columns match the eight cells per row that the adapter sizes its cells for.
        binding.recyclerEmoji.setLayoutManager(new GridLayoutManager(getContext(), 8));
        binding.recyclerEmoji.setAdapter(adapter);
        binding.viewSearch.searchView.setQueryHint(getString(R.string.hint_search_icon));

        // Query text passes only after 300 ms without a change, and identical text in a row is
        // dropped; for example, typing "sm", "smi" and "smile" quickly sends only "smile". Results
        // are handled on the main scheduler.
        disposables.add(
                RxSearchView.fromView(binding.viewSearch.searchView)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .subscribe(createSearchConsumer()));

        // Requested after the observers are in place, so the loaded list reaches them.
        requestEmojiList();
    }

    @Override
    public void onDestroyView() {
        // clear drops the search subscription but leaves the container usable, so it can take a
        // new one when the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    private void requestEmojiList() {
        GetEmojiListParameter params = new GetEmojiListParameter.Builder().build();
        this.viewModel.loadEmojis(params);
    }

    private Consumer<String> createSearchConsumer() {
        return this::onSearchQuery;
    }

    private void onSearchQuery(String query) {
        // TextUtils.isEmpty covers both null and "", so clearing the box shows the whole master
        // list again.
        if (TextUtils.isEmpty(query)) {
            this.adapter.showAllItems();
        } else {
            this.searchEmojis(query);
        }
    }

    private void onEmojisLoaded(List<Emoji> items) {
        this.adapter.updateItems(items);
    }

    private void onFilteredEmojisLoaded(List<String> articles) {
        this.adapter.filterItems(articles);
    }

    public static EmojiSearchFragment newInstance() {
        Bundle args = new Bundle();
        EmojiSearchFragment fragment = new EmojiSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Observer<List<Emoji>> createEmojisObserver() {
        return this::onEmojisLoaded;
    }

    private Observer<List<String>> createFilteredObserver() {
        return this::onFilteredEmojisLoaded;
    }

    private void searchEmojis(String query) {
        SearchEmojiListParameter params = new SearchEmojiListParameter.Builder().query(query).build();
        this.viewModel.searchEmojis(params);
    }

    @Override
    public void onViewEvent(View view, Emoji item) {
        Emoji selectedEmoji = item;
        navigator.returnEmojiResult(getActivity(), selectedEmoji.getUnicode());
    }

    @Override
    public void onViewUpdate(View view, Emoji item) {
        Emoji selectedEmoji = item;

        // A new popup is built on every long press and anchored to the pressed view. The popup
        // takes its place and size from an emoji image view, so one is laid over the pressed view
        // in the content for the show.
        ViewGroup content = getActivity().findViewById(android.R.id.content);
        // A variant chosen in the popup goes through onViewEvent, so it returns to the caller just
        // as a tap does.
        emojiPopup = new EmojiVariantPopup(content, (image, emoji) -> onViewEvent(image, emoji));
        com.vanniktech.emoji.EmojiImageView anchor = new com.vanniktech.emoji.EmojiImageView(view.getContext(), null);
        Rect pressed = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Converts the pressed view's bounds from its own coordinates into those of the content
        // view.
        content.offsetDescendantRectToMyCoords(view, pressed);
        content.addView(anchor);
        anchor.layout(pressed.left, pressed.top, pressed.right, pressed.bottom);
        emojiPopup.show(anchor, selectedEmoji);
        content.removeView(anchor);
    }
}
