/*
 * Starts the app process and wires its services together. onCreate does nothing in the leak
 * analyzer process. In every other process it installs a crash hook and notification channels.
 * Only the main process goes further: it builds the dependency component and injects this object's
 * fields, then starts Firebase, analytics, AppsFlyer, the Rx and Branch handlers, toasts and a
 * blocking cache load, and finally registers lifecycle callbacks, local receivers and the platform
 * error observer. The static inject manager built here is how other classes reach the component.
 * find() looks in the worker component's map before the application map.
 */
package com.yandex.dalveto.androidapp;

import io.reactivex.exceptions.UndeliverableException;

import analytics.ApplicationAnalyticsModule;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.yandex.crowd.core.errors.PlatformServicesErrorHandler;
import com.yandex.crowd.core.errors.PlatformServicesErrorObserver;
import com.yandex.crowd.core.errors.RetriableActivityLifecycleCallbacks;
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.di.DaggerDalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.di.DalvetoInjectManager;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule;
import com.yandex.dalveto.androidapp.di.application.ApplicationDependencies;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.services.AssignmentsProcessedReceiver;
import com.yandex.dalveto.androidapp.utils.AppsFlyerInteractor;
import com.yandex.dalveto.androidapp.utils.LocaleUtils;
import com.yandex.dalveto.androidapp.utils.leakcanary.LeakCanaryUtils;
import com.yandex.dalveto.androidapp.utils.leakcanary.LeakCanaryUtilsFactory;
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel;

import dependencies.AppDependencies;
import dependencies.DependencyResolver;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApplicationError;

import errors.ErrorsComponent;

import java.util.Map;

import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger;

import org.jetbrains.annotations.NotNull;

import platformservices.PlatformServicesFactory;

import reporting.ErrorReporter;

import storage.StorageComponent;

import com.yandex.dalveto.androidapp.design.toast.ToastManagerImpl;
import com.yandex.dalveto.androidapp.design.toast.ToastManager;
import com.yandex.dalveto.androidapp.design.toast.ToastManagerHolder;

public class DalvetoApplication extends Application implements DependencyResolver {

    /**
     * Set once, in initInjectManager, and only in the main process. It stays null in other
     * processes and until that call, so getInjectManager() and find() need onCreate to have got
     * that far. It holds the application context, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static InjectManager sInjectManager;

    /**
     * Application-wide bundles keyed by dependency type; find() falls back to this map when the
     * worker component has no entry.
     */
    @ApplicationDependencies
    protected Map<Class<? extends AppDependencies>, AppDependencies> dependenciesMap;

    protected SystemMessageLogger systemMessageLogger;

    protected UserHappinessInteractor userHappinessInteractor;

    protected DeviceOrientationService deviceOrientationService;

    protected ApplicationStateWatcher stateWatcher;

    protected RetriableActivityLifecycleCallbacks retriableActivityLifecycleCallbacks;

    protected SynchronousDataInitializer syncronousDataInitializer;

    protected AppsFlyerInteractor appsFlyerInteractor;

    protected ActivityProvider activityProvider;

    /**
     * Joined to platformServicesErrorHandler in registerPlatformServicesErrorObserver, the last
     * step of onCreate.
     */
    protected PlatformServicesErrorObserver platformServicesErrorObserver;

    protected PlatformServicesErrorHandler platformServicesErrorHandler;

    /**
     * Read by initGoogleFirebase to decide whether the messaging token must be replaced.
     */
    protected PushSubscriptionPrefs pushSubscriptionPrefs;

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the Application is attached to whatever context LocaleUtils
        // returns before any startup code runs.
        super.attachBaseContext(LocaleUtils.wrapForCheckAndSetCurrentLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // In the leak analyzer process nothing is set up, not even the crash hook.
        LeakCanaryUtils leakCanaryUtils = resolveLeakCanaryUtils();
        if (leakCanaryUtils.isInAnalyzerProcess(this)) {
            return;
        }
        // The crash hook and notification channels are installed in secondary processes too, where
        // the injected fields are never filled.
        initExceptionInterceptor();
        initNotificationChannels();
        if (!isMainProcess()) {
            return;
        }
        initLogger();
        // Must come before every later step that reads an injected field: Firebase reads
        // pushSubscriptionPrefs, analytics reads systemMessageLogger, and the later steps use the
        // interactors and callbacks. Building the component also initialises WorkManager through
        // createApplicationCoreModule.
        initInjectManager();
        initGoogleFirebase();
        initApplicationAnalytics();
        initAppsFlyer();
        leakCanaryUtils.initialize(this);
        // The Rx handler reports through ErrorReporter, whose targets were registered earlier in
        // initApplicationAnalytics.
        initRx();
        initBranch();
        initToastManager();
        // Waits for the cached data to be loaded before onCreate continues.
        initSyncronousDataInitializer();
        // Toast callbacks were already registered inside initToastManager, so they come before
        // these four in registration order.
        registerActivityLifecycleCallbacks(activityProvider);
        registerActivityLifecycleCallbacks(stateWatcher);
        registerActivityLifecycleCallbacks(deviceOrientationService.getActivityLifecycleCallbacks());
        registerActivityLifecycleCallbacks(retriableActivityLifecycleCallbacks);
        registerLocalReceivers();
        registerPlatformServicesErrorObserver();
    }

