/*
 * Builds UserLocalStore instances for Dagger by holding one Provider for each constructor
 * dependency and resolving them only when an instance is requested. Callers either call create()
 * to get a factory and then get(), or call newInstance() directly when they already have the
 * values. Two of the providers have the same type, RealmConfiguration, so they are told apart only
 * by their position in the argument lists.
 */
package com.evveria.app.data.user.local;

import android.content.ContentResolver;
import android.telephony.TelephonyManager;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import dagger.internal.Factory;

public final class UserLocalStore_Factory implements Factory<UserLocalStore> {
  /**
   * Supplies the first RealmConfiguration argument. It is kept separate from
   * configurationGlobalProvider even though the two have the same type.
   */
  private final Provider<RealmConfiguration> configurationProvider;

  private final Provider<RealmConfiguration> configurationGlobalProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  /**
   * Both RealmConfiguration parameters have the same type, so swapping them still compiles but
   * gives UserLocalStore the wrong database configuration; keep the order configuration, global,
   * resolver, telephony.
   */
  public UserLocalStore_Factory(Provider<RealmConfiguration> configurationProvider,
      Provider<RealmConfiguration> configurationGlobalProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.configurationProvider = configurationProvider;
    this.configurationGlobalProvider = configurationGlobalProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public UserLocalStore get() {
    // Calls every provider once on each invocation and builds a new UserLocalStore each time.
    // Whether a dependency is shared between calls depends on what its provider returns.
    return newInstance(configurationProvider.get(), configurationGlobalProvider.get(), contentResolverProvider.get(), telephonyManagerProvider.get());
  }

  public static UserLocalStore_Factory create(
      Provider<RealmConfiguration> configurationProvider,
      Provider<RealmConfiguration> configurationGlobalProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new UserLocalStore_Factory(configurationProvider, configurationGlobalProvider, contentResolverProvider, telephonyManagerProvider);
  }

  /**
   * Forwards the already-resolved values straight to the UserLocalStore constructor, in the same
   * order as get() uses.
   */
  public static UserLocalStore newInstance(RealmConfiguration configuration,
      RealmConfiguration configurationGlobal, ContentResolver contentResolver,
      TelephonyManager telephonyManager) {
    return new UserLocalStore(configuration, configurationGlobal, contentResolver, telephonyManager);
  }
}
