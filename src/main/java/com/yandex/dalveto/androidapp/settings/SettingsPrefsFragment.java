/*
 * Settings screen that loads preferences from XML and then wires their listeners. Creation first
 * injects dependencies from the worker component; if that component is missing, it redirects to
 * login and skips everything else. The Wi-Fi-only switch starts the assignment service and reports
 * an analytics event. The adult-content switch updates the worker, syncs the profile to the server
 * and rolls back if the sync fails. On start, on resume and on each network change, the "user"
 * preference's change listener is fired again as a refresh.
 */
package com.yandex.dalveto.androidapp.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.preference.TwoStatePreference;
import android.support.v7.preference.g_2;
import android.support.v7.preference.j;
import android.support.v7.preference.l;
import android.support.v7.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.dialogs.InvalidPhoneDialogFactory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.resources.EditWorkerView;
import com.yandex.dalveto.androidapp.resources.OnSyncFailConsumer;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.services.AssignmentManagerService;
import com.yandex.dalveto.androidapp.services.NetworkManager;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationTipsManager;
import com.yandex.dalveto.androidapp.settings.notifications.main.NotificationsActivity;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.Supplier;
import com.yandex.dalveto.androidapp.utils.ToastUtils;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;
import com.yandex.dalveto.androidapp.welcome.login.LoginActivity;

