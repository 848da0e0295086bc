/*
 * Contract for reading emoji: one call emits the full list of Emoji objects, and the other emits
 * string results for a search parameter, both as Observables.
 */
package com.evveria.app.data.emoji;

import com.evveria.app.data.emoji.parameter.GetEmojiListParameter;
import com.evveria.app.data.emoji.parameter.SearchEmojiListParameter;

import java.util.List;

import com.vanniktech.emoji.emoji.Emoji;

import io.reactivex.Observable;

public interface EmojiDataSource {
    Observable<List<Emoji>> getEmojiList(GetEmojiListParameter parameter);

    Observable<List<String>> searchEmojiList(SearchEmojiListParameter parameter);
}
