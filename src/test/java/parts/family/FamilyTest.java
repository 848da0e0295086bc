/*
 * Tests the family screens by starting FamilyActivity with a router_to extra that picks the first
 * screen, then acting on its views, toolbar menu and confirm sheets. After each action the test
 * settles and reads the family and its members back from the stub backend over HTTP, authorised by
 * the token header in prefs. Each test signs in its own number, so prefs' family id and token
 * belong to that user, and members are found by their display_name. Helpers lay lists out by hand
 * so view holders exist before rows are tapped.
 */
package parts.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.ui.family.FamilyActivity;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.terms.TermsActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.muehlemann.evveria.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapters.FamilyMembersAdapter;
import app.contacts.ContactsFragment;
import app.family.ui.FamilyInvitationsFragment;
import app.family2.FamilyDetailsFragment;
import app.member.MemberDetailsFragment;
import app.participants.AddParticipantsFragment;
import app.touch.ItemTouchCallback;
import app.ui.binding.AddFamilyMemberBinding;
import app.ui.sheet.ConfirmSheet;
import familymember.FamilyMemberDetailsFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import parts.AppTest;

/**
 * The family (shared/jobs-b.md C1–C5, jobs-a.md J21), each job started from FamilyActivity as the
 * app opens it (router_to), against the stub backend.
 */
public class FamilyTest extends AppTest {

