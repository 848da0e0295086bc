package com.evveria.app.data.emoji.local;

import com.vanniktech.emoji.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.observers.l_2;

public class EmojiLocalStore {

    public l_2<List<ok.a_2>> getEmojiList() {
        return l_2.x(() -> {
                    ArrayList<ok.a_2> emojiList = new ArrayList<>();
                    // Joins the arrays from each element of a_2.d().c() into one flat list,
                    // keeping their order. a_2.d().c() is called again on each test and each pass.
                    for (int i = 0; i < a_2.d().c().length; i++) {
                        ok.a_2[] tmp = a_2.d().c()[i].a();
                        emojiList.addAll(new ArrayList<>(Arrays.asList(tmp)));
                    }

                    return emojiList;
                }
        );
    }

    public l_2<List<String>> searchEmoji(String query) {
        // Search is not supported: always emits an empty list.
        return l_2.x(() -> {
                    return new ArrayList<>();
                }
        );
    }
}
