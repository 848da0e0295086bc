/*
 * Covers the contest, invite, paywall, plan page, partner vouchers, credit packs, credit history
 * and scanner welcome screens, each started fresh against the seeded backend and checked through
 * its views and the request log. Purchases come from BillingClient's static test setters:
 * setSkuDetailsForTesting sets the offered products and setPurchasesForTesting decides whether a
 * buy or restore yields a purchase, and emptyTheStore resets both after every test so they do not
 * leak into the next one. Server state is read back with get() and counted with count(), so each
 * test checks both what the screen shows and what reached the server.
 */
package parts.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.evveria.app.ui.documents.welcome.WelcomeScanActivity;
import com.evveria.app.ui.main.preferences.contest.ContestActivity;
import com.evveria.app.ui.main.preferences.contest.ContestFragment;
import com.evveria.app.ui.main.preferences.credits.CreditsActivity;
import com.evveria.app.ui.main.preferences.premium.PaywallActivityV2;
import com.evveria.app.ui.main.preferences.premium.PremiumFeaturesActivity;
import com.evveria.app.ui.main.preferences.premium.partners.PartnerSubscriptionActivity;
import com.evveria.app.ui.main.preferences.premium.subscriptions.manage.ManagePremiumActivity;
import com.evveria.app.ui.main.preferences.recommend_app.RecommendAppActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.muehlemann.evveria.app.R;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.partner.PartnerCodeFragment;
import app.invite3.InviteContactsFragment;
import app.partner2.PartnerFragment;
import fragments.AddEventsFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import parts.AppTest;

/**
 * Money (shared/jobs-a.md J26–J30, jobs-b.md E1–E5): the contest, the paywall, the plan page, scan credits and
 * vouchers, the scanner welcome. Every purchase goes through the Play Billing stand-in, which answers unpaid;
 * only these tests' own setPurchasesForTesting calls make the store hand over a purchase.
 */
public class MoneyTest extends AppTest {

    /**
     * A fixed purchase time keeps the expiration dates the tests assert the same on every run.
     */
    private static final long PURCHASE_TIME = 1894708800000L; // 2030-01-15T12:00Z

    @After
    public void emptyTheStore() {
        // The test data is set through static methods, so it would otherwise carry over into the
        // next test.
        BillingClient.setSkuDetailsForTesting(Collections.emptyList());
        BillingClient.setPurchasesForTesting(Collections.emptyList());
    }

