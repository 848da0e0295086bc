/*
 * Drives the event screens under Robolectric against the stub backend. Each test opens real
 * activities, taps rows, dialogs and menus, then waits until the backend's JSON, read over OkHttp
 * with the signed-in token, shows the change. Most tests create their event through the API with
 * newEvent, then open EventComposeActivity. An intent without extras gives the create form,
 * event_id alone the details, and the edit.event action with event_id the editor. Rows of Epoxy
 * lists are found by view type after a forced layout, and dialogs and sheets are searched for
 * through the whole fragment tree.
 */
package parts.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.evveria.app.ui.group.choosecontact.multiple.MultipleChooseContactActivity;
import event.unshare.dialog.UnshareEventDialogFragment;
import eventshare.MultipleChooseContactContract;
import eventshare.MultipleChooseContactsParams;
import org.robolectric.RuntimeEnvironment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evveria.app.ui.emoji.EmojiActivity;
import com.vanniktech.emoji.emoji.Emoji;
import com.evveria.app.ui.events.EventComposeActivity;
import com.evveria.app.ui.events.comments.EventCommentsActivity;
import com.evveria.app.ui.events.participants.EventParticipantsActivity;
import com.evveria.app.ui.events.recurring.custom.CustomRecurrenceActivity;
import com.evveria.app.ui.places.PlacesActivity;
import com.evveria.app.ui.places.model.PlaceResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.muehlemann.evveria.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.contracts.PickRecurrenceContract;
import app.contracts.RRuleResult;
import app.di2.EncryptedRealmFactory;
import app.util.DateUtils;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZonedDateTime;
import app.emoji.picker.EmojiSearchFragment;
import app.event.EditEventFragment;
import app.event.compose.ComposeEvent;
import app.event.compose.EventEditFragment;
import app.event.detail.EventDetailFragment;
import app.group.models.ShareWithGroupsSheet;
import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import parts.AppTest;
import app.event.participants.EventParticipantsFragment;
import app.tour.ItemAction;
import app.invite3.ContactPermissionDialog;
import app.ui.sheet.ConfirmSheet;
import app.ui.sheet.OptionSelectorSheet;

/**
 * Events (jobs-b.md A1–A9, jobs-a.md J9–J14), each through the screen the app opens for it, against
 * the stub backend.
 */
public class EventsTest extends AppTest {

    /**
     * The id signInComplete returns, used by showsTheAdRowUnlessAdFree to seed a feature for this
     * user.
     */
    private int user;

    @Before
    public void signInUser() throws IOException {
        // Runs before every test, so each test starts signed in as the same user.
        user = signInComplete("+41791112233");
    }

    // ---- the jobs

