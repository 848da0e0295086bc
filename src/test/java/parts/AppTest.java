/*
 * Robolectric base for app-level tests. Each test gets a freshly started stub backend, a base-URL
 * property pointing at it, and emptied Realm databases; afterwards the property is cleared and the
 * backend stopped. Subclasses prepare state through the backend's HTTP API and the shared
 * preferences file, launch SplashActivity with startSplash, and drive the main looper with await
 * or settle until results arrive. PhoneBook and offline fake the contacts provider and the
 * network, and find searches the shown views for a text.
 */
package parts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evveria.app.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.di2.EncryptedRealmFactory;
import app.di2.GlobalRealmFactory;
import app.di2.NetworkModule;
import app.util.AppPreferences;
import backend.BackendServer;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the part tests: the app (its manifest's ShubiApplication) against a fresh stub backend per
 * test, which the base-URL property points every request at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start(0);
        // Set before any activity starts, so the app built during the test sends its requests to
        // this backend.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.url());
        Realm.deleteRealm(EncryptedRealmFactory.provideEncryptedRealm());
        Realm.deleteRealm(GlobalRealmFactory.provideGlobalRealm());
    }

    @After
    public void stopBackend() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY);
        backend.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's preferences, as AppModule makes them. */
    protected static AppPreferences prefs() {
        // A new AppPreferences is made on each call, but all of them use the same "main_setting"
        // file, so values saved here reach the app and the other way round.
        return new AppPreferences(context().getSharedPreferences("main_setting", Context.MODE_PRIVATE));
    }

    /** Signs up a new user through the backend's register/activate calls and stores the session as the app does. */
    protected int signIn(String phone) throws IOException {
        // The phone number goes into the JSON text unescaped, so it must hold no quotes or
        // backslashes; every test user shares the same device id.
        call("POST", "api/register/", null, "{\"mobile_phone\":\"" + phone + "\",\"device_id\":\"test-device\"}");
        JsonObject session = call("POST", "api/activate/", null, "{\"device_id\":\"test-device\",\"activation_code\":\""
                + backend.activationCode(phone) + "\"}");
        String token = session.get("token").getAsString();
        String userId = session.get("user_id").getAsString();
        prefs().saveToken(token);
        prefs().saveUserId(userId);
        return Integer.parseInt(userId);
    }

    /** A returning user: named, with a family, and the terms read. */
    protected int signInComplete(String phone) throws IOException {
        int userId = signIn(phone);
        call("PATCH", "api/users/" + userId + "/", prefs().getTokenHeader(), "{\"first_name\":\"Anna\",\"last_name\":\"Berg\"}");
        JsonObject family = call("POST", "api/clan/", prefs().getTokenHeader(), "{\"name\":\"Berg\"}");
        prefs().saveFamily(family.get("id").getAsString());
        prefs().setTermsRead(true);
        return userId;
    }

    protected JsonObject call(String method, String path, String token, String json) throws IOException {
        // Every request carries a JSON body, and OkHttp rejects a body for GET and HEAD, so this
        // helper serves only methods with a body, such as POST and PATCH.
        Request.Builder request = new Request.Builder().url(backend.url() + path)
                .method(method, RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", token);
        }
        // A fresh OkHttpClient, not the app's, so offline() does not stop these calls;
        // try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The body is read before the status check so that a failure's message carries it, as
            // in "401 " followed by the server's text.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + body);
            }
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** Runs the main looper, delayed tasks included, until the condition holds (10 s at most). */
    protected static void await(BooleanSupplier condition) {
        // The deadline is in real time, while each pass moves the looper's clock 100 ms, so a task
        // delayed by several seconds can still run before the deadline.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any looper run, so a condition that already holds
        // returns at once without running pending tasks.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                // The short real sleep gives background threads time to finish and post their
                // results to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs the main looper until it has stayed idle for a while: background requests ended, their results delivered.
     * Before it ends, it waits a moment more without moving the clock, for a slow background result.
     */
    protected static void settle() {
        int[] quiet = {0};
        await(() -> {
            quiet[0] = shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0;
            // Once 26 passes in a row have found the looper idle, it sleeps 200 ms of real time
            // and looks once more; a result posted meanwhile resets the count, and the wait goes
            // on.
            if (quiet[0] > 25) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                quiet[0] = shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] : 0;
            }
            // Work that keeps posting, such as a repeating task, stops the count from reaching 26,
            // and await then fails with "timed out" after 10 s.
            return quiet[0] > 25;
        });
    }

    protected static ActivityController<SplashActivity> startSplash() {
        return startSplash(new Intent(context(), SplashActivity.class));
    }

    /** Starts SplashActivity as the launcher does, then lets it route. */
    protected static ActivityController<SplashActivity> startSplash(Intent intent) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        settle();
        return controller;
    }

    protected static Intent nextStarted(Activity activity) {
        // Robolectric's shadow consumes the intent it returns, so a second call gives the next
        // started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** One contact in the phone book, which the app reads through the contacts provider. */
    protected static void phoneBook(String name, String phone) {
        // Static fields, since Robolectric creates the provider itself; they keep the last values
        // until this is called again.
        PhoneBook.name = name;
        PhoneBook.phone = phone;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    public static class PhoneBook extends ContentProvider {
        static String name;
        static String phone;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the exact phone content URI returns the contact. Any other URI, including one
            // with a path or query appended, gets an empty cursor with the requested columns, or
            // the single data1 column when none are requested.
            if (!uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                return new MatrixCursor(projection != null ? projection : new String[]{"data1"});
            }
            // These are the ContactsContract column names for contact id, display name, number and
            // photo URI; the projection, selection and sort are ignored, so every phone query gets
            // this one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"contact_id", "display_name", "data1", "photo_uri"});
            cursor.addRow(new Object[]{"1", name, phone, null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The shown text view whose text is exactly this, or null. */
    protected static TextView find(View view, String text) {
        // An invisible or gone view hides its whole subtree, so a match inside it is never
        // returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match in layout order wins
            // when several views show the same text.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Takes the device off the network: the app's requests fail before they are sent. */
    protected static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the default network inactive and clears the active network info, so
        // getActiveNetworkInfo returns null for the app.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }
}
