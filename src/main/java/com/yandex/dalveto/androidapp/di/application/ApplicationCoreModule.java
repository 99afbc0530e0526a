/*
 * Holds the application-wide objects that the dependency factories pull from. The constructor
 * captures the application context and a WorkManager. Each provider method then wraps that context
 * in a service, builds an object from arguments the graph supplies, or hands back a shared
 * instance. The module stores nothing but those two fields, and methods that call new return a
 * fresh object on every call, so any sharing has to come from how the factories using them are
 * scoped.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import androidx.work.WorkManager;

import kotlin.collections.CollectionsKt;

import com.yandex.crowd.core.initialization.Initializable;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseFactory;
import com.yandex.dalveto.androidapp.common.AndroidResourceNameProvider;
import com.yandex.dalveto.androidapp.common.ResourceNameProvider;
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;
import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsImpl;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.core.utils.ClipboardServiceImpl;
import com.yandex.dalveto.androidapp.errors.handlers.UnknownErrorToastShowerImpl;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializerImpl;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.network.crowd.DalvetoGlideFactory;
import com.yandex.dalveto.androidapp.network.crowd.DalvetoHttpClient;
import com.yandex.dalveto.androidapp.network.crowd.DalvetoHttpUrlFactory;
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsGroupGeneratorImpl;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsGroupGenerator;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.utils.BatteryService;
import com.yandex.dalveto.androidapp.utils.BatteryServiceImpl;
import com.yandex.dalveto.androidapp.utils.PowerService;
import com.yandex.dalveto.androidapp.utils.PowerServiceImpl;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProviderImpl;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtilsImpl;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationServiceImpl;

import imageloading.GlideFactory;

import captcha.CaptchaMaxAttemptsNumberProvider;

import httpclient.HttpClient;
import httpclient.HttpUrlFactory;

import cache.CacheMode;

import dialogs.Dialogs;

import unknownerror.UnknownErrorDialogShower;

import com.yandex.dalveto.androidapp.retention.RetentionEventReporter;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;

import openmaps.MapDeeplinks;

import openmaps.OpenMapsPreferences;

import maps.MapFactory;

import maps.MapsModule;

import appinstalls.AppInstallsInteractor;

public class ApplicationCoreModule {

    /**
     * Set once from application.getApplicationContext(), and every method below that needs a
     * Context reads this field.
     */
    private final Context context;
    /**
     * Taken as given and returned unchanged by provideWorkManager; the module never builds one
     * itself.
     */
    private final WorkManager workManager;

    /**
     * Keeps the application context rather than the DalvetoApplication itself. Every service built
     * here therefore holds a Context that lives for the whole app process and is never an
     * Activity.
     */
    public ApplicationCoreModule(DalvetoApplication application, WorkManager workManager) {
        context = application.getApplicationContext();
        this.workManager = workManager;
    }

    public ActivityProvider activityProvider() {
        // Builds a new ActivityProvider on each call, given the application context rather than
        // any Activity.
        return new ActivityProvider(context);
    }

    public CaptchaMaxAttemptsNumberProvider captchaMaxAttemptsNumberProvider(
            final EnvInteractor envInteractor) {
        // The returned provider is a lambda that does no work until it is invoked. Each invocation
        // reads the Env from cache only, takes the first emission or signals an error if there is
        // none, and maps that Env to its captcha attempt limit.
        return () -> envInteractor.fetch(CacheMode.ONLY_IF_CACHED).firstOrError().map(Env::getCaptchaMaxAttempts);
    }

    public BatteryService provideBatteryLevelProvider() {
        return new BatteryServiceImpl(context);
    }

    public ClipboardService provideClipboardUtils() {
        return new ClipboardServiceImpl(context);
    }

    public DateTimeProvider provideDateTimeProvider() {
        // Needs neither the context nor any argument, and a new instance is made per call.
        return new DateTimeProviderImpl();
    }

    public Dialogs provideDialogs() {
        return new DialogsImpl();
    }

    public EnvironmentUtils provideEnvironmentUtils() {
        return new EnvironmentUtilsImpl();
    }

    public GlideFactory provideGlideFactory() {
        return new DalvetoGlideFactory();
    }

    public HttpClient provideHttpClient(DalvetoApiRequestsProcessor requestsProcessor) {
        // Each call wraps the given requests processor in a new DalvetoHttpClient.
        return new DalvetoHttpClient(requestsProcessor);
    }

    public HttpUrlFactory provideHttpUrlFactory(AppEnv appEnv) {
        // The URL factory gets whatever AppEnv the graph supplies.
        return new DalvetoHttpUrlFactory(appEnv);
    }

    public androidx.localbroadcastmanager.content.LocalBroadcastManager provideLocalBroadcastManager() {
        // LocalBroadcastManager.getInstance returns one process-wide instance, so repeated calls
        // hand back the same object.
        return androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }

    public LocalExperimentsGroupGenerator provideLocalExperimentsGroupGenerator() {
        return new LocalExperimentsGroupGeneratorImpl();
    }

    public MapDeeplinks provideMapDeeplinks(OpenMapsPreferences openMapsPreferences, Dialogs dialogs, AppInstallsInteractor appInstallsInteractor) {
        // Delegates to MapsModule.mapDeeplinks, passing the three graph-supplied arguments through
        // unchanged.
        return MapsModule.mapDeeplinks(openMapsPreferences, dialogs, appInstallsInteractor);
    }

    public MapFactory provideMapFactory() {
        return MapsModule.mapFactory();
    }

    public NotificationService provideNotificationService(DateTimeProvider dateTimeProvider) {
        // Takes its time source as an argument rather than calling provideDateTimeProvider, so the
        // graph decides which DateTimeProvider instance the notification service shares.
        return new NotificationServiceImpl(context, dateTimeProvider);
    }

    public Permissions providePermissions() {
        return new PermissionsImpl(context);
    }

    public PowerService providePowerService() {
        return new PowerServiceImpl(context);
    }

    public RetentionTracker provideRetentionTracker() {
        // Creation goes through RetentionEventReporter.Factory.create rather than a constructor,
        // given only the application context.
        return RetentionEventReporter.Factory.create(context);
    }

    public SynchronousDataInitializer provideSyncronousDataInitializer(
            SyncExperimentsInteractor syncExperimentsInteractor,
            LanguagesInteractor languagesInteractor) {
        // Wraps exactly two initializables in a list built with Kotlin's listOf, experiments sync
        // first and languages second. Each interactor's createInitializable is called once every
        // time this method runs.
        return new SynchronousDataInitializerImpl(CollectionsKt.listOf(new Initializable[]{
                syncExperimentsInteractor.createInitializable(),
                languagesInteractor.createInitializable()}));
    }

    public UnknownErrorDialogShower provideUnknownErrorDialogShower() {
        // Returns the shared INSTANCE rather than a new object, so every caller gets the same
        // shower.
        return UnknownErrorToastShowerImpl.INSTANCE;
    }

    public WorkerDatabaseFactory provideWorkerDatabaseFactory(ObsoleteWorkerDatabasesPreferences obsoleteWorkerDatabasesPreferences) {
        // Gets the application context together with the obsolete-database preferences supplied by
        // the graph.
        return new WorkerDatabaseFactory(context, obsoleteWorkerDatabasesPreferences);
    }

    public ResourceNameProvider resourceNameProvider() {
        // Passes the Resources of the application context, read again at each call.
        return new AndroidResourceNameProvider(context.getResources());
    }

    public Context provideContext() {
        // Returns the application context stored by the constructor, not the DalvetoApplication
        // that was passed in.
        return context;
    }

    public WorkManager provideWorkManager() {
        // Returns the same WorkManager on every call, the one passed to the constructor.
        return workManager;
    }
}
