/*
 * Checks the device location settings a LocationRequest needs, through RxLocation. checkSilent
 * only reads the settings status and turns anything but success into an Exception naming the
 * status code. checkWithDialog goes through the library's resolution handling and stores the
 * current time in GeolocationPrefs. checkSettingsOnce takes that dialog route only when more than
 * SETTINGS_DIALOG_PERIOD_IN_DAYS have passed since the stored time; otherwise it uses the silent
 * check. checkSettingsUndeclinable follows a failure of the dialog route with a second settings
 * read to single out requests that are still fixable.
 */
package com.yandex.dalveto.androidapp.geolocation.gms;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.patloew.rxlocation.RxLocation;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.preferences.GeolocationPrefs;

import io.reactivex.Completable;

import java.util.concurrent.TimeUnit;

public class GoogleGeolocationSettings {

    private static final int SETTINGS_DIALOG_PERIOD_IN_DAYS = 7;

    private final RxLocation rxLocation;
    private final GeolocationPrefs geolocationPrefs;

    public GoogleGeolocationSettings(Context context, RxLocation rxLocation) {
        this.rxLocation = rxLocation;
        geolocationPrefs = PreferencesModule.getGeolocationPrefs(context);
    }

    public b checkSettingsOnce(LocationRequest locationRequest) {
        // Example: a stored time T means the dialog route is taken only once the current time
        // exceeds T + 604,800,000 ms, that is seven days later.
        long nextSettingsDialogTs = geolocationPrefs.getGmsSettingsCheckTs()
                + TimeUnit.DAYS.toMillis(SETTINGS_DIALOG_PERIOD_IN_DAYS);
        long currentTs = System.currentTimeMillis();

        if (nextSettingsDialogTs < currentTs) {
            return checkWithDialog(locationRequest)
                    .h(checkSilent(locationRequest));
        } else {
            return checkSilent(locationRequest);
        }
    }

    public b checkSettingsUndeclinable(LocationRequest locationRequest) {
        return checkWithDialog(locationRequest)
                .N(e -> cancellationErrorIfSettingsCanBeFixed(locationRequest, e))
                .O(this::fixableRequestWasCancelled);
    }

    private b cancellationErrorIfSettingsCanBeFixed(LocationRequest locationRequest, Throwable e) {
        return rxLocation.settings().check(locationRequest)
                .flatMapCompletable(response -> {
                    if (settingsCanBeFixed(response)) {
                        // The original error e is wrapped only when the fresh read still reports
                        // resolution required, which marks a fixable request that was left
                        // unfixed.
                        return Completable.D(new SettingsRequestCancelledException(e));
                    } else {
                        return Completable.n();
                    }
                });
    }

    private boolean fixableRequestWasCancelled(Throwable e) {
        // Matches only the wrapper built in cancellationErrorIfSettingsCanBeFixed, which tells a
        // fixable request that was cancelled apart from other failures.
        return e instanceof SettingsRequestCancelledException;
    }

    public b checkSilent(LocationRequest locationRequest) {
        return rxLocation.settings().check(locationRequest)
                .flatMapCompletable(response -> {
                    if (settingsSuccess(response)) {
                        return Completable.n();
                    } else {
                        // The message carries the raw code, e.g. "gms-settings error, status-code:
                        // 6" when resolution is required.
                        return Completable.D(new Exception("gms-settings error, status-code: "
                                + response.getStatus().getStatusCode()));
                    }
                });
    }

    private b checkWithDialog(LocationRequest locationRequest) {
        // Disregard success or cancellation. We just mark timestamp not to show it soon
        return rxLocation.settings().checkAndHandleResolutionCompletable(locationRequest)
                .C((r) -> geolocationPrefs.edit()
                        .setGmsSettingsCheckTs(System.currentTimeMillis())
                        .apply());
    }

    private boolean settingsSuccess(LocationSettingsResult response) {
        // 0: CommonStatusCodes.SUCCESS
        return response.getStatus().getStatusCode() == 0;
    }

    private boolean settingsCanBeFixed(LocationSettingsResult response) {
        // 6: CommonStatusCodes.RESOLUTION_REQUIRED
        return response.getStatus().getStatusCode() == 6;
    }

    private static class SettingsRequestCancelledException extends Exception {

        private SettingsRequestCancelledException(Throwable e) {
            super(e);
        }
    }
}
