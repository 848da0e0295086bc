/*
 * Keeps the agenda screen's state in LiveData fields and fills them by running use cases on the IO
 * scheduler and handling their results on the main scheduler. Agenda pages move in both directions
 * through two URL cursors: each load method writes its cursor into the request, and the matching
 * page consumer replaces that cursor from the response. The previous-page and next-page loads,
 * plus loadEvents, raise isLoading when they subscribe, and the success and error handlers lower
 * it again. Every subscription is added to one CompositeDisposable, and deletion and subscription
 * results are published through SingleLiveEvent fields.
 */
package agenda;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.event.parameter.DeleteParametersEvent;
import com.evveria.app.data.event.parameter.GetAgendaListParameters;
import com.evveria.app.data.event.parameter.GetEventsListParameters;
import com.evveria.app.data.event.parameter.PostParametersSubscriptionEvent;
import com.evveria.app.data.event.response.EventListResponse;
import com.evveria.app.data.event.response.SubscriptionEventResponse;
import com.evveria.app.data.user.model.User;

import app.event.usecase.DeleteEventUseCase;
import app.event.usecase.FetchEventDetailsUseCase;
import app.event.usecase.GetAgendaListUseCase;
import app.event.usecase.GetEventsListUseCase;
import app.event.usecase.SubscribeEventUseCase;
import app.di3.ExecutorsModule;
import app.tour.SingleLiveEvent;
import app.user.usecase.FetchUserUseCase;
import app.usecase.UserRequest;
import app.util.DateUtils;

import io.reactivex.functions.Consumer;

import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.temporal.ChronoUnit;

import com.google.common.base.Predicate;

import org.threeten.bp.ZonedDateTime;

public class AgendaViewModel extends ViewModel {

    /**
     * Paging cursors: previousUrl is replaced only by previousPageConsumer and nextUrl only by
     * nextPageConsumer. Both stay null until their first response arrives or resetPaging runs.
     */
    private String nextUrl;
    private String previousUrl;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<List<Event>> events = new MutableLiveData<>();
    private final MutableLiveData<EventListResponse> previousEvents = new MutableLiveData<>();
    private final MutableLiveData<EventListResponse> nextEvents = new MutableLiveData<>();
    /**
     * Set to true by showLoading when a paged or events load subscribes. Set to false by the
     * success handlers, the subscription handler, the delete handlers and onLoadError.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Carries the outcome of deleteEvent: true from onDeleteSuccess and false from
     * deleteErrorConsumer.
     */
    private final SingleLiveEvent<Boolean> loadCompleted = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> subscribed = new SingleLiveEvent<>();
    private final MutableLiveData<User> user = new MutableLiveData<>();
    private SingleLiveEvent<Optional<Event>> selectedEvent = new SingleLiveEvent<>();
    private final ExecutorsModule schedulers;
    private final GetEventsListUseCase eventsListUseCase;
    private final FetchEventDetailsUseCase eventUseCase;
    private final DeleteEventUseCase deleteEventUseCase;
    private final SubscribeEventUseCase subscriptionUseCase;
    private final FetchUserUseCase userUseCase;
    private final GetAgendaListUseCase agendaUseCase;

    /**
     * The Realm configuration is accepted but not kept. Only the schedulers and the use cases are
     * stored.
     */
    public AgendaViewModel(ExecutorsModule schedulers, RealmConfiguration realm, GetEventsListUseCase eventsListUseCase, FetchEventDetailsUseCase eventUseCase, DeleteEventUseCase deleteEventUseCase, SubscribeEventUseCase subscriptionUseCase, FetchUserUseCase userUseCase, GetAgendaListUseCase agendaUseCase) {
        this.schedulers = schedulers;
        this.eventsListUseCase = eventsListUseCase;
        this.eventUseCase = eventUseCase;
        this.deleteEventUseCase = deleteEventUseCase;
        this.subscriptionUseCase = subscriptionUseCase;
        this.userUseCase = userUseCase;
        this.agendaUseCase = agendaUseCase;
    }

