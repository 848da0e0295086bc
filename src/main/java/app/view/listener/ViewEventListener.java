/*
 * Single callback receiving a View and an Emoji as its state.
 */
package app.view.listener;

import android.view.View;

import com.vanniktech.emoji.emoji.Emoji;

public interface ViewEventListener {
    void onViewEvent(View view, Emoji viewState);
}
