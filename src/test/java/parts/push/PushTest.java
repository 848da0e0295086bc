/*
 * Robolectric tests that hand Firebase-style intents to the app's messaging service and check
 * three things: the notifications it posts, the intents those notifications open, and the RxBus
 * tags it posts to. The Bus subscriber records the tags, and it is registered before and
 * unregistered after each test so that posts stay within one test. push and sms run the main
 * looper until it is idle after delivery, so queued work lands before the asserts. The photo tests
 * build EventComposeActivity, drive its view model or button, and then poll the stub backend with
 * raw OkHttp requests sent with the signed-in user's token.
 */
package parts.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evveria.app.service.EvveriaFirebaseMessagingService;
import com.evveria.app.ui.events.EventComposeActivity;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.splash.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.event.EditEventFragment;
import errors.ErrorDetails;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import parts.AppTest;

/**
 * Push messages, the SMS monitor and the event-photo queues (jobs-a.md J33 and §4, jobs-b.md
 * "Background work"), each as the app receives or runs it, against the stub backend.
 */
public class PushTest extends AppTest {

    /** What reached the RxBus tags the app's screens listen on, as "tag=code". */
    public static class Bus {
        /**
         * Kept in arrival order, since the tests compare whole lists.
         */
        final List<String> posts = new ArrayList<>();
        /**
         * The tag string is used exactly as the app posts it, trailing quote included.
         */
        @Subscribe(thread = EventThread.TRAMPOLINE, tags = @Tag("added_event_to_group'")) public void added(ErrorDetails d) { posts.add("added_event_to_group'=" + d.code); }
        @Subscribe(thread = EventThread.TRAMPOLINE, tags = @Tag("refresh_user")) public void user(ErrorDetails d) { posts.add("refresh_user=" + d.code); }
        @Subscribe(thread = EventThread.TRAMPOLINE, tags = @Tag("refresh_members")) public void members(ErrorDetails d) { posts.add("refresh_members=" + d.code); }
        @Subscribe(thread = EventThread.TRAMPOLINE, tags = @Tag("update_agenda")) public void agenda(ErrorDetails d) { posts.add("update_agenda=" + d.code); }
        @Subscribe(thread = EventThread.TRAMPOLINE, tags = @Tag("push_news")) public void news(ErrorDetails d) { posts.add("push_news=" + d.code); }
        /**
         * The sms tag records the message, which carries the code, rather than the numeric code.
         */
        @Subscribe(thread = EventThread.TRAMPOLINE, tags = @Tag("sms")) public void sms(ErrorDetails d) { posts.add("sms=" + d.message); }
    }

    private final Bus bus = new Bus();

    @Before
    public void listen() {
        // RxBus.get() is shared by the whole process, so the subscriber is attached only for the
        // length of one test.
        RxBus.get().register(bus);
    }

    @After
    public void stopListening() {
        RxBus.get().unregister(bus);
    }

    // ---- the jobs

    @Test
    public void aTypedPushShowsANotificationThatOpensTheMainScreenWithItsExtras() {
        push("gcm.n.title", "Anna joined", "gcm.n.body", "See https://www.example.com/groups/77", "type", "user_join_family",
                "group_id", "12", "event_id", "5", "text", "hi", "doc_id", "9", "family_id", "3", "CIO-Delivery-ID", "d1");
        Notification notification = onlyNotification();
        assertEquals("Anna joined", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // the body's group link wins over the data's group_id
        assertEquals(Arrays.asList("77", "5", "hi", "9", "3", "d1"), Arrays.asList(opens.getStringExtra("group_id"),
                opens.getStringExtra("event_id"), opens.getStringExtra("text"), opens.getStringExtra("doc_id"),
                opens.getStringExtra("id_family"), opens.getStringExtra("CIO-Delivery-ID")));
        // A typed push with a family_id posts refresh_members, and every shown push also posts
        // push_news with -1.
        assertEquals(Arrays.asList("refresh_members=1", "push_news=-1"), bus.posts);
    }

    @Test
    public void aSecondPushOpensItsOwnExtras() {
        push("gcm.n.title", "Anna joined", "gcm.n.body", "Hi", "type", "user_join_family", "event_id", "5");
        // Advances the clock so the second push arrives at a later time than the first.
        android.os.SystemClock.sleep(1);
        push("gcm.n.title", "Ben joined", "gcm.n.body", "Hi", "type", "user_join_family", "event_id", "6");
        List<String> opens = new ArrayList<>();
        for (Notification n : notifications().getAllNotifications()) opens.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("event_id"));
        // Sorted because the order of getAllNotifications is not checked; only that each
        // notification opens its own event_id.
        Collections.sort(opens);
        assertEquals(Arrays.asList("5", "6"), opens);
    }

