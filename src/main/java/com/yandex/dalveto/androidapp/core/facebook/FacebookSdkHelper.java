/*
 * Forwards Facebook app-link data to AppMetrica: a link read from the launching activity is
 * reported as an app open, and a deferred link, fetched asynchronously, is reported as a referral
 * URL. In both paths the same string first goes to ErrorReporter under its own event key. Nothing
 * is reported when no link data exists.
 */
package com.yandex.dalveto.androidapp.core.facebook;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import reporting.ErrorReporter;

import com.facebook.applinks.AppLinkData;
import com.yandex.metrica.YandexMetrica;

import kotlin.TuplesKt;
import kotlin.z.d0;

public final class FacebookSdkHelper {

    public static final FacebookSdkHelper INSTANCE = new FacebookSdkHelper();

    public static void init() {
        // intentionally empty
    }

    public static void reportAppLinkData(@NonNull Activity activity) {
        AppLinkData data = AppLinkData.createFromActivity(activity);

        if (data != null) {
            // String.valueOf turns a null value into the text "null", so both reporters always
            // receive a non-null string.
            String activityNameId = String.valueOf(data.j());
            ErrorReporter.report("report_app_open_to_appmetrica", d0.c(TuplesKt.to("uri", activityNameId)));
            YandexMetrica.reportAppOpen(activityNameId);
        }
    }

    public static void reportDefferedAppLinkData(@NonNull Context context) {
        // The handler runs later, once the SDK fetch finishes; a null result means there is no
        // deferred link, and nothing is sent.
        AppLinkData.fetchDeferredAppLinkData(context, new AppLinkData.CompletionHandler() {
            @Override
            public final void onDeferredAppLinkDataFetched(AppLinkData data) {
                if (data != null) {
                    String activityNameId = String.valueOf(data.j());
                    ErrorReporter.report("report_referral_to_appmetrica", d0.c(TuplesKt.to("uri", activityNameId)));
                    YandexMetrica.reportReferralUrl(activityNameId);
                }
            }
        });
    }


    private FacebookSdkHelper() {
    }
}
