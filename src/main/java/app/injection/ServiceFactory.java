package app.injection;

import app.di3.ExecutorsModule;
import app.user.usecase.GetUserUseCase;

import cm.a_2;

import wk.d_2;

/**
 * Each get() queries both providers again and constructs a new CreateEventShareUseCase.
 */
public final class ServiceFactory implements d_2<CreateEventShareUseCase> {
	private final a_2<ExecutorsModule> repositoryProvider;

	private final a_2<GetUserUseCase> analyticsProvider;

	public ServiceFactory(a_2<ExecutorsModule> repositoryProvider,
	                      a_2<GetUserUseCase> analyticsProvider) {
		this.repositoryProvider = repositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public CreateEventShareUseCase get() {
		return newInstance(repositoryProvider.get(), analyticsProvider.get());
	}

	public static ServiceFactory create(a_2<ExecutorsModule> repositoryProvider,
	                                    a_2<GetUserUseCase> analyticsProvider) {
		return new ServiceFactory(repositoryProvider, analyticsProvider);
	}

	/**
	 * The argument order follows the use case constructor: ExecutorsModule first, then
	 * GetUserUseCase, whatever the parameter names suggest.
	 */
	public static CreateEventShareUseCase newInstance(ExecutorsModule repository,
	                                                  GetUserUseCase analyticsTracker) {
		return new CreateEventShareUseCase(repository, analyticsTracker);
	}
}
