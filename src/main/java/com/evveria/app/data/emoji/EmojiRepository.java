/*
 * Implements the emoji contract by passing each call to the EmojiLocalStore it is given, so its
 * results are exactly that store's results. Neither method changes or caches what the store emits.
 */
package com.evveria.app.data.emoji;

import com.evveria.app.data.emoji.local.EmojiLocalStore;
import com.evveria.app.data.emoji.parameter.GetEmojiListParameter;
import com.evveria.app.data.emoji.parameter.SearchEmojiListParameter;

import java.util.List;

import com.vanniktech.emoji.emoji.Emoji;

import io.reactivex.Observable;

public class EmojiRepository implements EmojiDataSource {

    private final EmojiLocalStore emojiLocalStore;

    public EmojiRepository(EmojiLocalStore emojiLocalStore) {
        this.emojiLocalStore = emojiLocalStore;
    }

    @Override
    public Observable<List<Emoji>> getEmojiList(GetEmojiListParameter parameter) {
        // The parameter is never read, so every query gives the same list.
        return emojiLocalStore.getEmojiList();
    }

    @Override
    public Observable<List<String>> searchEmojiList(SearchEmojiListParameter parameter) {
        // The parameter must not be null, because getQuery() is called before any Observable
        // exists.
        return emojiLocalStore.searchEmoji(parameter.getQuery());
    }
}
