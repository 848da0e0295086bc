/*
 * Wraps a SearchView's query callbacks in an Observable: each text change and each submit emits
 * the text, so a submit repeats what was typed.
 */
package app.rx;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;

/**
 * The text of a SearchView as it is typed or submitted. Subscribing only sets the view's query
 * listener, so it may happen on any thread; disposing removes the listener.
 */
public final class RxSearchView {

    private RxSearchView() {
    }

    public static Observable<String> fromView(SearchView searchView) {
        return Observable.create(emitter -> {
            // The view keeps one query listener, so only the latest subscription receives text.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    emitter.onNext(query);
                    // false lets the SearchView carry on with its own handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    emitter.onNext(newText);
                    return false;
                }
            });
            emitter.setCancellable(() -> searchView.setOnQueryTextListener(null));
        });
    }
}
