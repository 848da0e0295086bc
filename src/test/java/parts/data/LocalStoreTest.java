/*
 * Runs the app's Realm-backed local stores on models that the app's own Gson parses from compact
 * JSON. The tests check upsert by id, lookups through linked users and shares, and member and
 * event deletion. They also check that a series update keeps each file once and that nested
 * members and authors are stored with their parent. One test also watches a GraphClient live query
 * on the graph's RealmConfiguration, so commits made by the store must reach that query.
 */
package parts.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.comments.local.CommentsLocalStore;
import com.evveria.app.data.comments.local.CommentsLocalStore_Factory;
import com.evveria.app.data.event.local.EventLocalStore;
import com.evveria.app.data.group.local.GroupLocalStore;
import com.evveria.app.data.group.local.GroupLocalStore_Factory;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.user.local.UserLocalStore;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.MemberFamily;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.realm.livedata.GraphClient;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/** The Realm side: the app's *LocalStore classes on the Realm stand-in, models built by the app's Gson. */
public class LocalStoreTest extends DataTest {

    /**
     * Gson's fromJson reads leniently, which is what lets the tests write unquoted names and
     * single-quoted strings.
     */
    private <T> T json(String json, java.lang.reflect.Type type) throws Exception {
        return ((Gson) graph("gson")).fromJson(json, type);
    }

    @Test
    public void familyIsUpsertedByIdAndADeletedMemberLeavesItsList() throws Exception {
        UserLocalStore store = graph("userLocalStore");
        RealmConfiguration realm = graph("realmConfiguration");
        LiveData<List<Family>> live = new GraphClient.Builder().configuration(realm).build()
                .liveQuery(r -> r.where(Family.class).equalTo("id", "7"));
        // An empty observer keeps the LiveData active, so the live query runs and getValue gets
        // filled.
        live.observeForever(families -> { });

        get(store.saveFamily(json("{id:7,name:'Berg',members:[{id:1,first_name:'Ann'},{id:2,first_name:'Ben'}]}", Family.class)));
        get(store.saveFamily(json("{id:7,name:'Berg-Roth',members:[{id:1,first_name:'Ann'},{id:2,first_name:'Ben'}]}", Family.class)));
        Family family = get(store.getFamily("7")).get();
        assertEquals("Berg-Roth", family.getName());
        assertEquals(2, get(store.getFamilyMembers("7")).size());
        // The live query filters on id 7, so a single row with two members confirms both saves
        // landed on one object.
        await(() -> live.getValue() != null && live.getValue().size() == 1 && live.getValue().get(0).getMembers().size() == 2);

        // Nothing is returned to wait on here; the following read already shows only member 1.
        store.removeMemberFamily("7", "2");
        assertEquals("Ann", get(store.getFamilyMembers("7")).get(0).getFirstName());
        assertEquals(1, get(store.getFamilyMembers("7")).size());

        get(store.saveMemberToFamily("7", json("{id:3,first_name:'Cleo'}", MemberFamily.class)));
        // Adding member 3 brings the count back to two while member 2 stays gone, and the live
        // value reflects that commit.
        await(() -> live.getValue().get(0).getMembers().size() == 2);   // the live query told of the commit
    }

    @Test
    public void eventsAreFoundThroughTheirLinks() throws Exception {
        EventLocalStore store = graph("eventLocalStore");
        // Gym links to user 5 through users and Choir to group 9 through a group share; the two
        // lookups below go through those links.
        List<Event> events = json("[{id:1,name:'Gym',start_date:'2030-01-01T10:00:00+01:00',users:[{id:5}],shares:[]},"
                + "{id:2,name:'Choir',start_date:'2030-01-02T10:00:00+01:00',users:[],shares:[{type:'group',ref_id:'9'}]}]",
                new TypeToken<List<Event>>() { }.getType());
        store.saveEventsList(events);
        assertEquals("Gym", get(store.getEvents("5")).get(0).getName());
        assertEquals("Choir", get(store.getGroupEvents("9")).get(0).getName());
        get(store.deleteEvent("1"));
        // Deleting event 1 leaves Choir as the only stored event.
        assertEquals(Arrays.asList("Choir"), Arrays.asList(get(store.getEvents()).get(0).getName()));
        assertEquals(1, get(store.getEvents()).size());
    }

    @Test
    public void aSeriesEditKeepsEachFileOnce() throws Exception {
        EventLocalStore store = graph("eventLocalStore");
        Event yoga = json("{id:1,name:'Yoga',event_serie:'s',datetime_start:'2030-01-01T10:00:00+01:00',files:[{id:3}]}", Event.class);
        // The date is set separately, parsed from the same start string with its offset into an
        // instant.
        yoga.setDate(Date.from(OffsetDateTime.parse("2030-01-01T10:00:00+01:00").toInstant()));
        store.saveEventsList(Collections.singletonList(yoga));
        get(store.updateEventSerie("s", yoga));
        // The file count is read straight from Realm rather than through the store, and the
        // instance is closed afterwards.
        Realm realm = Realm.getInstance((RealmConfiguration) graph("realmConfiguration"));
        assertEquals(1, realm.where(Event.class).equalTo("id", "1").findFirst().getFiles().size());
        realm.close();
    }

    @Test
    public void groupMembersAndCommentAuthorsAreStoredWithTheirParents() throws Exception {
        RealmConfiguration realm = graph("realmConfiguration");
        // The factories' newInstance builds the stores directly on the graph's configuration
        // instead of taking them from the component.
        GroupLocalStore groups = GroupLocalStore_Factory.newInstance(realm);
        get(groups.saveGroup(json("{id:4,name:'Choir',users_role:'admin',members:[{id:5,first_name:'Ann',role:'admin'}]}", Group.class)));
        assertEquals("Ann", get(groups.getGroupMembers("4")).getResults().get(0).getFirstName());

        CommentsLocalStore comments = CommentsLocalStore_Factory.newInstance(realm);
        get(comments.saveComments(json("[{id:8,event:'1',text:'hi',author:{id:5,first_name:'Ann',last_name:'Berg'}}]",
                new TypeToken<List<Comment>>() { }.getType()), "1"));
        Comment stored = get(comments.getComments("1")).get(0);
        assertEquals("Ann", stored.getAuthor().getFirstName());
        assertTrue(get(comments.getComments("2")).isEmpty());
    }
}
