/*
 * Dagger factory for CalendarRemoteStore. get pulls an api and a Gson from their providers and
 * hands them to newInstance, which runs the store's null checks.
 */
package com.evveria.app.data.calendar.remote;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class CalendarRemoteStore_Factory implements Factory<CalendarRemoteStore> {
  private final Provider<CalendarApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public CalendarRemoteStore_Factory(Provider<CalendarApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CalendarRemoteStore get() {
    // Providers are queried on each get, and each call constructs a new store.
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static CalendarRemoteStore_Factory create(Provider<CalendarApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new CalendarRemoteStore_Factory(apiProvider, gsonProvider);
  }

  public static CalendarRemoteStore newInstance(CalendarApi api, Gson gson) {
    return new CalendarRemoteStore(api, gson);
  }
}
