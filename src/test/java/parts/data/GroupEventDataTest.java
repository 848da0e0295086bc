/*
 * Exercises the group, event and comment repositories end to end against the test backend. Each
 * test signs in a new number, takes repositories and use cases from graph by name and runs their
 * Rx results to the end with get. Most tests then go offline to check that the Realm cache still
 * answers. The paging test drives EventsPagingDataSource directly through two callback adapters,
 * initial and page. They add each page to one shared list and wait until the callback fires, so
 * the key a load returns can start the next load.
 */
package parts.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.comments.CommentsRepository;
import com.evveria.app.data.comments.params.PathParameterComment;
import com.evveria.app.data.comments.params.PostParameterComment;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.GetAgendaListParameters;
import com.evveria.app.data.event.parameter.GetEventsListParameters;
import com.evveria.app.data.event.parameter.GetParamsEventDetails;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipant;
import com.evveria.app.data.event.parameter.PostParametersCreateEvent;
import com.evveria.app.data.event.remote.EventsPagingDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.parameter.GetParametersParticipantList;
import com.evveria.app.data.group.parameter.PostParameterCreateGroup;
import com.evveria.app.data.group.parameter.PostParametersJoinGroup;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import androidx.paging.PageKeyedDataSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.TestObserver;

import app.event.usecase.GetAgendaListUseCase;
import app.group.LoadListUseCase;

/** Groups, events and comments through their repositories, the shared use cases and the Realm cache. */
public class GroupEventDataTest extends DataTest {

    @Test
    public void groupRoundTripAndAnUnknownCode() throws Exception {
        // The assertions below take the first item or expect a count of one, so they rely on this
        // number starting with no groups of its own.
        signInComplete("+41790002221");
        GroupRepository groups = graph("groupRepository");
        // test() subscribes a TestObserver here instead of going through get, so the raw emitted
        // values can be read afterwards.
        TestObserver<Group> created = groups.createGroup(new PostParameterCreateGroup.Builder().name("Choir").city("Bern")
                .users(new ArrayList<>()).build()).test();
        // awaitTerminalEvent returns false on timeout, so the assertion fails there instead of at
        // an empty values list.
        assertTrue(created.awaitTerminalEvent(10, TimeUnit.SECONDS));   // the request is made off the main thread, which waits here
        // The single onNext item is the created group; its id feeds the participant query and the
        // offline cache check.
        Group group = created.values().get(0);

        LoadListUseCase loadList = graph("loadListUseCase");
        // The use case and the repository both list groups: with limit 20 the first page's first
        // entry must be the group just created.
        assertEquals("Choir", get(loadList.execute(new GetParametersListGroup.Builder().limit("20").build())).getList().get(0).getName());
        // The test expects loadFullList with a limit of "0" to yield exactly the one group this
        // user has.
        assertEquals(1, get(groups.loadFullList(new GetParametersListGroup.Builder().limit("0").build())).size());
        // The group was created with an empty users list, so the single participant expected here
        // can only be the signed-in creator.
        assertEquals(1, get(groups.getGroupParticipantList(new GetParametersParticipantList.Builder().groupId(group.getId())
                .limit("20").build())).getResults().size());

        // An invitation code that matches no group has to fail with HTTP 404, not succeed with an
        // empty result.
        assertHttp(404, groups.joinGroup(new PostParametersJoinGroup.Builder().invitationCode("NOPE").build()));

        offline();   // the list comes from Realm now
        // With default parameters the cached list must already hold the group that the online
        // calls above wrote.
        assertEquals(group.getId(), get(groups.getCacheList(new GetParametersListGroup.Builder().build())).getList().get(0).getId());
    }