    @Test
    public void anUntypedPushOpensTheSplashScreen() {
        push("gcm.n.title", "News", "gcm.n.body", "Hello", "event_id", "5");
        Intent opens = shadowOf(onlyNotification().contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("5", opens.getStringExtra("event_id"));
        // Without a type, no tag is posted.
        assertEquals(Collections.emptyList(), bus.posts);
    }

    @Test
    public void aDataOnlyAccountUpdateRefreshesTheUserWithoutANotification() {
        push("type", "account_updated");
        // account_updated works with no title or body: the user refresh and push_news are posted,
        // but no notification.
        assertEquals(Arrays.asList("refresh_user=1", "push_news=-1"), bus.posts);
        assertEquals(0, notifications().getAllNotifications().size());
    }

    @Test
    public void aNewTokenIsStored() {
        Robolectric.buildService(EvveriaFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-42")).create().startCommand(0, 1);
        assertEquals("t-42", prefs().getFirebaseToken());
    }

    @Test
    public void theEditorUploadsAddedPhotosAndDeletesRemovedOnes() throws IOException {
        signInComplete("+41791112233");
        String id = call("POST", "api/events/", prefs().getTokenHeader(), "{\"name\":\"Yoga\",\"all_day\":false,\"allow_edit\":true,"
                + "\"has_rsvp\":false,\"reminder\":-1,\"users\":[],\"datetime_start\":\"2030-05-06T10:00+0200\","
                + "\"datetime_end\":\"2030-05-06T11:00+0200\"}").get("id").getAsString();
        // An existing file is uploaded straight to the server so that the editor has one to
        // remove.
        String old = upload(id);
        EditEventFragment editor = open(new Intent(context(), EventComposeActivity.class).setAction("edit.event").putExtra("event_id", id));
        // Removes the first attachment, which is the one just uploaded.
        editor.viewModel.removeFile(editor.viewModel.getComposeState().getValue().getAttaches().get(0));
        editor.viewModel.addFiles(Collections.singletonList(photo(1).toString()));
        editor.viewModel.saveEvent(false);
        // Waits until the old file is gone and exactly one other file is in its place.
        await(() -> files(id).size() == 1 && !files(id).get(0).getAsJsonObject().get("id").getAsString().equals(old));
    }

    @Test
    public void aPhotoThatFailsToUploadIsSkippedAndTheQueueGoesOn() throws IOException {
        signInComplete("+41791112233");
        app.event.compose.EventEditFragment form = open(new Intent(context(), EventComposeActivity.class));
        form.viewModel.setTitle("Dentist");
        // the middle one can't be read: its upload fails before it is sent, and the queue goes on to the next
        form.viewModel.addFiles(Arrays.asList(photo(1).toString(), "/no/such/photo.jpg", photo(2).toString()));
        form.binding.buttonCreateEvent.performClick();
        await(() -> uploads().size() == 2);
        // After settling, the count is checked again so that no late third upload slips through.
        settle();
        assertEquals(2, uploads().size());
        // "POST /api/events/123/files/".split("/") gives "POST ", "api", "events", "123", "files",
        // so index 3 is the event id.
        assertEquals(2, files(uploads().get(0).split("/")[3]).size());
    }

    @Test
    public void anSmsFromTheAppsSenderPostsItsCodeAndOneFromAnotherSenderDoesNot() {
        sms("000410D04F2AB2289D229F5000004210102100000012D9775D0E1ABFC965507A0ECAE16E3617"); // OTHERSHOP: "Your code is 9876."
        sms("000412D0456CB009651683502800004210102100000012D9775D0E1ABFC965507A0EA2CD643117"); // EXAMPLEAPP: "Your code is 4321."
        // Only the message from the app's sender reaches the sms tag, and what is posted is its
        // code.
        assertEquals(Collections.singletonList("sms=4321"), bus.posts);
    }

    // ---- the rules the push routing rests on

    @Test
    public void aFamilyIdRefreshesTheMembersExceptForANewFamilyEventWhichUpdatesTheAgenda() {
        // A family_id with an update posts refresh_members, a family_event_created posts
        // update_agenda, and added_you_to_group posts the group tag; new_event with no family_id
        // posts only push_news.
        push("gcm.n.title", "t", "gcm.n.body", "b", "type", "family_event_updated", "family_id", "3");
        push("gcm.n.title", "t", "gcm.n.body", "b", "type", "family_event_created", "family_id", "3");
        push("gcm.n.title", "t", "gcm.n.body", "b", "type", "added_you_to_group", "family_id", "3");
        push("gcm.n.title", "t", "gcm.n.body", "b", "type", "new_event");
        assertEquals(Arrays.asList("refresh_members=1", "push_news=-1", "update_agenda=1", "push_news=-1",
                "added_event_to_group'=1", "push_news=-1", "push_news=-1"), bus.posts);
    }

    @Test
    public void aDataOnlyMessageOfAnotherTypeIsDropped() {
        // No title or body and a type other than account_updated: nothing is posted or shown.
        push("type", "new_event", "event_id", "5");
        assertEquals(Collections.emptyList(), bus.posts);
        assertEquals(0, notifications().getAllNotifications().size());
    }

    // ---- helpers

    /** Delivers a message as Firebase hands it to the app's messaging service. */
    private static void push(String... keyValues) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Takes the arguments as key, value pairs; an odd count would throw on the last key.
        for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
        Robolectric.buildService(EvveriaFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // Runs posts the service queued on the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static Notification onlyNotification() {
        // Fails unless exactly one notification was posted.
        assertEquals(1, notifications().getAllNotifications().size());
        return notifications().getAllNotifications().get(0);
    }

    private static void sms(String pduHex) {
        // The "01" prefix keeps the PDU's leading zero bytes, which BigInteger would otherwise
        // drop; it adds no sign byte because its high bit is clear, and copyOfRange strips it
        // again.
        byte[] pdu = new BigInteger("01" + pduHex, 16).toByteArray();
        context().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{Arrays.copyOfRange(pdu, 1, pdu.length)}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture as the image picker hands it over: a content URI that the resolver can open. */
    private static Uri photo(int n) {
        Uri photo = Uri.parse("content://media/external/images/media/" + n);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40×30 bitmap compressed to JPEG at quality 90 gives real image bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The supplier hands out a fresh stream on every open, so the app can read the photo more
        // than once.
        shadowOf(context().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        return photo;
    }

    @SuppressWarnings("unchecked")
    private static <F> F open(Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(EventComposeActivity.class, intent).setup().get();
        settle();
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A file uploaded to the event straight at the server; its id. */
    private String upload(String event) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file[0]", "a.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        Request request = new Request.Builder().url(backend.url() + "api/events/" + event + "/files/")
                .header("Authorization", prefs().getTokenHeader()).post(body).build();
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The server replies with an array of the created files; the id of the first is
            // returned.
            return JsonParser.parseString(response.body().string()).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        }
    }

    private List<String> uploads() {
        List<String> uploads = new ArrayList<>();
        // Matches only uploads to numeric event ids with the trailing slash; all other requests
        // are left out.
        for (String request : backend.requests()) if (request.matches("POST /api/events/\\d+/files/")) uploads.add(request);
        return uploads;
    }

    private JsonArray files(String event) {
        // Reads the event's "files" array from a fresh GET each time, so polling sees the latest
        // state.
        return get("api/events/" + event + "/").getAsJsonObject().getAsJsonArray("files");
    }

    private com.google.gson.JsonElement get(String path) {
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", prefs().getTokenHeader()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            com.google.gson.JsonElement json = JsonParser.parseString(response.body().string());
            return json;
        } catch (IOException e) {
            // Rethrown unchecked so that files() can be called inside the await lambdas.
            throw new AssertionError(e);
        }
    }
}
