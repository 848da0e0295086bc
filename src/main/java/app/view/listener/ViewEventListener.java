package app.view.listener;

import android.view.View;

import state.ViewState;

/**
 * Callback for a view together with its ViewState when an event fires.
 */
public interface ViewEventListener {
    void onViewEvent(View view, ViewState viewState);
}
