/*
 * WorkManager worker that posts an "expire soon" notification for assignments. Tapping the
 * notification opens the done-tasks deep link. Each assignment has its own unique work name, built
 * by buildUniqueTag from TAG and the assignment id. enqueue schedules the work after a delay under
 * that name, and cancel removes it by the same name. doWork reads no input data, so every run
 * posts the same content.
 */
package com.yandex.dalveto.androidapp.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination;
import com.yandex.dalveto.androidapp.utils.InternalLinks;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationBuilderFactory;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationManagerUtilsKt;
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest;

import java.util.concurrent.TimeUnit;

import intents.PendingIntentFactory;

import timber.log.Timber;

public class NotificationWork extends Worker {
    private static final String TAG = "NotificationWork";

    public NotificationWork(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * The constant 100 is passed as the notification id for every assignment. The result is
     * success whether or not notifyIfPossible actually shows anything, so this work is never
     * retried.
     */
    @NonNull
    @Override
    public Result doWork() {
        Timber.d("%s.doWork", TAG);

        Context context = getApplicationContext();
        NotificationManager notificationManager = ServiceUtils.getSystemService(context, NotificationManager.class);

        NotificationManagerUtilsKt.notifyIfPossible(notificationManager, context, 100, NotificationBuilderFactory.getAssignmentBuilder(context)
                .setContentTitle(context.getString(R.string.app_name_full))
                .setContentText(context.getString(R.string.task_expire_soon))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_icon_dalveto)
                .setContentIntent(createIntent())
                .build());

        Timber.d("%s.workDone", TAG);
        return Result.success();
    }

    /**
     * Plain concatenation. For example, id "42" gives "NotificationWork42". enqueue and cancel
     * must both go through this method to reach the same work.
     */
    private static String buildUniqueTag(String assignmentId) {
        return TAG + assignmentId;
    }

    /**
     * Request code 0 and FLAG_UPDATE_CURRENT are passed for every notification, so all of them
     * point to the same done-tasks deep link intent.
     */
    private PendingIntent createIntent() {
        Intent intent = InternalLinks.createUriIntent(DalvetoDeeplinkDestination.DoneTasks.INSTANCE);
        return PendingIntentFactory.create(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void cancel(String assignmentId) {
        BackgroundWorkRequest.cancelUniqueWork(buildUniqueTag(assignmentId));
    }

    /**
     * The delay is in milliseconds. The receiver computes it as the notification time minus the
     * current time.
     */
    public static void enqueue(String assignmentId, long delayMillis) {
        Timber.d("%s.enqueue", TAG);
        BackgroundWorkRequest
                .workRequest(NotificationWork.class)
                .withDelay(delayMillis, TimeUnit.MILLISECONDS)
                .forceEnqueueUnique(buildUniqueTag(assignmentId));
    }
}