    @Test
    public void eventParticipantAndCommentRoundTrip() throws Exception {
        signInComplete("+41790002222");
        EventRepository events = graph("eventRepository");
        // The event is dated 4 March 2030 at +01:00, after the agenda's minimum start of 1 January
        // 2030 used below, so the agenda query finds it.
        Event event = get(events.createEvent(new PostParametersCreateEvent.Builder().name("Dentist")
                .isAllDay(false).isHasRsvp(false).isAllowEdit(false).dateTimeStart("2030-03-04T10:00:00+01:00").dateTimeEnd("2030-03-04T11:00:00+01:00")
                .files(new ArrayList<>()).users(new ArrayList<>()).build()));
        // Reading the event back by id checks the name as the server stored it, not as it was
        // sent.
        assertEquals("Dentist", get(events.getEventDetails(new GetParamsEventDetails.Builder().id(event.getId()).build())).getName());

        GetAgendaListUseCase agenda = graph("getAgendaListUseCase");
        // With ordering by start_date and this user's single event, the first result must be that
        // event.
        assertEquals(event.getId(), get(agenda.execute(new GetAgendaListParameters.Builder().limit(20)
                .minStartDatetime("2030-01-01T00:00:00+01:00").ordering("start_date").build())).getResults().get(0).getId());

        get(events.addManualParticipant(new PostParameterAddManualParticipant.Builder().eventId(event.getId())
                .firstName("Ana").lastName("Roth").build()));
        // The display name of a participant added by hand is expected to be the first and last
        // name joined by one space.
        assertEquals("Ana Roth", get(events.getParticipants(event.getId())).get(0).getDisplayName());

        CommentsRepository comments = graph("commentsRepository");
        // The returned comment's id is the handle for both the update and the delete below.
        Comment comment = get(comments.createComment(new PostParameterComment.Builder().event(event.getId()).text("bring card").build()));
        get(comments.updateComment(new PathParameterComment.Builder().id(comment.getId()).event(event.getId()).text("bring the card").build()));
        // After the update the first comment must carry the new text, so the update replaced the
        // text instead of adding a second comment.
        assertEquals("bring the card", get(comments.getComments(event.getId())).get(0).getText());
        get(comments.deleteComment(comment.getId()));
        // Deleting the only comment leaves an empty list rather than an error.
        assertTrue(get(comments.getComments(event.getId())).isEmpty());

        offline();   // the agenda's events come from Realm
        // singletonList demands exactly one cached event, the one created above.
        assertEquals(Collections.singletonList("Dentist"), names(get(events.getListCache(new GetEventsListParameters.Builder().build()))));
    }

    @Test
    public void theGroupAgendaPagesOnFromTheEdgesOfAPage() throws Exception {
        signInComplete("+41790002223");
        // The events below carry this group's id, which is the id the paging source is later
        // given.
        Group group = get(((GroupRepository) graph("groupRepository")).createGroup(new PostParameterCreateGroup.Builder().name("Choir")
                .users(new ArrayList<>()).build()));
        EventRepository events = graph("eventRepository");
        // Creates 45 events, E1 to E45, one a day at 10:00 to 11:00. Day 1 is 1 March 2030; day 32
        // is 1 April, so E45 falls on 14 April.
        for (int day = 1; day <= 45; day++) {
            // plusDays(day - 1) puts day 1 on 1 March itself rather than on 2 March.
            String date = LocalDate.of(2030, 3, 1).plusDays(day - 1).toString();
            get(events.createEvent(new PostParametersCreateEvent.Builder().name("E" + day).groupId(group.getId()).isAllDay(false)
                    .dateTimeStart(date + "T10:00:00+01:00").dateTimeEnd(date + "T11:00:00+01:00")
                    .files(new ArrayList<>()).users(new ArrayList<>()).build()));
        }
        // The source reads its settings through the suppliers. Here the first gives 1 January
        // 2030, before every event, the second gives null, and both flags are false.
        EventsPagingDataSource source = new EventsPagingDataSource(graph("getAgendaListUseCase"), new CompositeDisposable(), group.getId(), null,
                () -> "2030-01-01T00:00+0100", () -> null, () -> false, () -> false);
        // A CopyOnWriteArrayList lets a callback add pages on another thread while the test thread
        // reads the list through await.
        List<Event> shown = new CopyOnWriteArrayList<>();
        // Index 1 of initial's keys is the after key. page() with after set loads from that key
        // and appends the page at the end of shown.
        page(source, initial(source, shown).get(1), true, shown);
        // With page size 20 the loads give E1 to E20 and then E21 to E40: 40 distinct names in
        // date order.
        assertEquals(range(1, 40), names(shown));   // the second page goes on after the first, without its last event again

        // no future events, backward loading and a max date: the events just before it, then back from the first of them
        source = new EventsPagingDataSource(graph("getAgendaListUseCase"), new CompositeDisposable(), group.getId(), null,
                () -> null, () -> "2030-04-30T00:00+0100", () -> true, () -> true);
        // Cleared so the second scenario's assertions see only the pages it loads itself.
        shown.clear();
        // Index 0 of initial's keys is the before key, the start for loading backwards.
        String before = initial(source, shown).get(0);
        // The max date of 30 April lies after every event, so the initial page holds the 20 latest
        // events, 45 − 20 + 1 = 26 up to 45.
        assertEquals(range(26, 45), names(shown));
        // The inner call loads E6 to E25 in front and returns its own before key; the outer call
        // loads the remaining E1 to E5 from that key.
        page(source, page(source, before, false, shown), false, shown);
        // Each name appears once and in order, so no backward page repeated or skipped an event at
        // a page edge.
        assertEquals(range(1, 45), names(shown));
    }

