/*
 * Hosts the signed-in worker's main screen: a navigation drawer around a content container whose
 * screens are switched by the injected router, with a presenter that feeds loading state and
 * errors back through render and handle. onCreate builds the views, opens any deeplink or the
 * initial screen, and enqueues background sync and tracking work. onResume and onPause attach and
 * detach the navigator and the bookmarked-notification holder, while onStart and onStop own the
 * drawer-change and push-badge subscriptions. Drawer menu picks are queued and only navigated once
 * the drawer has finished closing, and drawer state is saved and restored under DRAWER_STATE.
 */
package com.yandex.dalveto.androidapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.yandex.crowd.core.mvi.MviLifecycleObserver;
import com.yandex.crowd.core.mvi.MviView;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkTransport;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.deeplinks.ParseResult;
import com.yandex.dalveto.androidapp.deeplinks.PendingDeepLinkData;
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDestination;
import com.yandex.dalveto.androidapp.deeplinks.UriDestination;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackDialog;
import com.yandex.dalveto.androidapp.installsource.domain.intaractors.InstallerSourceInteractor;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.nav.MainNavigationView;
import com.yandex.dalveto.androidapp.notifications.UriActivityResolver;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.notifications.push.android.work.PushSubscriptionsWork;
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor;
import com.yandex.dalveto.androidapp.preferences.UriOpenPrefs;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork;
import com.yandex.dalveto.androidapp.services.DatabaseTrackingWork;
import com.yandex.dalveto.androidapp.services.SelectedLanguagesTrackingWork;
import com.yandex.dalveto.androidapp.services.UpdateUserInfoWork;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.CompositeRequirmentRequester;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder;
import com.yandex.dalveto.androidapp.support.hints.NavigationTooltipsManager;
import com.yandex.dalveto.androidapp.support.hints.StandardHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.PendingLoggedInWorkerDeeplinkProcessor;
import com.yandex.dalveto.androidapp.versions.SupportedVersionNotifyer;
import com.yandex.dalveto.androidapp.versions.view.NewVersionDialogs;
import com.yandex.dalveto.androidapp.versions.view.NewVersionView;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import platform.PlatformServices;

import com.yandex.dalveto.androidapp.retention.RetentionEvent;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;

import dependencies.AppDependencies;
import ya.DependencyLocator;
import dependencies.DependencyResolver;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.Single;
import kotlin.Unit;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.internal.functions.Functions;

