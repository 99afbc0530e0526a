/*
 * Posts a rate-the-app system notification when the checker allows it. showPushIfNeeded asks
 * FeedbackNotificationsChecker.shouldShow, then builds the notification through
 * initNotificationBuilder and createIntent and posts it. Afterwards it calls setShown, which
 * refreshes the stored show timestamp so that calls within the next seven days are skipped.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.notifications.ValidUri;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationBuilderFactory;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;

public class FeedbackNotificationManager {

    /**
     * Posting again with this fixed id replaces the earlier notification instead of adding a
     * second one.
     */
    private static final int NOTIFICATION_ID = 101101;
    private final Context context;
    private final FeedbackNotificationsChecker feedbackNotificationsChecker;

    FeedbackNotificationManager(
            Context context,
            FeedbackNotificationsChecker feedbackNotificationsChecker
    ) {
        this.context = context;
        this.feedbackNotificationsChecker = feedbackNotificationsChecker;
    }

    private PendingIntent createIntent() {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ValidUri.RATE_APP.getUriString()));
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
        // update it rather than creating another.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private NotificationCompat.Builder initNotificationBuilder() {
        return NotificationBuilderFactory.INSTANCE.getBackendBuilder(context)
                .setContentTitle(context.getString(R.string.feedback_notification_title))
                .setContentText(context.getString(R.string.feedback_notification_text))
                .setSmallIcon(R.drawable.ic_stat_icon_dalveto)
                .setAutoCancel(true)
                .setContentIntent(createIntent());
    }

    public void showPushIfNeeded() {
        if (feedbackNotificationsChecker.shouldShow()) {
            final NotificationManager manager = ServiceUtils.getSystemService(context, Context.NOTIFICATION_SERVICE, NotificationManager.class);
            manager.notify(NOTIFICATION_ID, initNotificationBuilder().build());
            // Runs only after notify returns, so if notify throws, the timestamp is not updated
            // and the next call tries again.
            feedbackNotificationsChecker.setShown();
        }
    }

}
