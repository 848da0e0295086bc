/*
 * Drives the app's group screens under Robolectric against the stub backend, then checks both the
 * screens and what the backend stored. Each test seeds users, groups and events through direct
 * HTTP calls with call(), starts a screen with start(), and acts on it through helpers that find
 * views by id or by exact text. The fields bob, bobToken, anna, groupId and code belong to one
 * test at a time and are filled by shared(), which must run before joiner(), info(), role() or
 * members(). Every screen started is kept in started and torn down by endScreens() after each
 * test.
 */
package parts.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evveria.app.data.base.Creator;
import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.group.add.AddGroupActivity;
import com.evveria.app.ui.group.add.create.CreateGroupActivity;
import com.evveria.app.ui.group.add.create.CreateGroupActivityV2;
import com.evveria.app.ui.group.details.GroupActivity;
import com.evveria.app.ui.group.details.epoxy.controllers.GroupMembersController;
import com.evveria.app.ui.group.details.sections.family.EditLanvoRaMembersActivity;
import com.evveria.app.ui.group.members.GroupMembersActivity;
import com.evveria.app.ui.group.members.invite.sharing.ShareLinkActivity;
import com.evveria.app.ui.group.search_public.SearchPublicGroupsActivity;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.main.preferences.recommend_app.RecommendAppActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.muehlemann.evveria.app.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import app.group.edit.EditGroupFragment;
import app.group.inject.GroupFragment;
import app.group.invite.InviteFragment;
import app.invite2.InviteBottomSheet;
import app.ui.sheet.LeaveGroupBottomSheet;
import fensatec.RoleMemberDialog;
import parts.AppTest;

/**
 * Groups (shared/jobs-b.md B1–B12, jobs-a.md J17–J20), each job started from the screen and intent
 * the app opens, against the stub backend; then the rules the jobs rest on. A tall screen, so that
 * each list shows all its rows.
 */
@Config(qualifiers = "h2000dp")
public class GroupsTest extends AppTest {

