/*
 * A Dagger-style Factory that holds three Providers and builds a new EventParticipantsViewModel on
 * each get(), pulling a fresh value from every provider. create wraps the providers, while
 * newInstance builds a view model directly from ready values.
 */
package app.event.participants;

import app.di3.ExecutorsModule;
import app.event.usecase.DeleteParticipantUseCase;
import app.event.usecase.GetParticipantsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventParticipantsViewModelFactory implements Factory<EventParticipantsViewModel> {

    private final Provider<ExecutorsModule> schedulersProvider;
    private final Provider<GetParticipantsUseCase> participantsUseCaseProvider;
    private final Provider<DeleteParticipantUseCase> deleteUseCaseProvider;

    /**
     * The providers are stored but not called, so nothing is resolved until get().
     */
    public EventParticipantsViewModelFactory(Provider<ExecutorsModule> schedulers,
                                             Provider<GetParticipantsUseCase> participantsUseCase,
                                             Provider<DeleteParticipantUseCase> deleteUseCase) {
        this.schedulersProvider = schedulers;
        this.participantsUseCaseProvider = participantsUseCase;
        this.deleteUseCaseProvider = deleteUseCase;
    }

    public static EventParticipantsViewModelFactory create(
            Provider<ExecutorsModule> schedulers,
            Provider<GetParticipantsUseCase> participantsUseCase,
            Provider<DeleteParticipantUseCase> deleteUseCase) {
        return new EventParticipantsViewModelFactory(schedulers, participantsUseCase, deleteUseCase);
    }

    public static EventParticipantsViewModel newInstance(
            ExecutorsModule executorsModule,
            GetParticipantsUseCase participantsUseCase,
            DeleteParticipantUseCase deleteParticipantUseCase) {
        return new EventParticipantsViewModel(executorsModule, participantsUseCase, deleteParticipantUseCase);
    }

    /**
     * There is no caching: two calls produce two distinct view models, each built from whatever
     * the providers return at that moment and passed in constructor order.
     */
    @Override
    public EventParticipantsViewModel get() {
        return newInstance(schedulersProvider.get(), participantsUseCaseProvider.get(), deleteUseCaseProvider.get());
    }
}
