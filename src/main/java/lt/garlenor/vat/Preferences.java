/*
 * Wraps the app's default SharedPreferences in static get/set pairs, one key per setting, such as
 * sign-up id, tips, update prompts, country code and load timestamps. Every getter supplies a
 * default for a missing key, so callers never need to check for absence. Every setter commits
 * through apply(), which updates the in-memory store at once and writes to disk in the background,
 * so a getter called right after sees the new value. No state is held in this class itself; the
 * Context is only used to reach the shared store.
 */
package lt.garlenor.vat;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.preference.PreferenceManager;

import java.util.Date;

public class Preferences {

    /**
     * These strings are the names values are stored under; renaming one makes its getter miss the
     * value already on the device and fall back to the default.
     */
    private static final String KEY_SIGN_UP_ID = "SIGN_UP_ID";
    private static final String KEY_SIGN_UP_ID_SHOWED = "SIGN_UP_ID_SHOWED";
    private static final String KEY_LAST_LOCATOR_SHOP_UPDATE = "LAST_LOCATOR_SHOPS_UPDATE";
    private static final String KEY_LAST_CUSTOMS_UPDATE = "LAST_CUSTOMS_UPDATE";
    private static final String KEY_NOTIFICATIONS_PER_DAY = "NOTIFICATIONS_PER_DAY";

    private static final String CMS_PAGES_STORE = "CMS_PAGES_STORE";

    private static final String KEY_SHOW_TIPS = "SHOW_TIPS";

    private static final String BUILD_VERSION = "BUILD_VERSION";
    private static final String SOFT_UPDATE_LAST_SHOWN = "SOFT_UPDATE_LAST_SHOWN";
    private static final String SHOW_HARD_UPDATE = "SHOW_HARD_UPDATE";
    private static final String SHOW_SOFT_UPDATE = "SHOW_SOFT_UPDATE";
    private static final String CURRENT_COUNTRY_CODE = "CURRENT_COUNTRY_CODE";
    private static final String LAST_CMS_LOAD_TIME = "LAST_CMS_LOAD_TIME";
    private static final String HOW_IT_WORKS_TIMES_SHOWN = "HOW_IT_WORKS_TIMES_SHOWN";
    private static final String HOW_IT_WORKS_LAST_SHOWN = "HOW_IT_WORKS_LAST_SHOWN";
    private static final String USER_ACCEPTED_TAC = "USER_ACCEPTED_TAC";
    private static final String LAST_CURRENCIES_LOAD_TIME = "LAST_CURRENCIES_LOAD_TIME";
    private static final String LOCATION_PERMISSIONS_DISCLOSURE_SHOWN = "LOCATION_PERMISSIONS_DISCLOSURE_SHOWN";


