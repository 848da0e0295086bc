package app.search;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;

/**
 * The query of a search view as it is typed and submitted, starting with the current query.
 */
public final class RxSearchView {

    private RxSearchView() {
    }

    public static Observable<String> textChanges(SearchView view) {
        return Observable.create(emitter -> {
            view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    emitter.onNext(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    emitter.onNext(query);
                    return true;
                }
            });
            emitter.setCancellable(() -> view.setOnQueryTextListener(null));
            emitter.onNext(view.getQuery().toString());
        });
    }
}
