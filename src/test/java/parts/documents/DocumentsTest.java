/*
 * Drives the app's document-scanning screens under Robolectric against a seeded backend. The flows
 * covered are opening the scanner from the main screen; capturing, cropping, marking, titling and
 * giving a page a group; sending it online or queuing it offline; reviewing parsed events and
 * sharing them; and rating a reading. Before each test a user is signed in with the docscanner
 * feature and 3 credits, camera permission is granted, and a copy of page.png is written whose
 * path goes into the camera.image system property; after each test the property and the copy are
 * removed. The step helpers drive the UI and call settle() between steps, while the server helpers
 * read and write the backend directly over HTTP with the user's token.
 */
package parts.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evveria.app.ui.documents.preview.DocumentPreviewActivity;
import com.evveria.app.ui.group.add.create.CreateGroupActivityV2;
import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity;
import com.evveria.app.ui.documents.tutorial.TutorialMagicActivity;
import com.evveria.app.ui.group.choosegroup.ChooseGroupActivity;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.main.preferences.credits.CreditsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.muehlemann.evveria.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.crop.CropFragment;
import app.document.ShareWithGroupsDialog;
import app.document.ui.DocumentDetailFragment;
import app.feedback.FeedbackFragment;
import app.group.drawing.DocumentDrawFragment;
import app.ui.MessageDialogFragment;
import app.ui.choose.ChooseFamilyBottomSheet;
import app.ui.sheet.ConfirmSheet;
import app.ui.sheet.ScanOptionsSheet;
import documentdetails.DocumentDetailsFragment;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import parts.AppTest;

/**
 * Scanning a paper document (shared/jobs-a.md J15–J16, jobs-b.md F1–F4): the camera stand-in gives the
 * picture in src/test/resources/parts/documents/page.png.
 */
public class DocumentsTest extends AppTest {

    /**
     * The signed-in user's id, set before each test and used to seed that user's server data.
     */
    private int user;
    /**
     * Temporary copy of the resource picture, recreated before each test and deleted after it.
     */
    private File page;

