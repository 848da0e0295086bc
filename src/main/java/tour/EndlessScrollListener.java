/*
 * Scroll listener that does nothing until attach gives it a callback. On each scroll of a
 * linear-layout list it reads the first visible row, may ask for the earlier page, and always sets
 * the button's visibility.
 */
package tour;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the agenda list (agenda/AgendaFragment): scrolled up to the first row, it asks
 * for the earlier page (the list pages forward with Paginate), unless one is loading or the start
 * is reached; and it shows the "back to today" button once the first row is out of sight.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private Callback callback;

    public void attach(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // GridLayoutManager extends LinearLayoutManager and so passes this check; other layout
        // managers are ignored.
        if (callback == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // dy below zero means scrolling toward the top. Every such event at row 0 calls again
        // unless isLoading is already true, so the callback must mark loading at once.
        if (dy < 0 && first == 0 && !callback.isLoading() && !callback.isReachedStart()) {
            callback.onPullToRefresh();
        }
        // A first row of 0, or -1 for an empty list, hides the button; a first row of 5 shows it.
        callback.setAddButtonVisibility(first > 0 ? View.VISIBLE : View.GONE);
    }

    public interface Callback {
        /** Whether an earlier page is loading. */
        boolean isLoading();

        /** Whether a later page is loading. */
        boolean isLoadingMore();

        boolean isReachedStart();

        boolean isReachedEnd();

        /** Loads the page before the first row. */
        void onPullToRefresh();

        void setAddButtonVisibility(int visibility);
    }
}
