/*
 * Dagger factory for EmojiLocalStore, which needs no dependencies. create() returns one shared
 * factory, while get() and newInstance build a new store each time.
 */
package com.evveria.app.data.emoji.local;

import dagger.internal.Factory;

public final class EmojiLocalStore_Factory implements Factory<EmojiLocalStore> {
  @Override
  public EmojiLocalStore get() {
    return newInstance();
  }

  public static EmojiLocalStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmojiLocalStore newInstance() {
    return new EmojiLocalStore();
  }

  /**
   * The holder class is initialised only on its first use, so INSTANCE is created once, the first
   * time create() runs.
   */
  private static final class InstanceHolder {
    private static final EmojiLocalStore_Factory INSTANCE = new EmojiLocalStore_Factory();
  }
}
