/*
 * Robolectric tests that drive sign-up through the real activities and check the stub backend and
 * prefs() at each step. Each test starts at the splash, and the intent the splash starts is passed
 * on to the registration activity. The phone form is filled in by requestCode, and the code form
 * by confirm, which must come after it. saveProfile returns the next started intent, and the test
 * builds that intent into FamilyActivity, TermsActivity or MainActivity in turn. prefs() and
 * backend carry state from one step to the next within a test. smsPdu and septets build a raw GSM
 * PDU so that an SMS broadcast can be faked.
 */
package parts.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evveria.app.ui.family.FamilyActivity;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.registration.RegistrationActivity;
import com.evveria.app.ui.terms.TermsActivity;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.muehlemann.evveria.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.family.ui.FamilyInvitationsFragment;
import confirmation.ConfirmationFragment;
import parts.AppTest;
import profile2.ProfileFragment;
import registration.RegistrationFragment;

/**
 * Onboarding (shared/jobs-a.md J1–J3, jobs-b.md C4): the sign-up from the launcher, the SMS code, the
 * profile step and the family choice, the terms.
 */
public class OnboardingTest extends AppTest {

    /**
     * requestCode builds exactly this number: "+", the "CH" picker's code 41 and the typed
     * "791234567".
     */
    private static final String PHONE = "+41791234567";

