package com.evveria.app.data.emoji.local;

import wk.d_2;

public final class EmojiLocalStore_Factory implements d_2<EmojiLocalStore> {
  @Override
  public EmojiLocalStore get() {
    return newInstance();
  }

  /**
   * Returns one shared factory. The holder class creates it on first use.
   */
  public static EmojiLocalStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmojiLocalStore newInstance() {
    return new EmojiLocalStore();
  }

  private static final class InstanceHolder {
    private static final EmojiLocalStore_Factory INSTANCE = new EmojiLocalStore_Factory();
  }
}
