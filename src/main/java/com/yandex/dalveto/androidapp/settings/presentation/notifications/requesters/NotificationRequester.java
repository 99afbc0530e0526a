/*
 * Supplies the title, content and negative-button strings and the request condition to the
 * inherited dialog requester, which is based on whether geo notifications are available. The
 * confirm action opens the geo notification settings: for a result through the fragment when one
 * is given, otherwise directly from the activity. The two factories differ in their strings and in
 * whether a fragment is passed. The init requester uses a fragment and its activity, while the
 * resume requester uses only an activity.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationSettingsRequester;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder;

public final class NotificationRequester extends DialogRequiermentRequester {
    private final Activity activity;
    /**
     * May be null; it decides which settings call onSuccessDialogButtonClicked makes.
     */
    private final Fragment fragment;
    private final int titleRes;
    private final int contentRes;
    private final int negativeButtonRes;

    public NotificationRequester(Activity activity,
                                 Fragment fragment,
                                 GeoNotificationsInteractor geoNotificationsInteractor,
                                 DialogHolder dialogHolder,
                                 int titleRes,
                                 int contentRes,
                                 int negativeButtonRes) {
        super(activity, geoNotificationsInteractor, dialogHolder);
        this.activity = activity;
        this.fragment = fragment;
        this.titleRes = titleRes;
        this.contentRes = contentRes;
        this.negativeButtonRes = negativeButtonRes;
    }

    @Override
    protected int getTitleRes() {
        return titleRes;
    }

    @Override
    protected int getContentRes() {
        return contentRes;
    }

    @Override
    protected int getNegativeButtonRes() {
        return negativeButtonRes;
    }

    @Override
    protected boolean isRequestRequired() {
        // A request is needed only when geo notifications are unavailable for the activity.
        return !NotificationSettingsRequester.Companion.areGeoNotificationsAvailable(activity);
    }

    @Override
    protected void onSuccessDialogButtonClicked() {
        if (fragment != null) {
            // With a fragment, the for-result variant is used with request code 3.
            NotificationSettingsRequester.Companion.goToGeoNotificationSettingsForResult(fragment, 3);
        } else {
            NotificationSettingsRequester.Companion.goToGeoNotificationSettings(activity);
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final NotificationRequester createInitRequester(Fragment fragment,
                                                               GeoNotificationsInteractor geoNotificationsInteractor,
                                                               DialogHolder dialogHolder) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this factory must be called while it is attached.
            FragmentActivity activity = fragment.requireActivity();
            return new NotificationRequester(
                    activity,
                    fragment,
                    geoNotificationsInteractor,
                    dialogHolder,
                    R.string.push_notifications_disabled_title,
                    R.string.push_notifications_disabled_content,
                    R.string.cancel);
        }

        public final NotificationRequester createResumeRequster(Activity activity, GeoNotificationsInteractor geoNotificationsInteractor, DialogHolder dialogHolder) {
            // The null fragment makes the confirm button open the settings without a result.
            return new NotificationRequester(
                    activity,
                    null,
                    geoNotificationsInteractor,
                    dialogHolder,
                    R.string.geonotifications_disable_title,
                    R.string.push_notifications_resume_disabled_content,
                    R.string.disable);
        }
    }
}
