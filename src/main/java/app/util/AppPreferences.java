/*
 * Stores session, sync and UI flags for the app in one SharedPreferences instance. Almost every
 * key is Base64-encoded before use; the exceptions are "need_close" and the int "router_to". The
 * user, token, family and selected member values are Base64-encoded too, so each getter must read
 * a value exactly the way its setter wrote it. Writes go through apply, and later reads through
 * the same SharedPreferences already see the new value. clearSession blanks the login fields and
 * several flags, which makes isLoggedIn and isTokenExist report false until saveUser and saveToken
 * are called again.
 */
package app.util;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.muehlemann.evveria.app.R;

public class AppPreferences {

    private SharedPreferences preferences;


    public AppPreferences(SharedPreferences preferences){
        this.preferences = preferences;
    }

    /**
     * Reverses encode by Base64-decoding with the platform default charset. If decoding throws,
     * for example on characters outside the Base64 alphabet, the input string comes back
     * unchanged.
     */
    private static String decode(String encrypted){
        try {
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            return new String(data);
        } catch (Exception ignored){
            return encrypted;
        }
    }

    /**
     * Encodes without line breaks, using the same default charset that decode uses. Because keys
     * pass through here, renaming a key string changes the stored key and leaves the old entry
     * behind. On failure the message is logged and the source is returned as is.
     */
    private static String encode(String src){
        try {
            return Base64.encodeToString(src.getBytes(), Base64.NO_WRAP);
        } catch (Exception ignored) {
            Log.d("encrypt googleToken", "googleToken " + ignored.getMessage());
            return src;
        }
    }


    public void saveFamily(String family) {
        Editor editor = preferences.edit();
        // Both key and value are encoded; getFamily decodes the value on the way back.
        editor.putString(encode("family"), encode(family));
        editor.apply();
    }

    public void markFirebaseSynced() {
        Editor editor = preferences.edit();
        editor.putBoolean(encode("firebase_sync"), true);
        editor.apply();
    }

    /**
     * Storing a new token also clears firebase_sync, so isFirebaseSynced stays false until
     * markFirebaseSynced is called. The token itself is stored raw and read raw by
     * getFirebaseToken.
     */
    public void saveFirebaseToken(String googleToken) {
        Editor editor = preferences.edit();
        editor.putString(encode("firebase_token"), googleToken);
        Log.d("saveFireBaseToken ", "sendFirebaseToken");
        editor.putBoolean(encode("firebase_sync"), false);
        editor.apply();
    }

    public void setGoogleSyncBannerOpen(boolean googleSyncBannerOpen) {
        Editor editor = preferences.edit();
        editor.putBoolean(encode("google_sync_banner_open"), googleSyncBannerOpen);
        editor.apply();
    }

    public void saveGroupId(String group_id) {
        Editor editor = preferences.edit();
        editor.putString(encode("group_id"), group_id);
        editor.apply();
    }

    public void setNeedClose(boolean need) {
        Editor editor = preferences.edit();
        // The only boolean here stored under a plain, unencoded key.
        editor.putBoolean("need_close",need);
        editor.apply();
    }
    public void saveInvitationCode(String invitationCode) {
        Editor editor = preferences.edit();
        editor.putString(encode("invitation_code"), invitationCode);
        editor.apply();
    }

    /**
     * Writes a boolean under the encoded "router_to" key, which isRouterTo reads. saveRouterTo and
     * getRouterTo use the plain "router_to" key, a different entry, so the flag and the view id
     * never overwrite each other.
     */
    public void markRouterTo() {
        Editor editor = preferences.edit();
        editor.putBoolean(encode("router_to"), true);
        editor.apply();
    }

    public void markPaywallShown() {
        Editor editor = preferences.edit();
        editor.putBoolean(encode("paywall"), true);
        editor.apply();
    }

    public void saveLastReadNews(String lastNewsDate) {
        Editor editor = preferences.edit();
        editor.putString(encode("last_read_news"), lastNewsDate);
        editor.apply();
    }

