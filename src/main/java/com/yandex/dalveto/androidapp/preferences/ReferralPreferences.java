/*
 * Stores referral data in one SharedPreferences file: a campaign name, a registration code, a
 * last-visit timestamp, a per-user referral code and a flag for showing the referral program.
 * Getters read the preferences directly. Writes go through the chained Editor, whose changes are
 * staged on a SharedPreferences.Editor and become visible to the getters only once that editor is
 * committed or applied.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.preferences.PreferenceValues;

public class ReferralPreferences {

    private static final String KEY_FACEBOOK_CAMPAIGN = "facebook_campaign";
    private static final String KEY_REFERRAL_CODE = "refCode_";
    public static final String KEY_REGISTRATION_CODE = "regCode";
    public static final String KEY_LAST_VISIT_TS = "lastVisitTs";
    private static final String KEY_SHOW_REFERRAL_PROGRAM = "showReferralProgram";

    private final SharedPreferences preferences;
    private final PrefsDataSourceInvalidationTracker invalidationTracker;

    public ReferralPreferences(final SharedPreferences preferences) {
        this.preferences = preferences;
        // The tracker is built over the same preferences instance that the getters and edit() use,
        // and is handed out by getInvalidationTracker.
        this.invalidationTracker = new PrefsDataSourceInvalidationTracker(preferences);
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public String getFacebookCampaignName() {
        return preferences.getString(KEY_FACEBOOK_CAMPAIGN, null);
    }

    public DataSourceInvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public Long getLastVisitTs() {
        return PreferenceValues.readLong(preferences, KEY_LAST_VISIT_TS);
    }

    /**
     * Returns null when no code has been stored for this user; codes of different users live under
     * separate keys.
     */
    public String getReferralCode(long userId) {
        return preferences.getString(buildKey(userId), null);
    }

    public String getRegistrationCode() {
        return preferences.getString(KEY_REGISTRATION_CODE, null);
    }

    /**
     * False until a fetch of the experiments has stored the flag.
     */
    public boolean shouldShowReferralProgram() {
        return preferences.getBoolean(KEY_SHOW_REFERRAL_PROGRAM, false);
    }

    /**
     * Appends the decimal id to the prefix, so user 42 maps to refCode_42; the Editor calls this
     * same method, which keeps reads and writes on matching keys.
     */
    private static String buildKey(long userId) {
        return KEY_REFERRAL_CODE + userId;
    }


    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor putFacebookCampaign(String campaign) {
            editor.putString(KEY_FACEBOOK_CAMPAIGN, campaign);
            return this;
        }

        /**
         * The Long is unboxed for putLong, so a null argument throws NullPointerException.
         */
        public Editor putLastVisitTs(Long lastVisitTs) {
            editor.putLong(KEY_LAST_VISIT_TS, lastVisitTs);
            return this;
        }

        public Editor putReferralCode(long userId, String referralCode) {
            editor.putString(ReferralPreferences.buildKey(userId), referralCode);
            return this;
        }

        public Editor putRegistrationCode(String code) {
            editor.putString(ReferralPreferences.KEY_REGISTRATION_CODE, code);
            return this;
        }

        public Editor putShowReferralProgram(boolean showReferralProgram) {
            editor.putBoolean(ReferralPreferences.KEY_SHOW_REFERRAL_PROGRAM, showReferralProgram);
            return this;
        }
    }

}
