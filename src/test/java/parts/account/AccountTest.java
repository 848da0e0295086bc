/*
 * Drives the account screens end to end for a freshly signed-in user. Each test opens MainActivity
 * through the splash screen and works on the preferences tab or the screens it starts. Each test
 * checks the outcome twice: in the UI (views, toasts, dialogs, started intents) and on the server,
 * where userJson reads the user back over HTTP. Activities that are started for a result are taken
 * from MainActivity's queue and built by hand from the captured intent. Their result is then
 * handed back to MainActivity explicitly.
 */
package parts.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.main.preferences.profile.phone.ConfirmChangePhoneActivity;
import com.evveria.app.ui.main.preferences.recommend_app.RecommendAppActivity;
import com.evveria.app.ui.main.preferences.synchronization.SynchronizationActivityV2;
import com.evveria.app.ui.main.preferences.synchronization.calendars.CalendarsActivity;
import com.evveria.app.ui.registration.RegistrationActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.muehlemann.evveria.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.di2.EncryptedRealmFactory;
import app.di2.NetworkModule;
import app.profile.ProfileFragment;
import com.evveria.app.data.user.model.User;
import com.google.android.material.textfield.TextInputLayout;
import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import parts.AppTest;
import profile.PreferencesFragment;

/**
 * Account (shared/jobs-a.md J22–J25, jobs-b.md D1–D4, H2): the preferences tab as MainActivity opens it, profile
 * editing, the phone change with its SMS code, the calendar feed and Google sync, sign out, recommending the app.
 */
public class AccountTest extends AppTest {

    /**
     * The server id that signInComplete returned for the current test; userJson builds its URL
     * from it, so it must be set before any server read.
     */
    private int user;

    // ---------------------------------------------------------------- the jobs

    @Test
    public void theTabShowsTheUserAndHidesPremiumForAPremiumUser() throws Exception {
        user = signInComplete("+41790001401");
        // The subscription is posted with the session's token before MainActivity exists, so the
        // tab is built with the premium state already on the server.
        call("POST", "api/subscription/", prefs().getTokenHeader(),
                "{\"product\":\"monthly\",\"transaction_id\":\"t-1\",\"expiration_date\":\"2030-01-01T00:00:00Z\"}");
        MainActivity main = startMain();
        View tab = preferences(main).requireView();

        assertEquals("Anna Berg", ((TextView) tab.findViewById(R.id.button_account)).getText().toString());
        // A premium user sees no premium button, while sign out stays enabled.
        assertEquals(View.GONE, tab.findViewById(R.id.fr_btn_preference_premium).getVisibility());
        assertTrue(tab.findViewById(R.id.button_sing_out).isEnabled());
    }

