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
        signInComplete("+41790002221");
        GroupRepository groups = graph("groupRepository");
        TestObserver<Group> created = groups.createGroup(new PostParameterCreateGroup.Builder().name("Choir").city("Bern")
                .users(new ArrayList<>()).build()).test();
        assertTrue(created.awaitTerminalEvent(10, TimeUnit.SECONDS));   // the request is made off the main thread, which waits here
        Group group = created.values().get(0);

        LoadListUseCase loadList = graph("loadListUseCase");
        assertEquals("Choir", get(loadList.execute(new GetParametersListGroup.Builder().limit("20").build())).getList().get(0).getName());
        assertEquals(1, get(groups.loadFullList(new GetParametersListGroup.Builder().limit("0").build())).size());
        assertEquals(1, get(groups.getGroupParticipantList(new GetParametersParticipantList.Builder().groupId(group.getId())
                .limit("20").build())).getResults().size());

        assertHttp(404, groups.joinGroup(new PostParametersJoinGroup.Builder().invitationCode("NOPE").build()));

        offline();   // the list comes from Realm now
        assertEquals(group.getId(), get(groups.getCacheList(new GetParametersListGroup.Builder().build())).getList().get(0).getId());
    }

    @Test
    public void eventParticipantAndCommentRoundTrip() throws Exception {
        signInComplete("+41790002222");
        EventRepository events = graph("eventRepository");
        Event event = get(events.createEvent(new PostParametersCreateEvent.Builder().name("Dentist")
                .isAllDay(false).isHasRsvp(false).isAllowEdit(false).dateTimeStart("2030-03-04T10:00:00+01:00").dateTimeEnd("2030-03-04T11:00:00+01:00")
                .files(new ArrayList<>()).users(new ArrayList<>()).build()));
        assertEquals("Dentist", get(events.getEventDetails(new GetParamsEventDetails.Builder().id(event.getId()).build())).getName());

        GetAgendaListUseCase agenda = graph("getAgendaListUseCase");
        assertEquals(event.getId(), get(agenda.execute(new GetAgendaListParameters.Builder().limit(20)
                .minStartDatetime("2030-01-01T00:00:00+01:00").ordering("start_date").build())).getResults().get(0).getId());

        get(events.addManualParticipant(new PostParameterAddManualParticipant.Builder().eventId(event.getId())
                .firstName("Ana").lastName("Roth").build()));
        assertEquals("Ana Roth", get(events.getParticipants(event.getId())).get(0).getDisplayName());

        CommentsRepository comments = graph("commentsRepository");
        Comment comment = get(comments.createComment(new PostParameterComment.Builder().event(event.getId()).text("bring card").build()));
        get(comments.updateComment(new PathParameterComment.Builder().id(comment.getId()).event(event.getId()).text("bring the card").build()));
        assertEquals("bring the card", get(comments.getComments(event.getId())).get(0).getText());
        get(comments.deleteComment(comment.getId()));
        assertTrue(get(comments.getComments(event.getId())).isEmpty());

        offline();   // the agenda's events come from Realm
        assertEquals(Collections.singletonList("Dentist"), names(get(events.getListCache(new GetEventsListParameters.Builder().build()))));
    }

    @Test
    public void theGroupAgendaPagesForwardFromTheLastEventOfAPage() throws Exception {
        signInComplete("+41790002223");
        Group group = get(((GroupRepository) graph("groupRepository")).createGroup(new PostParameterCreateGroup.Builder().name("Choir")
                .users(new ArrayList<>()).build()));
        EventRepository events = graph("eventRepository");
        for (int day = 1; day <= 25; day++) {
            get(events.createEvent(new PostParametersCreateEvent.Builder().name("E" + day).groupId(group.getId()).isAllDay(false)
                    .dateTimeStart(String.format("2030-03-%02dT10:00:00+01:00", day)).dateTimeEnd(String.format("2030-03-%02dT11:00:00+01:00", day))
                    .files(new ArrayList<>()).users(new ArrayList<>()).build()));
        }
        EventsPagingDataSource source = new EventsPagingDataSource(graph("getAgendaListUseCase"), new CompositeDisposable(), group.getId(), null,
                () -> "2030-01-01T00:00+0100", () -> null, () -> false, () -> false);
        List<Event> shown = new CopyOnWriteArrayList<>();
        List<String> keys = new CopyOnWriteArrayList<>();
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(20, false), new PageKeyedDataSource.LoadInitialCallback<String, Event>() {
            @Override public void onResult(List<Event> data, int position, int total, String before, String after) { onResult(data, before, after); }
            @Override public void onResult(List<Event> data, String before, String after) { keys.add(after); shown.addAll(data); }
        });
        await(() -> keys.size() == 1);
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(keys.get(0), 20), new PageKeyedDataSource.LoadCallback<String, Event>() {
            @Override public void onResult(List<Event> data, String after) { keys.add(after); shown.addAll(data); }
        });
        await(() -> keys.size() == 2);
        assertEquals("E25", shown.get(shown.size() - 1).getName());   // the second page goes on after the first
    }

    private static java.util.List<String> names(java.util.List<Event> events) {
        java.util.List<String> names = new ArrayList<>();
        for (Event event : events) {
            names.add(event.getName());
        }
        return names;
    }
}