    @Before
    public void scanningUser() throws Exception {
        user = signInComplete("+41790001601");
        // Three credits: the send test expects 2 left after one scan, and the credits card expects
        // 8 after a 5-pack is bought.
        backend.seed().feature(user, "docscanner").credits(user, 3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page = File.createTempFile("page", ".png");
        // getResourceAsStream with a bare name resolves it in this class's package, so the picture
        // must sit beside the class in the test resources.
        try (InputStream in = getClass().getResourceAsStream("page.png")) {
            Files.copy(in, page.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The camera reads its picture from this property, so every capture in these tests yields
        // the copied page.
        System.setProperty("camera.image", page.getAbsolutePath());
    }

    /** android-job keeps its manager in a static: each test's app gets its own. */
    @Before
    @After
    public void forgetJobManager() throws ReflectiveOperationException {
        // Clearing the static field means the next access builds a new manager for the current
        // app; doing it both before and after keeps one test's queued jobs out of the next.
        java.lang.reflect.Field instance = JobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void noCamera() {
        // Cleared so the property does not leak into other test classes run in the same JVM.
        System.clearProperty("camera.image");
        page.delete();
    }

    @Test
    public void theFirstScanShowsTheTutorialAndLaterOnesGoStraightToTheScanner() {
        // A fresh main screen with no scan made yet, so the first press must lead to the tutorial.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Intent tutorial = pressScan(main);
        assertEquals(TutorialMagicActivity.class.getName(), tutorial.getComponent().getClassName());

        TutorialMagicActivity magic = Robolectric.buildActivity(TutorialMagicActivity.class, tutorial).setup().get();
        // A height above 0 shows the pager was measured and laid out, not only inflated.
        assertTrue("the pages are laid out", magic.findViewById(R.id.layout_slide_pager).getHeight() > 0);
        magic.findViewById(R.id.button_next).performClick();
        Intent scanner = nextStarted(magic);
        assertEquals(ScanningDocumentActivity.class.getName(), scanner.getComponent().getClassName());
        // Opening the scanner once must be what moves later presses past the tutorial.
        Robolectric.buildActivity(ScanningDocumentActivity.class, scanner).setup();
        settle();

        // The same main screen is pressed again and now starts the scanner directly.
        assertEquals(ScanningDocumentActivity.class.getName(), pressScan(main).getComponent().getClassName());
    }

    @Test
    public void aCapturedPageIsCroppedMarkedTitledGivenAGroupAndSent() throws Exception {
        // The group is joined before the details screen opens, so the group chooser lists it.
        int group = joinGroup("Class 3b");
        ScanningDocumentActivity scanner = toDetails();
        title(scanner, "School trip");
        chooseGroup(scanner);

        // The toolbar's own menu: the confirm item turns into a spinner there while the scan is sent.
        ((androidx.appcompat.widget.Toolbar) scanner.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_confirm, 0);
        // After confirm, sending runs and the scanner swaps its container fragment.
        settle();

        // The container now holds the detail fragment, whose doc_id argument names the document
        // the backend created.
        Fragment done = container(scanner);
        assertTrue(done instanceof DocumentDetailFragment);
        // The backend's copy must carry the typed title, the chosen group's id and a non-empty
        // file.
        JsonObject document = get("api/docstructuring/" + done.requireArguments().getString("doc_id") + "/");
        assertEquals("School trip", document.get("name").getAsString());
        assertEquals(String.valueOf(group), document.get("group_id").getAsString());
        assertTrue(document.get("file").getAsString().length() > 0);
        // One scan costs one credit: the 3 seeded credits drop to 2.
        assertEquals(2, get("api/credits/").get("credits").getAsInt());
    }

    @Test
    public void offlineTheScanIsQueuedAndSentWhenTheJobRuns() throws Exception {
        int group = joinGroup("Choir");
        ScanningDocumentActivity scanner = toDetails();
        title(scanner, "Concert");
        chooseGroup(scanner);
        // The current network info is kept so that it can be restored before the queued job runs.
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Reports no active network, so sending the scan is queued instead of posted.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Offline, confirming shows a ConfirmSheet inside the container fragment rather than
        // sending.
        shadowOf(scanner).clickMenuItem(R.id.action_confirm);
        settle();
        ConfirmSheet sheet = (ConfirmSheet) container(scanner).getChildFragmentManager()
                .findFragmentByTag(ConfirmSheet.class.getSimpleName());
        // Pressing done on the sheet closes the scanner, and no scan request may have reached the
        // backend.
        sheet.requireDialog().findViewById(R.id.bottom_sheet_selector_done_bnt).performClick();
        settle();
        assertTrue(scanner.isFinishing());
        assertTrue(backend.requests().stream().noneMatch(r -> r.startsWith("POST /api/docstructuring/scan/")));

        // The network is restored before the job runs, so the job can post the scan.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(connectivity).setDefaultNetworkActive(true);
        // Takes the queued job tagged document and runs it directly through JobProxy.Common
        // instead of waiting for a scheduler.
        JobRequest request = JobManager.instance().getAllJobRequestsForTag("document").iterator().next();
        new JobProxy.Common(context(), new JobCat("test"), request.getJobId()).executeJobRequest(request, null);
        // The upload may finish on another thread, so the test waits until the backend has logged
        // the scan request.
        await(() -> backend.requests().contains("POST /api/docstructuring/scan/"));
        settle();

        // The queued scan is the only document stored in this test, so it is read back by id 1.
        JsonObject document = get("api/docstructuring/1/");
        assertEquals("Concert", document.get("name").getAsString());
        assertEquals(String.valueOf(group), document.get("group_id").getAsString());
        NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted once the queued scan has been sent.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void aPaidCreditsCardShowsTheCountAndOpensTheCreditsScreen() throws Exception {
        backend.seed().product("pack5", "5 scans", 5);
        // Buying the 5-scan pack through the purchase endpoint raises the 3 seeded credits to 8
        // before the scanner opens.
        call("POST", "api/validatepurchase/android", prefs().getTokenHeader(), "{\"product_id\":\"pack5\",\"token\":\"t\"}");
        ScanningDocumentActivity scanner = Robolectric.buildActivity(ScanningDocumentActivity.class).setup().get();
        settle();

        // The card must show the count from the server followed by the credits label.
        assertEquals("8 " + scanner.getString(R.string.credits),
                ((android.widget.TextView) scanner.findViewById(R.id.text_credits)).getText().toString());
        scanner.findViewById(R.id.card_credits).performClick();
        assertEquals(CreditsActivity.class.getName(), nextStarted(scanner).getComponent().getClassName());
    }

    @Test
    public void aParsedDocumentsEventsAreReviewedAndCommittedForTheFamily() throws Exception {
        // Seeds the parsed result that the next upload is given: one event with these start and
        // end times.
        backend.seed().scanResult(user, "Parents' evening", "2030-03-05T18:00:00+01:00", "2030-03-05T19:30:00+01:00", false);
        // The document is uploaded over HTTP, skipping the capture screens, and its id opens the
        // preview.
        String document = upload();
        Intent intent = new Intent(context(), DocumentPreviewActivity.class).putExtra("doc_id", document);
        DocumentPreviewActivity preview = Robolectric.buildActivity(DocumentPreviewActivity.class, intent).setup().get();
        settle();

        RecyclerView events = preview.findViewById(R.id.doc_preview_recycler_events);
        // A height above 0 shows the event list was laid out inside the preview.
        assertTrue(events.getHeight() > 0);
        // Lays the list out at a fixed size so the first row's view holder exists before its
        // checkbox is ticked.
        layout(events);
        events.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_event_choose).performClick();
        preview.findViewById(R.id.button_save_events).performClick();
        settle();
        // Saving the ticked events shows a family chooser sheet, found by its class's simple name.
        ChooseFamilyBottomSheet family = (ChooseFamilyBottomSheet) preview.getSupportFragmentManager()
                .findFragmentByTag(ChooseFamilyBottomSheet.class.getSimpleName());
        family.requireDialog().findViewById(R.id.button_save).performClick();
        settle();

        // Committing opens the main screen with the ids of the created events as an extra.
        Intent main = nextStarted(preview);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        String[] created = main.getStringArrayExtra("events_ids");
        assertEquals(1, created.length);
        // The one created event carries the name from the seeded result.
        assertEquals("Parents' evening", get("api/events/" + created[0] + "/").get("name").getAsString());
    }

    @Test
    public void theNewEventsAreSharedWithAGroup() throws Exception {
        // Joining a group makes it appear in the share sheet's list.
        int group = joinGroup("Class 3b");
        String event = newEvent();
        ShareWithGroupsDialog sheet = shareSheet(event);
        RecyclerView cells = sheet.requireDialog().findViewById(R.id.epoxy_list);
        layout(cells);
        // The joined group's cell is at position 1 of the list, and clicking its frame selects it.
        cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frame_cell).performClick();
        sheet.requireDialog().findViewById(R.id.button_confirm).performClick();
        settle();

        // The backend must hold exactly one share for the event, pointing at the joined group.
        JsonArray shares = JsonParser.parseString(fetch("api/events/" + event + "/share/")).getAsJsonArray();
        assertEquals(1, shares.size());
        assertEquals(String.valueOf(group), shares.get(0).getAsJsonObject().get("ref_id").getAsString());
    }

    @Test
    public void withNoGroupToShareWithTheSheetOffersGroupCreation() throws Exception {
        ShareWithGroupsDialog sheet = shareSheet(newEvent());
        RecyclerView cells = sheet.requireDialog().findViewById(R.id.epoxy_list);
        layout(cells);
        // With no joined group the list holds a single cell, and clicking it leads to group
        // creation.
        assertEquals(1, cells.getAdapter().getItemCount());
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Other activities may be started on the way, so started intents are read until one is
        // CreateGroupActivityV2; running out first fails the assertNotNull.
        Intent started;
        do {
            started = nextStarted(sheet.requireActivity());
            assertNotNull(started);
        } while (!CreateGroupActivityV2.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void aRatingOfTheReadingIsSent() throws Exception {
        String document = upload();
        // Nothing in the app opens the rating screen: it is shown over another screen of the scan flow.
        FragmentActivity host = Robolectric.buildActivity(TutorialMagicActivity.class).setup().get();
        // The document id goes in as the doc_id argument, which the rating is sent for.
        FeedbackFragment feedback = new FeedbackFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("doc_id", document);
        feedback.setArguments(args);
        // commitNow adds the fragment at once, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feedback).commitNow();

        View view = feedback.requireView();
        View send = view.findViewById(R.id.button_news_action);
        ((RatingBar) view.findViewById(R.id.rating_feedback)).setRating(4);
        ((EditText) view.findViewById(R.id.edit_partner)).setText("Two dates were missing");
        send.performClick();
        settle();

        // The request log only shows that a PATCH was made; the stored rating is checked below.
        assertTrue(backend.requests().contains("PATCH /api/docstructuring/" + document + "/"));
        Object stored = documentState(Integer.parseInt(document));
        // The backend's state must hold the 4 stars and the typed text.
        assertEquals(4, field(stored, "stars"));
        assertEquals("Two dates were missing", field(stored, "feedbackText"));
        // Sending the rating finishes the host screen.
        assertTrue(host.isFinishing());
    }

    // ---- the steps of a scan

    private Intent pressScan(MainActivity main) {
        // Presses the scan button, then the events option of the sheet it shows, and returns the
        // activity that this started.
        main.findViewById(R.id.button_scanning).performClick();
        settle();
        ScanOptionsSheet options = (ScanOptionsSheet) main.getSupportFragmentManager()
                .findFragmentByTag(ScanOptionsSheet.class.getSimpleName());
        options.requireDialog().findViewById(R.id.button_scan_events).performClick();
        settle();
        return nextStarted(main);
    }

    /** Capture, crop, then a stroke on the marking screen: the details screen is showing. */
    private ScanningDocumentActivity toDetails() {
        // A fresh scanner; clicking picture captures the page, and the crop step must follow.
        ScanningDocumentActivity scanner = Robolectric.buildActivity(ScanningDocumentActivity.class).setup().get();
        settle();
        scanner.findViewById(R.id.picture).performClick();
        settle();
        assertTrue(container(scanner) instanceof CropFragment);
        // Next leaves cropping for the marking screen.
        shadowOf(scanner).clickMenuItem(R.id.action_next);
        settle();

        DocumentDrawFragment draw = (DocumentDrawFragment) container(scanner);
        // The drawing surface that receives the stroke below.
        View drawView = draw.requireView().findViewById(R.id.draw_view);
        assertNotNull("the mark button has art", ((android.widget.ImageView) draw.requireView().findViewById(R.id.button_draw_mode)).getDrawable());
        // Draw mode must be on, or the touch events below would not mark the page.
        draw.requireView().findViewById(R.id.button_draw_mode).performClick();
        // All three events share one down time so they form a single gesture, spaced 10 ms apart.
        long now = SystemClock.uptimeMillis();
        // Down at (5, 5), a move to (30, 40) and up there make one stroke.
        drawView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 30, 40, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 30, 40, 0));
        // Next after marking must land on the details fragment.
        shadowOf(scanner).clickMenuItem(R.id.action_next);
        settle();
        assertTrue(container(scanner) instanceof DocumentDetailsFragment);
        return scanner;
    }

    private static void title(Activity scanner, String title) {
        ((EditText) scanner.findViewById(R.id.edit_document_title)).setText(title);
    }

    /** The details screen's group button: ChooseGroupActivity (request 311), its first group. */
    private static void chooseGroup(ScanningDocumentActivity scanner) {
        // The group button starts ChooseGroupActivity for a result; the test runs that activity
        // itself and picks its first group.
        assertNotNull("the group button has art", ((android.widget.ImageView) scanner.findViewById(R.id.button_share_with_a_group)).getDrawable());
        scanner.findViewById(R.id.button_share_with_a_group).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(ChooseGroupActivity.class.getName(), chooser.intent.getComponent().getClassName());
        ChooseGroupActivity choose = Robolectric.buildActivity(ChooseGroupActivity.class, chooser.intent).setup().get();
        settle();
        RecyclerView groups = choose.findViewById(R.id.recycler_groups);
        // The chooser's list must have been laid out by the activity itself before it is given a
        // fixed size.
        assertTrue("the list is laid out", groups.getHeight() > 0);
        layout(groups);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a group finishes the chooser with a result.
        assertTrue(choose.isFinishing());
        // The chooser's result code and intent are handed back to the scanner as if the chooser
        // had returned.
        shadowOf(scanner).receiveResult(chooser.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        settle();
    }

    private static Fragment container(FragmentActivity activity) {
        // The scan flow swaps its steps in and out of R.id.container, so this is the step now
        // showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void layout(View view) {
        // Measures at exactly 480 by 800 and lays out at that size, so a RecyclerView binds its
        // visible rows and findViewHolderForAdapterPosition returns them.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** MainActivity as a commit of parsed events opens it, its share prompt answered: the share sheet. */
    private ShareWithGroupsDialog shareSheet(String event) {
        // Opens the main screen with the events_ids extra that the preview's commit passes.
        Intent saved = new Intent(context(), MainActivity.class).putExtra("events_ids", new String[]{event});
        MainActivity main = Robolectric.buildActivity(MainActivity.class, saved).setup().get();
        settle();
        // The share prompt is found by its class's canonical name.
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MessageDialogFragment.class.getCanonicalName());
        // Answering the prompt with share opens the share sheet, found by canonical name as well.
        prompt.requireDialog().findViewById(R.id.button_share_events).performClick();
        settle();
        return (ShareWithGroupsDialog) main.getSupportFragmentManager()
                .findFragmentByTag(ShareWithGroupsDialog.class.getCanonicalName());
    }

    // ---- the server

    private String newEvent() throws IOException {
        // Creates an all-day event through the API and returns the new event's id.
        return call("POST", "api/events/", prefs().getTokenHeader(), "{\"name\":\"Parents' evening\","
                + "\"all_day\":true,\"date_start\":\"2030-03-05\",\"date_end\":\"2030-03-05\"}").get("id").getAsString();
    }

    /** A group the user joined as a member (a member may add events; a group's creator may not, see Group). */
    private int joinGroup(String name) throws IOException {
        // Seeds a public group at fixed coordinates, then joins it as the user, so the user is a
        // member and not its creator.
        int group = backend.seed().publicGroup(name, "Zurich", 47.37, 8.54);
        call("POST", "api/groups/public/" + group + "/join/", prefs().getTokenHeader(), "{}");
        return group;
    }

    /** A scan sent as the app sends it; returns the document's id. */
    private String upload() throws IOException {
        // Builds the same multipart form that the app sends: the page as the file part plus a
        // fixed name.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "page.png", RequestBody.create(MediaType.parse("image/png"), page))
                .addFormDataPart("name", "Letter").build();
        Request request = new Request.Builder().url(backend.url() + "api/docstructuring/scan/")
                .header("Authorization", prefs().getTokenHeader()).post(body).build();
        // The body holds the new document as JSON, and its id is returned as a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("id").getAsString();
        }
    }

    private JsonObject get(String path) throws IOException {
        // Parses the body of a GET as one JSON object.
        return JsonParser.parseString(fetch(path)).getAsJsonObject();
    }

    private String fetch(String path) throws IOException {
        // Every read carries the signed-in user's token header.
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", prefs().getTokenHeader()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The stand-in server keeps a document's rating to itself: read it from its state. */
    private Object documentState(int id) throws ReflectiveOperationException {
        // Reads the backend's private documents map by reflection; it is keyed by the document's
        // integer id.
        java.lang.reflect.Field documents = backend.getClass().getDeclaredField("documents");
        documents.setAccessible(true);
        return ((java.util.Map<?, ?>) documents.get(backend)).get(id);
    }

    private static Object field(Object target, String name) throws ReflectiveOperationException {
        // Looks the field up on the object's own class only, so a field inherited from a
        // superclass is not found.
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
