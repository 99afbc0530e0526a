/*
 * Asks the user through a dialog to open the system location source settings and reports the
 * outcome as a Completable that only ever completes and never errors, so completion doesn't say
 * whether location was enabled. requestLocationSettingsFix runs on the main thread and shares one
 * CompletableSubject, so overlapping requests see a single dialog and one outcome. The subject
 * completes when the dialog is cancelled, when the settings screen returns through
 * onActivityResult, or at once if fragment state is already saved. completeSubject then clears it
 * so the next request shows a new dialog. The host activity must forward onActivityResult.
 */
package com.yandex.dalveto.androidapp.geolocation.internal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.ButtonMeta;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.CompletableSubject;

public class ActivityLocationSettingsRequester implements LocationSettingsRequester {

    /**
     * Matched in onActivityResult to tell the settings screen's return apart from other results.
     */
    private static final int LOCATION_SETTINGS_REQUEST_CODE = 0x1100;

    private final BaseActivity activity;
    private final ButtonMeta negativeButtonMeta;

    /**
     * Pending outcome shared by overlapping requests; null when no dialog is in flight.
     */
    private CompletableSubject subject;

    public ActivityLocationSettingsRequester(BaseActivity activity, ButtonMeta negativeButtonMeta) {
        this.activity = activity;
        this.negativeButtonMeta = negativeButtonMeta;
    }

    @Override
    public Completable requestLocationSettingsFix() {
        // defer shows the dialog per subscription rather than at call time, and subscribeOn runs
        // it on the main thread, where fragment transactions must happen.
        return Completable.defer(this::showLocationSettingsDialog)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private Completable showLocationSettingsDialog() {
        Completable result;
        if (subject != null) {
            result = subject.hide();
        } else {
            subject = CompletableSubject.create();
            result = subject.hide();
            // Committing a fragment transaction after state is saved throws IllegalStateException,
            // so in that case the request completes immediately without a dialog.
            if (!activity.getSupportFragmentManager().isStateSaved()) {
                new SettingsDialogFragment()
                        .withListeners(
                                this::startLocationSettingsActivity,
                                this::completeSubject
                        )
                        .withNegativeButton(negativeButtonMeta)
                        .show(activity.getSupportFragmentManager(), "SettingsDialog");
            } else {
                completeSubject();
            }
        }
        return result;
    }

    private void completeSubject() {
        if (subject != null) {
            subject.onComplete();
            subject = null;
        }
    }

    /**
     * Leaves the subject pending; it completes when the host forwards this request code to
     * onActivityResult.
     */
    private void startLocationSettingsActivity() {
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(locationIntent, LOCATION_SETTINGS_REQUEST_CODE);
    }

    /**
     * Any other request code is ignored, and a repeat call after completion finds subject null and
     * does nothing.
     */
    public void onActivityResult(int requestCode) {
        switch (requestCode) {
            case LOCATION_SETTINGS_REQUEST_CODE:
                completeSubject();
        }
    }

    /**
     * Listeners and button metadata live only in fields, not in arguments, so a fragment recreated
     * by the system has them null and the null checks skip them.
     */
    public static class SettingsDialogFragment extends DialogFragment {

        private Runnable onPositive;
        private Runnable onCancel;
        private ButtonMeta negativeButtonMeta;

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (onCancel != null) {
                onCancel.run();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setCancelable(true);

            return new DalvetoDialog.Builder()
                    .setContent(R.string.geolocation_enbale_network)
                    .setPositiveButton(R.string.system_settings_open, (dialog, which) -> {
                        if (onPositive != null) {
                            onPositive.run();
                        }
                    })
                    .setNegativeButton(negativeButtonMeta)
                    .setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
                    .setCancelable(true)
                    .setOnCancelListener(dialogInterface -> SettingsDialogFragment.this.dismissAllowingStateLoss())
                    .build(getContext());
        }

        /**
         * Must be called before show, since the fields are read when the dialog is created and
         * when it is clicked or cancelled.
         */
        public SettingsDialogFragment withListeners(Runnable onPositive, Runnable onCancel) {
            this.onPositive = onPositive;
            this.onCancel = onCancel;
            return this;
        }

        public SettingsDialogFragment withNegativeButton(ButtonMeta negativeButton) {
            this.negativeButtonMeta = negativeButton;
            return this;
        }
    }
}
