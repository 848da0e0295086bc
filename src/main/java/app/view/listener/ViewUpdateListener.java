/*
 * Single callback that reports a View update with an Emoji state.
 */
package app.view.listener;

import android.view.View;

import com.vanniktech.emoji.emoji.Emoji;

public interface ViewUpdateListener {
    void onViewUpdate(View view, Emoji viewState);
}
