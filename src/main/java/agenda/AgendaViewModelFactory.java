package agenda;

import app.di3.ExecutorsModule;
import app.event.usecase.DeleteEventUseCase;
import app.event.usecase.FetchEventDetailsUseCase;
import app.event.usecase.GetAgendaListUseCase;
import app.event.usecase.GetEventsListUseCase;
import app.event.usecase.SubscribeEventUseCase;
import app.user.usecase.FetchUserUseCase;

import cm.a_2;

import io.realm.v0_2;

import wk.d_2;

/**
 * Holds one provider per AgendaViewModel constructor argument, in the same order as that
 * constructor.
 */
public final class AgendaViewModelFactory implements d_2<AgendaViewModel> {
    private final a_2<ExecutorsModule> eventRepositoryProvider;

    private final a_2<v0_2> realmProvider;

    private final a_2<GetEventsListUseCase> eventsListUseCaseProvider;

    private final a_2<FetchEventDetailsUseCase> eventUseCaseProvider;

    private final a_2<DeleteEventUseCase> deleteEventUseCaseProvider;

    private final a_2<SubscribeEventUseCase> subscriptionUseCaseProvider;

    private final a_2<FetchUserUseCase> userUseCaseProvider;

    private final a_2<GetAgendaListUseCase> agendaUseCaseProvider;

    /**
     * Only stores the providers; none is queried until get is called.
     */
    public AgendaViewModelFactory(
            a_2<ExecutorsModule> eventRepositoryProvider,
            a_2<v0_2> realmProvider,
            a_2<GetEventsListUseCase> eventsListUseCaseProvider,
            a_2<FetchEventDetailsUseCase> eventUseCaseProvider,
            a_2<DeleteEventUseCase> deleteEventUseCaseProvider,
            a_2<SubscribeEventUseCase> subscriptionUseCaseProvider,
            a_2<FetchUserUseCase> userUseCaseProvider,
            a_2<GetAgendaListUseCase> agendaUseCaseProvider) {
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.realmProvider = realmProvider;
        this.eventsListUseCaseProvider = eventsListUseCaseProvider;
        this.eventUseCaseProvider = eventUseCaseProvider;
        this.deleteEventUseCaseProvider = deleteEventUseCaseProvider;
        this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.agendaUseCaseProvider = agendaUseCaseProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static AgendaViewModelFactory create(
            a_2<ExecutorsModule> eventRepositoryProvider,
            a_2<v0_2> realmProvider,
            a_2<GetEventsListUseCase> eventsListUseCaseProvider,
            a_2<FetchEventDetailsUseCase> eventUseCaseProvider,
            a_2<DeleteEventUseCase> deleteEventUseCaseProvider,
            a_2<SubscribeEventUseCase> subscriptionUseCaseProvider,
            a_2<FetchUserUseCase> userUseCaseProvider,
            a_2<GetAgendaListUseCase> agendaUseCaseProvider) {
        return new AgendaViewModelFactory(
                eventRepositoryProvider,
                realmProvider,
                eventsListUseCaseProvider,
                eventUseCaseProvider,
                deleteEventUseCaseProvider,
                subscriptionUseCaseProvider,
                userUseCaseProvider,
                agendaUseCaseProvider);
    }

    /**
     * Builds a view model directly from already-resolved dependencies, bypassing the providers.
     */
    public static AgendaViewModel newInstance(
            ExecutorsModule eventRepository,
            v0_2 realm,
            GetEventsListUseCase eventsListUseCase,
            FetchEventDetailsUseCase eventUseCase,
            DeleteEventUseCase deleteEventUseCase,
            SubscribeEventUseCase subscriptionUseCase,
            FetchUserUseCase userUseCase,
            GetAgendaListUseCase agendaUseCase) {
        return new AgendaViewModel(
                eventRepository,
                realm,
                eventsListUseCase,
                eventUseCase,
                deleteEventUseCase,
                subscriptionUseCase,
                userUseCase,
                agendaUseCase);
    }

    /**
     * Every call queries all eight providers and returns a new AgendaViewModel. Whether
     * dependencies are shared between instances depends on what each provider returns.
     */
    @Override
    public AgendaViewModel get() {
        return newInstance(
                eventRepositoryProvider.get(),
                realmProvider.get(),
                eventsListUseCaseProvider.get(),
                eventUseCaseProvider.get(),
                deleteEventUseCaseProvider.get(),
                subscriptionUseCaseProvider.get(),
                userUseCaseProvider.get(),
                agendaUseCaseProvider.get());
    }
}
