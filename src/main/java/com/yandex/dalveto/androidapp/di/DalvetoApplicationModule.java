/*
 * Supplies application-wide objects to the dependency graph: framework handles, platform services,
 * network and image-loading factories, and notification, battery and clipboard helpers. It also
 * supplies a geofencing client chosen by the device's mobile-services type and a captcha-attempts
 * limit that is fetched lazily. The constructor captures the application context, an
 * ActualActivityHolder and a WorkManager, and three methods return those same objects unchanged,
 * while most other methods build a fresh object on every call. Some methods build from the stored
 * context and others take a Context argument from the graph. Factory classes such as the ones
 * below call these methods and reject null results.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.gms.location.GeofencingClient;
import com.huawei.hms.location.GeofenceService;
import com.huawei.hms.location.LocationServices;
import com.yandex.dalveto.androidapp.ActualActivityHolder;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.MobileServicesChecker;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import cache.CacheMode;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseFactory;
import com.yandex.dalveto.androidapp.common.AndroidResourceNameProvider;
import com.yandex.dalveto.androidapp.common.ResourceNameProvider;
import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsImpl;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.core.utils.ClipboardServiceImpl;
import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider;
import com.yandex.dalveto.androidapp.databasetracking.os.DateTimeProviderImpl;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.network.crowd.DalvetoGlideFactory;
import com.yandex.dalveto.androidapp.network.crowd.DalvetoHttpClient;
import com.yandex.dalveto.androidapp.network.crowd.DalvetoHttpUrlFactory;
import com.yandex.dalveto.androidapp.notifications.geo.data.GoogleGeofenceApiRequestsImpl;
import com.yandex.dalveto.androidapp.notifications.geo.data.hms.HuaweiGeofenceApiRequestImpl;
import com.yandex.dalveto.androidapp.notifications.geo.data.stub.StubGeofenceApiRequestImpl;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceApiRequests;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsGroupGeneratorImpl;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsGroupGenerator;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;
import com.yandex.dalveto.androidapp.retention.RetentionTrackerProvider;
import com.yandex.dalveto.androidapp.utils.BatteryService;
import com.yandex.dalveto.androidapp.utils.BatteryServiceImpl;
import com.yandex.dalveto.androidapp.utils.PowerService;
import com.yandex.dalveto.androidapp.utils.PowerServiceImpl;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtilsImpl;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationServiceImpl;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import imageloading.GlideFactory;
import captcha.CaptchaMaxAttemptsNumberProvider;
import httpclient.HttpUrlFactory;

public class DalvetoApplicationModule {

    /**
     * Holds app.getApplicationContext(), not the DalvetoApplication itself. Providers that take no
     * Context parameter build from this field.
     */
    private final Context context;
    private final ActualActivityHolder actualActivityHolder;
    private final WorkManager workManager;

    public DalvetoApplicationModule(
            final DalvetoApplication app,
            final ActualActivityHolder actualActivityHolder,
            WorkManager workManager
    ) {
        // Keeping the application context rather than an activity stops the objects built here
        // from depending on any one screen's lifetime.
        this.context = app.getApplicationContext();
        this.actualActivityHolder = actualActivityHolder;
        this.workManager = workManager;
    }

    /**
     * Returns the same stored context on every call.
     */
    public Context provideContext() {
        return context;
    }

    public DateTimeProvider provideDateTimeProvider() {
        return new DateTimeProviderImpl();
    }

    public Permissions providePermissions() {
        // Uses the stored field, while providePowerService below takes its Context from the graph.
        return new PermissionsImpl(context);
    }

    public PowerService providePowerService(Context context) {
        return new PowerServiceImpl(context);
    }

    public ActualActivityHolder provideActualActivityHolder() {
        return actualActivityHolder;
    }

    public LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        // LocalBroadcastManager.getInstance returns one shared manager per process, so repeated
        // calls yield the same object.
        return LocalBroadcastManager.getInstance(context);
    }

    public GlideFactory provideGlideFactory() {
        return new DalvetoGlideFactory();
    }

    public HttpUrlFactory provideHttpUrlFactory(AppEnv appEnv) {
        return new DalvetoHttpUrlFactory(appEnv);
    }

    /**
     * Returns the fully qualified httpclient.HttpClient type, built around the injected
     * DalvetoApiRequestsProcessor.
     */
    public httpclient.HttpClient provideHttpClient(DalvetoApiRequestsProcessor requestsProcessor) {
        return new DalvetoHttpClient(requestsProcessor);
    }

    public EnvironmentUtils provideEnvironmentUtils() {
        return new EnvironmentUtilsImpl();
    }

    public WorkManager provideWorkManager() {
        return workManager;
    }

    /**
     * This DateTimeProvider comes from the utils.dateandtime package, a different type from the
     * databasetracking one that provideDateTimeProvider returns, so the graph must supply it from
     * another binding.
     */
    public NotificationService provideNotificationService(Context context, com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider dateTimeProvider) {
        return new NotificationServiceImpl(context, dateTimeProvider);
    }

    public LocalExperimentsGroupGenerator provideLocalExperimentsGroupGenerator() {
        return new LocalExperimentsGroupGeneratorImpl();
    }

    public BatteryService provideBatteryLevelProvider(Context context) {
        return new BatteryServiceImpl(context);
    }

    /**
     * The returned lambda defers the fetch. envInteractor.fetch runs each time the provider is
     * called, not when it is built, and always with CacheMode.ONLY_IF_CACHED.
     */
    public CaptchaMaxAttemptsNumberProvider captchaMaxAttemptsNumberProvider(final EnvInteractor envInteractor) {
        // firstOrError keeps only the first cached Env and turns a stream that completes without
        // emitting into an error. Callers therefore get either the value of
        // Env::getCaptchaMaxAttempts or a failure, never an empty result.
        return () -> envInteractor.fetch(CacheMode.ONLY_IF_CACHED).firstOrError().map(Env::getCaptchaMaxAttempts);
    }

    public GeofenceApiRequests provideGeofenceApiRequests(MobileServicesChecker mobileServicesChecker) {
        // GOOGLE builds a Google GeofencingClient, and HUAWEI builds a Huawei GeofenceService,
        // both from the stored context. Any other type the checker reports falls to the shared
        // stub singleton.
        switch (mobileServicesChecker.getMobileServiceType()) {
            case GOOGLE:
                // The Google LocationServices is written fully qualified because the imported
                // LocationServices is the Huawei one used below.
                GeofencingClient geofencingClient = com.google.android.gms.location.LocationServices.getGeofencingClient(context);
                return new GoogleGeofenceApiRequestsImpl(context, geofencingClient);
            case HUAWEI:
                GeofenceService geofenceService = LocationServices.getGeofenceService(context);
                return new HuaweiGeofenceApiRequestImpl(context, geofenceService);
            default:
                return StubGeofenceApiRequestImpl.INSTANCE;
        }
    }

    public ResourceNameProvider resourceNameProvider() {
        // Resolves resource names through the stored context's Resources.
        return new AndroidResourceNameProvider(context.getResources());
    }

    public WorkerDatabaseFactory provideWorkerDatabaseFactory(Context context) {
        // The obsolete-worker-databases preferences come from PreferencesModule.INSTANCE using the
        // injected context, not from a graph binding.
        return new WorkerDatabaseFactory(context, com.yandex.dalveto.androidapp.app.persistence.PreferencesModule.INSTANCE.provideObsoleteWorkerDatabasesPrefs(context));
    }

    public ClipboardService provideClipboardUtils(Context context) {
        return new ClipboardServiceImpl(context);
    }

    public RetentionTracker provideRetentionTracker(Context context) {
        // Delegates to the RetentionTrackerProvider singleton, so that class decides whether each
        // call gets a new tracker.
        return RetentionTrackerProvider.INSTANCE.getRetentionTracker(context);
    }
}