    /**
     * The XXX offset pattern makes at() produce text such as the date, then 'T', then 10:00:00,
     * then the local offset, so its first ten characters are the yyyy-MM-dd date.
     */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    /** Bob, who creates the shared group, and his token. */
    private int bob;
    /**
     * The whole Authorization header value, read from prefs right after the creator signs in;
     * role() and members() read the group through it, and one rule test saves it as the app's
     * session.
     */
    private String bobToken;
    /** Anna, the app's signed-in user, and the shared group. */
    private int anna;
    /**
     * Set by shared(); joiner() reads code to join, so shared() must come first.
     */
    private String groupId;
    private String code;
    /**
     * Each controller that start() builds is kept here so that endScreens() can pause, stop and
     * destroy it once the test ends.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    // ---------------------------------------------------------------- the jobs

    @Test
    public void aGroupOpensFromTheListAndShowsItsEvents() throws IOException {
        signInComplete("+41790001201");
        String id = group("Choir");
        event("Rehearsal", id, 1);
        // The main screen is started with the intent that the splash screen asked to open next, as
        // the app would pass it on.
        MainActivity main = start(MainActivity.class, nextStarted(startSplash().get()));
        main.findViewById(R.id.item_group).performClick();
        settle();
        RecyclerView list = main.findViewById(R.id.recycler_groups);
        // The list must have a height and its first row must be visible; the h2000dp qualifier on
        // the class gives it room.
        assertTrue("the list shows its rows", list.getHeight() > 0 && list.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()));
        clickRow(main, R.id.recycler_groups, 0);
        // Tapping the row must ask for GroupActivityV2 carrying the created group's id under
        // "group_id".
        Intent opened = nextStarted(main);
        assertEquals(GroupActivityV2.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("group_id"));

        GroupActivityV2 activity = start(GroupActivityV2.class, opened);
        assertTrue(screen(activity) instanceof GroupFragment);
        assertNotNull(text(activity, "Choir"));
        assertNotNull(text(activity, "Rehearsal"));
        android.graphics.Rect bar = new android.graphics.Rect(), row = new android.graphics.Rect();   // the toolbar on top, the events below it
        assertTrue(activity.findViewById(R.id.toolbar).getGlobalVisibleRect(bar) && text(activity, "Rehearsal").getGlobalVisibleRect(row) && bar.bottom <= row.top);
        assertTrue(activity.findViewById(R.id.iv_avatar_blur).getGlobalVisibleRect(bar) && activity.findViewById(R.id.tv_group_title).getGlobalVisibleRect(row) && bar.contains(row));   // the header's texts stand on its backdrop
    }

    @Test
    public void anAllDayEventOfTomorrowIsNotShownAsPast() throws IOException {
        signInComplete("+41790001211");
        String id = group("Choir");
        // at(1, 10) is tomorrow at 10:00; substring(0, 10) keeps only the yyyy-MM-dd part, the
        // form in which the all-day event's dates are posted.
        String tomorrow = at(1, 10).substring(0, 10);
        call("POST", "api/events/", prefs().getTokenHeader(), "{\"name\":\"Trip\",\"group_id\":\"" + id
                + "\",\"all_day\":true,\"date_start\":\"" + tomorrow + "\",\"date_end\":\"" + tomorrow + "\"}");
        GroupActivityV2 activity = start(GroupActivityV2.class, new Intent(context(), GroupActivityV2.class).putExtra("group_id", id));
        View row = text(activity, "Trip");
        // Climbs from the event's title to its row root, whose alpha is checked; the title must
        // sit inside a view with that id.
        while (row.getId() != R.id.layout_event_root) {
            row = (View) row.getParent();
        }
        // Full opacity, checked with zero tolerance, is what this test reads as an event not
        // dimmed as past.
        assertEquals(1.0f, row.getAlpha(), 0f);
    }

    @Test
    public void aGroupIsJoinedWithItsCodeAndAWrongCodeIsRefused() throws IOException {
        // Only the group and its code are needed here; the next sign-in makes a different user the
        // app's user.
        shared("member");
        signInComplete("+41790001203");
        AddGroupActivity activity = start(AddGroupActivity.class, new Intent(context(), AddGroupActivity.class));
        activity.findViewById(R.id.button_join_group).performClick();
        settle();

        type(activity, R.id.edit_join_code, "WRONG1");
        activity.findViewById(R.id.button_join).performClick();
        settle();
        // The wrong code must give this exact toast and open no screen.
        assertEquals("Unknown invitation code.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));

        // The same field is reused, with the real code from shared().
        type(activity, R.id.edit_join_code, code);
        activity.findViewById(R.id.button_join).performClick();
        settle();
        Intent opened = nextStarted(activity);
        assertEquals(GroupActivityV2.class.getName(), opened.getComponent().getClassName());
        assertEquals(groupId, opened.getStringExtra("group_id"));
        // The join is checked from the creator's side, through bobToken.
        assertTrue(members(groupId).contains("Anna Berg"));
    }

    @Test
    public void aGroupIsCreatedWithTheSingleForm() throws IOException {
        signInComplete("+41790001204");
        CreateGroupActivity activity = start(CreateGroupActivity.class, new Intent(context(), CreateGroupActivity.class));
        // the avatar asks for the camera; once that is granted, the photo source sheet opens
        activity.findViewById(R.id.image_group_avatar).performClick();
        // Replays the permission round trip by hand: the request the avatar tap made is read back,
        // the camera is granted, and the result is delivered to the activity as granted.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        settle();
        // sheet() fails the test if no OptionSelectorSheet is open after the grant.
        sheet(activity, app.ui.sheet.OptionSelectorSheet.class);

        type(activity, R.id.edit_group_title, "Book club");
        // Saving without touching any public setting leaves the group private, which is checked
        // below.
        menu(activity, R.id.item_save);

        Intent opened = nextStarted(activity);
        assertEquals(GroupActivityV2.class.getName(), opened.getComponent().getClassName());
        JsonObject created = get("api/groups/" + opened.getStringExtra("group_id")).getAsJsonObject();
        assertEquals("Book club", created.get("name").getAsString());
        assertFalse(created.get("is_public").getAsBoolean());
    }

    @Test
    public void aFirstGroupIsCreatedWithTheWizard() throws IOException {
        signInComplete("+41790001205");
        // The "is_first_group" extra starts the wizard at its opening step, which confirm_button
        // passes.
        Intent intent = new Intent(context(), CreateGroupActivityV2.class).putExtra("is_first_group", true);
        CreateGroupActivityV2 activity = start(CreateGroupActivityV2.class, intent);
        activity.findViewById(R.id.confirm_button).performClick();
        settle();
        type(activity, R.id.edit_group_title, "Team");
        settle();
        activity.findViewById(R.id.button_to_group_settings).performClick();
        settle();
        ((CompoundButton) activity.findViewById(R.id.switch_public)).setChecked(true);
        activity.findViewById(R.id.button_to_family_members).performClick();
        settle();
        // Selects the signed-in user by name as the one family member, which gives the created
        // group a users array of size 1.
        tap(activity, "Anna Berg");
        activity.findViewById(R.id.button_create_group).performClick();
        settle();

        Intent opened = nextStarted(activity);
        assertEquals(GroupActivityV2.class.getName(), opened.getComponent().getClassName());
        // The wizard marks the screen it opens with "group_after_create".
        assertTrue(opened.hasExtra("group_after_create"));
        JsonObject created = get("api/groups/" + opened.getStringExtra("group_id")).getAsJsonObject();
        assertEquals("Team", created.get("name").getAsString());
        assertTrue(created.get("is_public").getAsBoolean());
        assertEquals(1, created.getAsJsonArray("users").size());
    }

    @Test
    public void publicGroupsAreFoundByNameAndNearAPlace() throws IOException {
        // The id is kept so that the opened intent can be matched against it.
        int choir = backend.seed().publicGroup("Zurich choir", "Zurich", 47.37, 8.54);
        backend.seed().publicGroup("Geneva runners", "Geneva", 46.20, 6.14);
        signInComplete("+41790001206");
        SearchPublicGroupsActivity activity = start(SearchPublicGroupsActivity.class, new Intent(context(), SearchPublicGroupsActivity.class));

        // near a place: the location permission is granted from the app's own prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The device sits 0.01° north and 0.01° west of the Zurich group.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.38);
        here.setLongitude(8.53);
        here.setTime(System.currentTimeMillis());
        shadowOf(context().getSystemService(LocationManager.class)).simulateLocation(here);
        ((androidx.appcompat.app.AlertDialog) dialog(activity).requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        awaitText(activity, "Zurich choir");
        assertNull(text(activity, "Geneva runners"));
        assertFalse(activity.findViewById(R.id.view_empty_text).isShown());   // the add-group button belongs to the empty state
        // Worked number: 0.01° of latitude is about 1.11 km, and 0.01° of longitude at 47.37° is
        // about 0.75 km; the root of 1.11² plus 0.75² is about 1.34 km, the distance in the text.
        assertNotNull(text(activity, "Members count: 0 ● 1.34 km"));

        // by name
        ((SearchView) activity.findViewById(R.id.view_search)).setQuery("geneva", true);
        // Submitting "geneva" must list only the Geneva group, in a different case from its name.
        awaitText(activity, "Geneva runners");
        assertNull(text(activity, "Zurich choir"));

        ((SearchView) activity.findViewById(R.id.view_search)).setQuery("zurich", true);
        awaitText(activity, "Zurich choir");
        // After the "zurich" query the only row, position 0, is the Zurich group, whose id must
        // reach the group screen.
        clickRow(activity, R.id.recycler_search_view, 0);
        Intent opened = nextStarted(activity);
        assertEquals(GroupActivityV2.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(choir), opened.getStringExtra("group_id"));
    }

    @Test
    public void theContactsPermissionIsAskedAgainAfterOneDenial() throws IOException {
        signInComplete("+41790001212");
        // denied once before: confirming the app's explanation asks for the permission again
        shadowOf(context().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        RecommendAppActivity activity = start(RecommendAppActivity.class, new Intent(context(), RecommendAppActivity.class));
        ((androidx.appcompat.app.AlertDialog) dialog(activity).requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming the explanation must lead to a fresh request for READ_CONTACTS.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void anAdminMakesAMemberAdminAndRemovesAnother() throws IOException {
        shared("admin");
        // joiner() names both users with the last name Frei, which gives the tapped texts "Carl
        // Frei" and "Dora Frei".
        int carl = joiner("+41790001207", "Carl");
        int dora = joiner("+41790001208", "Dora");
        GroupActivity activity = info();

        tap(activity, "Carl Frei");
        sheet(activity, RoleMemberDialog.class).requireDialog().findViewById(R.id.button_make_admin).performClick();
        settle();
        // The new role is read from the creator's view of the participants.
        assertEquals("admin", role(carl));

        tap(activity, "Dora Frei");
        sheet(activity, RoleMemberDialog.class).requireDialog().findViewById(R.id.button_remove_from_group).performClick();
        settle();
        // A removed user is no longer among the participants and leaves the screen's list.
        assertNull(role(dora));
        assertNull(text(activity, "Dora Frei"));
    }

    @Test
    public void theMembersListIsRebuiltWithItsLastData() {
        // The controller is given this list object and the list is changed afterwards: it starts
        // empty, one creator is added, and update() must build a single row, so the rebuild reads
        // the data at update time.
        List<Creator> creators = new ArrayList<>();
        GroupMembersController controller = new GroupMembersController();
        controller.setData(creators);
        Creator carl = new Creator();
        carl.setId("7");
        creators.add(carl);
        controller.update();
        settle();
        assertEquals(1, controller.getAdapter().getItemCount());
    }

    @Test
    public void aContactIsInvitedFromTheGroupCalendar() throws IOException {
        // The first sign-in creates the contact's account and names it; its token header is kept
        // to read that account's news later.
        signIn("+41790001299");
        call("PATCH", "api/users/" + backend.userId("+41790001299") + "/", prefs().getTokenHeader(),
                "{\"first_name\":\"Tom\",\"last_name\":\"Graf\"}");
        String tom = prefs().getTokenHeader();
        // Places the account's name and number in the device's contacts, so the invite sheet can
        // offer it.
        phoneBook("Tom Graf", "+41790001299");
        // A second sign-in makes another user the app's user, who creates the group and sends the
        // invite.
        signInComplete("+41790001209");
        String id = group("Choir");
        GroupActivityV2 activity = start(GroupActivityV2.class, new Intent(context(), GroupActivityV2.class).putExtra("group_id", id));

        activity.findViewById(R.id.button_share_link).performClick();
        settle();
        InviteBottomSheet sheet = sheet(activity, InviteBottomSheet.class);
        // The sheet's views live in its dialog window, so the search starts from that window's
        // decor view.
        View sheetView = sheet.requireDialog().getWindow().getDecorView();
        // a contact shows its first and last name on two lines; its avatar selects it
        TextView tomGraf = text(sheetView, "Tom\nGraf");
        // The message lists every text in the sheet when the contact is missing.
        assertNotNull(texts(sheetView), tomGraf);
        ((View) tomGraf.getParent()).findViewById(R.id.iv_image).performClick();
        settle();
        sheet.requireDialog().findViewById(R.id.button_confirm).performClick();
        settle();

        // The invite is checked in the contact's own news, read with the token kept above.
        JsonElement news = call("GET", "api/news/", tom, null, true);
        assertTrue(news.toString().contains("invites you to Choir"));
    }

    @Test
    public void theInviteLinkIsCopiedAndShared() throws IOException {
        shared("member");
        // The members screen for the shared group opens ShareLinkActivity from its invite link
        // row.
        GroupMembersActivity members = start(GroupMembersActivity.class, new Intent(context(), GroupMembersActivity.class).putExtra("group_id", groupId));
        members.findViewById(R.id.text_invite_link_name).performClick();
        settle();
        Intent opened = nextStarted(members);
        assertEquals(ShareLinkActivity.class.getName(), opened.getComponent().getClassName());

        ShareLinkActivity activity = start(ShareLinkActivity.class, opened);
        assertNotNull(text(activity, "Choir"));
        // a link action is tapped on its icon
        row(activity, R.id.recycler_share_actions, 1).findViewById(R.id.image_action).performClick();
        settle();
        ClipboardManager clipboard = context().getSystemService(ClipboardManager.class);
        // The clip must contain the group's invitation code, and the message shows the copied
        // link.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.contains(code));

        // Row 0 shares the link and must start a chooser.
        row(activity, R.id.recycler_share_actions, 0).findViewById(R.id.image_action).performClick();
        settle();
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT).toString() != null);
    }

    @Test
    public void thePdfInvitationIsSentToAnEmail() throws IOException {
        shared("member");
        GroupMembersActivity activity = start(GroupMembersActivity.class, new Intent(context(), GroupMembersActivity.class).putExtra("group_id", groupId));
        // The PDF invite replaces the members screen's content with InviteFragment.
        activity.findViewById(R.id.text_invite_send_pdf).performClick();
        settle();
        assertTrue(screen(activity) instanceof InviteFragment);
        type(activity, R.id.edit_email, "anna@example.org");
        ((CompoundButton) activity.findViewById(R.id.checkbox_use_email)).setChecked(true);
        menu(activity, R.id.action_send);

        // The request log must hold the send call, and the user's email must now be the one typed.
        assertTrue(backend.requests().contains("POST /api/groups/" + groupId + "/send_invite_and_save_email/"));
        assertEquals("anna@example.org", get("api/users/" + anna + "/").getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void anAdminRenamesTheGroup() throws IOException {
        shared("admin");
        GroupActivity activity = info();
        // An admin tapping the group's name opens the edit form in the same container.
        tap(activity, "Choir");
        assertTrue(screen(activity) instanceof EditGroupFragment);
        type(activity, R.id.edit_group_title, "Chamber choir");
        menu(activity, R.id.action_save);

        assertEquals("Chamber choir", get("api/groups/" + groupId).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void familyMembersAreTaggedToTheGroup() throws IOException {
        shared("member");
        // The user's family id comes from prefs; the family member is added through the API, and
        // its id is kept.
        String family = prefs().getFamily();
        String ben = call("POST", "api/clan/" + family + "/add_member/", prefs().getTokenHeader(),
                "{\"first_name\":\"Ben\",\"last_name\":\"Berg\"}").get("id").getAsString();
        Intent intent = new Intent(context(), EditLanvoRaMembersActivity.class).putExtra("group_id", groupId)
                .putStringArrayListExtra("group_family", new ArrayList<>());
        EditLanvoRaMembersActivity activity = start(EditLanvoRaMembersActivity.class, intent);
        tap(activity, "Ben Berg");
        menu(activity, R.id.item_save);

        JsonArray tagged = get("api/groups/" + groupId).getAsJsonObject().getAsJsonArray("users");
        // Exactly one user, the added family member, must be on the group after saving.
        assertEquals(1, tagged.size());
        assertEquals(ben, tagged.get(0).getAsJsonObject().get("id").getAsString());
        // The screen reports success to its caller and closes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMemberLeavesTheGroupKeepingItsAppointments() throws IOException {
        shared("member");
        GroupActivity activity = info();
        activity.findViewById(R.id.epoxy_text_group_leave).performClick();
        settle();
        // Leaving through the keep-appointments button must drop the user from the members and
        // close the group screen.
        sheet(activity, LeaveGroupBottomSheet.class).requireDialog().findViewById(R.id.button_keep_appointments).performClick();
        settle();

        assertFalse(members(groupId).contains("Anna Berg"));
        assertTrue(activity.isFinishing());
    }

    // ---------------------------------------------------------------- the rules

    @Test
    public void adminOnlyActionsAreHiddenFromMembers() throws IOException {
        shared("member");
        joiner("+41790001210", "Carl");
        GroupActivity activity = info();

        // A plain member sees no public-group block, no permissions button, and a sync switch that
        // cannot be used.
        assertEquals(View.GONE, activity.findViewById(R.id.container_public_group).getVisibility());
        assertFalse(activity.findViewById(R.id.epoxy_switch_public_group_info).isShown() || activity.findViewById(R.id.button_permissions).isShown());
        assertFalse(activity.findViewById(R.id.epoxy_switch_synchronization_group_info).isEnabled());
        tap(activity, "Carl Frei");
        // Tapping a member opens no role dialog for a plain member.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RoleMemberDialog.class.getSimpleName()));
        tap(activity, "Choir");
        // Tapping the name does not open the edit form; the admin-only message is shown instead.
        assertFalse(screen(activity) instanceof EditGroupFragment);
        assertNotNull(text(activity, activity.getString(R.string.error_admin_rule)));
    }

    @Test
    public void subscribingToTheGroupCalendarNeedsTheCalendarsyncFeature() throws IOException {
        shared("admin");
        GroupActivity activity = info();
        activity.findViewById(R.id.epoxy_switch_synchronization_group_info).performClick();
        settle();
        // Without the feature the premium notice appears and no subscription request reaches the
        // backend.
        assertNotNull(text(activity, activity.getString(R.string.this_is_premium)));
        assertFalse(backend.requests().contains("POST /api/groups/" + groupId + "/subscription/"));

        // the app keeps the user it loaded (features included): Bob, whom it has not loaded yet, has the feature
        backend.seed().feature(bob, "calendarsync");
        // The saved token is the bare value, so the "Token " prefix of the header form is
        // stripped.
        prefs().saveToken(bobToken.replaceFirst("^Token ", ""));
        prefs().saveUserId(String.valueOf(bob));
        activity = info();
        activity.findViewById(R.id.epoxy_switch_synchronization_group_info).performClick();
        settle();
        assertTrue(backend.requests().contains("POST /api/groups/" + groupId + "/subscription/"));
    }

    @Test
    public void thePublicSwitchChangesTheGroupAndIsUndoneWhenTheRequestFails() throws IOException {
        shared("admin");
        GroupActivity activity = info();
        // the screen's first loads have answered, so none can overwrite the change below
        await(() -> backend.requests().contains("GET /api/users/" + anna + "/"));
        settle();
        // The first tap asks for confirmation; its positive button makes the group public on the
        // backend.
        activity.findViewById(R.id.epoxy_public_group_click).performClick();
        settle();
        latestAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(get("api/groups/" + groupId).getAsJsonObject().get("is_public").getAsBoolean());

        // offline, making it private fails
        offline();
        // going offline reloads the group; that answer comes in before the tap, so it can't overwrite the change
        await(() -> backend.requests().stream().filter(("GET /api/groups/" + groupId)::equals).count() == 3);
        settle();
        activity.findViewById(R.id.epoxy_public_group_click).performClick();
        settle();
        // The failed request leaves the backend value public.
        assertTrue(get("api/groups/" + groupId).getAsJsonObject().get("is_public").getAsBoolean());
        // and the screen's change is undone: the group counts as public again, so a tap asks for
        // private again (no "public group" dialog)
        int dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.epoxy_public_group_click).performClick();
        settle();
        assertEquals(dialogs, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
    }

    // ---------------------------------------------------------------- helpers

    /** Bob creates "Choir"; Anna, the app's user, joins it with its code and gets this role. */
    private void shared(String role) throws IOException {
        // signInComplete's result is kept as the user id used in API paths and role checks.
        bob = signInComplete("+41790001290");
        call("PATCH", "api/users/" + bob + "/", prefs().getTokenHeader(), "{\"first_name\":\"Bob\",\"last_name\":\"Frei\"}");
        // Read right after the creator's sign-in, while prefs still hold his session.
        bobToken = prefs().getTokenHeader();
        JsonObject group = call("POST", "api/groups/", bobToken, "{\"name\":\"Choir\"}");
        groupId = group.get("id").getAsString();
        code = group.get("invitation_code").getAsString();
        anna = signInComplete("+41790001291");
        call("POST", "api/groups/join/", prefs().getTokenHeader(), "{\"invitation_code\":\"" + code + "\"}");
        if (!"member".equals(role)) {
            call("POST", "api/groups/" + groupId + "/role/", bobToken, "{\"user_id\":\"" + anna + "\",\"role\":\"" + role + "\"}");
        }
    }