    @Test
    public void signUpWithTheCodeTheServerSentAndNotWithAnother() {
        // Stored before registration so the value is already waiting when the new account is
        // created.
        prefs().saveInfluencerId("anna-berg");   // brought by a dynamic link (start part)
        RegistrationActivity activity = openRegistration();
        requestCode(activity);
        // the number goes out as "+", the picker's country code and the typed digits
        String code = backend.activationCode(PHONE);
        // A code exists only if the backend received the number in exactly the form of PHONE, so
        // this also checks how the number is put together.
        assertNotNull(code);
        assertTrue(container(activity) instanceof ConfirmationFragment);

        // Picks a code that is sure to differ from the real one: "1111" if the server happened to
        // issue "0000", otherwise "0000".
        confirm(activity, code.equals("0000") ? "1111" : "0000");
        assertEquals("Invalid activation code.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isTokenExist());
        assertTrue(container(activity) instanceof ConfirmationFragment);
        // A rejected code must leave no token, no screen change and nothing tracked.
        assertTrue(backend.tracked().isEmpty());

        confirm(activity, code);
        assertTrue(prefs().isTokenExist());
        // The stored user id is the backend's numeric id in string form.
        assertEquals(String.valueOf(backend.userId(PHONE)), prefs().getUserId());
        // the influencer id goes to customer.io once, under the new user's id
        assertEquals("anna-berg", backend.tracked().get(0).get("source").getAsString());
        assertEquals("/api/v1/customers/" + prefs().getUserId(), backend.tracked().get(0).get("path").getAsString());
        assertNull(prefs().getCio());
        // a new user has neither a name nor a family: the profile step follows in the same screen
        assertTrue(container(activity) instanceof ProfileFragment);
    }

    @Test
    public void theCodeOfAnSmsFillsTheCodeField() {
        RegistrationActivity activity = openRegistration();
        requestCode(activity);
        String code = backend.activationCode(PHONE);
        // Broadcasts the SMS_RECEIVED intent with a "pdus" array and the "3gpp" format, the shape
        // in which the platform delivers an SMS.
        context().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsPdu("EXAMPLEAPP", "Your code is " + code + ".")})
                .putExtra("format", "3gpp"));
        settle();
        // The digits are taken out of the message text and put into the code field.
        assertEquals(code, ((EditText) activity.findViewById(R.id.edit_code)).getText().toString());
    }

    @Test
    public void aCompleteUserSigningInAgainGoesToTheMainScreen() throws IOException {
        signInComplete(PHONE);
        // the registration screen as the settings' sign-out opens it
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        settle();
        requestCode(activity);
        confirm(activity, backend.activationCode(PHONE));
        // Confirming the code for a user who is already complete sets the onboarding flag before
        // MainActivity is started.
        assertTrue(prefs().isOnboardingPassed());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void theProfileLeadsAnInvitedUserToTheFamilyChoiceAndOnToTheMainScreen() throws IOException {
        // The invitation must exist before this number signs in, so that the profile step routes
        // it to the family choice.
        invite(PHONE);
        signIn(PHONE);
        RegistrationActivity activity = openProfileStep();
        Intent familySetup = saveProfile(activity);
        assertEquals(FamilyActivity.class.getName(), familySetup.getComponent().getClassName());
        // router_to 340 is the value the family screen receives for a user with a pending
        // invitation.
        assertEquals(340, familySetup.getIntExtra("router_to", 0));
        // The profile is saved with a PATCH to the user's own id, with a trailing slash.
        assertTrue(backend.requests().contains("PATCH /api/users/" + prefs().getUserId() + "/"));

        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, familySetup).setup().get();
        settle();
        assertTrue(container(family) instanceof FamilyInvitationsFragment);
        RecyclerView invitations = family.findViewById(R.id.rc_family_invites);
        assertTrue(invitations.getHeight() > 0);
        // A forced measure and layout is needed so that a view holder exists at position 0;
        // without it findViewHolderForAdapterPosition returns null.
        invitations.measure(0, 0);
        invitations.layout(0, 0, 1000, 1000);
        // Tapping the first invitation ends on the main screen, as checked below.
        invitations.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(MainActivity.class.getName(), nextStarted(family).getComponent().getClassName());
    }

    @Test
    public void theProfileStepRoutesByTheUsersFamily() throws IOException {
        // no family and no invitation: a new family is created (router_to 337)
        signIn(PHONE);
        Intent newFamily = saveProfile(openProfileStep());
        assertEquals(337, newFamily.getIntExtra("router_to", 0));
        // A new-family route also carries new_family=true.
        assertTrue(newFamily.getBooleanExtra("new_family", false));
        // the new family named, the terms read: the main screen shows the family without a relaunch
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, newFamily).setup().get();
        settle();
        ((EditText) family.findViewById(R.id.edit_family_name)).setText("Keller");
        family.findViewById(R.id.button_get_started).performClick();
        settle();
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, nextStarted(family)).setup().get();
        ((CheckBox) terms.findViewById(R.id.fr_sign_up_chk_terms_and_policy)).setChecked(true);
        terms.findViewById(R.id.button_next).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(terms)).setup().get();
        settle();
        // Both texts are searched for in the main screen's view tree just after launch, with no
        // relaunch in between.
        assertNotNull(find(main.getWindow().getDecorView(), "Keller"));
        assertNotNull(find(main.getWindow().getDecorView(), "AB"));

        // already in a family: the welcome to it, then the main screen
        signIn("+41791234568");
        // The family is created with this user's token before the profile step, so the user
        // already belongs to it.
        call("POST", "api/clan/", prefs().getTokenHeader(), "{\"name\":\"Berg\"}");
        RegistrationActivity activity = openProfileStep();
        // Nothing is started here; a welcome dialog is shown instead, and its positive button
        // leads on.
        assertNull(saveProfile(activity));
        AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
        welcome.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void theTermsButtonWorksOnlyWithTheBoxTickedAndJoinsTheInvitedGroup() {
        Intent intent = new Intent(context(), TermsActivity.class)
                .setData(Uri.parse("https://app.example/join?id=42&invitation_code=ab"));
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class, intent).setup().get();
        CheckBox box = activity.findViewById(R.id.fr_sign_up_chk_terms_and_policy);
        // The button follows the box in both directions: disabled, enabled, then disabled again.
        assertFalse(activity.findViewById(R.id.button_next).isEnabled());
        box.setChecked(true);
        assertTrue(activity.findViewById(R.id.button_next).isEnabled());
        box.setChecked(false);
        assertFalse(activity.findViewById(R.id.button_next).isEnabled());

        box.setChecked(true);
        activity.findViewById(R.id.button_next).performClick();
        // The terms-read flag is set on the tap before MainActivity is started.
        assertTrue(prefs().isTermsRead());
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("42", main.getStringExtra("group_id"));
        assertEquals("ab", main.getStringExtra("code_group"));
    }

    @Test
    public void openingTheRegistrationSignsOutAndTheProfileRouteOpensTheProfile() throws IOException {
        signIn(PHONE);
        // Marks the tutorial as shown so the splash goes on to its route instead of the tutorial.
        prefs().markTutorialShown();
        Intent profile = nextStarted(startSplash().get());
        // A signed-in user with no name gets router_to 341.
        assertEquals(341, profile.getIntExtra("router_to", 0));
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, profile).setup().get();
        settle();
        assertTrue(container(activity) instanceof ProfileFragment);
        // Opened with the profile route, the registration screen keeps the token.
        assertTrue(prefs().isTokenExist());

        // Built with no intent, as sign-out opens it, the screen shows the phone form and clears
        // the token.
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        settle();
        assertTrue(container(registration) instanceof RegistrationFragment);
        assertFalse(prefs().isTokenExist());
    }

    /** The launcher's route for a new user who has seen the tutorial. */
    private RegistrationActivity openRegistration() {
        prefs().markTutorialShown();
        Intent registration = nextStarted(startSplash().get());
        // Fails early if the splash routed elsewhere, for example because a token was left over.
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, registration).setup().get();
        settle();
        return activity;
    }

    /** The launcher's route for a signed-in user whose profile is incomplete (router_to 341). */
    private RegistrationActivity openProfileStep() {
        // Unlike openRegistration, this does not mark the tutorial; the tests call it only once a
        // user has signed in, when the splash starts the profile route.
        Intent profile = nextStarted(startSplash().get());
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, profile).setup().get();
        settle();
        return activity;
    }

    private void requestCode(RegistrationActivity activity) {
        ((CountryCodePicker) activity.findViewById(R.id.picker_country)).setCountryForNameCode("CH");
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("791234567");
        ((CheckBox) activity.findViewById(R.id.fr_sign_up_chk_terms_and_policy)).setChecked(true);
        // The picker, the local digits and the ticked terms box are all set before the tap.
        activity.findViewById(R.id.button_get_code).performClick();
        settle();
    }

    private void confirm(RegistrationActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edit_code)).setText(code);
        // settle() lets the verification call and the fragment change finish before the caller
        // asserts.
        activity.findViewById(R.id.button_submit_code).performClick();
        settle();
    }

    /** Names the user and taps the toolbar's start item; gives the screen started next, if any. */
    private Intent saveProfile(RegistrationActivity activity) {
        ((EditText) activity.findViewById(R.id.edit_first_name)).setText("Anna");
        ((EditText) activity.findViewById(R.id.edit_last_name)).setText("Berg");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem start = toolbar.getMenu().findItem(R.id.item_start);
        // The start item must be visible, otherwise the action below would test a hidden item.
        assertTrue(start.isVisible());
        // Runs the item's handler as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.item_start, 0);
        settle();
        // Null when nothing new was started, which the already-in-a-family case relies on.
        return nextStarted(activity);
    }

    /** Another user's family invites this number (the family part's add-member and associate calls). */
    private void invite(String phone) throws IOException {
        // The inviter is registered and activated through the same API the app uses, with its own
        // device id.
        call("POST", "api/register/", null, "{\"mobile_phone\":\"+41790000099\",\"device_id\":\"inviter\"}");
        JsonObject session = call("POST", "api/activate/", null, "{\"device_id\":\"inviter\",\"activation_code\":\""
                + backend.activationCode("+41790000099") + "\"}");
        // Later calls send the session token with the "Token " prefix as their Authorization
        // value.
        String token = "Token " + session.get("token").getAsString();
        String family = call("POST", "api/clan/", token, "{\"name\":\"Keller\"}").get("id").getAsString();
        String member = call("POST", "api/clan/" + family + "/add_member/", token, "{\"first_name\":\"Anna\"}").get("id").getAsString();
        // Ties the member that was just added to the invited phone number, which the invited
        // user's profile step later finds.
        call("POST", "api/clan/" + family + "/members/" + member + "/associate_invite", token, "{\"phone_number\":\"" + phone + "\"}");
    }

    private static Fragment container(FragmentActivity activity) {
        // Returns whatever fragment currently fills R.id.container, or null if none does.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender with a 7-bit text. */
    private static byte[] smsPdu(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                                  // no service centre address
        pdu.write(0x04);                                  // SMS-DELIVER
        // Counts semi-octets, rounded up: "EXAMPLEAPP" has 10 characters, which is 70 bits, so
        // (70+3)/4 = 18, which matches the 9 bytes septets returns.
        pdu.write((sender.length() * 7 + 3) / 4);         // address length in semi-octets
        pdu.write(0xD0);                                  // alphanumeric address
        // The sender is packed as septets, as an alphanumeric address requires.
        pdu.writeBytes(septets(sender));
        pdu.write(0x00);                                  // protocol
        pdu.write(0x00);                                  // 7-bit default alphabet
        pdu.writeBytes(new byte[]{0x42, 0x10, 0x10, 0x21, 0x00, 0x00, 0x00}); // 2024-01-01 12:00:00
        // The user-data length counts characters (septets), not the packed bytes that follow.
        pdu.write(text.length());
        pdu.writeBytes(septets(text));
        return pdu.toByteArray();
    }

    /** Packs ASCII letters, digits, spaces and dots (the same codes in GSM's default alphabet) as septets. */
    private static byte[] septets(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // bits counts the pending low bits of buffer that have not yet been written out.
        int bits = 0;
        int buffer = 0;
        for (char c : text.toCharArray()) {
            // Keeps the low 7 bits of the character and places them above the bits already
            // pending.
            buffer |= (c & 0x7F) << bits;
            bits += 7;
            // Writes every full byte at once, so at most 7 bits are ever left pending.
            while (bits >= 8) {
                out.write(buffer & 0xFF);
                // An unsigned shift, so no sign bits get into the pending bits.
                buffer >>>= 8;
                bits -= 8;
            }
        }
        // A final partial byte holds the leftover bits, with zeros above them: "AB" becomes 0x41
        // then 0x21, since 0x41 | 0x42<<7 = 0x2141.
        if (bits > 0) {
            out.write(buffer & 0xFF);
        }
        return out.toByteArray();
    }
}