    @Test
    public void createsAnEventWithAPhoto() throws IOException {
        // No extras, so the container holds the create form.
        EventEditFragment form = open(new Intent(context(), EventComposeActivity.class));
        // The image picker hands over content URIs.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 40 × 30 JPEG at quality 90, so the upload path gets decodable image bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The supplier makes a new stream for every open, so the URI can be read more than once.
        shadowOf(context().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        form.viewModel.setTitle("Dentist");
        // addFiles takes the photos as URI strings, the same form the image picker hands over.
        form.viewModel.addFiles(Collections.singletonList(photo.toString()));
        // 2031, 3, 4 is 4 March 2031; pickStart subtracts one for the picker's zero-based month.
        pickStart(form, form.binding.epoxyComposeEvent, 2031, 3, 4);
        form.binding.buttonCreateEvent.performClick();
        // Also checks the files array, so the assertions run only once the photo is attached to
        // the saved event.
        await(() -> events().size() == 1 && event(id(events().get(0))).getAsJsonArray("files").size() == 1);
        assertEquals("Dentist", events().get(0).getAsJsonObject().get("name").getAsString());
        // The start must be 4 March 2031 at 18:15, the time pickStart always picks.
        assertPickedStart(event(id(events().get(0))), 2031, 3, 4);
    }

    @Test
    public void keepsAPhotoPickedWhileTheFormWasRecreated() {
        // setup() takes the activity through create, start and resume.
        ActivityController<EventComposeActivity> screen = Robolectric.buildActivity(EventComposeActivity.class).setup();
        settle();
        EventEditFragment form = (EventEditFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The first photo row opens the option sheet that pick taps below.
        rows(form.binding.epoxyComposeEvent, R.layout.layout_event_compose_photo).get(0).performClick();
        // Option 0 starts the gallery; its request code is kept to answer after recreation.
        pick(screen.get(), 0);
        // The request code of the started activity is what ties the gallery's answer to the
        // registered launcher.
        int gallery = shadowOf(screen.get()).getNextStartedActivityForResult().requestCode;
        // e.g. turned while the gallery was open; the gallery answers the recreated screen
        screen.recreate();
        settle();
        // The result goes to the recreated activity's registry under the old code; it reaches the
        // form only if the new form registered under that code again.
        screen.get().getActivityResultRegistry().dispatchResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        settle();
        // Fetched again because recreate replaced the fragment instance held before.
        form = (EventEditFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(Collections.singletonList("content://media/external/images/media/7"),
                form.viewModel.getComposeEventLiveData().getValue().getFiles());
    }

    @Test
    public void editsOneOccurrenceAndTheSeries() throws IOException {
        // A weekly rule with COUNT=5 gives five occurrences, all named Yoga at first.
        String id = newEvent("Yoga", "FREQ=WEEKLY;COUNT=5");
        EditEventFragment editor = open(new Intent(context(), EventComposeActivity.class)
                .setAction("edit.event").putExtra("event_id", id));
        editor.viewModel.setName("Yoga class");
        pickStart(editor, editor.binding.epoxyEditEvent, 2030, 5, 8);
        // saveEvent(false) changes just this occurrence: one of five is renamed, and the start
        // moves to 8 May 2030 at 18:15.
        editor.viewModel.saveEvent(false);
        settle();
        // The names are sorted, so the renamed one comes last because "Yoga" sorts before "Yoga
        // class".
        assertEquals(Arrays.asList("Yoga", "Yoga", "Yoga", "Yoga", "Yoga class"), names());
        assertPickedStart(event(id), 2030, 5, 8);
        editor.viewModel.setName("Yoga course");
        // saveEvent(true) applies the change to the whole series, so all five names change.
        editor.viewModel.saveEvent(true);
        settle();
        assertEquals(Collections.nCopies(5, "Yoga course"), names());
    }

    @Test
    public void movesTheEndWhenTheStartPassesIt() throws IOException {
        // The event runs 10:00 to 11:00 on 6 May 2030 at +0200, as newEvent always creates it.
        String id = newEvent("Lunch", null);
        EditEventFragment editor = open(new Intent(context(), EventComposeActivity.class)
                .setAction("edit.event").putExtra("event_id", id));
        // A start of 12:30 lies after the end of 11:00.
        editor.viewModel.setStartTime(12, 30);
        editor.viewModel.saveEvent(false);
        settle();
        // The end keeps the one-hour length: 12:30 + 1 h = 13:30 on 6 May, compared in epoch
        // seconds.
        assertEquals(ZonedDateTime.of(2030, 5, 6, 13, 30, 0, 0, DateUtils.getDefaultZone()).toEpochSecond(),
                OffsetDateTime.parse(event(id).get("datetime_end").getAsString()).toEpochSecond());
    }

    @Test
    public void deletesAnEvent() throws IOException {
        String id = newEvent("Party", null);
        // event_id without the edit action opens the details fragment.
        EventDetailFragment details = open(new Intent(context(), EventComposeActivity.class).putExtra("event_id", id));
        details.viewModel.deleteEvent(false);
        settle();
        // Checked through the API, so the deletion must have reached the backend, not just the
        // screen.
        assertTrue(events().size() == 0);
    }

    @Test
    public void sharesWithTwoGroupsAndAContactThenUnshares() throws IOException {
        String id = newEvent("Match", null);
        // Eva, in the phone book, uses the app too; the user joined her two groups (sharing needs member or admin).
        call("POST", "api/register/", null, "{\"mobile_phone\":\"+41795556677\",\"device_id\":\"eva\"}");
        JsonObject session = call("POST", "api/activate/", null, "{\"device_id\":\"eva\",\"activation_code\":\""
                + backend.activationCode("+41795556677") + "\"}");
        // The backend expects the header as "Token " followed by the token.
        String eva = "Token " + session.get("token").getAsString();
        // The name set here is the one the contact picker and the details rows are matched
        // against.
        call("PATCH", "api/users/" + session.get("user_id").getAsString() + "/", eva, "{\"first_name\":\"Eva\",\"last_name\":\"Moser\"}");
        for (String name : new String[]{"Team", "Club"}) {
            // The second account creates each group; the signed-in user joins with the returned
            // code under its own header.
            String code = call("POST", "api/groups/", eva, "{\"name\":\"" + name + "\"}").get("invitation_code").getAsString();
            call("POST", "api/groups/join/", prefs().getTokenHeader(), "{\"invitation_code\":\"" + code + "\"}");
        }
        // A phone book entry with the same name and number, so the contact picker has a row to
        // pick.
        phoneBook("Eva Moser", "+41795556677");

        // Groups: the details' invite row opens the share sheet; pick both groups and confirm.
        EventDetailFragment details = open(new Intent(context(), EventComposeActivity.class).putExtra("event_id", id));
        // The invite button sits in the footer row of the details list.
        rows(details.binding.epoxyViewEvent, R.layout.layout_event_invited_footer).get(0).findViewById(R.id.button_invite).performClick();
        settle();
        // shown also searches child fragment managers, where the sheet may be.
        View sheet = shown(details.requireActivity(), ShareWithGroupsSheet.class).requireView();
        RecyclerView tiles = sheet.findViewById(R.id.epoxy_list);
        for (String group : new String[]{"Team", "Club"}) {
            // Group tiles arrive asynchronously, so each is awaited before its cell is tapped.
            await(() -> row(tiles, R.layout.layout_item_share, R.id.tv_name, group) != null);
            row(tiles, R.layout.layout_item_share, R.id.tv_name, group).findViewById(R.id.frame_cell).performClick();
            settle();
        }
        sheet.findViewById(R.id.button_confirm).performClick();
        // Confirming creates one share per group, two in all.
        await(() -> shares(id).size() == 2);

        // A contact: the sheet's "add" opens the contact picker (MultipleChooseContactActivity).
        FragmentActivity picker = Robolectric.buildActivity(MultipleChooseContactActivity.class,
                new MultipleChooseContactContract().createIntent(context(), new MultipleChooseContactsParams(id, false))).setup().get();
        settle();
        ((AlertDialog) shown(picker, ContactPermissionDialog.class).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView contacts = picker.findViewById(R.id.recycler_contacts);
        // Polls until the first contact row shows the phone book entry added above.
        await(() -> "Eva Moser".equals(text(firstRow(contacts), R.id.text_contact_name)));
        firstRow(contacts).performClick();
        shadowOf(picker).clickMenuItem(R.id.item_share);
        // Sharing with the contact adds a third share to the two group shares.
        await(() -> shares(id).size() == 3);
        settle();
        // The picker finishes itself once the share is done.
        assertTrue(picker.isFinishing());

        // Unshare: tap the contact in the reopened details and confirm. Club (group 2) and Eva (user 2) share a ref id; both rows show.
        EventDetailFragment reopened = open(new Intent(context(), EventComposeActivity.class).putExtra("event_id", id));
        // The group row must still show although it shares a ref id with the contact, so rows are
        // not merged by that id.
        assertNotNull(row(reopened.binding.epoxyViewEvent, R.layout.layout_event_invited, R.id.tv_choose, "Club"));
        row(reopened.binding.epoxyViewEvent, R.layout.layout_event_invited, R.id.tv_choose, "Eva Moser").performClick();
        settle();
        DialogFragment confirm = shown(reopened.requireActivity(), UnshareEventDialogFragment.class);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back to two shares: only the contact's share was removed, the group shares stay.
        await(() -> shares(id).size() == 2);
    }

    @Test
    public void addsEditsAndDeletesAComment() throws IOException {
        String id = newEvent("Hike", null);
        FragmentActivity comments = Robolectric.buildActivity(EventCommentsActivity.class,
                new Intent(context(), EventCommentsActivity.class).putExtra("event_id", id)).setup().get();
        settle();
        // A non-zero height means the list really got space in the layout.
        assertTrue(comments.findViewById(R.id.recycler_comments).getHeight() > 0);
        // With no comments the list shows one empty-state row.
        assertEquals("No comments", text(firstRow(comments.findViewById(R.id.recycler_comments)), R.id.item_empty_text));
        EditText input = comments.findViewById(R.id.edit_comment);
        input.setText("Bring water");
        assertTrue("the send button has a size to tap", comments.findViewById(R.id.button_send).getWidth() > 0);
        comments.findViewById(R.id.button_send).performClick();
        // Polls the API until the comment is stored.
        await(() -> comments(id).size() == 1);
        assertEquals("Bring water", comments(id).get(0).getAsJsonObject().get("text").getAsString());

        // A long press opens the comment's menu (copy, edit, delete); edit puts its text back in the field.
        RecyclerView list = comments.findViewById(R.id.recycler_comments);
        settle();
        firstRow(list).performLongClick();
        // Option 1 of copy, edit and delete is edit.
        pick(comments, 1);
        input.setText("Bring tea");
        // While editing, the same send button updates the comment instead of adding a new one.
        comments.findViewById(R.id.button_send).performClick();
        await(() -> "Bring tea".equals(comments(id).get(0).getAsJsonObject().get("text").getAsString()));
        settle();
        // The list row shows the new text too, not only the backend.
        assertEquals("Bring tea", text(firstRow(list), R.id.text_comment_body));

        firstRow(list).performLongClick();
        // Option 2 is delete; the ConfirmSheet's result callback then carries out the deletion.
        pick(comments, 2);
        shown(comments, ConfirmSheet.class).getShareResult().call();
        await(() -> comments(id).size() == 0);
    }

    @Test
    public void addsAParticipantByHandAndRemovesThem() throws IOException {
        String id = newEvent("Dinner", null);
        FragmentActivity activity = Robolectric.buildActivity(EventParticipantsActivity.class,
                new Intent(context(), EventParticipantsActivity.class).putExtra("event_id", id)).setup().get();
        settle();
        // The menu item opens the screen for adding a participant by hand.
        shadowOf(activity).clickMenuItem(R.id.action_add_event_participant);
        settle();
        ((androidx.appcompat.widget.SearchView) activity.findViewById(R.id.view_search)).setQuery("Tom Keller", false);
        RecyclerView rows = activity.findViewById(R.id.recycler_add_event_participant);
        await(() -> "Tom Keller".equals(text(firstRow(rows), R.id.text_contact_name)));
        firstRow(rows).performClick();
        // Tapping the row stores one participant on the backend.
        await(() -> participants(id).size() == 1);
        settle();

        EventParticipantsFragment list = (EventParticipantsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ItemAction delete = ItemAction.DELETE;
        // setItem stores position 0 on the DELETE constant before it is passed to accept.
        delete.setItem(0);
        list.accept(delete);
        settle();
        ((app.ui.sheet.ConfirmSheet) list.getChildFragmentManager().findFragmentByTag("ConfirmSheet")).getShareResult().call();
        await(() -> participants(id).size() == 0);
    }

    @Test
    public void picksAWeeklyRuleEndingAfterACount() {
        // An event on Tuesday 7 May 2030, 10:00 to 11:00, as the editors hand it to the contract.
        ZonedDateTime start = ZonedDateTime.of(2030, 5, 7, 10, 0, 0, 0, DateUtils.getDefaultZone());
        // RRuleResult carries no rule yet, only the start and end in epoch seconds.
        Activity picker = Robolectric.buildActivity(CustomRecurrenceActivity.class, new PickRecurrenceContract().createIntent(context(),
                new RRuleResult(null, start.toEpochSecond(), start.plusHours(1).toEpochSecond()))).setup().get();
        settle();
        // Tuesday is preselected from the event's start day; other days such as Friday are not.
        assertTrue(((ToggleButton) picker.findViewById(R.id.toggle_repeat_tuesday)).isChecked());
        assertFalse(((ToggleButton) picker.findViewById(R.id.toggle_repeat_friday)).isChecked());
        // "Until" offers the day after the event's end.
        assertEquals("8 May", ((TextView) picker.findViewById(R.id.text_until)).getText().toString());
        ((Spinner) picker.findViewById(R.id.sp_repeat_mode)).setSelection(1);
        ((RadioButton) picker.findViewById(R.id.radio_ends_after)).setChecked(true);
        ((EditText) picker.findViewById(R.id.ed_occurrence_repeat)).setText("3");
        shadowOf(picker).clickMenuItem(R.id.item_save);
        String rule = shadowOf(picker).getResultIntent().getStringExtra("rule");
        // The rule itself is the failure message, so a failing run shows what was produced.
        assertTrue(rule, rule.contains("FREQ=WEEKLY") && rule.contains("COUNT=3") && rule.contains("BYDAY=TU"));
    }

    @Test
    public void picksARuleEndingOnTheShownDay() {
        ZonedDateTime start = ZonedDateTime.of(2030, 5, 7, 10, 0, 0, 0, DateUtils.getDefaultZone());
        Activity picker = Robolectric.buildActivity(CustomRecurrenceActivity.class, new PickRecurrenceContract().createIntent(context(),
                new RRuleResult(null, start.toEpochSecond(), start.plusHours(1).toEpochSecond()))).setup().get();
        settle();
        assertEquals("8 May", ((TextView) picker.findViewById(R.id.text_until)).getText().toString());
        ((RadioButton) picker.findViewById(R.id.radio_ends_on)).setChecked(true);
        shadowOf(picker).clickMenuItem(R.id.item_save);
        String rule = shadowOf(picker).getResultIntent().getStringExtra("rule");
        // Ending on the shown day puts 8 May 2030 into UNTIL.
        assertTrue(rule, rule.contains("UNTIL=20300508"));
    }

    @Test
    public void picksAnEmoji() {
        Activity picker = Robolectric.buildActivity(EmojiActivity.class).setup().get();
        settle();
        RecyclerView grid = picker.findViewById(R.id.recycler_emoji);
        // Measured and laid out at 1000 × 1000 so the holder at position 9 exists.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // A long press on an emoji with skin tones shows them just above the pressed cell, one
        // cell wide each; tapping one returns that tone.
        View cell = grid.findViewHolderForAdapterPosition(9).itemView;
        // A variant built from two code points; the result intent must carry exactly its unicode.
        Emoji tone = new Emoji(new int[]{0x1F44D, 0x1F3FD}, new String[]{"thumbsup_tone3"}, android.R.drawable.star_on, false);
        ((EmojiSearchFragment) ((FragmentActivity) picker).getSupportFragmentManager().findFragmentById(R.id.container))
                .onViewUpdate(cell, new Emoji(0x1F44D, new String[]{"thumbsup"}, android.R.drawable.star_on, false, tone));
        View variants = shadowOf(picker.getApplication()).getLatestPopupWindow().getContentView();
        int[] pressed = new int[2];
        cell.getLocationOnScreen(pressed);
        // The popup's top plus its height equals the cell's top on screen, so the popup's bottom
        // edge sits on the pressed cell.
        assertEquals(pressed[1], ((WindowManager.LayoutParams) variants.getRootView().getLayoutParams()).y + variants.getMeasuredHeight());
        ViewGroup tones = variants.findViewById(com.vanniktech.emoji.R.id.emojiPopupWindowSkinPopupContainer);
        // Child 1 of the container is the tone option, and it is exactly one cell wide.
        assertEquals(cell.getWidth(), tones.getChildAt(1).getLayoutParams().width);
        tones.getChildAt(1).performClick();
        assertEquals(tone.getUnicode(), shadowOf(picker).getResultIntent().getStringExtra("unicode"));
        // A plain tap on the first cell also returns a unicode and finishes the picker.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertNotNull(shadowOf(picker).getResultIntent().getStringExtra("unicode"));
    }

    @Test
    public void thePhotoOverlayShowsItsDescription() {
        com.evveria.app.ui.custom.ImageOverlayView overlay = new com.evveria.app.ui.custom.ImageOverlayView(context());
        overlay.setDescription("Beach day");
        // The overlay must contain a view showing the description text.
        assertNotNull(find(overlay, "Beach day"));
    }

    @Test
    public void savesAPlaceWithItsCoordinatesInOrder() throws IOException {
        PlacesActivity places = Robolectric.buildActivity(PlacesActivity.class).setup().get();
        // A non-zero height means the places list is laid out.
        assertTrue(places.findViewById(R.id.recycler_places).getHeight() > 0);
        // Free text becomes a PlaceResult in the result intent, with the text as its address.
        places.onFreeTextSelected("Bahnhofstrasse 1");
        PlaceResult picked = shadowOf(places).getResultIntent().getParcelableExtra("place_data");
        assertEquals("Bahnhofstrasse 1", picked.getAddress());

        String id = newEvent("Shop", null);
        EditEventFragment editor = open(new Intent(context(), EventComposeActivity.class)
                .setAction("edit.event").putExtra("event_id", id));
        // The coordinates are set on the returned place before the editor saves it.
        picked.setLatitude(47.37);
        picked.setLongitude(8.54);
        editor.viewModel.setLocation(picked);
        editor.viewModel.saveEvent(false);
        settle();
        JsonObject saved = event(id);
        // The delta 1e-6 allows for float rounding; comparing latitude and longitude separately
        // catches them being swapped.
        assertEquals(47.37, saved.get("location_lat").getAsDouble(), 1e-6);
        assertEquals(8.54, saved.get("location_lng").getAsDouble(), 1e-6);
    }

    // ---- the rules the jobs rest on

    @Test
    public void anAllDayEventNeedsItsEndNotBeforeItsStart() {
        ComposeEvent draft = new ComposeEvent();
        // A fresh draft starts with a valid range.
        assertTrue(draft.isTimeRangeValid());
        draft.setEndDate(draft.getStartDate());
        // For a timed event an end equal to the start is invalid.
        assertFalse(draft.isTimeRangeValid());
        draft.setAllDay(true);
        // An all-day event may end on its start day.
        assertTrue(draft.isTimeRangeValid());
        draft.setEndDate(draft.getStartDate().minusDays(1));
        // Even all-day, an end one day before the start is invalid.
        assertFalse(draft.isTimeRangeValid());
    }

    @Test
    public void tappingTheEndRowPicksTheEndDate() {
        EventEditFragment form = open(new Intent(context(), EventComposeActivity.class));
        settle();
        ZonedDateTime start = form.viewModel.getComposeEventLiveData().getValue().getStartDate();
        rows(form.binding.epoxyComposeEvent, R.layout.layout_event_compose_time).get(0).findViewById(R.id.view_end_date).performClick();
        settle();
        DatePickerDialog date = shown(form.requireActivity(), DatePickerDialog.class);
        // The picker's month is zero-based, so 2 means March; only the day, 9, is checked.
        date.getOnDateSetListener().onDateSet(date, 2031, 2, 9);
        settle();
        // Picking the end date must leave the start unchanged.
        assertEquals(start, form.viewModel.getComposeEventLiveData().getValue().getStartDate());
        assertEquals(9, form.viewModel.getComposeEventLiveData().getValue().getEndDate().getDayOfMonth());
    }

    @Test
    public void takesAtMostTenPhotosAndNoEmptyTitle() {
        EventEditFragment form = open(new Intent(context(), EventComposeActivity.class));
        List<String> photos = new ArrayList<>();
        // Twelve paths, two more than the limit.
        for (int i = 0; i < 12; i++) photos.add("/tmp/photo" + i + ".jpg");
        form.viewModel.addFiles(photos);
        // addFiles keeps only ten of the twelve.
        assertEquals(10, form.viewModel.getComposeEventLiveData().getValue().getFiles().size());
        settle();
        // Without a title the create button stays disabled, whatever files are attached.
        assertFalse(form.binding.buttonCreateEvent.isEnabled());
        form.viewModel.setTitle("Dentist");
        settle();
        assertTrue(form.binding.buttonCreateEvent.isEnabled());
    }

    @Test
    public void showsTheAdRowUnlessAdFree() throws IOException {
        assertTrue(formHasAdRow());
        // Marks this user ad-free on the backend.
        backend.seed().feature(user, "adfree");
        // Deletes the encrypted Realm, so the second form cannot reuse what the first one cached.
        Realm.deleteRealm(EncryptedRealmFactory.provideEncryptedRealm());
        assertFalse(formHasAdRow());
    }

    // ---- helpers

    /** Taps the start row's date, then its time, and picks that day at 18:15 in the pickers they open. */
    private void pickStart(Fragment form, RecyclerView list, int year, int month, int day) {
        // tv_value is the date part of the start row and tv_value_sub its time part.
        rows(list, R.layout.layout_event_compose_time).get(0).findViewById(R.id.view_start_date).findViewById(R.id.tv_value).performClick();
        settle();
        DatePickerDialog date = shown(form.requireActivity(), DatePickerDialog.class);
        // The date picker counts months from zero, hence month - 1.
        date.getOnDateSetListener().onDateSet(date, year, month - 1, day);
        settle();
        rows(list, R.layout.layout_event_compose_time).get(0).findViewById(R.id.view_start_date).findViewById(R.id.tv_value_sub).performClick();
        settle();
        TimePickerDialog time = shown(form.requireActivity(), TimePickerDialog.class);
        // The arguments are hour, minute and second: 18:15:00.
        time.getOnTimeSetListener().onTimeSet(time, 18, 15, 0);
        settle();
    }

    /** The saved event starts on that day at 18:15. */
    private static void assertPickedStart(JsonObject event, int year, int month, int day) {
        // Compares epoch seconds, so the offset format of the stored string does not matter.
        assertEquals(ZonedDateTime.of(year, month, day, 18, 15, 0, 0, DateUtils.getDefaultZone()).toEpochSecond(),
                OffsetDateTime.parse(event.get("datetime_start").getAsString()).toEpochSecond());
    }

    /** Epoxy gives each row its layout as view type: the ad row is the one with the ads layout. */
    private boolean formHasAdRow() {
        EventEditFragment form = open(new Intent(context(), EventComposeActivity.class));
        settle();
        // The view type of each row equals its layout id, as the Epoxy adapter reports it.
        RecyclerView.Adapter<?> rows = form.binding.epoxyComposeEvent.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (rows.getItemViewType(i) == R.layout.layout_event_details_ads) return true;
        }
        return false;
    }

    /** Picks a row of the option sheet that the activity shows. */
    private void pick(FragmentActivity activity, int option) {
        settle();
        // The option list lives in the sheet's dialog; the forced layout creates the holder for
        // the requested position.
        RecyclerView options = shown(activity, OptionSelectorSheet.class).getDialog().findViewById(R.id.bottom_sheet_selector_rv);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.item_selector_text).performClick();
        settle();
    }

    /** The names of the user's events, sorted. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (JsonElement event : events()) names.add(event.getAsJsonObject().get("name").getAsString());
        // Sorted, so the comparison does not depend on the backend's order.
        Collections.sort(names);
        return names;
    }

    /** The shown fragment of that class: in the activity or a child of one of its fragments. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // A breadth-first search: child fragments are appended while looping, and the loop bound
        // is read again on every pass. It returns null when none matches.
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) return type.cast(fragments.get(i));
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The laid-out rows of a list that have the given layout (Epoxy's view type). */
    private static List<View> rows(RecyclerView list, int layout) {
        list.measure(0, 0);
        // The forced 1000 × 4000 layout creates view holders; rows outside it have none and are
        // skipped by the null check.
        list.layout(0, 0, 1000, 4000);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && list.getAdapter().getItemViewType(i) == layout) views.add(row.itemView);
        }
        return views;
    }

    /**
     * Returns the first row of that layout whose text view shows the text, or null, so await
     * conditions can poll it.
     */
    private static View row(RecyclerView list, int layout, int textId, String text) {
        for (View row : rows(list, layout)) {
            if (text.equals(text(row, textId))) return row;
        }
        return null;
    }

    private static android.view.View firstRow(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        // Null for an empty list; text turns that into null too, so await conditions can call both
        // before rows exist.
        return row == null ? null : row.itemView;
    }

    private static String text(android.view.View row, int id) {
        android.widget.TextView text = row == null ? null : row.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F open(Intent intent) {
        // Always builds EventComposeActivity; the intent only chooses which fragment the container
        // gets, and the unchecked cast fails at the caller if the type differs.
        FragmentActivity activity = Robolectric.buildActivity(EventComposeActivity.class, intent).setup().get();
        settle();
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String newEvent(String name, String rule) throws IOException {
        // Name and rule go into the JSON text as they are, so callers pass plain words. Every
        // event is 6 May 2030, 10:00 to 11:00 at +0200, and recurrence_rule is added only for a
        // non-null rule.
        JsonObject event = call("POST", "api/events/", prefs().getTokenHeader(), "{\"name\":\"" + name
                + "\",\"all_day\":false,\"allow_edit\":true,\"has_rsvp\":false,\"reminder\":-1,\"users\":[],"
                + "\"datetime_start\":\"2030-05-06T10:00+0200\",\"datetime_end\":\"2030-05-06T11:00+0200\""
                + (rule == null ? "" : ",\"recurrence_rule\":\"" + rule + "\"") + "}");
        return id(event);
    }

    private static String id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsString();
    }

    private JsonElement get(String path) {
        // A new client per call with the signed-in user's token, reading the backend directly
        // instead of through the app.
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", prefs().getTokenHeader()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns null for a status outside 2xx; try-with-resources closes the response either
            // way.
            return response.isSuccessful() ? JsonParser.parseString(response.body().string()) : null;
        } catch (IOException e) {
            // The IOException becomes an AssertionError, so the test fails without a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private JsonObject event(String id) {
        return get("api/events/" + id + "/").getAsJsonObject();
    }

    private JsonArray events() {
        JsonElement list = get("api/events/?offset=0&limit=50");
        // The list may come as a bare array or as a paged object with results; both are handled.
        return list.isJsonArray() ? list.getAsJsonArray() : list.getAsJsonObject().getAsJsonArray("results");
    }

    private JsonArray shares(String id) {
        return get("api/events/" + id + "/share/").getAsJsonArray();
    }

    private JsonArray comments(String id) {
        JsonElement list = get("api/comments/?event_id=" + id);
        // Handles the same two list shapes as events().
        return list.isJsonArray() ? list.getAsJsonArray() : list.getAsJsonObject().getAsJsonArray("results");
    }

    private JsonArray participants(String id) {
        return get("api/events/participants/" + id + "/get/").getAsJsonArray();
    }

}