public class RootActivity extends BaseWorkerActivity implements MviView, NavigationView.OnNavigationItemSelectedListener,
        SwitcheableToolbarView, DialogHolder, DependencyResolver {

    /**
     * Bundle key for the drawer state that onSaveInstanceState writes and onRestoreInstanceState
     * reads back.
     */
    public static final String DRAWER_STATE = "screen";
    /**
     * Read from the bundle passed to setupInitialScreen to pick the first screen; when absent, the
     * tasks screen is used.
     */
    public static final String CONTENT_ID_KEY = "content_id";
    /**
     * Intent-extra key read by showDialogIfHasSuch; a missing key reads as -1 and shows nothing.
     */
    public static final String DIALOG_ID_KEY = "dialog_id";

    /**
     * The only dialog id showDialogIfHasSuch acts on.
     */
    public static final int PAYONEER_DIALOG_ID = 1;

    private final CompositeDisposable dialogSubscriptions = new CompositeDisposable();
    /**
     * Holds subscriptions made in onStart; onStop calls clear(), which keeps the composite usable
     * for the next onStart.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * UI events for the presenter (drawer opened, logout confirmed); exposed only through
     * getActions.
     */
    private final PublishSubject actions = PublishSubject.create();
    @Inject
    MainSmartRouter router;
    @Inject
    NavigatorHolder navigatorHolder;
    @Inject
    UserManager userManager;
    @Inject
    WorkerManager workerManager;
    @Inject
    PushInteractor pushInteractor;
    @Inject
    AssignmentManager assignmentManager;
    @Inject
    MessageThreadsInteractor messageThreadsInteractor;
    @Inject
    SettingsInteractor settingsInteractor;
    @Inject
    BookmarksInteractor bookmarksInteractor;
    @Inject
    PlatformServices platformServices;
    @Inject
    GeoNotificationsInteractor geoNotificationsInteractor;
    @Inject
    BookmarkedNotificationHandler bookmarkedNotificationHandler;
    @Inject
    BookmarkedNotificationContainerHolder bookmarkedNotificationContainerHolder;
    @Inject
    LogoutInteractor logoutInteractor;
    @Inject
    SupportedVersionNotifyer supportedVersionNotifyer;
    @Inject
    TooltipsInteractor tooltipsInteractor;
    @Inject
    InstallerSourceInteractor installerSourceInteractor;
    @Inject
    DeepLinkEventsTrackerInteractor deepLinkEventsTracker;
    @Inject
    FacebookCampaignInteractor facebookCampaignInteractor;
    @Inject
    PendingLoggedInWorkerDeeplinkProcessor pendingLoggedInWorkerDeeplinkProcessor;
    @Inject
    UserHappinessRepository userHappinessRepository;
    @Inject
    UserHappinessInteractor userHappinessInteractor;
    @Inject
    RetentionTracker retentionTracker;
    @Inject
    MasterAttentionDotInteractor masterAttentionDotInteractor;
    @Inject
    AgreementsInteractor agreementsInteractor;
    @Inject
    ExperimentsInteractor experimentsInteractor;

    private CompositeRequirmentRequester compositeRequirmentRequester;
    private MainNavigator navigator;
    private LinearLayout logout;
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private ViewGroup switchableToolbarContainer;
    private StandardErrorHandlers errorHandlers;
    private DrawerLayout drawerLayout;
    private MainNavigationView navigation;
    private ActionBarDrawerToggle toggle;
    private NewVersionView versionCheckerDialogs;
    private LoadingView loadingView;
    /**
     * Ids of drawer menu items picked while the drawer is open, drained in order by the toggle's
     * onDrawerClosed; created in onCreate before the drawer listener is registered.
     */
    private Queue<Integer> itemSelectedQueue;
    /**
     * Kept for the DialogHolder contract and only read or written through getActiveDialog and
     * setActiveDialog.
     */
    private DalvetoDialog activeDialog = null;

    @SuppressLint({"AutoDispose", "CheckResult"})
    private void checkForGeoNotificationsMissingPermissions() {
        Single.fromCallable(platformServices::isAvailable)
                .zipWith(geoNotificationsInteractor.getGeoPushNotificationProperties(),
                        (isAvailable, properties) -> isAvailable
                                && properties.getNotificationType() != NotificationType.NO_NOTIFICATION)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(shouldRequestNotificationRequirments -> shouldRequestNotificationRequirments ?
                        compositeRequirmentRequester.request() : Single.just(UserInteractionResult.Granted.INSTANCE))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    private void handleError(@NonNull RootPresenter.Event.HandleError event) {
        // Passes the error and its code to the standard handlers created in onCreate.
        errorHandlers.handle(event.getError(), event.getErrorCode());
    }

    /**
     * Must run after setContentView, since every lookup targets the main_activity layout.
     */
    private void injectViews() {
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigation = findViewById(R.id.nav_view);
        appBarLayout = findViewById(R.id.app_bar_layout);
        switchableToolbarContainer = findViewById(R.id.switchableToolbarContainer);
        logout = findViewById(R.id.logout);
        loadingView = findViewById(R.id.loading_view);
    }

    private boolean isHandledByMainContentFragment(Fragment f) {
        // True only when the current content fragment is a MainContentFragment and it consumed the
        // back press itself.
        return (f instanceof MainContentFragment && ((MainContentFragment) f).onBackPressed());
    }

    private void requestCheckVersion() {
        // Hands the version dialogs to the notifier; onPause calls onViewStopped to pair with
        // this.
        supportedVersionNotifyer.onViewStarted(versionCheckerDialogs);
    }

    private void setupInitialScreen(Bundle savedInstanceState) {
        // Callers pass intent extras, not saved state. Example: null extras, or extras without
        // content_id, start on R.id.tasks_initial; extras with content_id set to some menu id
        // start on that id.
        int initialScreen;
        if (savedInstanceState == null || !savedInstanceState.containsKey(CONTENT_ID_KEY)) {
            initialScreen = R.id.tasks_initial;
        } else {
            initialScreen = savedInstanceState.getInt(CONTENT_ID_KEY);
        }
        router.initScreen(initialScreen);
    }

    private void setupLogoutButton() {
        // Closes the drawer before asking for confirmation; the actual logout only goes to the
        // presenter when the positive button is pressed.
        logout.setOnClickListener(v -> {
            drawerLayout.closeDrawer(Gravity.START);
            showLogoutDialog();
        });
    }

    private void setupNavigationDrawer(final NavigationTooltipsManager navigationTooltipsManager) {
        // Drawer icon that can show an attention dot; its visibility follows masterDotUpdates
        // below.
        final BadgeNavDrawerDrawable drawerDrawable = new BadgeNavDrawerDrawable(this);
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.empty, R.string.empty) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Menu selections are queued and navigated to only once the drawer has closed
                while (!itemSelectedQueue.isEmpty()) {
                    final int id = itemSelectedQueue.poll();
                    router.navigateTo(id);
                }
            }

            @Override
            public void onDrawerOpened(final View drawerView) {
                super.onDrawerOpened(drawerView);
                navigationTooltipsManager.onDrawerOpened();
                // Registers the green balance as seen only when workerHasSomeMoney(true) holds at
                // the moment the drawer opens.
                if (workerManager.workerHasSomeMoney(true)) {
                    userHappinessInteractor.registerGreenBalanceSeen();
                }
                actions.onNext(new RootPresenter.Action.UiEvent.DrawerOpened());
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                // Any dragging or settling state counts as interaction, so tooltips react before
                // the drawer is fully open.
                if (newState != DrawerLayout.STATE_IDLE) {
                    navigationTooltipsManager.onDrawerDragged();
                }
            }
        };
        // Toolbar navigation clicks, when the toggle is not showing the drawer icon, go through
        // the same back logic as the system back key.
        toggle.setToolbarNavigationClickListener(v -> RootActivity.this.onBackPressed());

        // Subscribed to once per onCreate and disposed through the lifecycle scope, unlike the
        // onStart subscriptions.
        masterAttentionDotInteractor.masterDotUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                        shouldShow -> drawerDrawable.setShouldShow(shouldShow),
                        error -> errorHandlers.handle(error, InteractorError.MASTER_TIP_DOT_ERROR)
                );

        toggle.setDrawerArrowDrawable(drawerDrawable);
        drawerLayout.addDrawerListener(toggle);
        // Selections go to onNavigationItemSelected, which only queues them.
        navigation.setNavigationItemSelectedListener(this);
        // Money-hint updates drive the drawer tooltips; errors are reported under their own error
        // code.
        tooltipsInteractor.hintUpdates(HintsEvent.HINT_MONEY)
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                        hintUpdateData -> navigationTooltipsManager.handle(hintUpdateData),
                        error -> errorHandlers.handle(error, InteractorError.MONEY_HINT_UPDATES_ERROR)
                );
        setupLogoutButton();
    }

    private void showDialogIfHasSuch(Bundle extras) {
        // Default -1 matches no case, so intents without this key show no dialog.
        int dialogId = extras.getInt(DIALOG_ID_KEY, -1);
        switch (dialogId) {
            case PAYONEER_DIALOG_ID:
                showPayoneerDialog();
                break;
            default:
                break;
        }
    }

    private void showLogoutDialog() {
        DalvetoDialog.builder()
                .setTitle(R.string.logout_dialog_title)
                .setPositiveButton(R.string.logout_dialog_positive, (dialog, which) -> actions.onNext(new RootPresenter.Action.UiEvent.LogoutClicked()))
                .setNegativeButton(R.string.logout_dialog_negative, (dialog, which) -> {
                })
                .setCancelable(true)
                .build(this).show();
    }

    private void showPayoneerDialog() {
        DalvetoDialog.builder()
                .setTitle(R.string.money_payoneer_dialog_verification_connect_title)
                .setContent(R.string.money_payoneer_dialog_verification_connect_content)
                .setPositiveButton(R.string.tooltip_button_ok, (dialog, which) -> {
                })
                .setCancelable(true)
                .build(this).show();
    }

    private void startUriActivityIfHasSuch(Bundle extras, boolean initialStart) {
        // The flag is read and then marked opened right away, so intent extras open a deeplink at
        // most once until something resets the flag.
        UriOpenPrefs prefs = PreferencesModule.getUriOpenPrefs(this);
        boolean shouldOpen = prefs.shouldOpen();
        prefs.setOpened(true);
        // A deeplink saved earlier by the processor wins over intent extras, and reading it also
        // clears it, so it is acted on once.
        @Nullable PendingDeepLinkData pendingDeeplinkAndReset = pendingLoggedInWorkerDeeplinkProcessor.getPendingDeeplinkAndReset();
        // With a pending deeplink, extras may be null, because the extras are only decoded when no
        // pending link exists.
        if (pendingDeeplinkAndReset != null || (shouldOpen && extras != null)) {
            PendingDeepLinkData deepLinkData = pendingDeeplinkAndReset != null ? pendingDeeplinkAndReset : DeeplinkTransport.Companion.extractDeeplinkData(extras);
            if (deepLinkData != null) {
                // The in-app route is started first; its callback sets up the initial screen when
                // initialStart is true, so the return below skips the plain initial-screen path.
                startUriFragmentIfHasSuch(extras, initialStart, deepLinkData);
                ParseResult result = DalvetoDestination.parseUri(deepLinkData.getUri());
                deepLinkEventsTracker.reportDeepLinkExecuted(deepLinkData, result);
                facebookCampaignInteractor.handleDeeplink(deepLinkData.getUri());
                // The same parsed result drives the tracking event, the campaign handling and the
                // resolved intent to start.
                startActivity(UriActivityResolver.resolveIntentToOpen(this, result.getValidUri()));
                return;
            }
        }
        // Reached when there is no deeplink or it could not be extracted; on a recreated activity
        // the restored navigation is left as is.
        if (initialStart) {
            setupInitialScreen(extras);
        }
    }

    private void startUriFragmentIfHasSuch(@NonNull Bundle extras) {
        // Used for new intents, so initialStart is false and the initial screen is never reset
        // from here.
        startUriFragmentIfHasSuch(extras, false, DeeplinkTransport.Companion.extractDeeplinkData(extras));
    }

    private void trackPreferredPlatformServices() {
        // Reported once per fresh launch; onCreate skips it when restoring state. Any type other
        // than the two named values is sent as NONE.
        PlatformServices.ServiceType type = platformServices.getPreferredService();
        ErrorReporter.report("mobile_service", Collections.singletonMap("service",
                type == PlatformServices.ServiceType.GOOGLE ? "GOOGLE"
                        : (type == PlatformServices.ServiceType.HUAWEI ? "HUAWEI" : "NONE")));
    }

    private boolean triggerFragmentsListeners() {
        // Looks only at the fragment in R.id.content; the MainContentFragment check runs first and
        // short-circuits.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content);
        return isHandledByMainContentFragment(current) || isHandledByBackPressedCallback(current);
    }

    private void updateLoadingView(boolean showLoading) {
        if (showLoading) {
            loadingView.show();
        } else {
            loadingView.hide();
        }
    }

    private void updateWorkerAgreements() {
        // Checks the accepted agreements version and, on the main thread, shows the agreements
        // dialog when the result says it is needed. Errors are reported under the periodic
        // agreements update code.
        agreementsInteractor.checkVersion(false)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(updated -> (Single<Object>) AgreementsDialog.showIfNeeded(updated))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                        Functions.emptyConsumer(),
                        error -> errorHandlers.handle(error, InteractorError.PERIODIC_WORKER_AGREEMENTS_UPDATE)
                );
    }

    @Override
    public void addCustomToolbarView(@NotNull View view, boolean isNavigationOverlapping) {
        // The app bar layout is enabled only while the added view reports overlapping navigation;
        // removeCustomToolbarView re-enables it when the container is empty.
        appBarLayout.setEnabled(isNavigationOverlapping);
        switchableToolbarContainer.addView(view);
    }

    @Override
    public AppDependencies find(@NonNull Class<? extends AppDependencies> destinationClass) {
        return DependencyLocator.findDependencies(this, destinationClass);
    }

    @Override
    @NonNull
    public Observable getActions() {
        // hide() keeps observers from casting the stream back to the subject and pushing events
        // into it.
        return actions.hide();
    }

    @Override
    public void handle(@NonNull Object event) {
        // Bridges the untyped MviView call to the typed overload; a non-Event object would throw
        // ClassCastException.
        handle((RootPresenter.Event) event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, while onPause has already detached the holder, so
        // it is attached again before the handler uses it.
        bookmarkedNotificationContainerHolder.setActivity(this, this);
        bookmarkedNotificationHandler.handleOnActivityResult(requestCode);
    }

    @Override
    public void onBackPressed() {
        // Order: an open drawer is closed first, then the current content fragment may consume the
        // press, and only then does the router go back.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (!triggerFragmentsListeners()) {
                router.back();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActivityUtils.setupOrientation(
                this,
                appBarLayout,
                newConfig,
                true
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent component) {
        // Injected fields are used from here on, so the component must already have injected them
        // in onPreCreate.
        super.onCreate(savedInstanceState, component);
        if (savedInstanceState != null) {
            bookmarkedNotificationHandler.restoreState(savedInstanceState);
        }

        // A null Boolean here would fail when unboxed.
        Boolean isNewbie = userHappinessInteractor.isUserNewbie();
        if (isNewbie) {
            retentionTracker.track(RetentionEvent.FIRST_AUTH);
        } else {
            retentionTracker.track(RetentionEvent.FIRST_LOGIN_WITH_ALREADY_REGISTERED_USER);
        }

        setContentView(R.layout.main_activity);

        injectViews();

        // Must exist before setupNavigationDrawer, whose close callback polls it.
        itemSelectedQueue = new ArrayDeque<>();
        versionCheckerDialogs = new NewVersionDialogs(this);


        NavigationTooltipsManager navigationTooltipsManager = new NavigationTooltipsManager(
                workerManager,
                this,
                navigation,
                drawerLayout,
                new StandardHintController(tooltipsInteractor)
        );
        setSupportActionBar(toolbar);
        // Creates toggle, which MainNavigator below takes, so this must stay before the navigator
        // is built.
        setupNavigationDrawer(navigationTooltipsManager);
        // Only a fresh launch counts as initialStart; after recreation the deeplink path still
        // runs but leaves the screen stack to restore.
        startUriActivityIfHasSuch(getIntent().getExtras(), savedInstanceState == null);
        drawerLayout.requestApplyInsets();
        // Created after the drawer subscriptions, whose error lambdas read this field only when an
        // error arrives.
        errorHandlers = new StandardErrorHandlers(SimpleStandardErrorsView.create(this));
        navigator = new MainNavigator(
                navigation,
                drawerLayout,
                toggle,
                this,
                R.id.content
        );
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        compositeRequirmentRequester = CompositeRequirmentRequester.createResumeGeoNotificationRequester(
                this,
                geoNotificationsInteractor,
                rxPermissions,
                this
        );

        // Background sync and tracking jobs are started on every onCreate, including recreations.
        UpdateUserInfoWork.enqueue();
        ActualizeAssignmentsWork.enqueue();

        assignmentManager.scheduleSync(false);
        messageThreadsInteractor.scheduleMessagesSync(true);
        bookmarksInteractor.scheduleSync();
        PushSubscriptionsWork.enqueue();
        DatabaseTrackingWork.enqueue();
        SelectedLanguagesTrackingWork.enqueue();

        updateWorkerAgreements();
        geoNotificationsInteractor.requestUpdateGeoNotificationsWork();
        installerSourceInteractor.requestTrackInstallationSource();

        StandbyBucketTracker.trackBucket(getApplicationContext());

        // Skips the report when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            trackPreferredPlatformServices();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hardware menu key toggles the drawer, is reported, and is consumed so the default menu
        // handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            ErrorReporter.report("physical_menu_button_click");
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Queued, not navigated; onDrawerClosed performs the navigation. Returning true shows the
        // item as selected.
        itemSelectedQueue.offer(item.getItemId());
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents only route in-app and may show a dialog; they never start a separate
        // activity or change the initial screen.
        if (intent.getExtras() != null) {
            startUriFragmentIfHasSuch(intent.getExtras());
            showDialogIfHasSuch(intent.getExtras());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bookmarkedNotificationContainerHolder.removeAcitivity();
        // The navigator is attached only between onResume and onPause, so router commands issued
        // outside that window depend on the holder to deliver them later.
        navigatorHolder.removeNavigator();
        supportedVersionNotifyer.onViewStopped();
        dialogSubscriptions.clear();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer icon after restored state is applied.
        toggle.syncState();
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState, @NonNull WorkerComponent component) {
        super.onPreCreate(savedInstanceState, component);
        // Injection happens here, before onCreate reads any injected field.
        setupWithInjections(component);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so navigator already exists when the saved
        // drawer state is applied.
        if (savedInstanceState.containsKey(DRAWER_STATE)) {
            final MainNavigator.DrawerLayoutState state = savedInstanceState.getParcelable(DRAWER_STATE);
            navigator.updateDrawerState(state);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestCheckVersion();
        navigatorHolder.setNavigator(navigator);
        bookmarkedNotificationContainerHolder.setActivity(this, this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Handler state goes into the same bundle that onCreate later passes to restoreState.
        bookmarkedNotificationHandler.saveState(outState);

        MainNavigator.DrawerLayoutState state = navigator.getCurrentDrawerState();
        // Nothing is written when the navigator has no state, so onRestoreInstanceState then finds
        // no key and skips.
        if (state != null) {
            outState.putParcelable(DRAWER_STATE, state);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both subscriptions are undone by subscriptions.clear() in onStop.
        subscriptions.add(navigator.subscribeToNavigationDrawerChanges());
        subscriptions.add(pushInteractor.subscribeToBadgeNotificationChanges());
        checkForGeoNotificationsMissingPermissions();
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    public void removeCustomToolbarView(@NotNull View view) {
        switchableToolbarContainer.removeView(view);
        // Example: two views added, removing one leaves a child count of 1 and the bar stays as
        // set; removing the second brings it to 0 and re-enables the bar.
        if (switchableToolbarContainer.getChildCount() == 0) {
            appBarLayout.setEnabled(true);
        }
    }

    @Override
    public void render(@NonNull Object state) {
        // Bridges the untyped MviView call; only the loading flag of the state is rendered.
        render((RootPresenter.State) state);
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        workerComponent.inject(this);
        // The presenter comes from a ViewModelProvider, so the same instance is reused across
        // configuration changes, and the lifecycle observer connects it to this activity.
        ViewModelProvider.Factory factory = RootPresenter.createFactory(workerComponent);
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        getLifecycle().addObserver(new MviLifecycleObserver<>(provider.get(RootPresenter.class), this));
    }

    public void handle(@NonNull RootPresenter.Event event) {
        // Only error events are acted on; any other event type is ignored.
        if (event instanceof RootPresenter.Event.HandleError) {
            handleError((RootPresenter.Event.HandleError) event);
        }
    }

    public void render(@NonNull RootPresenter.State state) {
        updateLoadingView(state.showLoading());
    }

    private void startUriFragmentIfHasSuch(Bundle extras, boolean initialStart, PendingDeepLinkData deepLinkData) {
        if (deepLinkData != null) {
            // Only the valid destination of the parse result is used for routing.
            UriDestination path = DalvetoDestination.parseUri(
                    deepLinkData.getUri()).getValidUri();

            kotlin.jvm.functions.Function2<Boolean, Boolean, Unit> callback = (isCanceled, forwardedToContent) -> {
                // Example with initialStart true: canceled and not forwarded leaves the initial
                // screen alone; not canceled, or forwarded to content, sets the initial screen
                // from extras.
                if (initialStart && (forwardedToContent || !isCanceled)) {
                    setupInitialScreen(extras);
                }

                // A completed RateApp destination also opens the feedback dialog.
                if (!isCanceled && path.equals(UriDestination.RateApp.INSTANCE)) {
                    FeedbackDialog.show(getSupportFragmentManager(), FeedbackSource.DEEPLINK);
                }

                return Unit.INSTANCE;
            };

            // A destination that starts a new root replaces the stack only on a fresh launch;
            // otherwise it is pushed with navigateTo.
            if (path.getStartNewRoot() && initialStart) {
                router.initScreen(
                        path,
                        true,
                        callback);
            } else {
                router.navigateTo(
                        path,
                        true,
                        callback);
            }
        }
    }

    @Override
    public DalvetoDialog getActiveDialog() {
        return activeDialog;
    }

    /**
     * Gives direct access to the app bar layout that the custom toolbar methods enable and
     * disable.
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public void setActiveDialog(DalvetoDialog dialog) {
        this.activeDialog = dialog;
    }

}
