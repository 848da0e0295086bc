package com.evveria.app.data.emoji.local;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.googlecompat.GoogleCompatEmojiProvider;

import androidx.emoji.text.EmojiCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

public class EmojiLocalStore {

    public Observable<List<com.vanniktech.emoji.emoji.Emoji>> getEmojiList() {
        return Observable.fromCallable(() -> {
                    ArrayList<com.vanniktech.emoji.emoji.Emoji> emojiList = new ArrayList<>();
                    // Joins the arrays from each element of getCategories() into one flat list,
                    // keeping their order. getCategories() is called again on each test and each pass.
                    for (int i = 0; i < new GoogleCompatEmojiProvider(EmojiCompat.get()).getCategories().length; i++) {
                        com.vanniktech.emoji.emoji.Emoji[] tmp = new GoogleCompatEmojiProvider(EmojiCompat.get()).getCategories()[i].getEmojis();
                        emojiList.addAll(new ArrayList<>(Arrays.asList(tmp)));
                    }

                    return emojiList;
                }
        );
    }

    public Observable<List<String>> searchEmoji(String query) {
        // Search is not supported: always emits an empty list.
        return Observable.fromCallable(() -> {
                    return new ArrayList<>();
                }
        );
    }
}