    /** The initial page added to shown; its keys before and after. */
    private static List<String> initial(EventsPagingDataSource source, List<Event> shown) {
        // Receives before and then after. Two entries mean onResult has run, which is the
        // condition await waits on.
        List<String> keys = new CopyOnWriteArrayList<>();
        // The LoadInitialParams arguments are the requested load size, 20, and placeholders
        // disabled.
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(20, false), new PageKeyedDataSource.LoadInitialCallback<String, Event>() {
            // The positional overload forwards to the three-argument one, so whichever the source
            // calls, the page and its keys are recorded once.
            @Override public void onResult(List<Event> data, int position, int total, String before, String after) { onResult(data, before, after); }
            @Override public void onResult(List<Event> data, String before, String after) { shown.addAll(data); keys.add(before); keys.add(after); }
        });
        // The load may finish asynchronously, so the keys are read only after both have arrived.
        await(() -> keys.size() == 2);
        return keys;
    }

    /** The page after or before the key added at that end of shown; its own key on. */
    private static String page(EventsPagingDataSource source, String key, boolean after, List<Event> shown) {
        List<String> next = new CopyOnWriteArrayList<>();
        PageKeyedDataSource.LoadCallback<String, Event> callback = new PageKeyedDataSource.LoadCallback<String, Event>() {
            // An after page goes to the end of shown and a before page to index 0, which keeps
            // shown in date order across both directions.
            @Override public void onResult(List<Event> data, String adjacent) { shown.addAll(after ? shown.size() : 0, data); next.add(adjacent); }
        };
        if (after) {
            // LoadParams takes the page key and a load size of 20, the same size as the initial
            // load.
            source.loadAfter(new PageKeyedDataSource.LoadParams<>(key, 20), callback);
        } else {
            source.loadBefore(new PageKeyedDataSource.LoadParams<>(key, 20), callback);
        }
        // A single entry means the callback ran; its adjacent key is returned so calls can be
        // chained.
        await(() -> next.size() == 1);
        return next.get(0);
    }

    /**
     * Both ends are inclusive: range(26, 45) gives 20 names, E26 to E45.
     */
    private static List<String> range(int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            names.add("E" + i);
        }
        return names;
    }

    /**
     * Keeps the order of the events, so comparing against range checks order as well as content.
     */
    private static java.util.List<String> names(java.util.List<Event> events) {
        java.util.List<String> names = new ArrayList<>();
        for (Event event : events) {
            names.add(event.getName());
        }
        return names;
    }
}
