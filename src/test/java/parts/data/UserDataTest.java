/*
 * Drives the user repository through sign-up, profile, family, subscription, credit and partner
 * flows against the test backend. Each test signs in its own phone number first. Results come from
 * get; failures are checked by HTTP status with assertHttp or by exception type with error.
 * Several tests end by going offline to show the values the local Realm store serves.
 */
package parts.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.ConfirmationParameters;
import com.evveria.app.data.user.parameter.ParameterAddToFamily;
import com.evveria.app.data.user.parameter.PathParameterSubscription;
import com.evveria.app.data.user.parameter.PostParameterCreateFamily;
import com.evveria.app.data.user.parameter.PostParameterSubscription;
import com.evveria.app.data.user.parameter.PostParameterValidatePurchase;
import com.evveria.app.data.user.parameter.RegistrationParameters;
import com.evveria.app.data.user.parameter.UserProfileParameters;
import com.evveria.app.data.user.parameter.ValidatePartnerProductCodeParameter;
import com.evveria.app.data.user.response.GetParameterCreditsTransactions;

import org.junit.Test;

import java.util.List;

import app.usecase.UserRequest;
import app.user.usecase.FetchUserUseCase;
import errors.NoConnectivityException;

/** The user's data through UserRepository / UserRemoteStore / UserLocalStore and their use cases. */
public class UserDataTest extends DataTest {

    /**
     * Looked up again on each call, so every test uses whatever instance graph holds at that
     * moment.
     */
    private UserRepository users() throws Exception {
        return graph("userRepository");
    }

    @Test
    public void signUpConfirmsTheSmsCodeAndStoresTheSession() throws Exception {
        get(users().register(new RegistrationParameters.Builder().mobilePhone("+41790001111").deviceId("dev-1").build()));
        // The stub backend exposes the activation code it issued for the number, so no SMS is
        // needed.
        String code = backend.activationCode("+41790001111");
        // A code sure to differ from the real one: "0000", unless the real code is "0000", in
        // which case "1111".
        String wrong = code.equals("0000") ? "1111" : "0000";

        // The wrong code is rejected with 400 first. The right code then succeeds, so a failed
        // attempt does not spoil the pending activation.
        assertHttp(400, users().confirm(new ConfirmationParameters.Builder().activationCode(wrong).deviceId("dev-1").build()));
        get(users().confirm(new ConfirmationParameters.Builder().activationCode(code).deviceId("dev-1").build()));

        // The backend keeps the id as a number; String.valueOf makes it comparable with the string
        // held in prefs.
        String userId = String.valueOf(backend.userId("+41790001111"));
        assertEquals(userId, prefs().getUserId());
        // The API token's user id must agree with the id that confirm stored in prefs.
        assertEquals(userId, get(users().getApiToken()).getUserId());
        offline();   // the signed-in user is now served from Realm
        FetchUserUseCase fetchUser = graph("fetchUserUseCase");
        // The offline fetch must still return the phone number of the user who confirmed above.
        assertEquals("+41790001111", get(fetchUser.execute(new UserRequest())).getMobilePhone());
    }

    @Test
    public void profileRoundTripAndTheSessionErrors() throws Exception {
        signIn("+41790001112");
        // edit returns the updated user, so the new first name is visible without another request.
        User user = get(users().edit(new UserProfileParameters.Builder().firstName("Mia").lastName("Keller").build()));
        assertEquals("Mia", user.getFirstName());
        // A separate getUser reads the last name back from the server, checking that the edit was
        // stored.
        assertEquals("Keller", get(users().getUser(new UserRequest())).getLastName());

        // Replaces the stored token, so the next request is sent with a token the backend does not
        // accept, giving 401.
        prefs().saveToken("not-a-token");
        assertHttp(401, users().getUser(new UserRequest()));

        offline();   // AuthInterceptor stops the request before it is sent
        // error yields what the call failed with; offline it must be the connectivity exception,
        // not an HTTP error.
        assertTrue(error(users().refreshUser(new UserRequest())) instanceof NoConnectivityException);
    }

