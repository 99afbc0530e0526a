/*
 * Remembers the last push subscription (its uuid and uid), the last language sent and when the
 * language was last checked. A missing subscription is marked by sentinels, EMPTY_UUID for the
 * uuid and -1 for the uid. Editor.resetLastSubscribed writes those sentinels back and clears the
 * language data.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

public class PushSubscriptionPrefs {
    private static final String EMPTY_UUID = "";
    private static final long EMPTY_YANDEX_UID = -1L;
    /**
     * These key strings are what is stored on the device; changing any of them makes existing
     * values read back as their defaults.
     */
    private static final String KEY_LAST_LANGUAGE_CHECK_TS = "lask-language-check-ts";
    private static final String KEY_LAST_SUBSCRIBED_YANDEX_UID = "last-subscribed-yandex-uid";
    private static final String KEY_LAST_SUBSCRIPTION_UUID = "last-subscribtion-uuid";
    private static final String KEY_LAST_UPDATED_LANGUAGE = "last-updated-language";
    private final SharedPreferences preferences;

    PushSubscriptionPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(this.preferences.edit());
    }

    public long getLastLanguageCheckTs() {
        return this.preferences.getLong(KEY_LAST_LANGUAGE_CHECK_TS, 0);
    }

    public long getLastSubscribedUid() {
        return this.preferences.getLong(KEY_LAST_SUBSCRIBED_YANDEX_UID, -1);
    }

    public String getLastSubscriptionUuid() {
        return this.preferences.getString(KEY_LAST_SUBSCRIPTION_UUID, "");
    }

    public String getLastUpdatedLanguage() {
        return this.preferences.getString(KEY_LAST_UPDATED_LANGUAGE, null);
    }

    /**
     * Both parts must be set: a stored uid with the EMPTY_UUID value, or a uuid with uid -1, still
     * counts as no subscription.
     */
    public boolean hasLastSubscription() {
        return getLastSubscribedUid() != -1 && !EMPTY_UUID.equals(getLastSubscriptionUuid());
    }

    public static class Editor extends AbstractPreferencesEditor {
        private Editor(android.content.SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor putLastLanguageCheckTs(long ts) {
            this.editor.putLong(PushSubscriptionPrefs.KEY_LAST_LANGUAGE_CHECK_TS, ts);
            return this;
        }

        /**
         * Writing the uuid and the uid together keeps the two checks in hasLastSubscription
         * consistent.
         */
        public Editor putLastSubscribed(String uuid, long yandexUid) {
            this.editor.putString(PushSubscriptionPrefs.KEY_LAST_SUBSCRIPTION_UUID, uuid);
            this.editor.putLong(PushSubscriptionPrefs.KEY_LAST_SUBSCRIBED_YANDEX_UID, yandexUid);
            return this;
        }

        public Editor putLastUpdatedLanguage(String language) {
            this.editor.putString(PushSubscriptionPrefs.KEY_LAST_UPDATED_LANGUAGE, language);
            return this;
        }

        public Editor resetLastSubscribed() {
            // Resets all four keys in one chain: the sentinels for the subscription, a null
            // language so that getLastUpdatedLanguage returns null again, and a timestamp of 0, as
            // if the language was never checked.
            return putLastSubscribed(PushSubscriptionPrefs.EMPTY_UUID, PushSubscriptionPrefs.EMPTY_YANDEX_UID).putLastUpdatedLanguage(null).putLastLanguageCheckTs(0);
        }
    }
}
