package com.evveria.app.data.emoji;

import cm.a_2;

import com.evveria.app.data.emoji.local.EmojiLocalStore;

import wk.d_2;

public final class EmojiRepository_Factory implements d_2<EmojiRepository> {
  private final a_2<EmojiLocalStore> emojiLocalStoreProvider;

  public EmojiRepository_Factory(a_2<EmojiLocalStore> emojiLocalStoreProvider) {
    this.emojiLocalStoreProvider = emojiLocalStoreProvider;
  }

  /**
   * Asks the provider for a store on every call and builds a new repository each time.
   */
  @Override
  public EmojiRepository get() {
    return newInstance(emojiLocalStoreProvider.get());
  }

  /**
   * Returns a new factory on each call. Nothing is cached here.
   */
  public static EmojiRepository_Factory create(
      a_2<EmojiLocalStore> emojiLocalStoreProvider) {
    return new EmojiRepository_Factory(emojiLocalStoreProvider);
  }

  public static EmojiRepository newInstance(EmojiLocalStore emojiLocalStore) {
    return new EmojiRepository(emojiLocalStore);
  }
}
