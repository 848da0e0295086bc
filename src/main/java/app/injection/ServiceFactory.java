/*
 * Builds CreateEventShareUseCase instances for Dagger. get() pulls one value from each provider
 * and passes them to newInstance, which calls the constructor; create only wraps the providers
 * into a factory.
 */
package app.injection;

import app.di3.ExecutorsModule;
import app.event.usecase.CreateEventShareUseCase;
import app.user.usecase.GetUserUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<CreateEventShareUseCase> {
	private final Provider<ExecutorsModule> repositoryProvider;

	private final Provider<GetUserUseCase> analyticsProvider;

	public ServiceFactory(Provider<ExecutorsModule> repositoryProvider,
	                      Provider<GetUserUseCase> analyticsProvider) {
		this.repositoryProvider = repositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public CreateEventShareUseCase get() {
		// Both providers are resolved again on every call, so whether dependencies are shared
		// between instances is up to the providers, not this factory.
		return newInstance(repositoryProvider.get(), analyticsProvider.get());
	}

	public static ServiceFactory create(Provider<ExecutorsModule> repositoryProvider,
	                                    Provider<GetUserUseCase> analyticsProvider) {
		return new ServiceFactory(repositoryProvider, analyticsProvider);
	}

	public static CreateEventShareUseCase newInstance(ExecutorsModule repository,
	                                                  GetUserUseCase analyticsTracker) {
		return new CreateEventShareUseCase(repository, analyticsTracker);
	}
}
