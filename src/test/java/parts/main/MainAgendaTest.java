/*
 * Drives the app's main screen end to end under Robolectric. Each test first seeds the stub
 * backend through real HTTP calls made with OkHttp, then starts MainActivity from the intent the
 * splash screen starts. It clicks through tabs, grids, lists and sheets, and checks both the views
 * and the requests the backend recorded. family() fills familyId, anna and ben, which members(),
 * event() and invitedBen() read, so it must run first, either directly or through invitedBen().
 * Fragments are found by their simple class name used as tag, and texts are found by walking the
 * activity's decor view.
 */
package parts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evveria.app.ui.documents.preview.DocumentPreviewActivity;
import com.evveria.app.ui.events.EventComposeActivity;
import com.evveria.app.ui.events.search.SearchEventsActivity;
import com.evveria.app.ui.main.MainActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.muehlemann.evveria.app.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZonedDateTime;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import agenda.AgendaFragment;
import agenda.FamilyFragment;
import app.event.compose.EventEditFragment;
import app.feed.FeedGroup;
import app.group.list.GroupsFragment;
import app.news2.NewsFragment;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import parts.AppTest;
import profile.PreferencesFragment;
import ui.CalendarGridBuilder;
import ui.EventsFragment;

/**
 * The main screen and the agenda (shared/jobs-a.md J5-J8, jobs-b.md G1), from MainActivity as
 * SplashActivity opens it, against the stub backend, on a tall screen so that the lists show
 * several rows.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class MainAgendaTest extends AppTest {

    /**
     * XXX writes the zone offset as "+01:00", or as "Z" for UTC; at() builds every event timestamp
     * with this pattern.
     */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    /**
     * Null until family() runs; members(), invitedBen() and the add_member call build their paths
     * from it.
     */
    private String familyId;
    /** The signed-in user's own member id, and Ben, a second member of the family. */
    private String anna;
    /**
     * Both ids are kept as the strings the backend's JSON returned, so they can be compared
     * directly with ids read back from responses and intents.
     */
    private String ben;

    // ---------------------------------------------------------------- the jobs

    @Test
    public void theTabsShowTheirScreens() throws Exception {
        family();
        // The agenda tab is the start screen. assertShown also requires every other fragment in
        // the container to be hidden, so each tab switch must hide the previous screen rather than
        // stack over it.
        MainActivity main = startMain();
        assertShown(main, EventsFragment.class);
        tab(main, R.id.item_group);
        assertShown(main, GroupsFragment.class);
        tab(main, R.id.item_messages);
        assertShown(main, NewsFragment.class);
        tab(main, R.id.item_profile);
        assertShown(main, PreferencesFragment.class);
        // Returning to the first tab must show the same EventsFragment again under its class-name
        // tag.
        tab(main, R.id.item_agenda);
        assertShown(main, EventsFragment.class);
    }

    @Test
    public void theGridShowsEventsInTheirMembersColumnsAndOpensOne() throws Exception {
        family();
        // Offsets of 1 and 2 days keep both events on the first grid page; the checks below expect
        // anna's column first and ben's second.
        event("Piano", anna, 1);
        String swim = event("Swim", ben, 2);
        MainActivity main = startMain();

        assertEquals(0, column(text(main, "Piano")));
        assertEquals(1, column(text(main, "Swim")));
        // Robolectric records the started intent without launching the activity, so only the
        // intent is checked.
        text(main, "Swim").performClick();
        Intent opened = nextStarted(main);
        assertEquals(EventComposeActivity.class.getName(), opened.getComponent().getClassName());
        // The event_id extra must carry the id that event() returned for Swim.
        assertEquals(swim, opened.getStringExtra("event_id"));
    }

    @Test
    public void theAgendaListsAMembersEventsAndDeletesOne() throws Exception {
        family();
        event("Dentist", anna, 1);
        String football = event("Football", ben, 2);
        // The mode is stored before start, so the main screen opens on the per-member list
        // (FamilyFragment) instead of the week grid.
        prefs().setAgendaMode(R.id.agenda_style_menu_view_active);
        MainActivity main = startMain();
        assertNotNull(text(main, "Dentist"));
        assertFalse(agenda(main).getView().findViewById(R.id.list_add_new_item).isShown());   // the empty state stays hidden
        int asked = backend.requests().size();   // a pull from the top of the list loads the events before it
        // ACTION_DOWN equals 0, so only the down event sits at y 10; move and up land at y 500, a
        // 490 px drag downward from the top of the list.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
            agenda(main).getView().findViewById(R.id.refresh_events).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10, action == 0 ? 10 : 500, 0));
        }
        settle();
        // Only requests made after the drag are searched, so the GET from the initial load cannot
        // satisfy the check.
        assertTrue(backend.requests().subList(asked, backend.requests().size()).contains("GET /api/events/"));

        FamilyFragment family = shown(main, FamilyFragment.class);
        assertTrue(family.getView().<ViewGroup>findViewById(R.id.avatars_family_member).getChildAt(1).getHeight() > 0);   // the filter's member avatars show
        // Tab index 2 narrows the list to ben's events, as the following checks expect: anna's
        // Dentist goes and ben's Football stays.
        family.getView().<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(2).select();
        settle();
        assertNull(text(main, "Dentist"));
        View row = row(text(main, "Football"));
        assertTrue(row.findViewById(R.id.image_sync).getWidth() > 0);   // the row's sync mark shows beside the time
        ViewGroup swipe = row.findViewById(R.id.layout_event_swipe);   // the card slides open over the menu under it
        assertTrue(swipe.getChildCount() == 2 && find(swipe.getChildAt(1), "Football") != null && swipe.getChildAt(0).findViewById(R.id.button_event_delete) != null);
        row.findViewById(R.id.button_event_delete).performClick();
        settle();
        // The confirm sheet lives in the AgendaFragment's child manager, and the DELETE is sent
        // only after its done button is pressed.
        DialogFragment sheet = (DialogFragment) agenda(main).getChildFragmentManager().findFragmentByTag("ConfirmSheet");
        sheet.getDialog().findViewById(R.id.bottom_sheet_selector_done_bnt).performClick();
        settle();
        // The delete path ends in a slash, like every other path the stub records here.
        assertTrue(backend.requests().contains("DELETE /api/events/" + football + "/"));
        assertNull(text(main, "Football"));
    }

    @Test
    public void searchFiltersTheEventsByText() throws Exception {
        family();
        event("Swimming lesson", ben, 1);
        event("Parents evening", anna, 2);
        prefs().setAgendaMode(R.id.agenda_style_menu_view_active);
        MainActivity main = startMain();
        // The search entry sits in the FamilyFragment's own view, not in the activity's toolbar.
        android.widget.ImageView searchButton = shown(main, FamilyFragment.class).getView().findViewById(R.id.button_search_events);
        assertTrue(searchButton.getDrawable() != null && searchButton.getContentDescription() != null);   // the search control shows an image and a word
        searchButton.performClick();
        Intent intent = nextStarted(main);
        assertEquals(SearchEventsActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded intent is replayed into a fresh activity, because Robolectric never starts
        // it on its own.
        SearchEventsActivity search = Robolectric.buildActivity(SearchEventsActivity.class, intent).setup().get();
        settle();
        assertNotNull(text(search, "Parents evening"));
        // Passing false filters on text change without submitting; the lowercase "swim" must still
        // match "Swimming lesson".
        search.<androidx.appcompat.widget.SearchView>findViewById(R.id.view_search).setQuery("swim", false);
        // await polls until the other event has dropped out of the filtered list.
        await(() -> text(search, "Parents evening") == null);
        assertNotNull(text(search, "Swimming lesson"));
    }

    @Test
    public void theNewsTabListsItemsAndOpensTheirTarget() throws Exception {
        // The event is created with the invited account's token, and the users list holds that
        // account's id, so the news item is credited to that account.
        String[] benSession = invitedBen();
        // The first 11 characters of at(1) are the date plus the T, so the end is 23:00 UTC on the
        // same day.
        String lesson = asJson("POST", "api/events/", benSession[0], "{\"name\":\"Lesson\",\"users\":[\"" + benSession[1]
                + "\"],\"datetime_start\":\"" + at(1) + "\",\"datetime_end\":\"" + at(1).substring(0, 11) + "23:00:00Z\"}")
                .getAsJsonObject().get("id").getAsString();
        MainActivity main = startMain();
        tab(main, R.id.item_messages);
        // The join item comes from the invite-and-accept steps in invitedBen().
        assertNotNull(text(main, "Ben Kurz joined the family Berg"));

        text(main, "Ben Kurz created Lesson").performClick();
        Intent opened = nextStarted(main);
        assertEquals(EventComposeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(lesson, opened.getStringExtra("event_id"));
    }

    @Test
    public void aNewsRowWithoutPictureOrNameDropsTheAvatarOfTheItemItShowedBefore() throws Exception {
        invitedBen();
        // Adds one more news item for the signed-in user; the test later treats it as the newest,
        // at adapter position 0.
        backend.seed().news(Integer.parseInt(prefs().getUserId()), "temp", "Take the tour");
        MainActivity main = startMain();
        tab(main, R.id.item_messages);
        RecyclerView list = main.findViewById(R.id.recycler_news);
        RecyclerView.ViewHolder row = list.findContainingViewHolder(text(main, "Ben Kurz joined the family Berg"));
        TextView letters = row.itemView.findViewById(R.id.letter_avatar);
        // The letter avatar shows the initials of the first and last name that invitedBen() set
        // through PATCH.
        assertEquals("BK", letters.getText().toString());

        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 0);   // the tour item, the newest
        assertFalse(letters.isShown());
    }

    @Test
    public void theMagicButtonsCreateManuallyTagsTheUsersOwnMember() throws Exception {
        // another account first, so that the user's id is not the first one handed out
        asJson("POST", "api/register/", null, "{\"mobile_phone\":\"+41791110003\",\"device_id\":\"eva\"}");
        // The stub exposes the activation code, so the extra account can be activated without SMS.
        asJson("POST", "api/activate/", null, "{\"device_id\":\"eva\",\"activation_code\":\""
                + backend.activationCode("+41791110003") + "\"}");
        family();
        // The docscanner feature is what makes the scan button appear, so it is seeded before
        // startMain.
        backend.seed().feature(Integer.parseInt(prefs().getUserId()), "docscanner");
        MainActivity main = startMain();
        // The scan button must carry both an image and a content description.
        assertTrue(((android.widget.ImageView) main.findViewById(R.id.button_scanning)).getDrawable() != null && main.findViewById(R.id.button_scanning).getContentDescription() != null);
        main.findViewById(R.id.button_scanning).performClick();
        settle();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ScanOptionsSheet")).requireDialog()
                .findViewById(R.id.button_create_manually).performClick();
        settle();
        // Create manually starts the compose screen directly, without a scan.
        Intent compose = nextStarted(main);
        assertEquals(EventComposeActivity.class.getName(), compose.getComponent().getClassName());

        // The editor is the fragment placed in the compose activity's container.
        EventEditFragment editor = (EventEditFragment) Robolectric.buildActivity(EventComposeActivity.class, compose).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.container);
        settle();
        // The title is set on the view model directly, bypassing the text field.
        editor.viewModel.setTitle("Swim");
        editor.binding.buttonCreateEvent.performClick();
        settle();
        // Reads the created event back through the API; it is the only event, so index 0.
        JsonArray tagged = asJson("GET", "api/calendar/events/", prefs().getTokenHeader(), null).getAsJsonArray()
                .get(0).getAsJsonObject().getAsJsonArray("users");
        // Exactly one member must be tagged, and it must be anna's member id; because the user id
        // is not the first one handed out, it cannot match her member id by coincidence.
        assertEquals(1, tagged.size());
        assertEquals(anna, tagged.get(0).getAsJsonObject().get("id").getAsString());
    }

    // ---------------------------------------------------------------- the rules they rest on

    @Test
    public void theGridPagesAroundTodayAndAChosenDate() throws Exception {
        family();
        // 3 days falls inside the grid's first page and 60 days falls beyond it, as the first two
        // checks confirm.
        event("Soon", anna, 3);
        event("Later", anna, 60);
        MainActivity main = startMain();
        assertNotNull(text(main, "Soon"));
        assertNull(text(main, "Later"));

        // The go-to button opens the date picker under the tag "date_dialog".
        shown(main, EventsFragment.class).getView().findViewById(R.id.btn_go_to).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) main.getSupportFragmentManager().findFragmentByTag("date_dialog");
        OffsetDateTime later = OffsetDateTime.now().plusDays(60);
        // The listener is called directly with a zero-based month, hence the minus one.
        picker.getOnDateSetListener().onDateSet(picker, later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        settle();
        assertNotNull(text(main, "Later"));
        // After the jump the shown page no longer reaches back to 3 days from today.
        assertNull(text(main, "Soon"));
    }

    @Test
    public void theWeekGridRunsFromTheStartDayToTheEndDay() {
        ZonedDateTime start = ZonedDateTime.now();
        // Both ends are inclusive: start and start plus 2 days give 3 day headers, the first on
        // the start date.
        List<FeedGroup> days = new CalendarGridBuilder(prefs(), context())
                .buildWeekGrid(null, start, start.plusDays(2), false, null).getHeaders();
        assertEquals(3, days.size());
        assertEquals(start.toLocalDate(), days.get(0).getGroupId().toLocalDate());
    }

    @Test
    public void theModeIconSwitchesBetweenTheGridAndTheAgendaPerMember() throws Exception {
        family();
        MainActivity main = startMain();
        // A fresh sign-in starts in week mode.
        assertEquals(R.id.agenda_style_menu_view_week, prefs().getAgendaMode());
        // Each tap flips between the two modes and stores the new mode in prefs.
        main.findViewById(R.id.iv_mode_agenda).performClick();
        settle();
        assertShown(main, FamilyFragment.class);
        assertEquals(R.id.agenda_style_menu_view_active, prefs().getAgendaMode());
        main.findViewById(R.id.iv_mode_agenda).performClick();
        settle();
        assertShown(main, EventsFragment.class);
    }

    @Test
    public void theBadgeCountsUnreadNewsUntilTheyHaveBeenSeen() throws Exception {
        invitedBen();
        MainActivity main = startMain();
        // The badge is read from the bottom navigation view by the tab's item id.
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        main.findViewById(R.id.item_messages).performClick();
        // the looper runs without moving the clock, so the 4 s view timer can't end before the check
        for (long end = System.currentTimeMillis() + 10_000; tabs.getBadge(R.id.item_messages) == null
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            // Each pass runs the pending main-looper work, then sleeps 10 ms, for at most 10 s of
            // wall time.
            shadowOf(Looper.getMainLooper()).idle();
        }
        BadgeDrawable badge = tabs.getBadge(R.id.item_messages);
        assertTrue(badge.isVisible());
        // One unread item: the join news from invitedBen().
        assertEquals(1, badge.getNumber());

        // the view time is sent after 4 s on the news tab; nothing is unread then
        await(() -> backend.requests().contains("PATCH /api/users/" + prefs().getUserId() + "/") && !badge.isVisible());
    }

    @Test
    public void theDocumentBannerOpensTheScannedDocumentOnce() throws Exception {
        family();
        int user = Integer.parseInt(prefs().getUserId());
        // One credit, one finished scan result and the scanner feature, all for the signed-in
        // user.
        backend.seed().credits(user, 1).scanResult(user, "Concert", at(5), at(5), false)
                .feature(user, "docscanner");
        // The upload happens before startMain, so the banner is already filled when the main
        // screen opens.
        scan();
        MainActivity main = startMain();
        TextView banner = main.findViewById(R.id.banner_document_events);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's text includes the count of documents with events, here 1.
        assertTrue(banner.getText().toString().contains("1"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_scanning).getVisibility());

        banner.performClick();
        settle();
        assertFalse(banner.isShown());   // the banner folds away with its expandable frame
        // Opening the banner reports the document as seen to the doc-status endpoint.
        assertTrue(backend.requests().contains("POST /api/docstructuring/doc-status/"));
        assertEquals(DocumentPreviewActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // After that, doc-status returns no id, so the banner has nothing left to offer; that is
        // what once means here.
        assertFalse(asJson("GET", "api/docstructuring/doc-status/", prefs().getTokenHeader(), null)
                .getAsJsonObject().has("id"));
    }

    @Test
    public void syncToThePhoneCalendarNeedsTheCalendarsyncFeature() throws Exception {
        family();
        String dentist = event("Dentist", anna, 1);
        prefs().setAgendaMode(R.id.agenda_style_menu_view_active);
        MainActivity main = startMain();
        // Without the calendarsync feature, the sync button shows the premium notice and sends no
        // subscription request.
        row(text(main, "Dentist")).findViewById(R.id.button_event_sync).performClick();
        settle();
        assertNotNull(text(main, main.getString(R.string.this_is_premium)));
        assertFalse(backend.requests().contains("POST /api/events/" + dentist + "/subscription/"));

        // A new MainActivity is started through the splash screen after the feature is seeded.
        backend.seed().feature(Integer.parseInt(prefs().getUserId()), "calendarsync");
        main = startMain();
        row(text(main, "Dentist")).findViewById(R.id.button_event_sync).performClick();
        settle();
        // With calendarsync seeded, the same tap now sends the subscription request.
        assertTrue(backend.requests().contains("POST /api/events/" + dentist + "/subscription/"));
    }

    // ---------------------------------------------------------------- helpers

    /** A returning user (Anna Berg) with a family, and Ben, a member without an account. */
    private void family() throws IOException {
        // Signs in through the base class; the family id is then read from prefs.
        signInComplete("+41791110001");
        familyId = prefs().getFamily();
        // The signed-in user's own member is the first entry of the new family's member list.
        anna = members().get(0).getAsJsonObject().get("id").getAsString();
        // The member is added by name only, with no phone and no account.
        ben = asJson("POST", "api/clan/" + familyId + "/add_member/", prefs().getTokenHeader(),
                "{\"first_name\":\"Ben\",\"last_name\":\"Berg\"}").getAsJsonObject().get("id").getAsString();
    }

    /** Ben Kurz has an account, was invited into Anna's family and joined it; returns his token and member id. */
    private String[] invitedBen() throws IOException {
        family();
        String phone = "+41791110002";
        // Ties ben's account-less member to a phone number before that number registers.
        asJson("POST", "api/clan/" + familyId + "/members/" + ben + "/associate_invite", prefs().getTokenHeader(),
                "{\"phone_number\":\"" + phone + "\"}");
        asJson("POST", "api/register/", null, "{\"mobile_phone\":\"" + phone + "\",\"device_id\":\"ben\"}");
        // Activation returns a token; the Authorization header needs it with the "Token " prefix.
        String token = "Token " + asJson("POST", "api/activate/", null, "{\"device_id\":\"ben\",\"activation_code\":\""
                + backend.activationCode(phone) + "\"}").getAsJsonObject().get("token").getAsString();
        asJson("PATCH", "api/users/" + backend.userId(phone) + "/", token, "{\"first_name\":\"Ben\",\"last_name\":\"Kurz\"}");
        // Accepting the invite makes the new account a member of the family, which produces the
        // join news.
        asJson("GET", "api/clan/" + familyId + "/accept_invite", token, null);
        // Returns the token and the account's user id, not the family member id held in ben.
        return new String[]{token, String.valueOf(backend.userId(phone))};
    }

    private JsonArray members() throws IOException {
        return asJson("GET", "api/clan/" + familyId + "/members/", prefs().getTokenHeader(), null).getAsJsonArray();
    }

    /** A one-hour event for a member, the given number of days from now; returns its id. */
    private String event(String name, String member, int days) throws IOException {
        // The end is made by turning "T10:" into "T11:" in the start string, so "…T10:00:00+01:00"
        // becomes "…T11:00:00+01:00". This works only because at() always sets hour 10.
        return asJson("POST", "api/events/", prefs().getTokenHeader(), "{\"name\":\"" + name + "\",\"users\":[\"" + member
                + "\"],\"datetime_start\":\"" + at(days) + "\",\"datetime_end\":\"" + at(days).replace("T10:", "T11:") + "\"}")
                .getAsJsonObject().get("id").getAsString();
    }

    private static String at(int days) {
        // Now plus the given days, set to 10 o'clock and truncated to the hour, so minutes and
        // seconds are zero; the offset is the system zone's.
        return OffsetDateTime.now().plusDays(days).withHour(10).truncatedTo(ChronoUnit.HOURS).format(ISO);
    }

    /** Uploads a page to the scanner, as the scan screen does. */
    private void scan() throws IOException {
        // A form with one 3-byte part named "file" and the JPEG media type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "page.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                .build();
        send(new Request.Builder().url(backend.url() + "api/docstructuring/scan/").post(body)
                .header("Authorization", prefs().getTokenHeader()));
    }

    private com.google.gson.JsonElement asJson(String method, String path, String token, String json) throws IOException {
        // A null json means no body, which fits GET; OkHttp requires a body for POST and PATCH, so
        // every such call here passes JSON.
        Request.Builder request = new Request.Builder().url(backend.url() + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", token);
        }
        // The reply is parsed as JSON, whatever the request was.
        return JsonParser.parseString(send(request));
    }

    private static String send(Request.Builder request) throws IOException {
        // try-with-resources closes the response; each call uses a new client.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                // A non-2xx reply becomes an IOException carrying the status code and the body,
                // which stops the test during setup.
                throw new IOException(response.code() + " " + body);
            }
            return body;
        }
    }

    private MainActivity startMain() {
        // The splash screen must hand off to MainActivity, so a test fails early if the sign-in
        // state sends it elsewhere.
        Intent intent = nextStarted(startSplash().get());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume before the helpers look at
        // its views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    private static void tab(MainActivity main, int item) {
        // The bottom navigation item is clicked by its menu id.
        main.findViewById(item).performClick();
        settle();
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Every screen fragment is tagged with its simple class name; a missing one fails with
        // that name as the message.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        assertNotNull(type.getSimpleName(), fragment);
        return type.cast(fragment);
    }

    private static void assertShown(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = shown(activity, type);
        // Added, not hidden and with a view counts as shown.
        assertTrue(type.getSimpleName() + " shown", fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null);
        for (Fragment other : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the main container are checked, so dialogs and other
            // fragments are ignored.
            if (other != fragment && other.getId() == R.id.container) {
                assertTrue(other.getClass().getSimpleName() + " hidden", other.isHidden());
            }
        }
    }

    private static AgendaFragment agenda(MainActivity main) {
        // The agenda list is a child of the FamilyFragment; the result is null if no such child is
        // attached.
        FragmentManager children = shown(main, FamilyFragment.class).getChildFragmentManager();
        return (AgendaFragment) children.findFragmentByTag(AgendaFragment.class.getSimpleName());
    }

    /** The shown view (of the activity or one of its dialogs' windows) whose text is exactly this, or null. */
    private static TextView text(FragmentActivity activity, String text) {
        // Searches the whole decor view, so texts in the activity's window are found.
        return find(activity.getWindow().getDecorView(), text);
    }


    /** The grid column of a cell's view: its place in the row of cells. */
    private static int column(View cellView) {
        // Climbs past vertical lists until the parent is a horizontally scrolling RecyclerView;
        // the cell must have such an ancestor.
        View view = cellView;
        while (!(view.getParent() instanceof RecyclerView
                && ((RecyclerView) view.getParent()).getLayoutManager().canScrollHorizontally())) {
            view = (View) view.getParent();
        }
        // The adapter position of that child within the horizontal row is the column index,
        // starting at 0.
        return ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
    }

    /** The list row holding a view. */
    private static View row(View view) {
        // Stops at the first RecyclerView ancestor and returns its direct child, which is the
        // row's item view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