    /** Another user joins the shared group as a member; the app stays signed in as Anna. */
    private int joiner(String phone, String name) throws IOException {
        String session = prefs().getTokenHeader();
        String user = prefs().getUserId();
        int id = signIn(phone);
        call("PATCH", "api/users/" + id + "/", prefs().getTokenHeader(), "{\"first_name\":\"" + name + "\",\"last_name\":\"Frei\"}");
        call("POST", "api/groups/join/", prefs().getTokenHeader(), "{\"invitation_code\":\"" + code + "\"}");
        prefs().saveToken(session.replaceFirst("^Token ", ""));
        prefs().saveUserId(user);
        return id;
    }

    /** The group's info and settings, as the app opens them for the shared group. */
    private GroupActivity info() {
        Intent intent = new Intent(context(), GroupActivity.class).putExtra("group_id", groupId);
        return start(GroupActivity.class, intent);
    }

    /** A group the signed-in user creates; returns its id. */
    private String group(String name) throws IOException {
        return call("POST", "api/groups/", prefs().getTokenHeader(), "{\"name\":\"" + name + "\"}").get("id").getAsString();
    }

    /**
     * A timed event on the day `days` from now, from 10:00 to 11:00 local time; returns its id.
     */
    private String event(String name, String group, int days) throws IOException {
        return call("POST", "api/events/", prefs().getTokenHeader(), "{\"name\":\"" + name + "\",\"group_id\":\"" + group
                + "\",\"datetime_start\":\"" + at(days, 10) + "\",\"datetime_end\":\"" + at(days, 11) + "\"}").get("id").getAsString();
    }