    @Test
    public void aNewUserCreatesAFamilyAndRenamesIt() throws IOException {
        // Only signIn here, not signInComplete; with new_family set, the route leads to the family
        // creation form.
        signIn("+41790001301");
        Intent signUp = family(337).putExtra("new_family", true);
        FamilyActivity activity = start(signUp);
        type(activity, R.id.edit_family_name, "Keller");
        activity.findViewById(R.id.button_get_started).performClick();
        settle();

        // Creating the family stores its id in prefs; the backend is read back under that id.
        String familyId = prefs().getFamily();
        assertEquals("Keller", get("api/clan/" + familyId + "/").getAsJsonObject().get("name").getAsString());
        // Once created, the next activity started is the terms screen.
        assertEquals(TermsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Opening the same route again and saving a new name renames the existing family: its id
        // stays the same.
        activity = start(family(337));
        type(activity, R.id.edit_family_name, "Keller-Huber");
        activity.findViewById(R.id.button_get_started).performClick();
        settle();
        assertEquals(familyId, prefs().getFamily());
        assertEquals("Keller-Huber", get("api/clan/" + familyId + "/").getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aMemberWithoutAPhoneIsAddedByHand() throws IOException {
        signInComplete("+41790001302");
        FamilyActivity activity = start(family(336));
        // false chooses the "no phone" option of the member chooser.
        option(activity, false);
        assertFalse("no phone field without a contact", activity.findViewById(R.id.edit_member_phone).isShown());
        assertTrue(((android.widget.ImageView) activity.findViewById(R.id.btn_member_avatar_edit)).getDrawable() != null);   // the photo button shows an image
        type(activity, R.id.edit_member_first_name, "Mia");
        type(activity, R.id.edit_member_last_name, "Berg");
        // Adding from the toolbar menu returns to the family details screen.
        menu(activity, R.id.action_add);

        assertTrue(screen(activity) instanceof FamilyDetailsFragment);
        // display_name joins first and last names, so "Mia" and "Berg" give "Mia Berg".
        assertTrue(memberNames().contains("Mia Berg"));
    }

    @Test
    public void aMemberIsAddedFromTheContacts() throws IOException {
        phoneBook("Lea Graf", "+41790001399");
        signInComplete("+41790001303");
        FamilyActivity activity = start(family(336));
        // true chooses the "has a phone" option, which opens the contact list.
        option(activity, true);
        assertTrue(screen(activity) instanceof ContactsFragment);
        clickRow(activity, R.id.recycler_contacts, 0);
        // The chosen contact fills the form; its name is split so the first-name field holds
        // "Lea".
        assertEquals("Lea", ((TextView) activity.findViewById(R.id.edit_member_first_name)).getText().toString());
        menu(activity, R.id.action_add);

        JsonObject lea = member("Lea Graf");
        // The contact's number is stored as the member's mobile phone.
        assertEquals("+41790001399", lea.get("mobile_phone").getAsString());
    }

    @Test
    public void anAppUserFromTheContactsIsInvited() throws IOException {
        signIn("+41790001398");
        // A first number signs in and gets a name, so the contact below belongs to an app user; a
        // different number then signs in to do the inviting.
        call("PATCH", "api/users/" + backend.userId("+41790001398") + "/", prefs().getTokenHeader(),
                "{\"first_name\":\"Tom\",\"last_name\":\"Frei\"}");
        phoneBook("Tom Frei", "+41790001398");
        signInComplete("+41790001304");
        FamilyActivity activity = start(family(336));
        option(activity, true);
        clickRow(activity, R.id.recycler_contacts, 0);
        // Picking an app user's contact opens the add form.
        assertTrue(screen(activity) instanceof family.add.AddFamilyMemberFragment);
        menu(activity, R.id.action_add);

        JsonObject tom = member("Tom Frei");
        // The invited app user is stored but inactive until they accept.
        assertFalse(tom.get("is_active").getAsBoolean());
        // the pending member gets the "invitation sent" note and the form stays for the next one
        assertTrue(screen(activity) instanceof family.add.AddFamilyMemberFragment);
    }

    @Test
    public void aMemberIsOpenedAndRemoved() throws IOException {
        signInComplete("+41790001305");
        // the user's own entry is an active member: nothing to associate or revoke
        FamilyActivity own = start(memberDetails(member("Anna Berg").get("id").getAsInt()));
        // Neither button may be visible for the own entry; either one showing fails the test.
        assertFalse(own.findViewById(R.id.button_associate).isShown() || own.findViewById(R.id.button_revoke_invitation).isShown());
        // addMember goes through the API, not the screen, and always uses the last name Berg.
        int mia = addMember("Mia");
        FamilyActivity activity = start(memberDetails(mia));
        assertEquals("Mia Berg", ((TextView) activity.findViewById(R.id.tv_member_name)).getText().toString());
        // the avatar's white initials stand on its coloured circle
        assertNotNull(activity.findViewById(R.id.av_member_family).findViewById(R.id.image_avatar).getBackground());
        activity.findViewById(R.id.button_remove_member).performClick();
        // confirm taps the done button of the ConfirmSheet the member screen opened.
        confirm(screen(activity));

        assertTrue(screen(activity) instanceof FamilyDetailsFragment);
        assertFalse(memberNames().contains("Mia Berg"));
    }

    @Test
    public void aMembersNameIsEdited() throws IOException {
        signInComplete("+41790001306");
        int mia = addMember("Mia");
        FamilyActivity activity = start(memberDetails(mia));
        // Editing swaps the details screen for the edit form; saving returns to the details
        // screen.
        menu(activity, R.id.action_edit);
        assertTrue(screen(activity) instanceof FamilyMemberDetailsFragment);
        type(activity, R.id.edit_member_first_name, "Maria");
        type(activity, R.id.edit_member_last_name, "Berg");
        menu(activity, R.id.item_save);

        assertTrue(memberNames().contains("Maria Berg"));
        assertTrue(screen(activity) instanceof MemberDetailsFragment);
    }

    @Test
    public void aPhoneIsLinkedToAPendingMemberAndTheInvitationRevoked() throws IOException {
        phoneBook("Noah Graf", "+41790001397");
        signInComplete("+41790001307");
        int noah = addMember("Noah");
        FamilyActivity activity = start(memberDetails(noah));
        activity.findViewById(R.id.button_associate).performClick();
        settle();
        // Picking the contact shows an alert dialog whose positive button sends the invitation to
        // that phone.
        clickRow(activity, R.id.recycler_contacts, 0);
        androidx.appcompat.app.AlertDialog sent = latestDialog();
        sent.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The invitation stores the contact's number as associated_phone of the pending member.
        assertEquals("+41790001397", member("Noah Berg").get("associated_phone").getAsString());

        assertTrue(screen(activity) instanceof MemberDetailsFragment);
        activity.findViewById(R.id.button_revoke_invitation).performClick();
        confirm(screen(activity));
        JsonElement phone = member("Noah Berg").get("associated_phone");
        // After revoking, the field may be absent or JSON null; both count as unlinked.
        assertTrue(phone == null || phone.isJsonNull());
    }

    @Test
    public void anInvitationIsAccepted() throws IOException {
        signInComplete("+41790001308");
        String familyId = prefs().getFamily();
        int lina = addMember("Lina");
        // The invitation is sent through the API for a phone that has not signed in yet.
        call("POST", "api/clan/" + familyId + "/members/" + lina + "/associate_invite", prefs().getTokenHeader(),
                "{\"phone_number\":\"+41790001396\"}");
        // Signing in that phone makes it the current user, whose new-family route shows the
        // pending invitations.
        signIn("+41790001396");
        FamilyActivity activity = start(family(340).putExtra("new_family", true));
        assertTrue(screen(activity) instanceof FamilyInvitationsFragment);
        // Tapping the first invitation accepts it.
        clickRow(activity, R.id.rc_family_invites, 0);

        // Accepting opens MainActivity and marks the invited member active.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(member("Lina Berg").get("is_active").getAsBoolean());
    }

    @Test
    public void membersAreReorderedAndTheOrderIsKept() throws IOException {
        signInComplete("+41790001309");
        addMember("Mia");
        int noah = addMember("Noah");
        FamilyActivity activity = start(family(337));
        RecyclerView list = activity.findViewById(R.id.recycler_members);
        // A positive height shows the list was laid out before holders are read.
        assertTrue("the list is laid out", list.getHeight() > 0);
        FamilyMembersAdapter adapter = (FamilyMembersAdapter) list.getAdapter();
        // The adapter's touch callback is driven directly: onMove then clearView, in the order a
        // finished drag calls them.
        ItemTouchCallback drag = new ItemTouchCallback(adapter);
        // The asserts expect the row at position 2 to be Noah, the last member added, moved here
        // to position 0.
        RecyclerView.ViewHolder dragged = holder(list, 2);
        assertTrue("the drag handle shows", dragged.itemView.findViewById(R.id.v_handle_drag_drop).getWidth() > 0);
        drag.onMove(list, dragged, holder(list, 0));
        drag.clearView(list, dragged);
        settle();

        // The saved order is read after clearView, showing the move reached the backend when the
        // drag ended.
        JsonArray order = get("api/clan/" + prefs().getFamily() + "/members_order/").getAsJsonArray();
        // Member ids come back as strings, so the int id is converted before comparing.
        assertEquals(String.valueOf(noah), order.get(0).getAsString());
        // A fresh activity loads the order from the backend; its first item must still be Noah.
        activity = start(family(337));
        list = activity.findViewById(R.id.recycler_members);
        MemberFamily first = ((FamilyMembersAdapter) list.getAdapter()).getItem(0);
        assertEquals(String.valueOf(noah), first.getId());
    }

    @Test
    public void theFamilyIsLeft() throws IOException {
        signInComplete("+41790001310");
        String familyId = prefs().getFamily();
        FamilyActivity activity = start(family(337));
        activity.findViewById(R.id.button_leave_family).performClick();
        confirm(screen(activity));

        String now = prefs().getFamily();
        // Leaving gives the user a different family id in prefs.
        assertNotEquals(familyId, now);
        String name = get("api/clan/" + now + "/").getAsJsonObject().get("name").getAsString();
        // The form shows the new family's name, read from the backend.
        assertEquals(name, ((TextView) activity.findViewById(R.id.edit_family_name)).getText().toString());
    }

    @Test
    public void routerToPicksTheFirstScreen() throws IOException {
        signInComplete("+41790001311");
        // Without router_to the family details screen opens.
        assertTrue(screen(start(new Intent(context(), FamilyActivity.class))) instanceof FamilyDetailsFragment);
        assertTrue(screen(start(family(336))) instanceof AddParticipantsFragment);
        assertTrue(screen(start(memberDetails(addMember("Mia")))) instanceof MemberDetailsFragment);
        // member details without a member: nothing to show, the activity closes
        assertTrue(start(family(343).putExtra("id_family", prefs().getFamily())).isFinishing());
    }

    @Test
    public void aMemberWithoutANameIsRefused() throws IOException {
        signInComplete("+41790001312");
        FamilyActivity activity = start(family(336));
        option(activity, false);
        // Adding with an empty form is refused: the first-name field shows an error.
        menu(activity, R.id.action_add);

        TextInputLayout firstName = activity.findViewById(R.id.input_member_first_name);
        assertNotNull(firstName.getError());
        // Only one member, the user's own entry, remains on the backend.
        assertEquals(1, get("api/clan/" + prefs().getFamily() + "/members/").getAsJsonArray().size());
    }

    // ---- helpers

    private static Intent family(int routeTo) {
        return new Intent(context(), FamilyActivity.class).putExtra("router_to", routeTo);
    }

    private static Intent memberDetails(int memberId) {
        // The member id is passed as a string extra together with the family id from prefs.
        return family(343).putExtra("id_family", prefs().getFamily()).putExtra("member_id_family", String.valueOf(memberId));
    }

    private static FamilyActivity start(Intent intent) {
        // setup runs the activity through its lifecycle so its first screen is in the container
        // before settling.
        FamilyActivity activity = Robolectric.buildActivity(FamilyActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static Fragment screen(FamilyActivity activity) {
        // The current screen is whatever fragment the container holds.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The chooser's "has a phone" or "no phone" option. */
    private static void option(FamilyActivity activity, boolean hasPhone) {
        AddFamilyMemberBinding binding = AddFamilyMemberBinding.bind(screen(activity).requireView());
        // The option is a ConstraintLayout Group; its first referenced view receives the tap.
        int[] ids = (hasPhone ? binding.groupOptionHasPhone : binding.groupOptionNoPhone).getReferencedIds();
        activity.findViewById(ids[0]).performClick();
        settle();
    }

    /** Taps an item of the toolbar's menu, as the app shows it for the screen on top. */
    private static void menu(FamilyActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when the item is missing or unhandled, so a menu
        // the screen does not show fails here.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        settle();
    }

    private static void clickRow(Activity activity, int listId, int position) {
        // Throws if no holder exists at that position, for example on an empty list.
        holder(activity.findViewById(listId), position).itemView.performClick();
        settle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(0, 0);
        // Laid out in a 1080 by 1920 box so rows on that first screen have view holders.
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Confirms the sheet a screen opened. */
    private static void confirm(Fragment host) {
        settle();
        ConfirmSheet sheet = null;
        // The last ConfirmSheet among the screen's children is the one confirmed.
        for (Fragment child : host.getChildFragmentManager().getFragments()) {
            if (child instanceof ConfirmSheet) sheet = (ConfirmSheet) child;
        }
        // The sheet's done button confirms, like a user tap.
        sheet.requireDialog().findViewById(R.id.bottom_sheet_selector_done_bnt).performClick();
        settle();
    }

    private static androidx.appcompat.app.AlertDialog latestDialog() {
        // Returns the most recent dialog Robolectric saw, cast to the AppCompat dialog type.
        return (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    private int addMember(String firstName) throws IOException {
        // Added through the API with last name Berg; the returned id is the member's int id.
        return call("POST", "api/clan/" + prefs().getFamily() + "/add_member/", prefs().getTokenHeader(),
                "{\"first_name\":\"" + firstName + "\",\"last_name\":\"Berg\"}").get("id").getAsInt();
    }

    private List<String> memberNames() throws IOException {
        List<String> names = new ArrayList<>();
        for (JsonElement m : get("api/clan/" + prefs().getFamily() + "/members/").getAsJsonArray()) {
            // Display names in backend order, used for contains checks only.
            names.add(m.getAsJsonObject().get("display_name").getAsString());
        }
        return names;
    }

    private JsonObject member(String name) throws IOException {
        for (JsonElement m : get("api/clan/" + prefs().getFamily() + "/members/").getAsJsonArray()) {
            if (name.equals(m.getAsJsonObject().get("display_name").getAsString())) return m.getAsJsonObject();
        }
        // Throwing names the missing member instead of returning null to the caller.
        throw new AssertionError("no member " + name);
    }

    private JsonElement get(String path) throws IOException {
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", prefs().getTokenHeader()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Unlike the events helper, any status is parsed and an IOException reaches the
            // caller.
            return JsonParser.parseString(response.body().string());
        }
    }
}