    @Test
    public void theContestShowsThePositionFromTheCacheAPullRefreshesItAndTheInvitationIsSent() throws IOException {
        int user = signInComplete("+41790001501");
        // Yesterday at 23:59 in the local zone, so the seeded contest has already ended: the
        // period line shows and the end line is hidden.
        String endedYesterday = ZonedDateTime.now().minusDays(1).withHour(23).withMinute(59).withSecond(0).withNano(0)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        backend.seed().contest(user, "2030-01-01T00:00:00Z", endedYesterday, 3, 40, true);
        ContestActivity activity = start(ContestActivity.class);
        assertEquals(activity.getString(R.string.you_are_currently_on_position, "3"), text(activity, R.id.text_contest_position));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_contest_period).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.text_contest_ends_on).getVisibility());

        // Seeds a new position and a future end, then starts a second activity; the request count
        // staying at 1 shows that the screen read the cached status.
        backend.seed().contest(user, "2030-01-01T00:00:00Z", "2030-12-30T12:00:00Z", 2, 55, true);
        start(ContestActivity.class);
        assertEquals(1, count("GET /api/contest/status/"));

        ContestFragment fragment = (ContestFragment) shown(activity);
        // The pull refresh is what fetches again, bringing the count to 2 and showing position 2
        // with the new end date.
        fragment.onRefresh();
        settle();
        assertEquals(2, count("GET /api/contest/status/"));
        assertEquals(activity.getString(R.string.you_are_currently_on_position, "2"), text(activity, R.id.text_contest_position));
        assertEquals(activity.getString(R.string.contest_screen_ends_on, "Dec 30, 2030"), text(activity, R.id.text_contest_ends_on));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_contest_ends_on).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.text_contest_period).getVisibility());

        // Adds a phone contact so the invite list has a row to pick.
        phoneBook("Tom Graf", "+41790001577");
        click(activity, R.id.button_contest_invite);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The contacts screen must have its own background so the contest is not visible beneath
        // it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("InviteContactsFragment").getView().getBackground());   // the contest does not show through
        find(activity.findViewById(R.id.recycler_contacts), "Tom Graf").performClick();
        settle();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        await(() -> backend.requests().contains("POST /api/app-invite/"));
    }

    @Test
    public void theAppInviteWithoutAGroupTakesTapsOnTheCodeAndLinkRows() throws IOException {
        signInComplete("+41790001521");
        RecommendAppActivity activity = start(RecommendAppActivity.class);
        // Taps each row in turn and finally expects the contacts screen.
        click(activity, R.id.layout_code);
        click(activity, R.id.text_link_name);
        click(activity, R.id.text_send_pdf);
        assertTrue(shown(activity) instanceof InviteContactsFragment);
    }

    @Test
    public void thePaywallOffersThePlansAPurchaseEndsUnpaidAndASubscriptionTheStoreHoldsIsRestored() throws Exception {
        int user = signInComplete("+41790001502");
        offerSubscriptions();
        PaywallActivityV2 activity = start(PaywallActivityV2.class);
        // The monthly price is 4_000_000 micros ÷ 1e6 = 4.00, formatted as "CHF 4.00"; 12 × 4.00 =
        // 48.00 against 40.00 a year is about 16.7 % less, which matches the asserted "17".
        assertEquals(activity.getString(R.string.paywall_price_month, "CHF 4.00"), text(activity, R.id.fr_paywall_btn_buy_month));
        assertEquals(activity.getString(R.string.paywall_price_year, "CHF 40.00", "17"), text(activity, R.id.fr_paywall_btn_buy_year));

        // With no purchase set, buying posts nothing and the month button stays usable, and so
        // does restore.
        click(activity, R.id.fr_paywall_btn_buy_month);
        assertEquals(0, count("POST /api/subscription/"));
        assertTrue(activity.findViewById(R.id.fr_paywall_btn_buy_month).isEnabled());
        click(activity, R.id.fr_paywall_tv_restore_purchases);
        assertEquals(0, count("POST /api/subscription/"));

        BillingClient.setPurchasesForTesting(Collections.singletonList(purchase("monthly.subscription.new", "subs", "token-month")));
        // Restore on a fresh paywall finds the purchase now held and posts it as the monthly
        // product.
        click(start(PaywallActivityV2.class), R.id.fr_paywall_tv_restore_purchases);
        JsonObject subscription = subscription(user);
        assertEquals("evveria_subscription_month_live", subscription.getAsJsonObject("product").get("id").getAsString());
        assertTrue(subscription.get("expiration_date").getAsString().startsWith("2030-02-15T"));
    }

    @Test
    public void aPurchaseSetThroughTheStoreIsPostedWithItsExpiryAndAnUpgradeReplacesIt() throws Exception {
        int user = signInComplete("+41790001503");
        PaywallActivityV2 activity = buyMonthly();
        JsonObject subscription = subscription(user);
        assertEquals("evveria_subscription_month_live", subscription.getAsJsonObject("product").get("id").getAsString());
        assertEquals("token-month", subscription.get("transaction_id").getAsString());
        assertTrue(subscription.get("expiration_date").getAsString().startsWith("2030-02-15T"));
        // The plan just bought is disabled and the other stays enabled.
        assertFalse(activity.findViewById(R.id.fr_paywall_btn_buy_month).isEnabled());
        assertTrue(activity.findViewById(R.id.fr_paywall_btn_buy_year).isEnabled());

        BillingClient.setPurchasesForTesting(Collections.singletonList(purchase("annual.subscription.new", "subs", "token-year")));
        click(activity, R.id.fr_paywall_btn_buy_year);
        List<String> requests = backend.requests();
        // The DELETE just before the last POST shows the old plan is dropped before the upgrade is
        // recorded.
        assertEquals("DELETE /api/subscription/", requests.get(requests.lastIndexOf("POST /api/subscription/") - 1));
        assertEquals("evveria_subscription_annual_live", subscription(user).getAsJsonObject("product").get("id").getAsString());
        assertFalse(activity.findViewById(R.id.fr_paywall_btn_buy_year).isEnabled());
        assertTrue(activity.findViewById(R.id.fr_paywall_btn_buy_month).isEnabled());
    }

    @Test
    public void anUpgradeOfASubscriptionTheServerNoLongerHasCreatesIt() throws Exception {
        int user = signInComplete("+41790001504");
        PaywallActivityV2 activity = buyMonthly();
        // Removes the subscription on the server directly, so the upgrade meets a server with no
        // subscription.
        call("DELETE", "api/subscription/", prefs().getTokenHeader(), "{}");

        BillingClient.setPurchasesForTesting(Collections.singletonList(purchase("annual.subscription.new", "subs", "token-year")));
        click(activity, R.id.fr_paywall_btn_buy_year);
        // One DELETE comes from the test and one from the upgrade; the annual plan is created
        // anyway.
        assertEquals(2, count("DELETE /api/subscription/"));
        assertEquals("evveria_subscription_annual_live", subscription(user).getAsJsonObject("product").get("id").getAsString());
    }

    @Test
    public void thePlanPageShowsTheCurrentPlanAndLeadsAPremiumUserToItsManagement() throws Exception {
        signInComplete("+41790001505");
        PremiumFeaturesActivity free = start(PremiumFeaturesActivity.class);
        // The free label is wrapped in the same format string the screen uses, so the two texts
        // can be compared.
        assertEquals(plan(free, free.getString(R.string.free)), text(free, R.id.text_subscription));

        buyMonthly();
        PremiumFeaturesActivity premium = start(PremiumFeaturesActivity.class);
        String monthly = premium.getString(R.string.premium) + " (" + premium.getString(R.string.monthly) + ")";
        assertEquals(plan(premium, monthly), text(premium, R.id.text_subscription));

        // The premium block must have a height, or the click below would hit nothing visible.
        assertTrue("the premium block is laid out", premium.findViewById(R.id.frame_premium).getHeight() > 0);
        click(premium, R.id.frame_premium);
        click(premium, R.id.button_manage_subscriptions);
        assertEquals(ManagePremiumActivity.class.getName(), nextStarted(premium).getComponent().getClassName());
    }

    @Test
    public void thePartnerScreenListsTheOffersRedeemsACodeAndRemovesIt() throws IOException {
        int user = signInComplete("+41790001510");
        backend.seed().partner("Sunny Kids Club", "SUNNY-1");
        // An empty code opens the offer list; a code opens that code's page.
        PartnerSubscriptionActivity offers = partners("");
        RecyclerView list = laidOut(offers.findViewById(R.id.recycler_partners));
        assertEquals("Sunny Kids Club", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_partner_name)).getText().toString());
        // Opens the first offer, then redeems its code through the voucher field.
        clickItem(offers, R.id.recycler_partners, 0);
        ((EditText) offers.findViewById(R.id.edit_voucher)).setText("SUNNY-1");
        click(offers, R.id.cpb_redeem_voucher);
        assertTrue(shown(offers) instanceof PartnerFragment);
        // Redeeming adds one partner product to the user on the server.
        assertEquals(1, get("api/users/" + user + "/").getAsJsonArray("partner_products").size());

        PartnerSubscriptionActivity code = partners("SUNNY-1");
        assertEquals("SUNNY-1", text(code, R.id.text_code));
        assertTrue("the delete control has words", text(code, R.id.text_delete_code).length() > 0);
        click(code, R.id.text_delete_code);
        // The confirmation sheet is the first child fragment of the screen shown in the container.
        DialogFragment sheet = (DialogFragment) shown(code).getChildFragmentManager().getFragments().get(0);
        sheet.requireDialog().findViewById(R.id.bottom_sheet_selector_done_bnt).performClick();
        settle();
        assertEquals(1, count("POST /api/remove-partnercode"));
        assertEquals(0, get("api/users/" + user + "/").getAsJsonArray("partner_products").size());
        // After removal the server holds no partner product and the screen closes itself.
        assertTrue(code.isFinishing());
    }

    @Test
    public void buyingACreditPackEndsUnpaidAndASetPurchaseIsValidatedAndRaisesTheBalance() throws Exception {
        int user = signInComplete("+41790001506");
        // The user starts with 2 credits; the pack adds 5 on the server once validated.
        backend.seed().credits(user, 2).product("credits_pack_5", "5 credits", 5);
        BillingClient.setSkuDetailsForTesting(Collections.singletonList(product("credits_pack_5", "inapp", 5_000_000)));
        CreditsActivity activity = start(CreditsActivity.class);
        assertTrue(activity.findViewById(R.id.credits_list).getHeight() > 0);
        assertEquals(activity.getString(R.string.credits_left_param, "2"), text(activity, R.id.credits_left));

        clickItem(activity, R.id.credits_list, 0);
        click(activity, R.id.button_buy);
        // Buying with no purchase set does not validate anything.
        assertEquals(0, count("POST /api/validatepurchase/android"));

        BillingClient.setPurchasesForTesting(Collections.singletonList(purchase("credits_pack_5", "inapp", "pack-token")));
        click(activity, R.id.button_buy);
        assertEquals(1, count("POST /api/validatepurchase/android"));
        // Once validated the balance shows 2 + 5 = 7, and the server reports the same.
        assertEquals(activity.getString(R.string.credits_left_param, "7"), text(activity, R.id.credits_left));
        assertEquals(7, get("api/credits/").get("credits").getAsInt());
    }

    @Test
    public void theCreditHistoryPages() throws IOException {
        signInComplete("+41790001507");
        backend.seed().product("credits_pack_5", "5 credits", 5);
        // 22 validated purchases give 22 history entries, more than the first page holds.
        for (int i = 0; i < 22; i++) {
            call("POST", "api/validatepurchase/android", prefs().getTokenHeader(),
                    "{\"product_id\":\"credits_pack_5\",\"token\":\"history-" + i + "\"}");
        }
        CreditsActivity activity = start(CreditsActivity.class);
        click(activity, R.id.credits_recent_transactions);
        RecyclerView list = activity.findViewById(R.id.recycler_credits_translation);
        assertEquals(1, count("GET /api/credit-transactions/"));
        // The size of the first page is kept so the refresh check can compare against it.
        int firstPage = list.getAdapter().getItemCount();

        // Scrolling to the last row of the first page, and laying out again, triggers the second
        // page request.
        laidOut(list).scrollToPosition(list.getAdapter().getItemCount() - 1);
        laidOut(list);
        settle();
        assertEquals(2, count("GET /api/credit-transactions/"));
        // Both pages together hold all 22 entries.
        assertEquals(22, list.getAdapter().getItemCount());

        // A pull refresh reloads from the first page.
        ((app.credits.history.CreditsFragment) shown(activity)).onRefresh();
        settle();
        assertEquals(3, count("GET /api/credit-transactions/"));
        // After a refresh only the first page is loaded again.
        assertEquals(firstPage, list.getAdapter().getItemCount());
    }

    @Test
    public void aVoucherIsRedeemedAndAWrongOneRefused() throws IOException {
        int user = signInComplete("+41790001508");
        backend.seed().partner("Sunny Kids Club", "SUNNY-1");
        CreditsActivity activity = start(CreditsActivity.class);
        // Item 3 of the credits list opens the voucher entry screen.
        clickItem(activity, R.id.credits_list, 3);
        assertTrue(shown(activity) instanceof PartnerCodeFragment);

        ((EditText) activity.findViewById(R.id.edit_voucher)).setText("WRONG-9");
        click(activity, R.id.cpb_redeem_voucher);
        // A wrong code shows a toast, keeps the voucher screen and grants nothing.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof PartnerCodeFragment);
        assertEquals(0, get("api/users/" + user + "/").getAsJsonArray("partner_products").size());

        ((EditText) activity.findViewById(R.id.edit_voucher)).setText("SUNNY-1");
        click(activity, R.id.cpb_redeem_voucher);
        // The right code leaves the voucher screen and grants one partner product.
        assertFalse(shown(activity) instanceof PartnerCodeFragment);
        assertEquals(1, get("api/users/" + user + "/")
                .getAsJsonArray("partner_products").size());
    }

    @Test
    public void theScannerWelcomeOffersCreditsWithoutCreditsAndScanningWithSome() throws IOException {
        int user = signInComplete("+41790001509");
        // With no credits the welcome shows the credits offer, and its button opens the credits
        // screen.
        WelcomeScanActivity none = start(WelcomeScanActivity.class);
        assertTrue(shown(none) instanceof fragments.CreditsFragment);
        click(none, R.id.button_welcome_limit_contact_us);
        assertEquals(CreditsActivity.class.getName(), nextStarted(none).getComponent().getClassName());

        backend.seed().credits(user, 5);
        // With 5 credits seeded the welcome shows the scanning screen with the count.
        WelcomeScanActivity some = start(WelcomeScanActivity.class);
        assertTrue(shown(some) instanceof AddEventsFragment);
        assertEquals("5", text(some, R.id.text_welcome_credits_count));
    }

    // ---- helpers

    private static <T extends Activity> T start(Class<T> activity) {
        // setup() runs create, start and resume; settle() follows so the screen has loaded its
        // data before any check.
        T started = Robolectric.buildActivity(activity).setup().get();
        settle();
        return started;
    }

    private static PartnerSubscriptionActivity partners(String code) {
        // The code goes in the "partner_code" extra; an empty string opens the offer list.
        Intent intent = new Intent(context(), PartnerSubscriptionActivity.class).putExtra("partner_code", code);
        PartnerSubscriptionActivity started = Robolectric.buildActivity(PartnerSubscriptionActivity.class, intent).setup().get();
        settle();
        return started;
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails on the missing id instead of throwing a null pointer at the click.
        assertNotNull(view);
        view.performClick();
        settle();
    }

    private static void clickItem(Activity activity, int list, int position) {
        // The list is laid out first so that the view holder at that position exists.
        laidOut(activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A measure spec of 0 is UNSPECIFIED with size 0; the fixed 1080 × 1920 layout then lets
        // the list create its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment shown(Activity activity) {
        // The fragment now in the shared container, or null when there is none.
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String plan(Activity activity, String plan) {
        // Html.fromHtml drops the markup, leaving the plain text the TextView shows.
        return Html.fromHtml(activity.getString(R.string.current_subscription, plan)).toString();
    }

    private int count(String request) {
        // Counts exact matches, so the method and path must both agree.
        return Collections.frequency(backend.requests(), request);
    }

    private JsonObject get(String path) throws IOException {
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", prefs().getTokenHeader()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Parses the body as a JSON object without checking the status code.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject subscription(int user) throws IOException {
        // Reads the subscription from the user resource, which is where the purchase tests look
        // for product, expiry and transaction id.
        return get("api/users/" + user + "/").getAsJsonObject("subscription");
    }

    /** The paywall, with a monthly subscription that the test has the store hand over, bought. */
    private PaywallActivityV2 buyMonthly() throws JSONException {
        offerSubscriptions();
        // The purchase is set before the paywall starts, so the buy click receives it and posts
        // exactly one subscription.
        BillingClient.setPurchasesForTesting(Collections.singletonList(purchase("monthly.subscription.new", "subs", "token-month")));
        PaywallActivityV2 activity = start(PaywallActivityV2.class);
        click(activity, R.id.fr_paywall_btn_buy_month);
        assertEquals(1, count("POST /api/subscription/"));
        return activity;
    }

    private static void offerSubscriptions() throws JSONException {
        BillingClient.setSkuDetailsForTesting(Arrays.asList(product("monthly.subscription.new", "subs", 4_000_000),
                product("annual.subscription.new", "subs", 40_000_000)));
    }

    private static SkuDetails product(String sku, String type, long micros) throws JSONException {
        // The price text is micros ÷ 1e6 with two decimals in the root locale, for example
        // 40_000_000 → "CHF 40.00".
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"price\":\"CHF "
                + String.format(java.util.Locale.ROOT, "%.2f", micros / 1e6) + "\",\"price_amount_micros\":" + micros
                + ",\"price_currency_code\":\"CHF\",\"title\":\"" + sku + "\"}");
    }

    private static Purchase purchase(String sku, String type, String token) throws JSONException {
        // Each purchase starts unacknowledged, with the given token, which the server stores as
        // the transaction id.
        return new Purchase("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"purchaseTime\":" + PURCHASE_TIME
                + ",\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "signature");
    }
}