    @Test
    public void theProfileIsEditedAndSaved() throws Exception {
        user = signInComplete("+41790001402");
        MainActivity main = startMain();
        ProfileFragment profile = openProfile(main);
        ((EditText) profile.requireView().findViewById(R.id.edit_first_name)).setText("Lena");
        ((EditText) profile.requireView().findViewById(R.id.edit_email)).setText("lena@example.org");

        // Saving goes through the activity's menu item, not a control in the fragment.
        shadowOf(main).clickMenuItem(R.id.item_save);
        settle();
        JsonObject saved = userJson();
        assertEquals("Lena", saved.get("first_name").getAsString());
        assertEquals("lena@example.org", saved.get("email").getAsString());
        // The profile lives in the tab's child fragment manager under the container id; null there
        // means it was removed after the save.
        assertNull("the profile closes once saved", preferences(main).getChildFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void thePhoneChangesWithTheServersCodeAndNotWithAWrongOne() throws Exception {
        user = signInComplete("+41790001403");
        MainActivity main = startMain();
        ProfileFragment profile = openProfile(main);
        EditText phone = profile.requireView().findViewById(R.id.edit_phone);
        // Typing a number different from the account's own is what the get-code button's
        // visibility is checked against after settle().
        phone.setText("+41790001493");
        settle();
        View getCode = profile.requireView().findViewById(R.id.button_get_code);
        assertEquals(View.VISIBLE, getCode.getVisibility());
        getCode.performClick();
        settle();

        // The confirm screen is started for a result, so it is read from the result queue rather
        // than with nextStarted.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ConfirmChangePhoneActivity.class.getName(), request.intent.getComponent().getClassName());
        ConfirmChangePhoneActivity confirm = Robolectric.buildActivity(ConfirmChangePhoneActivity.class, request.intent).setup().get();
        String code = backend.activationCode("+41790001493");
        // The wrong code is derived from the real one: if the server's code is 0000 the test sends
        // 1111, otherwise 0000, so it can never match by chance.
        submitCode(confirm, code.equals("0000") ? "1111" : "0000");
        assertEquals("Invalid code.", ShadowToast.getTextOfLatestToast());
        // A rejected code must leave the server's number unchanged.
        assertEquals("+41790001403", userJson().get("mobile_phone").getAsString());

        submitCode(confirm, code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("+41790001493", userJson().get("mobile_phone").getAsString());
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Robolectric does not route the result back by itself, so the confirm screen's result
        // code and intent are delivered to MainActivity's pending request.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        settle();
        // getCode still refers to the profile's button from before; once the number is the
        // account's own again, the button is hidden.
        assertEquals(View.GONE, getCode.getVisibility());
    }

    @Test
    public void theCalendarFeedIsCopiedWithCalendarSyncAndIsPremiumWithoutIt() throws Exception {
        user = signInComplete("+41790001404");
        MainActivity main = startMain();
        SynchronizationActivityV2 free = openSynchronization(main);
        assertTrue("the copy control has words", ((TextView) free.findViewById(R.id.tvCopyLinkAllFamily)).length() > 0);
        // Without the calendarsync feature, the copy control shows the premium message and leaves
        // the clipboard empty.
        free.findViewById(R.id.tvCopyLinkAllFamily).performClick();
        settle();
        assertNotNull(find(free.getWindow().getDecorView(), free.getString(R.string.this_is_premium)));
        assertFalse(clipboard().hasPrimaryClip());

        // The synchronization screen opened after seeding is a new activity, so it starts with the
        // feature present.
        backend.seed().feature(user, "calendarsync");
        SynchronizationActivityV2 premium = openSynchronization(main);
        premium.findViewById(R.id.tvCopyLinkOnlyMy).performClick();
        String feed = clipboard().getPrimaryClip().getItemAt(0).getText().toString();
        // The "only my" feed is the user's ics_url with &filter=me appended.
        assertEquals(userJson().get("ics_url").getAsString() + "&filter=me", feed);
        premium.findViewById(R.id.tvAddCalendar).performClick();
        // The add-calendar action starts a view intent whose data is a Google Calendar render
        // address with a webcal cid.
        assertTrue(nextStarted(premium).getDataString().startsWith("https://calendar.google.com/calendar/render?cid=webcal"));
    }

    @Test
    public void googleSyncEndsInTheSignInFailure() throws Exception {
        user = signInComplete("+41790001405");
        // Built directly with calendar extra 0 rather than opened from the tab.
        CalendarsActivity calendars = Robolectric.buildActivity(CalendarsActivity.class,
                new Intent(context(), CalendarsActivity.class).putExtra("calendar", 0)).setup().get();
        settle();
        calendars.findViewById(R.id.sign_in_button).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(calendars).getNextStartedActivityForResult();
        assertNotNull(signIn);

        // An OK result with an empty intent must end in a log under the ApiException tag whose
        // message starts with GoogleSignIn. The authorize request must never be sent.
        shadowOf(calendars).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        settle();
        assertTrue(ShadowLog.getLogsForTag("ApiException").get(0).msg.startsWith("GoogleSignIn"));
        assertFalse(backend.requests().contains("POST /api/calendar/google/authorize/"));
    }

    @Test
    public void signingOutOpensRegistrationWithTheSessionCleared() throws Exception {
        user = signInComplete("+41790001406");
        MainActivity main = startMain();
        // One local user row before sign out makes the later count of 0 in assertSignedOut
        // meaningful.
        assertEquals(1, localUsers());
        preferences(main).requireView().findViewById(R.id.button_sing_out).performClick();
        settle();

        assertTrue(backend.requests().contains("POST /api/devices/logout/"));
        assertSignedOut(main);
    }

    @Test
    public void theAppIsRecommendedToAContact() throws Exception {
        user = signInComplete("+41790001407");
        phoneBook("Tom Graf", "+41790001477");
        RecommendAppActivity activity = Robolectric.buildActivity(RecommendAppActivity.class).setup().get();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        RecyclerView contacts = activity.findViewById(R.id.recycler_contacts);
        TextView tom = find(contacts, "Tom Graf");
        assertNotNull(tom);
        tom.performClick();
        settle();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        await(() -> backend.requests().contains("POST /api/app-invite/"));
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.invitation_sent), ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- rules, branches and error paths

    @Test
    public void signingOutEndsInRegistrationEvenWhenTheServerIsUnreachable() throws Exception {
        user = signInComplete("+41790001408");
        MainActivity main = startMain();
        // The base URL now points at port 1 on the loopback address, so the logout call cannot
        // reach the backend. The backend log shows no logout, yet the local sign out must still
        // complete.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        preferences(main).requireView().findViewById(R.id.button_sing_out).performClick();
        settle();

        assertFalse(backend.requests().contains("POST /api/devices/logout/"));
        assertSignedOut(main);
    }

    @Test
    public void aProfileWithoutAFirstNameIsNotSaved() throws Exception {
        user = signInComplete("+41790001409");
        MainActivity main = startMain();
        ProfileFragment profile = openProfile(main);
        ((EditText) profile.requireView().findViewById(R.id.edit_first_name)).setText("");

        shadowOf(main).clickMenuItem(R.id.item_save);
        settle();
        // The refusal shows up as the first-name error on the TextInputLayout. The server keeps
        // the first name set at sign-up.
        assertEquals(main.getString(R.string.first_name_error),
                ((TextInputLayout) profile.requireView().findViewById(R.id.input_first_name)).getError().toString());
        assertEquals("Anna", userJson().get("first_name").getAsString());
    }

    @Test
    public void aNumberInUseGetsNoCode() throws Exception {
        // Another account takes the target number first, so asking for a code for it must fail.
        signIn("+41790001420");
        user = signInComplete("+41790001410");
        MainActivity main = startMain();
        ProfileFragment profile = openProfile(main);
        ((EditText) profile.requireView().findViewById(R.id.edit_phone)).setText("+41790001420");
        settle();
        profile.requireView().findViewById(R.id.button_get_code).performClick();
        settle();

        assertEquals("This phone number is already in use.", ShadowToast.getTextOfLatestToast());
        // Drains every intent MainActivity started and checks that none opens the confirm screen;
        // the loop ends when nextStarted returns null.
        for (Intent started; (started = nextStarted(main)) != null; ) {
            assertNotEquals(ConfirmChangePhoneActivity.class.getName(), started.getComponent().getClassName());
        }
        assertEquals("+41790001410", userJson().get("mobile_phone").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    /** Registration opened, the session's preferences and the local store emptied. */
    private static void assertSignedOut(MainActivity main) {
        assertEquals(RegistrationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(prefs().isTokenExist());
        assertEquals(0, localUsers());
    }

    /** The users the app keeps in its local database. */
    private static long localUsers() {
        // A new Realm instance is opened with the app's encrypted configuration and closed in
        // finally, so counting leaves no instance open even if the query throws.
        Realm realm = Realm.getInstance(EncryptedRealmFactory.provideEncryptedRealm());
        try {
            return realm.where(User.class).count();
        } finally {
            realm.close();
        }
    }

    private MainActivity startMain() {
        // MainActivity is reached as the app reaches it: the splash's started intent is checked
        // and reused to build it.
        Intent intent = nextStarted(startSplash().get());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        // Clicking item_profile switches to the preferences tab, which preferences() then looks up
        // by its class-name tag.
        main.findViewById(R.id.item_profile).performClick();
        settle();
        return main;
    }

    private static PreferencesFragment preferences(FragmentActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(PreferencesFragment.class.getSimpleName());
        // Fails the test instead of returning null when the tab was never added.
        assertNotNull(fragment);
        return (PreferencesFragment) fragment;
    }

    /** The avatar opens the profile inside the tab. */
    private static ProfileFragment openProfile(MainActivity main) {
        PreferencesFragment tab = preferences(main);
        tab.requireView().findViewById(R.id.image_profile).performClick();
        settle();
        // Returns null if the avatar click did not add a ProfileFragment under its class-name tag.
        return (ProfileFragment) tab.getChildFragmentManager().findFragmentByTag(ProfileFragment.class.getSimpleName());
    }

    private static SynchronizationActivityV2 openSynchronization(MainActivity main) {
        preferences(main).requireView().findViewById(R.id.button_sync_event).performClick();
        // This screen is started without a result request, so nextStarted yields its intent.
        Intent intent = nextStarted(main);
        assertEquals(SynchronizationActivityV2.class.getName(), intent.getComponent().getClassName());
        SynchronizationActivityV2 activity = Robolectric.buildActivity(SynchronizationActivityV2.class, intent).setup().get();
        settle();
        return activity;
    }

    private static void submitCode(ConfirmChangePhoneActivity confirm, String code) {
        ((EditText) confirm.findViewById(R.id.edit_code)).setText(code);
        confirm.findViewById(R.id.button_submit).performClick();
        settle();
    }

    private static ClipboardManager clipboard() {
        return context().getSystemService(ClipboardManager.class);
    }

    /** The user as the server keeps it. */
    private JsonObject userJson() throws IOException {
        Request request = new Request.Builder().url(backend.url() + "api/users/" + user + "/")
                .header("Authorization", prefs().getTokenHeader()).build();
        // A plain OkHttpClient is used instead of the app's, so the read shows what the server
        // stored. Try-with-resources closes the response. A body that is not a JSON object makes
        // getAsJsonObject throw.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }


}