    /**
     * Overwrites the fields and URL on the caller's params object. If the same object is reused,
     * loadNextAgenda replaces both values again. This field list leaves out
     * is_user_and_creator_in_one_family, which the next-page request asks for.
     */
    void loadPreviousAgenda(GetAgendaListParameters params) {
        ArrayList<String> feilds = new ArrayList<>();
        feilds.add("id");
        feilds.add("start_date");
        feilds.add("end_date");
        feilds.add("all_day");
        feilds.add("name");
        feilds.add("allow_edit");
        feilds.add("creator");
        feilds.add("group_user_role");
        feilds.add("location");
        feilds.add("has_rsvp");
        feilds.add("participants");
        feilds.add("users");
        feilds.add("event_serie");
        feilds.add("group_id");
        params.setFields(feilds);
        params.setUrl(previousUrl);
        // The request runs on the IO scheduler and is observed on the main scheduler, so the
        // LiveData setValue calls in the consumers run on the main thread. On failure, onLoadError
        // runs from both doOnError and the subscribe error consumer, and each run only clears
        // isLoading.
        disposables.add(agendaUseCase.execute(params)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingAction())
                .doOnError(errorConsumer())
                .subscribe(previousPageConsumer(), errorConsumer())
        );
    }

    /**
     * Starts from true. It becomes false only when the start date is not after now and DateUtils
     * reports a nonzero count of days between the two times. For example, a start that DateUtils
     * counts as 7 days back gives false, and any future start gives true.
     */
    private static boolean isTodayOrPast(Event event) {
        boolean today = true;
        try {
            ZonedDateTime eventDate = DateUtils.parseAnyDate(event.getStartDate());
            ZonedDateTime today1 = ZonedDateTime.now();
            long daysBetween = DateUtils.unitsBetween(eventDate, today1, ChronoUnit.DAYS);

            if (!eventDate.isAfter(today1) && daysBetween != 0)
                today = false;
        } catch (Exception exception) {
            // an event whose date can't be read is kept
        }

        return today;
    }

    /**
     * Wraps isTodayOrPast as a Guava Predicate, so it accepts exactly the events that method
     * returns true for.
     */
    Predicate<Event> todayFilter = event -> isTodayOrPast(event);

    /**
     * The boolean payload is ignored. Any success emission reports true on loadCompleted.
     */
    private void onDeleteSuccess(Boolean aBoolean) {
        isLoading.setValue(false);
        loadCompleted.setValue(true);
    }

    private void onEventsFetched(List<Event> events) {
        this.events.setValue(events);
        isLoading.setValue(false);
    }

    /**
     * A null response leaves subscribed unchanged, but isLoading is cleared in both cases.
     */
    private void onSubscriptionUpdated(SubscriptionEventResponse resp) {
        if (resp != null) {
            subscribed.setValue(resp.isSubscribed());
        }
        isLoading.setValue(false);
    }

    private Consumer<Disposable> loadingAction() {
        return disposable -> showLoading(disposable);
    }

    private Consumer<Boolean> deleteSuccessConsumer() {
        return aBoolean -> onDeleteSuccess(aBoolean);
    }

    private Consumer<List<Event>> eventsConsumer() {
        return events -> onEventsFetched(events);
    }

    private Consumer<EventListResponse> previousPageConsumer() {
        return new Consumer<EventListResponse>() {
            private static int compareByStartDate(Event o1, Event o2) {
                return o1.getStartDate().compareTo(o2.getStartDate());
            }

            @Override
            public void accept(EventListResponse eventListResponse) {
                // Sorts the response's own results list in place by the natural order of the
                // start-date values, before publishing. Observers of previousEvents therefore get
                // it ascending. Next pages are published in the order received.
                Collections.sort(eventListResponse.getResults(),
                        (event, t1) -> compareByStartDate(event, t1));
                isLoading.setValue(false);
                previousEvents.setValue(eventListResponse);

                // The cursor moves only after publishing. The following loadPreviousAgenda call
                // then asks for the page before this one.
                previousUrl = eventListResponse.getPrevious();
            }
        };
    }

    private Consumer<EventListResponse> nextPageConsumer() {
        return new Consumer<EventListResponse>() {

            @Override
            public void accept(EventListResponse eventListResponse) {
                isLoading.setValue(false);
                nextEvents.setValue(eventListResponse);
                // Moves the forward cursor to the response's next link for the following
                // loadNextAgenda call.
                nextUrl = eventListResponse.getNext();
            }
        };
    }

    private Consumer<SubscriptionEventResponse> subscriptionConsumer() {
        return resp -> onSubscriptionUpdated(resp);
    }

    private Consumer<Throwable> errorConsumer() {
        return throwable -> onLoadError(throwable);
    }

    /**
     * Clears isLoading and reports false on loadCompleted. The throwable itself goes nowhere else.
     */
    private Consumer<Throwable> deleteErrorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                isLoading.setValue(false);
                loadCompleted.setValue(false);
            }
        };
    }

    private Consumer<User> userConsumer() {
        return user -> onUserLoaded(user);
    }

    private void onLoadError(Throwable throwable) {
        isLoading.setValue(false);
    }

    /**
     * Only a user with non-null features is published. Any other user is dropped, and neither the
     * user field nor isLoading changes.
     */
    private void onUserLoaded(User user) {
        if (user.getFeatures() != null) {
            this.user.setValue(user);
        }
    }

    /**
     * Only the loading flag changes. The disposable is not used.
     */
    private void showLoading(Disposable disposable) {
        isLoading.setValue(true);
    }

    /**
     * Works like loadPreviousAgenda, but it adds is_user_and_creator_in_one_family to the field
     * list, reads nextUrl and routes the result to nextPageConsumer.
     */
    void loadNextAgenda(GetAgendaListParameters params) {

        ArrayList<String> feilds = new ArrayList<>();
        feilds.add("id");
        feilds.add("start_date");
        feilds.add("end_date");
        feilds.add("all_day");
        feilds.add("name");
        feilds.add("allow_edit");
        feilds.add("creator");
        feilds.add("group_user_role");
        feilds.add("location");
        feilds.add("has_rsvp");
        feilds.add("participants");
        feilds.add("users");
        feilds.add("event_serie");
        feilds.add("is_user_and_creator_in_one_family");
        feilds.add("group_id");

        params.setFields(feilds);
        params.setUrl(nextUrl);
        disposables.add(agendaUseCase.execute(params)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingAction())
                .doOnError(errorConsumer())
                .subscribe(nextPageConsumer(), errorConsumer())
        );
    }

    MutableLiveData<User> getUser() {
        return user;
    }

    MutableLiveData<EventListResponse> getPreviousEvents() {
        return previousEvents;
    }

    MutableLiveData<EventListResponse> getNextEvents() {
        return nextEvents;
    }

    public SingleLiveEvent<Optional<Event>> getSelectedEvent() {
        return selectedEvent;
    }

    SingleLiveEvent<Boolean> getSubscribed() {
        return subscribed;
    }

    /**
     * Has no doOnSubscribe, so isLoading is never raised here. onSubscriptionUpdated or
     * onLoadError still lower it.
     */
    void updateSubscription(PostParametersSubscriptionEvent params) {
        disposables.add(subscriptionUseCase.execute(params)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(subscriptionConsumer(), errorConsumer())
        );
    }

    /**
     * Sets both cursors to empty strings. The next paged call passes that empty string to setUrl
     * instead of a link taken from a response.
     */
    public void resetPaging() {
        this.nextUrl = "";
        this.previousUrl = "";
    }

    /**
     * Does not raise isLoading. The result reaches observers only through loadCompleted.
     */
    public void deleteEvent(DeleteParametersEvent params) {
        disposables.add(deleteEventUseCase.execute(params)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(deleteSuccessConsumer(), deleteErrorConsumer())
        );

    }

    SingleLiveEvent<Boolean> getLoadCompleted() {
        return loadCompleted;
    }

    /**
     * A successful emission replaces the whole events list. Errors arrive only through the
     * subscribe error consumer.
     */
    void loadEvents(GetEventsListParameters params) {
        disposables.add(eventsListUseCase.execute(params)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingAction())
                .subscribe(eventsConsumer(), errorConsumer())
        );
    }

    /**
     * Builds a new UserRequest on each call. A failure goes to onLoadError, which clears
     * isLoading.
     */
    public void loadUser() {
        disposables.add(userUseCase.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(userConsumer(), errorConsumer())
        );
    }

    MutableLiveData<List<Event>> getEvents() {
        return events;
    }
}
