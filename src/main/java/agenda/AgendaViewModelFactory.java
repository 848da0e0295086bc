/*
 * Builds AgendaViewModel instances for dependency injection from one Provider per constructor
 * argument. The constructor and create only store these providers. Each get call pulls a value
 * from every provider in constructor order and hands them to newInstance, which calls the view
 * model constructor directly. Whether those dependencies are new or shared depends on the
 * providers passed in.
 */
package agenda;

import app.di3.ExecutorsModule;
import app.event.usecase.DeleteEventUseCase;
import app.event.usecase.FetchEventDetailsUseCase;
import app.event.usecase.GetAgendaListUseCase;
import app.event.usecase.GetEventsListUseCase;
import app.event.usecase.SubscribeEventUseCase;
import app.user.usecase.FetchUserUseCase;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import dagger.internal.Factory;

public final class AgendaViewModelFactory implements Factory<AgendaViewModel> {
    private final Provider<ExecutorsModule> schedulersProvider;

    /**
     * get still pulls a value from this provider, even though the view model does not keep the
     * configuration.
     */
    private final Provider<RealmConfiguration> realmProvider;

    private final Provider<GetEventsListUseCase> eventsListUseCaseProvider;

    private final Provider<FetchEventDetailsUseCase> eventUseCaseProvider;

    private final Provider<DeleteEventUseCase> deleteEventUseCaseProvider;

    private final Provider<SubscribeEventUseCase> subscriptionUseCaseProvider;

    private final Provider<FetchUserUseCase> userUseCaseProvider;

    private final Provider<GetAgendaListUseCase> agendaUseCaseProvider;

    /**
     * Only stores the eight providers. No provider is called until get runs.
     */
    public AgendaViewModelFactory(
            Provider<ExecutorsModule> schedulersProvider,
            Provider<RealmConfiguration> realmProvider,
            Provider<GetEventsListUseCase> eventsListUseCaseProvider,
            Provider<FetchEventDetailsUseCase> eventUseCaseProvider,
            Provider<DeleteEventUseCase> deleteEventUseCaseProvider,
            Provider<SubscribeEventUseCase> subscriptionUseCaseProvider,
            Provider<FetchUserUseCase> userUseCaseProvider,
            Provider<GetAgendaListUseCase> agendaUseCaseProvider) {
        this.schedulersProvider = schedulersProvider;
        this.realmProvider = realmProvider;
        this.eventsListUseCaseProvider = eventsListUseCaseProvider;
        this.eventUseCaseProvider = eventUseCaseProvider;
        this.deleteEventUseCaseProvider = deleteEventUseCaseProvider;
        this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.agendaUseCaseProvider = agendaUseCaseProvider;
    }

    /**
     * Static entry point that does the same as the constructor, taking the providers in the same
     * order.
     */
    public static AgendaViewModelFactory create(
            Provider<ExecutorsModule> schedulersProvider,
            Provider<RealmConfiguration> realmProvider,
            Provider<GetEventsListUseCase> eventsListUseCaseProvider,
            Provider<FetchEventDetailsUseCase> eventUseCaseProvider,
            Provider<DeleteEventUseCase> deleteEventUseCaseProvider,
            Provider<SubscribeEventUseCase> subscriptionUseCaseProvider,
            Provider<FetchUserUseCase> userUseCaseProvider,
            Provider<GetAgendaListUseCase> agendaUseCaseProvider) {
        return new AgendaViewModelFactory(
                schedulersProvider,
                realmProvider,
                eventsListUseCaseProvider,
                eventUseCaseProvider,
                deleteEventUseCaseProvider,
                subscriptionUseCaseProvider,
                userUseCaseProvider,
                agendaUseCaseProvider);
    }

    /**
     * Builds a view model from ready values without any providers. get relies on it, and it can
     * also be called directly with concrete dependencies.
     */
    public static AgendaViewModel newInstance(
            ExecutorsModule schedulers,
            RealmConfiguration realm,
            GetEventsListUseCase eventsListUseCase,
            FetchEventDetailsUseCase eventUseCase,
            DeleteEventUseCase deleteEventUseCase,
            SubscribeEventUseCase subscriptionUseCase,
            FetchUserUseCase userUseCase,
            GetAgendaListUseCase agendaUseCase) {
        return new AgendaViewModel(
                schedulers,
                realm,
                eventsListUseCase,
                eventUseCase,
                deleteEventUseCase,
                subscriptionUseCase,
                userUseCase,
                agendaUseCase);
    }

    /**
     * Each call creates a new AgendaViewModel. It calls get on each provider in the order of the
     * view model's constructor parameters.
     */
    @Override
    public AgendaViewModel get() {
        return newInstance(
                schedulersProvider.get(),
                realmProvider.get(),
                eventsListUseCaseProvider.get(),
                eventUseCaseProvider.get(),
                deleteEventUseCaseProvider.get(),
                subscriptionUseCaseProvider.get(),
                userUseCaseProvider.get(),
                agendaUseCaseProvider.get());
    }
}