    /**
     * Stays false until setSignUpIdShowed or setSignUpId has run.
     */
    public static boolean isSignUpIdShowed(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SIGN_UP_ID_SHOWED, false);
    }

    public static void setSignUpIdShowed(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(KEY_SIGN_UP_ID_SHOWED, true).apply();
    }

    /**
     * Returns an empty string, not null, when no id has been stored.
     */
    public static String getSignUpId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_SIGN_UP_ID, "");
    }

    /**
     * Stores the id and then flags it as shown, through two separate apply() edits.
     */
    public static void setSignUpId(Context context, String signUpId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_SIGN_UP_ID, signUpId).apply();

        setSignUpIdShowed(context);
    }

    public static boolean showTips(Context context) {
        // Shows tips by default
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SHOW_TIPS, true);
    }

    /**
     * No method in this class sets the flag back to true, so once called, showTips keeps returning
     * false.
     */
    public static void setDontShowTips(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_SHOW_TIPS, false).apply();
    }

    /**
     * Returns 0 when no update has been recorded; the unit is whatever the caller passed to
     * setLastShopUpdate, which shares this key.
     */
    public static long getLastShopsUpdate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_LAST_LOCATOR_SHOP_UPDATE, 0);
    }

    public static void setLastShopUpdate(Context context, long timestamp) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(KEY_LAST_LOCATOR_SHOP_UPDATE, timestamp).apply();
    }

    public static long getLastCustomsUpdate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_LAST_CUSTOMS_UPDATE, 0);
    }

    public static void setLastCustomsUpdate(Context context, long timestamp) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(KEY_LAST_CUSTOMS_UPDATE, timestamp).apply();
    }

    /**
     * Defaults to 1 when the user has never chosen a value.
     */
    public static int getNotificationsPerDay(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_NOTIFICATIONS_PER_DAY, 1);
    }

    public static void setNotificationsPerDay(Context context, int number) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_NOTIFICATIONS_PER_DAY, number).apply();
    }

    /**
     * The caller's key is used as is, so a key equal to one of the constant names above would
     * overwrite that setting.
     */
    public static void setCmsPageLinks(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under the key, unlike most getters here.
     */
    public static String getCmsPageLinks(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    /**
     * putInt unboxes the Integer, so buildNumber must not be null or a NullPointerException is
     * thrown.
     */
    public static void setLastMigrationBuild(Context context, Integer buildNumber) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(BUILD_VERSION, buildNumber).apply();
    }

    /**
     * 0 means no migration build has been recorded yet.
     */
    public static Integer getLastMigrationBuild(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(BUILD_VERSION, 0);
    }

    /**
     * Stores the current time as milliseconds since the epoch.
     */
    public static void setSoftUpdateLastShown(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(SOFT_UPDATE_LAST_SHOWN, new Date().getTime()).apply();
    }

    public static Date getSoftUpdateLastShown(Context context) {
        // When never set, millis is 0 and the Date is the epoch, so "time since last shown" comes
        // out as the whole time since 1970 and reads as long overdue.
        Long millis = PreferenceManager.getDefaultSharedPreferences(context).getLong(SOFT_UPDATE_LAST_SHOWN, 0);
        return new Date(millis);
    }

    /**
     * The Boolean is unboxed by putBoolean, so it must not be null.
     */
    public static void setShowSoftUpdate(Context context, Boolean showSoftUpdate) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SHOW_SOFT_UPDATE, showSoftUpdate).apply();
    }

    public static Boolean shouldShowSoftUpdate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOW_SOFT_UPDATE, false);
    }

    public static Boolean shouldShowHardUpdate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOW_HARD_UPDATE, false);
    }

    /**
     * As with the soft-update setter, a null Boolean cannot be stored and throws when unboxed.
     */
    public static void setHardUpdate(Context context, Boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SHOW_HARD_UPDATE, show).apply();
    }

    public static void setCountryCode(Context context, String countryCode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CURRENT_COUNTRY_CODE, countryCode).apply();
    }

    public static String getCountryCode(Context context) {
        // Defaults to "EN" when no country has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(CURRENT_COUNTRY_CODE, "EN");
    }

    /**
     * millis is unboxed by putLong and must be non-null.
     */
    public static void setLastCmsLoadTime(Context context, Long millis) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(LAST_CMS_LOAD_TIME, millis).apply();
    }

    public static Long getLastCmsLoadTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(LAST_CMS_LOAD_TIME, 0);
    }

    /**
     * @return pair of (number of times how it works screen was shown / last time it was shown)
     * @param context
     */
    public static Pair<Integer, Long> getHowItWorksShowData(Context context) {
        // Both values come from the same store so the pair is read together.
        SharedPreferences store = PreferenceManager.getDefaultSharedPreferences(context);
        Integer timesShown = store.getInt(HOW_IT_WORKS_TIMES_SHOWN, 0);
        // A count of 0 and a time of 0 together mean the screen has never been shown.
        Long lastShown = store.getLong(HOW_IT_WORKS_LAST_SHOWN, 0);

        return new Pair<>(timesShown, lastShown);
    }

    public static void setHowItWorksWasShown(Context context) {
        // Reads the current count so it can be increased by one; for example a stored count of 2
        // becomes 3.
        Pair<Integer, Long> howItWorksShownData = getHowItWorksShowData(context);

        // Count and time are written in one editor, so they are applied together.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(HOW_IT_WORKS_TIMES_SHOWN, howItWorksShownData.first + 1)
                .putLong(HOW_IT_WORKS_LAST_SHOWN, System.currentTimeMillis())
                .apply();
    }

    public static Boolean isUserAcceptedTac(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(USER_ACCEPTED_TAC, false);
    }

    /**
     * The Boolean is unboxed when stored, so null is not accepted.
     */
    public static void setUserAcceptedTac(Context context, Boolean accepted) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(USER_ACCEPTED_TAC, accepted).apply();
    }

    public static void setLastCurrenciesLoadTime(Context context, Long millis) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(LAST_CURRENCIES_LOAD_TIME, millis).apply();
    }

    /**
     * Returns 0 when currencies have never been loaded, which makes any age check treat them as
     * stale.
     */
    public static Long getLastCurrenciesLoadTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(LAST_CURRENCIES_LOAD_TIME, 0);
    }

    public static Boolean isLocationDisclosureShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(LOCATION_PERMISSIONS_DISCLOSURE_SHOWN, false);
    }

    /**
     * Only ever sets the flag to true; no method here clears it.
     */
    public static void setLocationDisclosureShown(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(LOCATION_PERMISSIONS_DISCLOSURE_SHOWN, true).apply();
    }
}