    private void initNotificationChannels() {
        DalvetoNotificationChannel.initNotificationChannels(this);
    }

    /**
     * Регистрируем падение приложения, что используется при определении оценки счастья юзера,
     * и передаём исключение прежнему обработчику.
     */
    private void initExceptionInterceptor() {
        // Captured before replacement so the new handler can pass crashes on to whatever was
        // installed earlier.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            try {
                userHappinessInteractor.registerCrash();
            } finally {
                if (null != uncaughtExceptionHandler) {
                    uncaughtExceptionHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * Empty here. It is protected and runs before injection, so an override cannot use injected
     * fields.
     */
    protected void initLogger() {
        // no-op
    }

    protected void initInjectManager() {
        // Builds the component, then injects this object through the manager's main component,
        // which fills the fields above.
        sInjectManager = createInjectManager(getApplicationContext(), createApplicationComponent());
        sInjectManager.getMainComponent().inject(this);
    }

    @NonNull
    protected DalvetoApplicationComponent createApplicationComponent() {
        return setupApplicationComponent().build();
    }

    @NonNull
    protected DaggerDalvetoApplicationComponent.Builder setupApplicationComponent() {
        // Returns the builder before build(), so a subclass can add or replace modules before
        // createApplicationComponent builds it.
        return DaggerDalvetoApplicationComponent.builder()
                .applicationCoreModule(createApplicationCoreModule())
                .component(createPlatformServicesComponent())
                .errorsApi(createErrorsComponent())
                .storageComponent(createStorageComponent());
    }

    protected StorageComponent createStorageComponent() {
        return StorageComponent.Companion.builder()
                .context(getApplicationContext())
                .packageName("com.yandex.dalveto.androidapp")
                .appName("Dalveto")
                .build();
    }

    @NonNull
    protected InjectManager createInjectManager(@NonNull Context applicationContext, @NonNull DalvetoApplicationComponent applicationComponent) {
        return new DalvetoInjectManager(applicationContext, applicationComponent);
    }

    protected ErrorsComponent createErrorsComponent() {
        return new ErrorsComponent();
    }

    protected void initGoogleFirebase() {
        // FirebaseApp is initialised explicitly before FirebaseMessaging is used below.
        com.google.firebase.FirebaseApp.initializeApp(this);
        // While the prefs report no migration, each start deletes the current messaging token and
        // requests a new one. Both calls return tasks that this method does not wait for.
        if (!pushSubscriptionPrefs.hasMigratedToNewFirebaseProject()) {
            FirebaseMessaging.getInstance().deleteToken();
            FirebaseMessaging.getInstance().getToken();
        }
    }

    @NonNull
    protected ApplicationCoreModule createApplicationCoreModule() {
        // Runs while the component builder is being assembled, so WorkManager is initialised
        // inside initInjectManager, before injection.
        WorkManager workManager = initWorkManager();
        return new ApplicationCoreModule(this, workManager);
    }

    protected WorkManager initWorkManager() {
        androidx.work.Configuration workConfiguration = new androidx.work.Configuration.Builder()
                .build();

        // WorkManager accepts one initialize call per process and throws IllegalStateException on
        // a second. This method must therefore run once; the empty builder gives default settings.
        WorkManager.initialize(this, workConfiguration);

        // Get WorkManager instance
        return WorkManager.getInstance(this);
    }

    protected PlatformServicesFactory.ComponentDependencies createPlatformServicesComponent() {
        return new PlatformServicesFactory()
                .create(getApplicationContext());
    }

    protected void initApplicationAnalytics() {
        ApplicationAnalyticsModule moduleApplicationAnalytics = new ApplicationAnalyticsModule(getApplicationContext(), systemMessageLogger);
        // Three targets built from the same module (logs, metrics and crashes) each receive what
        // ErrorReporter reports.
        ErrorReporter.register(moduleApplicationAnalytics.createLogsTarget());
        ErrorReporter.register(moduleApplicationAnalytics.createMetricsTarget());
        ErrorReporter.register(moduleApplicationAnalytics.createCrashesTarget());
    }

    protected void initAppsFlyer() {
        appsFlyerInteractor.init();
    }

    @SuppressLint("NewApi")
    private boolean isMainProcess() {
        String packageName = getPackageName();
        // Application.getProcessName exists only from API level 28, which the NewApi suppression
        // covers. The main process is the one named exactly as the package, so a process named
        // with the package plus a ":remote" suffix yields false.
        String processName = android.app.Application.getProcessName();
        return packageName.equals(processName);
    }

    protected void initRx() {
        // Replaces RxJava's global error handler, which by default hands undeliverable errors to
        // the thread's uncaught exception handler. Here they are reported instead.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> {
            reportRxError(throwable);
        });
    }

