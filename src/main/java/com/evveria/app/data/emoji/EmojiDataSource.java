package com.evveria.app.data.emoji;

import com.evveria.app.data.emoji.parameter.GetEmojiListParameter;
import com.evveria.app.data.emoji.parameter.SearchEmojiListParameter;

import java.util.List;

import ok.a_2;

import app.observers.l_2;

/**
 * Source of the emoji list and of emoji search results.
 */
public interface EmojiDataSource {
    l_2<List<a_2>> getEmojiList(GetEmojiListParameter parameter);

    /**
     * Search results are plain strings.
     */
    l_2<List<String>> searchEmojiList(SearchEmojiListParameter parameter);
}
