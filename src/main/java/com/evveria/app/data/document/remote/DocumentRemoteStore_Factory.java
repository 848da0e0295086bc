/*
 * Dagger factory that builds DocumentRemoteStore from a provided DocumentApi. It is in the same
 * package, so it can reach the package-private constructor.
 */
package com.evveria.app.data.document.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DocumentRemoteStore_Factory implements Factory<DocumentRemoteStore> {
	private final Provider<DocumentApi> apiProvider;

	public DocumentRemoteStore_Factory(Provider<DocumentApi> apiProvider) {
		this.apiProvider = apiProvider;
	}

	/**
	 * Asks the provider for an api on each call, so every get returns a new store.
	 */
	@Override
	public DocumentRemoteStore get() {
		return newInstance(apiProvider.get());
	}

	public static DocumentRemoteStore_Factory create(Provider<DocumentApi> apiProvider) {
		return new DocumentRemoteStore_Factory(apiProvider);
	}

	public static DocumentRemoteStore newInstance(DocumentApi api) {
		return new DocumentRemoteStore(api);
	}
}
