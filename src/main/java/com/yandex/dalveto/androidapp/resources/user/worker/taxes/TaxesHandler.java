/*
 * Keeps the worker's tax status in TaxesPrefs: consumeNewStatus parses a server status, reports
 * forward moves to analytics, stores it and sends ACTION_TAXES_STATUS_CHANGED as a local
 * broadcast, while the query methods read the stored value again on each call.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.dalveto.androidapp.preferences.TaxesPrefs;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import timber.log.Timber;

@WorkerScope
public class TaxesHandler {
    public static final String ACTION_TAXES_STATUS_CHANGED =
            "ACTION_TAXES_STATUS_CHANGED";

    private final Context context;

    public TaxesHandler(final Context context) {
        this.context = context;
    }

    private void reportIfNewerStatus(TaxStatus oldStatus, TaxStatus newStatus) {
        // Only a move to a later constant is tracked, e.g. NEW (1) to WAITING_FOR_VERIFICATION (4)
        // is sent, while a repeat or a move back such as IDENTIFIED to NEW is not.
        if (newStatus.ordinal() > oldStatus.ordinal()) {
            TrackerUtils.trackEvent("taxes", newStatus.getReportValue());
        }
    }

    public void consumeNewStatus(TaxesInfo taxesInfo) {
        try {
            // valueOf is case-sensitive and needs the exact constant name; an unknown name throws
            // IllegalArgumentException, which is logged below and leaves prefs and listeners
            // untouched.
            TaxStatus status = TaxStatus.valueOf(taxesInfo.status());
            TaxesPrefs taxesPrefs = DalvetoSharedPreferences.getTaxesPrefs(context);
            // Runs before the write so it compares against the previously stored status.
            reportIfNewerStatus(taxesPrefs.getTaxesStatus(), status);
            taxesPrefs.edit().setTaxesStatus(status).apply();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_TAXES_STATUS_CHANGED));
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Unknown tax status: %s", taxesInfo.status());
        }
    }

    public TaxStatus getTaxesStatus() {
        return DalvetoSharedPreferences.getTaxesPrefs(context).getTaxesStatus();
    }

    public void handleEulaAcception() {
        // Reports the EULA step only when the stored status is earlier, and does not store it.
        reportIfNewerStatus(getTaxesStatus(), TaxStatus.HAS_TO_ACCEPT_EULA);
    }

    public boolean isIdentified() {
        return getTaxesStatus() == TaxStatus.IDENTIFIED;
    }

    public boolean isNotIdentified() {
        return !isIdentified();
    }

    public boolean isWorkerProvidedVerificationDocuments() {
        TaxStatus status = getTaxesStatus();
        return status == TaxStatus.WAITING_FOR_VERIFICATION || status == TaxStatus.IDENTIFIED;
    }

}