    @Test
    public void familyRoundTripFallsBackToRealmOffline() throws Exception {
        signIn("+41790001113");
        Family family = get(users().createFamily(new PostParameterCreateFamily.Builder().name("Keller").build()));
        MemberFamily kid = get(users().addToFamily(new ParameterAddToFamily.Builder().familyId(family.getId())
                .firstName("Lou").lastName("Keller").build()));
        // A member added by hand starts inactive.
        assertFalse(kid.getActive());
        get(users().updateFamily(new PostParameterCreateFamily.Builder().id(family.getId()).name("Keller-Berg").build()));
        List<MemberFamily> members = get(users().getFamilyMembers(family.getId()));
        // Two members are expected after a single addToFamily, so the family holds one member
        // besides the one added here.
        assertEquals(2, members.size());

        offline();
        // Offline, the family must come from Realm with the new name and both members, so the
        // rename and the member list were both cached.
        Family cached = get(users().getFamily(family.getId()));
        assertEquals("Keller-Berg", cached.getName());
        assertEquals(2, cached.getMembers().size());
    }

    @Test
    public void subscriptionPatchIs404UntilOneIsPosted() throws Exception {
        signIn("+41790001114");
        // One PATCH request built once and sent twice: before and after a subscription exists.
        PathParameterSubscription renew = new PathParameterSubscription.Builder().product("evveria_subscription_annual_live")
                .transactionId("t-2").expirationDate("2031-01-01").build();
        // Patching before any subscription was posted fails with 404.
        assertHttp(404, users().updateSubscription(renew));
        get(users().subscription(new PostParameterSubscription.Builder().product("evveria_subscription_month_live")
                .transactionId("t-1").expirationDate("2030-01-01").build()));
        // After the monthly subscription is posted, the same patch succeeds and switches the
        // product to the annual one.
        assertEquals("evveria_subscription_annual_live", get(users().updateSubscription(renew)).getProduct().getId());
        // A fresh getUser shows the patched product, so the change is stored on the user and not
        // only echoed in the response.
        assertEquals("evveria_subscription_annual_live", get(users().getUser(new UserRequest())).getSubscription().getProduct().getId());
    }

    @Test
    public void creditsAndPartnerCodes() throws Exception {
        int userId = signIn("+41790001115");
        // The seed registers a 10-credit product, gives the user 2 credits and adds a partner with
        // a code.
        backend.seed().product("credits_pack_10", "10 credits", 10).credits(userId, 2).partner("Zoo", "ZOO-1");
        // Validating the purchase returns the pack's 10 credits.
        assertEquals(10, get(users().validatePurchase(new PostParameterValidatePurchase.Builder().product("credits_pack_10")
                .transactionId("play-token").build())).getCredits());
        // 2 seeded + 10 purchased = 12.
        assertEquals(12, get(users().getCredits()).getCredits());
        // The single transaction in the first page of 20 is the pack just bought.
        assertEquals("credits_pack_10", get(users().getCreditsTransactions(new GetParameterCreditsTransactions.Builder()
                .limit("20").offset("0").build())).getResults().get(0).getProductId());

        get(users().validatePartnerCode(new ValidatePartnerProductCodeParameter.Builder().code("ZOO-1").build()));
        User user = get(users().getUser(new UserRequest()));
        // Validating the partner code attaches that partner to the user, visible through the
        // profile.
        assertEquals("ZOO-1", user.getPartners().get(0).getPartnerDetail().getCode());
    }

    @Test
    public void theProfileBeforeAndAfterAnEditIsOneUserInAHashSet() throws Exception {
        signIn("+41790001116");
        User before = get(users().getUser(new UserRequest()));
        User after = get(users().edit(new UserProfileParameters.Builder().firstName("Mia").lastName("Keller").build()));
        // The two profiles differ in name yet must be equal, so User equality does not depend on
        // the edited fields.
        assertEquals(before, after);
        // The set collapses to one element only if hashCode agrees with equals for both.
        assertEquals(1, new java.util.HashSet<>(java.util.Arrays.asList(before, after)).size());
    }
}
