/*
 * Starts a Branch.io session for the activity's launch intent. When the session result carries a
 * referral code, the listener stores it as the registration code and reports a referral user
 * acquisition. Session errors are reported together with whether a registration code is already
 * stored. The code is written from inside the listener, not by persistReferralCode itself.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.content.Intent;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApplicationError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.retention.RetentionTrackerProvider;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

import reporting.ErrorReporter;
import shared.core.base.common.utils.json.JsonUtils;

/**
 * Contains utilities for Branch.io
 */
public final class BranchUtils {
    private static final String KEY_REFERRAL_CODE = "referralCode";

    /**
     * Singleton handle; the only method is static, so callers can ignore it.
     */
    public static final BranchUtils INSTANCE = new BranchUtils();

    private BranchUtils() {

    }

    public static final void persistReferralCode(final BaseActivity activity) {
        Branch branch = Branch.getInstance();
        Branch.BranchReferralInitListener listener = new Branch.BranchReferralInitListener() {
            @Override
            public final void onInitFinished(JSONObject jSONObject, BranchError error) {
                // Data is handled before the error check, so a referral code that arrives
                // alongside an error is still saved, and the error report then shows a stored
                // code.
                if (jSONObject != null) {
                    String referralCode = JsonUtils.optString(jSONObject, BranchUtils.KEY_REFERRAL_CODE);
                    if (referralCode != null) {
                        PreferencesModule.getReferralPreferences(activity).edit().putRegistrationCode(referralCode).apply();

                        RetentionTrackerProvider retentionTrackerProvider = RetentionTrackerProvider.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        retentionTrackerProvider.getRetentionTracker(applicationContext)
                                .reportUserAcquisition("referral_program");
                    }
                }
                // Returning here means the payload string below is passed on only when there is no
                // error.
                if (error != null) {
                    boolean hasRegistrationCode = PreferencesModule
                            .getReferralPreferences(activity).getRegistrationCode() != null;
                    ApplicationError e = ApplicationError.BRANCH_ERROR;
                    ErrorCategory code = ErrorCategory.BRANCH_ERROR;
                    RuntimeException runtimeException =
                            new RuntimeException(error.a() + "; Has registration code: " + hasRegistrationCode);
                    DalvetoAppException cause = new DalvetoAppException(e, code, runtimeException, null, null, 24, null);
                    ErrorReporter.report(cause);
                    return;
                }
                q.a.a.e(String.valueOf(jSONObject));
            }
        };
        Intent intent = activity.getIntent();
        // Branch receives the intent's data URI together with the activity.
        branch.initSession(listener, intent.getData(), activity);
    }
}
