/*
 * Stores app version tracking state in SharedPreferences: the first and last tracked version
 * names, the last notified version, the last platform version check with its custom parameters,
 * boot-relative timestamps and the backend API version. Reads go straight to the preferences.
 * Writes go through an Editor obtained from edit(), whose chained put calls take effect only when
 * apply() is called. The last check timestamp can also be observed through an invalidation
 * tracker, which is built over the same preferences unless another one is passed in.
 */
package com.yandex.dalveto.androidapp.preferences;

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter;
import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.core.persistence.preferences.Preferences;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.versions.PlatformVersion;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AppVersionPrefs implements Preferences<AppVersionPrefs.Editor> {

    private static final String LAST_TRACKED_VERSION_NAME = "last-tracked-version";
    private static final String FIRST_TRACKED_VERSION_NAME = "first-tracked-version";
    private static final String LAST_NOTIFY_TS_SINCE_BOOT = "last-notify-ts-since-boot";
    private static final String LAST_VERSION_WHEN_MAX_DIALOG_SHOWN = "last-version-when-max-dialog-shown";

    private static final String LAST_CHECK_MIN_VERSION = "last-min-version-check";
    private static final String LAST_CHECK_MAX_VERSION = "last-max-version-check";
    private static final String KEY_CUSTOM_PARAMS = "custom-params";
    private static final String LAST_CHECK_TS_SINCE_BOOT = "last-version-check-ts-since-boot";

    private static final String CURRENT_BACKEND_API_VERSION = "current-backend-api-version";

    private final SharedPreferences preferences;

    /**
     * Source of change signals for getLastCheckTsSinceBootUpdates; the one-argument constructor
     * builds it over the same preferences object that the getters read.
     */
    private final DataSourceInvalidationTracker invalidationTracker;

    public AppVersionPrefs(SharedPreferences preferences) {
        this(preferences, new PrefsDataSourceInvalidationTracker(preferences));
    }

    public AppVersionPrefs(@NonNull SharedPreferences preferences, @NonNull DataSourceInvalidationTracker invalidationTracker) {
        this.preferences = preferences;
        this.invalidationTracker = invalidationTracker;
    }

    @Override
    public Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * Returns an empty string, not null, when nothing has been stored.
     */
    public String getCurrentBackendApiVersion() {
        return preferences.getString(CURRENT_BACKEND_API_VERSION, "");
    }

    /**
     * Null until a putFirstTrackedVersion edit has been applied; isFirstVersionTrackedAlready
     * relies on that null.
     */
    public String getFirstTrackedVersionName() {
        return preferences.getString(FIRST_TRACKED_VERSION_NAME, null);
    }

    public long getLastCheckTsSinceBoot(long defaultValue) {
        return preferences.getLong(LAST_CHECK_TS_SINCE_BOOT, defaultValue);
    }

    /**
     * Each signal the tracker emits for the last check timestamp key is mapped to a fresh read of
     * that key, which defaults to 0 when absent; subscription to the tracker is moved onto the io
     * scheduler.
     */
    @NonNull
    public Observable<Long> getLastCheckTsSinceBootUpdates() {
        return RxAdapter.createObservable(
                invalidationTracker,
                LAST_CHECK_TS_SINCE_BOOT).
                subscribeOn(Schedulers.io()).
                map(ignore -> preferences.getLong(LAST_CHECK_TS_SINCE_BOOT, 0L));
    }

    /**
     * Reads the value written by putLastNotifiedVersion, returning an empty string when it is
     * unset.
     */
    @NonNull
    public String getLastNotifiedVersion() {
        return preferences.getString(LAST_VERSION_WHEN_MAX_DIALOG_SHOWN, "");
    }

    public long getLastNotifyTsSinceBoot(long defaultValue) {
        return preferences.getLong(LAST_NOTIFY_TS_SINCE_BOOT, defaultValue);
    }

    @NonNull
    public String getLastTrackedVersion() {
        return preferences.getString(LAST_TRACKED_VERSION_NAME, "");
    }

    /**
     * Rebuilds the PlatformVersion saved by putLastVersionCheck. It returns null unless both the
     * min and the max version strings exist. Missing custom params become an empty JSONObject,
     * while stored ones are parsed through JSONUtils. For example, min "1.0" and max "2.0" with no
     * params give a PlatformVersion with an empty params object, and a stored min with no max
     * gives null.
     */
    public PlatformVersion getLastVersionCheck() {
        String minVersion = preferences.getString(LAST_CHECK_MIN_VERSION, null);
        String maxVersion = preferences.getString(LAST_CHECK_MAX_VERSION, null);
        String customParams = preferences.getString(KEY_CUSTOM_PARAMS, null);
        JSONObject customParamsJson = customParams != null ? JSONUtils.toJsonObject(customParams) : new JSONObject();
        if (minVersion != null && maxVersion != null) {
            return new PlatformVersion(minVersion, maxVersion, customParamsJson);
        }
        return null;
    }

    public boolean isFirstVersionTrackedAlready() {
        return getFirstTrackedVersionName() != null;
    }

    /**
     * Only AppVersionPrefs.edit() can create one, so every Editor writes to the same preferences
     * the getters read.
     */
    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor putCurrentBackendApiVersion(String backendApiVersion) {
            editor.putString(CURRENT_BACKEND_API_VERSION, backendApiVersion);
            return this;
        }

        public Editor putFirstTrackedVersion(String versionName) {
            editor.putString(FIRST_TRACKED_VERSION_NAME, versionName);
            return this;
        }

        /**
         * Writes the key read by getLastCheckTsSinceBoot and watched by
         * getLastCheckTsSinceBootUpdates.
         */
        public Editor putLastCheckTs(long timeSinceBootMillis) {
            editor.putLong(LAST_CHECK_TS_SINCE_BOOT, timeSinceBootMillis);
            return this;
        }

        public Editor putLastNotifiedVersion(String notifiedVersion) {
            editor.putString(LAST_VERSION_WHEN_MAX_DIALOG_SHOWN, notifiedVersion);
            return this;
        }

        public Editor putLastNotifyTs(long tsSinceBoot) {
            editor.putLong(LAST_NOTIFY_TS_SINCE_BOOT, tsSinceBoot);
            return this;
        }

        public Editor putLastTrackedVersion(String versionName) {
            editor.putString(LAST_TRACKED_VERSION_NAME, versionName);
            return this;
        }

        /**
         * All three keys are staged on one editor, so a single apply() stores min, max and params
         * together from the same check.
         */
        public Editor putLastVersionCheck(PlatformVersion platformVersion) {
            editor.putString(LAST_CHECK_MIN_VERSION, platformVersion.getMinVersion());
            editor.putString(LAST_CHECK_MAX_VERSION, platformVersion.getMaxVersion());
            editor.putString(KEY_CUSTOM_PARAMS, JSONUtils.toString(platformVersion.getCustomParams()));
            return this;
        }

    }
}
