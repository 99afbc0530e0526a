/*
 * Persists the last push subscription's uid, platform string, uuid and language, plus a migration
 * flag, in one SharedPreferences object. Changes go through a chained Editor. Reads fall back to
 * sentinel defaults for keys never written, and isEmpty treats the subscription as absent while
 * either the uid or the uuid still holds its sentinel.
 */
package com.yandex.dalveto.androidapp.notifications.push.data;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.localization.data.persistence.LanguageIdConverter;
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId;
import com.yandex.dalveto.androidapp.preferences.AbstractPreferencesEditor;

public class PushSubscriptionPrefs {

    /**
     * These are the sentinels for unsaved values; resetLastSubscribed writes them back so that
     * isEmpty reports true again.
     */
    private static final long NO_UID = -1;
    private static final String NO_UUID = "";

    private static final String KEY_LAST_SUBSCRIBED_YANDEX_UID = "last-subscribed-yandex-uid";
    private static final String KEY_LAST_SUBSCRIBED_SERVICE = "last-subscribed-service";
    /**
     * Stored values are found by this exact string, so renaming it would lose any uuid already
     * saved under it.
     */
    private static final String KEY_LAST_SUBSCRIPTION_UUID = "last-subscribtion-uuid";
    private static final String KEY_LAST_UPDATED_LANGUAGE = "last-updated-language";
    private static final String KEY_HAS_MIGRATED_TO_NEW_PROJECT = "has-migrated-to-new-project";

    private final SharedPreferences preferences;

    public PushSubscriptionPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getUid() {
        return preferences.getLong(KEY_LAST_SUBSCRIBED_YANDEX_UID, NO_UID);
    }

    public String getPlatform() {
        return preferences.getString(KEY_LAST_SUBSCRIBED_SERVICE, "");
    }

    public String getUuid() {
        return preferences.getString(KEY_LAST_SUBSCRIPTION_UUID, NO_UUID);
    }

    public LanguageId getLanguageId() {
        // The null default separates a language that was never saved, which maps to
        // LanguageId.UNKNOWN, from a stored one, which is handed to LanguageIdConverter.
        String serialized = preferences.getString(KEY_LAST_UPDATED_LANGUAGE, null);
        if (serialized != null) {
            return LanguageIdConverter.deserialize(serialized);
        }
        return LanguageId.UNKNOWN;
    }

    public boolean isEmpty() {
        // Example: uid 42 with uuid "" is empty, and so is uid -1 with any uuid; only when both
        // are set does it count as a subscription.
        return NO_UID == getUid() || NO_UUID.equals(getUuid());
    }

    public boolean hasMigratedToNewFirebaseProject() {
        // An empty subscription counts as migrated; otherwise the stored flag decides, and it is
        // false when never set.
        return isEmpty() || preferences.getBoolean(KEY_HAS_MIGRATED_TO_NEW_PROJECT, false);
    }

    public void clear() {
        // This wipes every key in these preferences, including the migration flag, not just the
        // subscription fields.
        preferences.edit().clear().apply();
    }

    /**
     * Each call opens a new SharedPreferences.Editor, so changes staged through separate edit
     * calls do not share state.
     */
    public PushSubscriptionPrefs.Editor edit() {
        return new PushSubscriptionPrefs.Editor(preferences.edit());
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public PushSubscriptionPrefs.Editor putUid(long uid) {
            this.editor.putLong(PushSubscriptionPrefs.KEY_LAST_SUBSCRIBED_YANDEX_UID, uid);
            return this;
        }

        public PushSubscriptionPrefs.Editor putPlatform(String platform) {
            this.editor.putString(PushSubscriptionPrefs.KEY_LAST_SUBSCRIBED_SERVICE, platform);
            return this;
        }

        public PushSubscriptionPrefs.Editor putUuid(String uuid) {
            this.editor.putString(PushSubscriptionPrefs.KEY_LAST_SUBSCRIPTION_UUID, uuid);
            return this;
        }

        public PushSubscriptionPrefs.Editor putLanguageId(LanguageId languageId) {
            this.editor.putString(PushSubscriptionPrefs.KEY_LAST_UPDATED_LANGUAGE, LanguageIdConverter.serialize(languageId));
            return this;
        }

        /**
         * Empties the last subscription: uid and uuid go back to their never-saved values, so
         * isEmpty reads true, and the language is removed.
         */
        public PushSubscriptionPrefs.Editor resetLastSubscribed() {
            // With the key gone, getLanguageId falls back to LanguageId.UNKNOWN; the platform
            // value is left as stored.
            this.editor.remove(PushSubscriptionPrefs.KEY_LAST_UPDATED_LANGUAGE);
            return putUid(PushSubscriptionPrefs.NO_UID).putUuid(PushSubscriptionPrefs.NO_UUID);
        }

        public PushSubscriptionPrefs.Editor setMigratedToNewFirebaseProject() {
            // Once this is written, hasMigratedToNewFirebaseProject stays true even for a
            // non-empty subscription, until clear removes the key.
            this.editor.putBoolean(PushSubscriptionPrefs.KEY_HAS_MIGRATED_TO_NEW_PROJECT, true);
            return this;
        }
    }
}
