/*
 * Handles the click and dismiss actions sent by geo notifications, once a worker component and its
 * geo-notifications interactor are available. A click opens the map task selector at the position
 * and zoom carried in the intent, or at the user's position if none was sent, and then records the
 * click. A dismissal only records the close. Both use the notification id and creation time from
 * the extras. A null intent, a missing interactor or any other action does nothing.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity;
import com.yandex.dalveto.androidapp.utils.task.Source;

public final class NotifcationActionBroadcastReciever extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            InjectManager injectManager = DalvetoApplication.getInjectManager();
            WorkerComponent workerComponent = injectManager.getWorkerComponent();
            if (workerComponent != null) {
                GeoNotificationsInteractor geoNotificationsInteractor = workerComponent.getGeoNotificationsInteractor();
                if (geoNotificationsInteractor != null) {
                    // A missing notification id or creation time is tracked as 0.
                    int notificationId = intent.getIntExtra("EXTRAS_NOTIFICATION_ID", 0);
                    long creationTime = intent.getLongExtra("EXTRAS_CREATION_TIME", 0);
                    String action = intent.getAction();
                    if (action != null) {
                        // Switches on the action's hash, then confirms with equals, so an action
                        // whose hash collides falls through without effect.
                        switch (action.hashCode()) {
                            case -552524698:
                                if (action.equals("com.yandex.notifications.geo.NOTIFICATION_CLICKED")) {
                                    Position position = (Position)intent.getParcelableExtra("EXTRAS_NOTIFICATION_POSITION");
                                    // Zoom falls back to 16 when the extra is absent.
                                    float zoom = intent.getFloatExtra("EXTRAS_NOTIFICATION_ZOOM", 16);
                                    MapAvailableTaskSelectorActivity.IntentBuilder intentBuilder = new MapAvailableTaskSelectorActivity.IntentBuilder(context, Source.GEO_NOTIFICATION).putZoom(zoom);
                                    // With no position extra, the map centres on the user's own
                                    // location.
                                    if (position == null) {
                                        intentBuilder.openAtUserPosition();
                                    } else {
                                        intentBuilder.putPosition(position);
                                    }
                                    Intent build = intentBuilder.build();
                                    // FLAG_ACTIVITY_NEW_TASK is required to
                                    // start an activity from a receiver's context.
                                    build.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(build);
                                    // Recorded only after startActivity returns, so a launch that
                                    // throws leaves the click untracked.
                                    geoNotificationsInteractor.trackClickedNotification(notificationId, creationTime);
                                }
                                break;
                            case 137413720:
                                if (action.equals("com.yandex.notifications.geo.NOTIFICATION_DELETED")) {
                                    geoNotificationsInteractor.trackClosedNotification(notificationId, creationTime);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }
}
