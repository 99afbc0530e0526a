// Stand-in for AppMetrica Push's notification customization (the maker's push SDK is not used): the holder keeps
// the app's providers; no AppMetrica push is shown here.
package io.appmetrica.analytics.push;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import io.appmetrica.analytics.push.model.PushMessage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppMetricaPush {
    private static final NotificationCustomizersHolder HOLDER = new NotificationCustomizersHolder();

    private AppMetricaPush() {
    }

    public static NotificationCustomizersHolder getNotificationCustomizersHolder() {
        return HOLDER;
    }

    public static final class NotificationCustomizersHolder {
        /**
         * In this stub the customizers and the extra bundle provider are only stored and never
         * applied, unlike the AppMetrica Push SDK, which uses them when it builds the
         * notifications it shows.
         */
        private final List<Function2<NotificationCompat.Builder, PushMessage, NotificationCompat.Builder>> customizers = new ArrayList<>();
        private Function1<PushMessage, Bundle> extraBundleProvider;

        private NotificationCustomizersHolder() {
        }

        public <T> NotificationCustomizersHolder useProviderFor(
                Function2<NotificationCompat.Builder, T, NotificationCompat.Builder> customizer,
                Function1<PushMessage, T> provider) {
            customizers.add((builder, push) -> customizer.invoke(builder, provider.invoke(push)));
            return this;
        }

        public NotificationCustomizersHolder useExtraBundleProvider(Function1<PushMessage, Bundle> provider) {
            extraBundleProvider = provider;
            return this;
        }
    }
}
