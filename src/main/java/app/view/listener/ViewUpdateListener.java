package app.view.listener;

import android.view.View;

import state.ViewState;

/**
 * Callback for a view together with its ViewState when an update happens.
 */
public interface ViewUpdateListener {
    void onViewUpdate(View view, ViewState viewState);
}