    private static String at(int days, int hour) {
        // Example: at(1, 10) moves to tomorrow, sets the hour to 10 and drops minutes and seconds,
        // giving tomorrow at 10:00:00 with the offset.
        return OffsetDateTime.now().plusDays(days).withHour(hour).truncatedTo(ChronoUnit.HOURS).format(ISO);
    }

    /** Bob's view of a member's role in the shared group, or null when not a member. */
    private String role(int user) throws IOException {
        for (JsonElement member : call("GET", "api/groups/participants/?group_id=" + groupId + "&limit=50", bobToken, null, true)
                .getAsJsonObject().getAsJsonArray("results")) {
            if (member.getAsJsonObject().get("id").getAsString().equals(String.valueOf(user))) {
                return member.getAsJsonObject().get("role").getAsString();
            }
        }
        return null;
    }

    /** The names of the group's members, as Bob sees them. */
    private String members(String group) throws IOException {
        // The "members" value is returned as raw JSON text, so checks test whether a name occurs
        // in it.
        return call("GET", "api/groups/" + group, bobToken, null, true).getAsJsonObject().get("members").toString();
    }

    private JsonElement get(String path) throws IOException {
        return call("GET", path, prefs().getTokenHeader(), null, true);
    }

    /**
     * A bodyless request keeps the builder's default GET, which is how every call here without
     * JSON uses it. A status outside the success range throws with the code and body, so a failed
     * setup step stops the test.
     */
    private JsonElement call(String method, String path, String token, String json, boolean any) throws IOException {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(backend.url() + path);
        if (json != null) {
            request.method(method, okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json));
        }
        if (token != null) {
            request.header("Authorization", token);
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            // The body is read inside the try block, before the response is closed.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + body);
            }
            return com.google.gson.JsonParser.parseString(body);
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the controller is
        // recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** Ends the screens a test started, so that none of them hears the events of the next test. */
    @After
    public void endScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private static Fragment screen(FragmentActivity activity) {
        // The fragment shown in the activity's R.id.container is what tests take as the current
        // screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps an item of the toolbar's menu, as the app shows it for the screen on top. */
    private static void menu(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The assertion fails if no handler takes the item, such as when the screen on top shows
        // no such item.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        settle();
    }

    private static void clickRow(Activity activity, int list, int position) {
        row(activity, list, position).performClick();
        settle();
    }

    /** The row of a list at this position, the list laid out first. */
    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // An exact 1080×1920 measure and layout make the RecyclerView bind its rows; the position
        // must fall within the rows that fit, or no view holder is found.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The sheet or dialog of this type that a screen of the activity shows. */
    private static <T extends DialogFragment> T sheet(FragmentActivity activity, Class<T> type) {
        // The search also covers fragments nested inside other fragments, and the assertion names
        // the missing type.
        T found = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    private static <T extends DialogFragment> T find(FragmentManager manager, Class<T> type) {
        // Depth first: each fragment is checked before its children, and the first match wins.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        // The permission explanation dialog the app shows before asking the system.
        return sheet(activity, app.invite3.ContactPermissionDialog.class);
    }

    private static androidx.appcompat.app.AlertDialog latestAlert() {
        return (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Waits until the activity shows this text. */
    private static void awaitText(Activity activity, String text) {
        try {
            // On timeout the error is replaced by one that lists every text on the screen.
            await(() -> text(activity, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** Taps the view that shows this text. */
    private static void tap(Activity activity, String text) {
        TextView view = text(activity, text);
        // The message lists the screen's texts when nothing matches.
        assertNotNull(text + " not in " + texts(activity.getWindow().getDecorView()), view);
        view.performClick();
        settle();
    }

    private static String texts(View view) {
        // Buttons and edit fields are TextViews too, so their texts count.
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The view (of the activity or of its dialogs' windows) whose text is exactly this, or null. */
    private static TextView text(Activity activity, String text) {
        // The activity's own window is searched first; the latest dialog is searched only when
        // nothing matched and that dialog is showing.
        TextView found = text(activity.getWindow().getDecorView(), text);
        if (found == null && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()) {
            found = text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
        return found;
    }

    private static TextView text(View view, String text) {
        // contentEquals compares characters only, so styled text matches plain text and the match
        // must be exact, not partial.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order and the first match is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