    public void saveInfluencerId(String phone) {
        Editor editor = preferences.edit();
        editor.putString(encode("influenser_id"), phone);
        editor.apply();
    }

    public void saveRouterTo(int newViewId) {
        Editor editor = preferences.edit();
        editor.putInt("router_to", newViewId);
        editor.apply();
    }

    public void saveSelectedMember(String selectedMember) {
        Editor editor = preferences.edit();
        editor.putString(encode("selected_member"), encode(selectedMember));
        editor.apply();
    }

    public void setTermsRead(boolean value) {
        Editor editor = preferences.edit();
        editor.putBoolean(encode("terms_read"), value);
        editor.apply();
    }

    /**
     * The token is encoded on save. getTokenHeader decodes it, while isLoggedIn and isTokenExist
     * only test that the stored string is non-empty.
     */
    public void saveToken(String token) {
        Editor editor = preferences.edit();
        editor.putString(encode("token"), encode(token));
        editor.apply();
    }

    /**
     * apply updates the in-memory map at once, so the read right after it already sees true; the
     * read only feeds the log line.
     */
    public void markTutorialShown() {
        Editor editor = preferences.edit();
        editor.putBoolean(encode("tutorial"), true);
        editor.apply();

        boolean TUTORIAL_WAS = preferences.getBoolean(encode("tutorial"), false);
        Log.d("saveTutorial", "TUTORIAL_WAS " + TUTORIAL_WAS);
    }

    public void saveUnreadCount(int count){
        Editor editor = preferences.edit();
        editor.putInt(encode("unread"), count);
        editor.apply();
    }

    public void saveUser(String user) {
        Editor editor = preferences.edit();
        editor.putString(encode("user"), encode(user));
        editor.apply();
    }

    public void setWasGoogleSync(boolean val) {
        Editor editor = preferences.edit();
        editor.putBoolean(encode("is_was_google_sync"), val);
        editor.apply();
    }


    /**
     * putBoolean takes a primitive, so the Boolean is unboxed and passing null throws a
     * NullPointerException.
     */
    public void setFirstStart(Boolean isFirstStart) {
        Editor editor = preferences.edit();
        editor.putBoolean(encode("is_first_start"), isFirstStart);
        editor.apply();
    }


    /**
     * Switches between the week and active agenda views. Any stored mode other than week,
     * including an unknown id, switches to week. With nothing stored, getAgendaMode returns week,
     * so the first toggle selects active.
     */
    public void toggleAgendaMode() {
        if (getAgendaMode() == R.id.agenda_style_menu_view_week) {
            setAgendaMode(R.id.agenda_style_menu_view_active);
        } else {
            setAgendaMode(R.id.agenda_style_menu_view_week);
        }
    }

    /**
     * Blanks token, user and family with unencoded empty strings and resets the sync, unread,
     * terms and banner values. The Firebase token, group id, invitation code, tutorial, onboarding
     * and agenda settings are left in place.
     */
    public void clearSession() {
        Editor editor = preferences.edit();
        editor.putString(encode("token"), "");
        editor.putString(encode("user"), "");
        editor.putString(encode("family"), "");
        editor.putBoolean(encode("firebase_sync"), false);
        editor.putInt(encode("unread"), 0);
        editor.putBoolean(encode("terms_read"), false);
        editor.putBoolean(encode("google_sync_banner_open"), false);

        editor.apply();
    }

    /**
     * Returns -1 when nothing is stored. It pairs with saveTimestamp, which encodes the key the
     * same way, so callers pass the plain key to both.
     */
    public long getLongValue(String key) {
        return preferences.getLong(encode(key), -1);
    }

    public int getAgendaMode() {
        return preferences.getInt(encode("agenda_mode"), R.id.agenda_style_menu_view_week);
    }

    public String getFamily() {
        return decode(preferences.getString(encode("family"), null));
    }

    public String getFirebaseToken() {
        return preferences.getString(encode("firebase_token"), null);
    }


    public String getGroupId() {
        return preferences.getString(encode("group_id"), null);
    }

    public String getInvitationCode() {
        return preferences.getString(encode("invitation_code"), null);
    }