    private void initBranch() {
        io.branch.referral.Branch.enableCookieBasedMatching("bnc.lt");
        io.branch.referral.Branch.getAutoInstance(this);
    }

    private void reportRxError(Throwable throwable) throws Exception {
        Throwable clearError = unwrapCause(throwable);
        // Example: an UndeliverableException caused by an IOException is reported as that
        // IOException wrapped in UNDELIVERED_RX_ERROR.
        ErrorReporter.report(ApplicationError.UNDELIVERED_RX_ERROR.wrap(clearError));
    }

    /**
     * Unwraps only one level. An UndeliverableException with a cause yields that cause, and one without it is
     * reported as is. Any other throwable passes through unchanged.
     */
    private Throwable unwrapCause(Throwable throwable) {
        Throwable cause = throwable;
        if (throwable instanceof UndeliverableException) {
            cause = throwable.getCause();
            if (cause == null) {
                cause = throwable;
            }
        }
        return cause;
    }

    protected void initToastManager() {
        ToastManager toastManager = new ToastManagerImpl();
        // The manager is published through the holder before its lifecycle callbacks are
        // registered.
        ToastManagerHolder.init(toastManager);
        registerActivityLifecycleCallbacks(toastManager.getActivityLifecycleCallbacks());
    }

    protected LeakCanaryUtils resolveLeakCanaryUtils() {
        return LeakCanaryUtilsFactory.create();
    }

    protected void initSyncronousDataInitializer() {
        // blockingAwait holds the startup thread until the load completes and rethrows any load
        // error, so a failed load makes onCreate throw.
        syncronousDataInitializer.loadCacheIntoMemory().blockingAwait();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Passes the new configuration through LocaleUtils before the framework handles it, in
        // step with the wrapping in attachBaseContext.
        super.onConfigurationChanged(LocaleUtils.owerriteConfigurationIfNeed(this, newConfig));
    }

    @Override
    public AppDependencies find(@NotNull Class<? extends AppDependencies> aClass) {
        // Relies on the static manager, so this works only after initInjectManager has run in this
        // process. The worker component may be null, and then only dependenciesMap is consulted.
        WorkerComponent workerComponent = getInjectManager().getWorkerComponent();
        AppDependencies fromWorker;
        if (workerComponent != null) {
            fromWorker = workerComponent.getDependencies().get(aClass);
        } else {
            fromWorker = null;
        }
        // The worker map wins. If both maps hold the class, the worker's entry is returned; if
        // only the application map does, that entry is returned; if neither does, the result is
        // null.
        return (fromWorker == null) ? dependenciesMap.get(aClass) : fromWorker;
    }

    @Override
    public void onTerminate() {
        // The field is injected only in the main process, hence the null check.
        if (syncronousDataInitializer != null) {
            syncronousDataInitializer.terminateCacheUpdates();
        }
        super.onTerminate();
    }

    protected void registerLocalReceivers() {
        AssignmentsProcessedReceiver.registerLocal(getApplicationContext());
    }

    protected void registerPlatformServicesErrorObserver() {
        // Runs last in onCreate, once all injected fields are set.
        platformServicesErrorObserver.attach(platformServicesErrorHandler);
    }

    public static InjectManager getInjectManager() {
        return sInjectManager;
    }
}
