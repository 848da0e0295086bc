package app.search;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;

/**
 * The query of a search view as it is typed and submitted: the same as app.rx.RxSearchView, under
 * the name these callers use.
 */
public final class RxSearchView {

    private RxSearchView() {
    }

    public static Observable<String> textChanges(SearchView view) {
        return app.rx.RxSearchView.fromView(view);
    }
}