    /**
     * Defaults to an empty string, unlike the other string getters here, which default to null.
     */
    public String getLastReadNews() {
        return preferences.getString(encode("last_read_news"), "");
    }

    public String getInfluencerId() {
        return preferences.getString(encode("influenser_id"), null);
    }

    /**
     * Reads the plain key written by saveRouterTo; -1 means no view id has been stored.
     */
    public int getRouterTo() {
        return preferences.getInt("router_to", -1) ;

    }

    /**
     * Prefixes the decoded token: after saveToken("abc") this returns "Token abc".
     */
    public String getTokenHeader() {
        String token = preferences.getString(encode("token"), null);
        return "Token " + decode(token);      }

    /**
     * Returns a boxed Integer, but it can't be null because the default is 0.
     */
    public Integer getUnreadCount() {
        return preferences.getInt(encode("unread"), 0);
    }

    public String getUser() {
        return decode(preferences.getString(encode("user"), null));
    }

    public boolean isFirebaseSynced() {
        return preferences.getBoolean(encode("firebase_sync"), false);
    }

    public Boolean isFirstStart() {
        return preferences.getBoolean(encode("is_first_start"), false);
    }

    public boolean isGoogleSyncBannerOpen() {
        return preferences.getBoolean(encode("google_sync_banner_open"), false);
    }

    public boolean isRouterTo() {
        return preferences.getBoolean(encode("router_to"), false);
    }

    public boolean isPaywallShown() {
        return preferences.getBoolean(encode("paywall"), false);
    }

    public boolean isTermsRead() {
        return preferences.getBoolean(encode("terms_read"), false);
    }

    /**
     * Both values are checked in their stored form without decoding. A session needs a non-empty
     * user and a non-empty token, so this returns false after clearSession.
     */
    public Boolean isLoggedIn() {
        String user = preferences.getString(encode("user"), null);
        String token = preferences.getString(encode("token"), null);

        return (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(token));
    }

    public boolean isTutorialShown() {
        boolean TUTORIAL_WAS = preferences.getBoolean(encode("tutorial"), false);
        Log.d("isTutorialWas", "TUTORIAL_WAS " + TUTORIAL_WAS);
        return TUTORIAL_WAS;
    }




    /**
     * Stores the current wall-clock time in milliseconds under the encoded key; read it back with
     * getLongValue.
     */
    public void saveTimestamp(String key) {
        Editor editor = preferences.edit();
        editor.putLong(encode(key), System.currentTimeMillis());
        editor.apply();
    }

    public void setAgendaMode(int agendaMode) {
        Editor editor = preferences.edit();
        editor.putInt(encode("agenda_mode"), agendaMode);
        editor.apply();
    }

    public void setContestAvailable(boolean contestAvailable) {
        Editor editor = preferences.edit();
        editor.putBoolean(encode("contest_is_available"), contestAvailable);
        editor.apply();
    }

    /** A session exists once the sign-in confirmation stored its token. */
    public boolean isTokenExist() {
        return !TextUtils.isEmpty(preferences.getString(encode("token"), null));
    }

    /** The signed-in user's id, stored under "user" (see saveUser and getUser). */
    public void saveUserId(String userId) {
        saveUser(userId);
    }

    /**
     * Same entry that saveUserId writes, decoded by getUser.
     */
    public String getUserId() {
        return getUser();
    }

    /** The influencer id a dynamic link brought, which the sign-up reports to customer.io. */
    public String getCio() {
        return getInfluencerId();
    }

    public void setCio(String influencerId) {
        saveInfluencerId(influencerId);
    }

    public boolean isOnboardingPassed() {
        return preferences.getBoolean(encode("onboarding_passed"), false);
    }

    /**
     * Only ever sets the flag to true, and clearSession doesn't reset it, so once passed it stays
     * passed.
     */
    public void setOnboardingPassed() {
        preferences.edit().putBoolean(encode("onboarding_passed"), true).apply();
    }

    public void setConfirmationOpened(Boolean opened) {
        preferences.edit().putBoolean(encode("confirmation_opened"), opened).apply();
    }
}
