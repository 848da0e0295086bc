/*
 * Drives SplashActivity under Robolectric and checks where it sends the user. The destinations
 * covered are the tutorial, registration, the terms, the main screen with deep-link extras, the
 * update screen, the offline snackbar and the app-open ad. Each test first sets up account and
 * backend state through AppTest's helpers and the backend's seed calls. It then starts the splash
 * and reads the intent that nextStarted returns for it. Some tests follow that intent further,
 * building the next activity from it and clicking through, so a whole launch chain is checked end
 * to end.
 */
package parts.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.registration.RegistrationActivity;
import com.evveria.app.ui.splash.SplashActivity;
import com.evveria.app.ui.terms.TermsActivity;
import com.evveria.app.ui.tutorial.TutorialActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.JsonObject;
import com.muehlemann.evveria.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import deeplink.DeepLinkFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import parts.AppTest;

/** The start (shared/jobs-a.md §1, jobs-b.md H1): SplashActivity as Android starts it, and where it routes. */
public class SplashTest extends AppTest {

    @Test
    public void newUserSeesTheTutorialThenRegistration() {
        // No sign-in is done here and the tutorial has not been shown, so the splash must open the
        // tutorial before anything else.
        SplashActivity splash = startSplash().get();
        Intent tutorial = nextStarted(splash);
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        // Each of the first page's two strings must be found in the view tree and have a visible
        // rectangle on screen, so a view that exists but is hidden or clipped away fails the
        // check.
        for (int text : new int[]{R.string.tutorial_title_calendar, R.string.tutorial_description_calendar}) {
            TextView shown = find(activity.getWindow().getDecorView(), activity.getString(text));
            assertTrue(shown != null && shown.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        // read top to bottom: title, description, then the next button
        assertTrue(activity.findViewById(R.id.page_title).getTop() < activity.findViewById(R.id.page_description).getTop()
                && activity.findViewById(R.id.page_description).getTop() < activity.findViewById(R.id.button_page_next).getTop());
        // Three clicks on next are expected to finish the tutorial: the flag and the restart of
        // the splash are checked right after them, so a change in the number of pages makes this
        // test fail.
        for (int page = 0; page < 3; page++) {
            activity.findViewById(R.id.button_page_next).performClick();
        }
        assertTrue(prefs().isTutorialShown());
        assertEquals(SplashActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // A second launch sees the tutorial flag set and, still with no sign-in, must go on to
        // registration.
        Intent next = nextStarted(startSplash().get());
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUserReachesMain() throws Exception {
        signInComplete("+41790000001");
        Intent next = nextStarted(startSplash().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must have fetched the user's profile: the backend logs every request as
        // method and path, and this exact entry includes the trailing slash of the route.
        assertTrue(backend.requests().contains("GET /api/users/" + prefs().getUserId() + "/"));
    }

    @Test
    public void incompleteProfileRoutesToTheRegistration() throws Exception {
        signIn("+41790000002");
        Intent registration = nextStarted(startSplash().get());
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());
        // Reading the extra with a default of 0 makes a missing router_to fail the check, not only
        // a wrong value.
        assertEquals(341, registration.getIntExtra("router_to", 0));
    }

    @Test
    public void joinLinkWithTheTermsUnreadJoinsTheGroupThroughTheTerms() throws Exception {
        signInComplete("+41790000009");
        // One user creates the group; the backend's answer holds its id and its invitation_code,
        // which the join link below carries for a second user.
        JsonObject choir = call("POST", "api/groups/", prefs().getTokenHeader(), "{\"name\":\"Choir\"}");
        signInComplete("+41790000003");
        // With the terms marked unread, the splash must route the join link through TermsActivity
        // instead of handling it at once.
        prefs().setTermsRead(false);
        Intent terms = nextStarted(startSplash(new Intent(context(), SplashActivity.class).setData(Uri.parse("https://app.example/group/join?id="
                + choir.get("id").getAsString() + "&invitation_code=" + choir.get("invitation_code").getAsString()))).get());
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());

        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
        activity.<CheckBox>findViewById(R.id.fr_sign_up_chk_terms_and_policy).setChecked(true);
        activity.findViewById(R.id.button_next).performClick();
        // Accepting the terms leads to MainActivity, which is expected to start the group screen
        // for the link once settle() has run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(activity)).setup().get();
        settle();
        Intent group = nextStarted(main);
        assertEquals(GroupActivityV2.class.getName(), group.getComponent().getClassName());
        Robolectric.buildActivity(GroupActivityV2.class, group).setup();
        settle();
        // The join is checked at the backend itself: with limit=0 its group list is a bare array
        // of the caller's groups only, so the name appears only if this user became a member.
        Request myGroups = new Request.Builder().url(backend.url() + "api/groups/?limit=0").header("Authorization", prefs().getTokenHeader()).build();
        try (Response response = new OkHttpClient().newCall(myGroups).execute()) {
            assertTrue(response.body().string().contains("\"Choir\""));
        }
    }

    @Test
    public void eachDeepLinkSegmentOpensItsTarget() throws Exception {
        signInComplete("+41790000004");
        // Each pair is a link segment and the boolean extra the main intent must carry as true;
        // null means the main intent must carry none of the three extras.
        String[][] links = {{"news", "news"}, {"profile", "profile"}, {"groups", "groups"},
                {"shared-event", null}, {"events", null}, {"family-calendar", null}};
        for (String[] link : links) {
            Intent next = nextStarted(startSplash(deepLink(link[0])).get());
            // Passing the segment as the assertion message makes a failure name the row that
            // broke.
            assertEquals(link[0], MainActivity.class.getName(), next.getComponent().getClassName());
            if (link[1] != null) {
                assertTrue(link[0], next.getBooleanExtra(link[1], false));
            } else {
                assertFalse(next.hasExtra("news") || next.hasExtra("profile") || next.hasExtra("groups"));
            }
        }
        Intent tutorial = nextStarted(startSplash(deepLink("display-tutorial")).get());
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // get-evveria also lands on main, and only the presence of the is_deeplink extra is
        // checked, not its value.
        Intent main = nextStarted(startSplash(deepLink("get-evveria")).get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.hasExtra("is_deeplink"));
    }

    @Test
    public void requiredUpdateShowsTheUpdateScreenAndClearsShortcuts() throws Exception {
        signInComplete("+41790000005");
        // Every user JSON the backend returns from here on carries api_version 3.
        backend.seed().apiVersion("3");
        ShortcutManager shortcuts = context().getSystemService(ShortcutManager.class);
        // A dynamic shortcut is added first so that the clearing of shortcuts on the update path
        // can be seen below.
        shortcuts.setDynamicShortcuts(Collections.singletonList(
                new ShortcutInfo.Builder(context(), "agenda").setShortLabel("Agenda").setIntent(new Intent(Intent.ACTION_VIEW)).build()));

        SplashActivity splash = startSplash().get();
        // No activity is started: the update screen is a DeepLinkFragment placed in the splash's
        // own container.
        assertNull(nextStarted(splash));
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeepLinkFragment);
        assertTrue("the title is laid out", splash.findViewById(R.id.tv_force_title).getHeight() > 0);
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty());
    }

    @Test
    public void rejectedSessionLeadsToRegistration() throws Exception {
        signIn("+41790000006");
        // The token is replaced by one the backend never issued, so its token check answers 401
        // and the splash must fall back to registration. Marking the tutorial shown keeps the
        // tutorial from coming first.
        prefs().saveToken("expired");
        prefs().markTutorialShown();
        Intent next = nextStarted(startSplash().get());
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheConnectionSnackbar() throws Exception {
        // With no connection the splash shows a Snackbar, whose text view is found by the Material
        // library's snackbar_text id.
        offline();
        SplashActivity splash = startSplash().get();
        TextView snackbar = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbar);
        assertEquals(splash.getString(R.string.internet_connection), snackbar.getText().toString());
    }

    @Test
    public void dynamicLinkSourceIsSavedAsTheInfluencerId() {
        // The source parameter of a pending dynamic link is stored as the influencer id when the
        // splash starts.
        FirebaseDynamicLinks.setPendingLinkForTesting(Uri.parse("https://app.example/get-evveria?source=anna-berg"));
        startSplash();
        assertEquals("anna-berg", prefs().getInfluencerId());

        // A second link whose source is 0 must not overwrite the id stored by the first.
        FirebaseDynamicLinks.setPendingLinkForTesting(Uri.parse("https://app.example/get-evveria?source=0"));
        startSplash();
        assertEquals("anna-berg", prefs().getInfluencerId());
    }

    @Test
    public void appOpenAdShowsToAUserWhoIsNotPremium() throws Exception {
        signInComplete("+41790000007");
        SplashActivity splash = startSplash().get();
        // A signed-in user without premium gets exactly one ad, and it is shown on this splash.
        assertEquals(Collections.singletonList(splash), appOpenAdsShownOn(splash));
    }

    @Test
    public void appOpenAdSkipsAPremiumUser() throws Exception {
        // signInComplete returns the new user's id, and that id receives the adfree feature in its
        // features list, so this user counts as premium.
        backend.seed().feature(signInComplete("+41790000008"), "adfree");
        SplashActivity splash = startSplash().get();
        assertEquals(Collections.emptyList(), appOpenAdsShownOn(splash));
    }

    /**
     * The ads shown on the splash while the process comes to the foreground twice (an ad loads, then shows). Robolectric
     * creates no manifest provider, so ProcessLifecycleOwner is moved here as its initializer's callbacks would move it.
     */
    private static List<Activity> appOpenAdsShownOn(SplashActivity splash) {
        // Ad loads succeed only while fill is on. The setting is static, so it is switched off
        // again before returning and does not carry over into other tests.
        AppOpenAd.setFillForTesting(true);
        // The process lifecycle is a LifecycleRegistry, so events can be pushed into it directly.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Each pass is a trip to the background and back, and settle() runs before the next pass
        // begins.
        for (int i = 0; i < 2; i++) {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            settle();
        }
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Only shows on this splash count; shows recorded on any other activity in the same run
        // are dropped.
        List<Activity> shown = AppOpenAd.getShownOnForTesting().stream().filter(activity -> activity == splash).collect(Collectors.toList());
        AppOpenAd.setFillForTesting(false);
        return shown;
    }

    private static Intent deepLink(String segment) {
        // Builds the splash's launch intent for a single path segment on the same link host the
        // other tests use, so the segment news gives the path /news.
        return new Intent(context(), SplashActivity.class).setData(Uri.parse("https://app.example/" + segment));
    }
}
