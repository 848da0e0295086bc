package com.evveria.app.data.emoji;

import com.evveria.app.data.emoji.local.EmojiLocalStore;
import com.evveria.app.data.emoji.parameter.GetEmojiListParameter;
import com.evveria.app.data.emoji.parameter.SearchEmojiListParameter;

import java.util.List;

import ok.a_2;

import app.observers.l_2;

/**
 * Forwards every call to the local store.
 */
public class EmojiRepository implements EmojiDataSource {

    private final EmojiLocalStore emojiLocalStore;

    public EmojiRepository(EmojiLocalStore emojiLocalStore) {
        this.emojiLocalStore = emojiLocalStore;
    }

    /**
     * The parameter is ignored, and the whole list from the local store is returned.
     */
    @Override
    public l_2<List<a_2>> getEmojiList(GetEmojiListParameter parameter) {
        return emojiLocalStore.getEmojiList();
    }

    /**
     * Only the query is passed on. A null parameter throws NullPointerException here.
     */
    @Override
    public l_2<List<String>> searchEmojiList(SearchEmojiListParameter parameter) {
        return emojiLocalStore.searchEmoji(parameter.getQuery());
    }
}
