/*
 * Chooses at runtime which implementations back two application-wide services. The geolocation
 * composite takes Google or Huawei services first when the checker reports them, with the internal
 * manager as the second source. The network manager is picked by API level.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import android.os.Build;

import com.yandex.dalveto.androidapp.MobileServicesChecker;
import com.yandex.dalveto.androidapp.core.network.LollipopNetworkManagerImpl;
import com.yandex.dalveto.androidapp.core.network.MarshmallowNetworkManagerImpl;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.gms.GoogleServicesGeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.hms.HuaweiServicesGeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.internal.InternalGeolocationManager;
import com.yandex.dalveto.androidapp.network.OkHttpClientProvider;

public final class ApplicationInteractorsModule {
    public static final ApplicationInteractorsModule INSTANCE = new ApplicationInteractorsModule();

    private ApplicationInteractorsModule() {
    }

    public static final CompositeGeolocationManager provideCompositeGeolocationManager(
            GoogleServicesGeolocationManager googleServicesGeolocationManager,
            HuaweiServicesGeolocationManager huaweiServicesGeolocationManager,
            InternalGeolocationManager internalGeolocationManager,
            MobileServicesChecker mobileServicesChecker
    ) {
        // With Google or Huawei services the composite gets that source first and the internal
        // manager second; otherwise the internal manager is first and the second source is null.
        switch (mobileServicesChecker.getMobileServiceType()) {
            case GOOGLE:
                return new CompositeGeolocationManager(googleServicesGeolocationManager, internalGeolocationManager);
            case HUAWEI:
                return new CompositeGeolocationManager(huaweiServicesGeolocationManager, internalGeolocationManager);
            case NONE:
            default:
                // Any unmatched type falls through here too, so the internal manager is always in
                // the composite.
                return new CompositeGeolocationManager(internalGeolocationManager, null);
        }
    }

    public static final NetworkManager provideNetworkManager(
            Context context,
            OkHttpClientProvider httpClientProvider
    ) {
        // API 23 and above get the Marshmallow implementation; anything older gets the Lollipop
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new MarshmallowNetworkManagerImpl(context, httpClientProvider);
        }
        return new LollipopNetworkManagerImpl(context, httpClientProvider);
    }
}