import java.util.Collections;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public class SettingsPrefsFragment extends g_2 implements EditWorkerView {

    /**
     * Without a worker component the injected fields stay null. In that case it opens
     * LoginActivity and finishes the host activity when one is attached, and returns false in
     * either case.
     */
    private boolean setupDependencies() {
        WorkerComponent workerComponent = DalvetoApplication.getInjectManager().getWorkerComponent();
        if (workerComponent == null) {
            Activity activity = getActivity();
            if (activity != null) {
                LoginActivity.start(activity.getApplicationContext());
                activity.finish();
            }
            return false;
        }
        workerComponent.inject(this);
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        // Returning here leaves the screen empty; later code that uses injected fields must not
        // run.
        if (!setupDependencies()) {
            return;
        }

        addPreferencesFromResource(R.xml.settings);

        // The listener receives the value before it is saved. Returning true lets the preference
        // store it.
        findPreference("wifiOnly").setOnPreferenceChangeListener((preference, newValue) -> {
            final Boolean isWiFiOnly = (Boolean) newValue;
            // Turning Wi-Fi only off (false, or a missing value) starts the service right away.
            // Turning it on does not stop the service here.
            if (isWiFiOnly == null || !isWiFiOnly) {
                /* start the service when Wi-Fi only is turned off */
                AssignmentManagerService.start(getContext());
            }
            // The status is "true" only for a non-null true value. For example, null and false
            // both report "false".
            TrackerUtils.trackEvent("wifi_only_switch", Collections.singletonMap("status", Boolean.toString(isWiFiOnly != null && isWiFiOnly)));

            return true;
        });
        findPreference("notifications").setOnPreferenceClickListener((preference) -> {
            notificationTipsManager.onNotificationSettingsOpened();
            startActivity(new Intent(getContext(), NotificationsActivity.class));
            return true;
        });
        // Has to run after the preferences are added, because updateWorkerFields looks up
        // "adultAllowed" and "suggestDownload" and uses them without a null check.
        invalidate(workerManager.getWorker());
    }

    @Override
    public void onResume() {
        super.onResume();
        // AutoDispose ends the subscription at the lifecycle event that matches onResume, so each
        // resume adds exactly one live network observer.
        NetworkManager.observeNetworkStateChanged(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(networkStateChangedEvent ->
                        notifyUserAboutConnection(networkStateChangedEvent));
        notifyUserPreference();
    }

    /**
     * The event's contents are ignored; any network change just triggers the same refresh.
     */
    private void notifyUserAboutConnection(com.a.b.a.a.a.a_2 networkStateChangedEvent) {
        notifyUserPreference();
    }

    private void notifyUserPreference() {
        Preference preference = findPreference("user");
        if(null != preference) {
            // Calls whatever change listener is attached to "user", passing true. Nothing happens
            // if the screen has no such preference.
            preference.callChangeListener(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        notifyUserPreference();
    }

    private void openUrl(final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // Without a matching activity, startActivity would throw, so an unhandled URL is silently
        // ignored.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Package-visible so that SettingsPrefsFragment_MembersInjector can assign them; they are null
     * until setupDependencies succeeds.
     */
    WorkerManager workerManager;

    AuthorizedWebUrls authorizedWebUrls;

    NotificationTipsManager notificationTipsManager;



    @Override
    public StandardErrorsView standardErrorsView() {
        return SimpleStandardErrorsView.create(this);
    }

    /**
     * Copies the worker's flag under the same key the adultAllowed preference uses.
     */
    private void updateDefaultSharedPreferences(Worker worker) {
        j.b(getContext()).edit()
                .putBoolean("adultAllowed", worker.isAdultAllowed())
                .apply();
    }

    @Override
    protected RecyclerView.a_2<l> onCreateAdapter(PreferenceScreen preferenceScreen) {
        return new PreferenceAdapter(preferenceScreen);
    }


    /**
     * Stored preferences are updated before listeners are attached. Both steps read from the same
     * worker object.
     */
    public void invalidate(Worker worker) {
        updateDefaultSharedPreferences(worker);
        updateWorkerFields(worker);
    }

    private void updateWorkerFields(final Worker worker) {

        // The adult switch is enabled only when the worker manager reports a valid state, but its
        // listener is attached in both cases.
        boolean instantiated = workerManager.isValid();

        // adult allowed preference
        Preference adultAllowedPref = findPreference("adultAllowed");
        adultAllowedPref.setEnabled(instantiated);
        adultAllowedPref.setOnPreferenceChangeListener(
                updateWorkerOnPreferenceChanged(
                        worker::setAdultAllowed,
                        worker::isAdultAllowed
                )
        );

        //maps
        Preference suggestDownloadPref = findPreference("suggestDownload");
        // Mirrors the new value into the suggest-maps preferences. The cast assumes this
        // preference always delivers a Boolean.
        suggestDownloadPref.setOnPreferenceChangeListener((Preference preference, Object newValue) -> {
            DalvetoSharedPreferences.getSuggestMapsPrefs(getActivity())
                    .edit()
                    .putSuggestDownload(((Boolean) newValue))
                    .apply();
            return true;
        });
    }

    /**
     * Builds a change listener that applies the value to the worker through valueSetter, syncs the
     * profile, and restores the old value if the sync fails. oldValueGetter is read on every
     * change, so it must reflect the worker's current state.
     */
    private Preference.c_2 updateWorkerOnPreferenceChanged(
            Consumer<Boolean> valueSetter,
            Supplier<Boolean> oldValueGetter) {
        return (preference, newValue) -> {
            Boolean boolValue = (Boolean) newValue;
            TwoStatePreference twoStatePreference = (TwoStatePreference) preference;

            // If the value did not change, no sync happens and the listener still accepts it.
            if (!boolValue.equals(oldValueGetter.get())) {
                // Disabled so the user cannot toggle again while a sync is pending. The lambda
                // passed to c turns it back on.
                preference.setEnabled(false);

                // Applied locally before the sync is subscribed. The error lambda below is the
                // only place that undoes it.
                valueSetter.consume(boolValue);

                workerManager.syncProfileToServer()
                        .observeOn(AndroidSchedulers.mainThread())
                        .c(() -> preference.setEnabled(true))
                        .a((io.reactivex.functions.Consumer<Throwable>) e -> {
                            // Puts both the worker and the switch back. For example, turning the
                            // switch on and then failing to sync leaves the worker false and the
                            // switch unchecked.
                            valueSetter.consume(!boolValue);
                            twoStatePreference.setChecked(!boolValue);
                        })
                        .onErrorResumeNext(InteractorError.PROFILE_UPDATE_ON_PREFERENCES_CHANGED.wrapCompletable())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(Functions.EMPTY_ACTION,  OnSyncFailConsumer.create(this));
            }

            // Always returns true, so the new value is stored at once even while the sync is
            // pending. A rollback is done by the setChecked call above.
            return true;
        };
    }

    @Override
    public void showInvalidPhodeDialog(String phone) {
        InvalidPhoneDialogFactory.show(getActivity(), phone, true);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(getContext(), resId);
    }
}
