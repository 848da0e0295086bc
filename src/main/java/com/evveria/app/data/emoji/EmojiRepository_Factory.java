/*
 * Dagger factory for EmojiRepository. get() asks the provider for an EmojiLocalStore on every call
 * and wraps it in a new repository. newInstance builds one directly from a given store.
 */
package com.evveria.app.data.emoji;

import javax.inject.Provider;

import com.evveria.app.data.emoji.local.EmojiLocalStore;

import dagger.internal.Factory;

public final class EmojiRepository_Factory implements Factory<EmojiRepository> {
  private final Provider<EmojiLocalStore> emojiLocalStoreProvider;

  public EmojiRepository_Factory(Provider<EmojiLocalStore> emojiLocalStoreProvider) {
    this.emojiLocalStoreProvider = emojiLocalStoreProvider;
  }

  @Override
  public EmojiRepository get() {
    // A new repository comes back on each call. Whether they share one store depends on the
    // provider's scope.
    return newInstance(emojiLocalStoreProvider.get());
  }

  public static EmojiRepository_Factory create(
      Provider<EmojiLocalStore> emojiLocalStoreProvider) {
    return new EmojiRepository_Factory(emojiLocalStoreProvider);
  }

  public static EmojiRepository newInstance(EmojiLocalStore emojiLocalStore) {
    return new EmojiRepository(emojiLocalStore);
  }
}
