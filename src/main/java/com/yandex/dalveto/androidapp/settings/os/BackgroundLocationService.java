/*
 * A started service that goes foreground as soon as it is created, showing a notification whose
 * tap opens the settings deep link, and drops that notification when it is destroyed. Callers
 * start it with the intent from getStartIntent. onStartCommand ignores the intent and only asks to
 * be restarted, and binding is not supported.
 */
package com.yandex.dalveto.androidapp.settings.os;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination;
import com.yandex.dalveto.androidapp.utils.InternalLinks;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationBuilderFactory;

/**
 * Foreground service that keeps the background location notification shown.
 */
public final class BackgroundLocationService extends Service {

    private PendingIntent createIntent() {
        Intent intent = InternalLinks.createUriIntent(DalvetoDeeplinkDestination.Settings.INSTANCE);

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent is reused
        // with its extras replaced.
        return PendingIntent.getActivity(
                getApplicationContext(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    private Notification createNotification() {
        NotificationCompat.Builder builder = NotificationBuilderFactory.INSTANCE.getBackgroundLocationBuilder(getApplicationContext());

        builder.setContentTitle(getApplicationContext().getString(R.string.settings__background_location__title));
        builder.setContentText(getApplicationContext().getString(R.string.settings__background_location__summary));
        builder.setContentIntent(createIntent());
        builder.setSmallIcon(R.drawable.ic_stat_icon_dalveto);

        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Going foreground in onCreate shows the notification once per service instance, not on
        // every start command.
        startForeground(111, createNotification());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the notification together with the foreground state.
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * getStartIntent on the class delegates to this holder, so both ways of calling it build the
     * same explicit intent.
     */
    public static final Companion Companion = new Companion();

    public static Intent getStartIntent(Context context) {
        return Companion.getStartIntent(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent getStartIntent(Context context) {
            return new Intent(context, BackgroundLocationService.class);
        }
    }
}
