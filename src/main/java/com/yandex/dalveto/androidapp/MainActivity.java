/*
 * Main screen activity for a signed-in worker. It hosts the toolbar, the navigation drawer and a
 * fragment container, routes deep links and launch dialogs, and schedules background syncs and
 * work. onCreate stops early when setupDependencies returns false. Otherwise it inflates the
 * layout, builds the drawer toggle, picks a deep link or the initial screen, creates the navigator
 * and enqueues work, in that order. The navigator is attached to the holder only between onResume
 * and onPause. Drawer picks are queued and replayed when the drawer closes. Streams started in
 * onStart go into a container that onStop clears, and the others are bound to the lifecycle with
 * AutoDispose.
 */
package com.yandex.dalveto.androidapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.announcements.maptaks.android.MapTasksAnnouncementBottomSheetDialogFragment;
import com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors.MapTasksAnnouncementInteractor;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackDialog;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.nav.MainNavigationView;
import com.yandex.dalveto.androidapp.notifications.DeepLinkEventsTracker;
import com.yandex.dalveto.androidapp.notifications.ParseResult;
import com.yandex.dalveto.androidapp.notifications.PendingDeepLinkData;
import com.yandex.dalveto.androidapp.notifications.UriResolver;
import com.yandex.dalveto.androidapp.notifications.ValidUri;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.notifications.push.android.work.PushSubscriptionsWork;
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor;
import com.yandex.dalveto.androidapp.perf.PerfEvent;
import com.yandex.dalveto.androidapp.perf.PerfRecorder;
import com.yandex.dalveto.androidapp.preferences.UriOpenPrefs;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.retention.RetentionEvent;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork;
import com.yandex.dalveto.androidapp.services.DatabaseTrackingWork;
import com.yandex.dalveto.androidapp.services.SelectedLanguagesTrackingWork;
import com.yandex.dalveto.androidapp.services.ServiceManager;
import com.yandex.dalveto.androidapp.services.UpdateUserInfoWork;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.CompositeRequirmentRequester;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder;
import com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors.SimplifiedInterfaceInteractor;
import com.yandex.dalveto.androidapp.support.hints.NavigationTooltipsManager;
import com.yandex.dalveto.androidapp.support.hints.StandardHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksSyncWork;
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.versions.SupportedVersionNotifyer;
import com.yandex.dalveto.androidapp.versions.view.NewVersionDialogs;
import com.yandex.dalveto.androidapp.versions.view.NewVersionView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.inject.Inject;

import com.github.terrakok.cicerone.NavigatorHolder;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings("Convert2MethodRef")
public class MainActivity extends BaseWorkerActivity
    implements NavigationView.OnNavigationItemSelectedListener, SwitcheableToolbarView, DialogHolder {

    /**
     * Extra read by showDialogIfHasSuch from intents delivered through onNewIntent.
     */
    public static final String DIALOG_ID_KEY = "dialog_id";
    /**
     * Extra holding a screen id that setupInitialScreen reads from the launch intent's extras to
     * override the default first screen.
     */
    public static final String CONTENT_ID_KEY = "content_id";

    /**
     * Value of the DIALOG_ID_KEY extra that opens the Payoneer dialog; a missing extra reads as -1
     * and shows nothing.
     */
    public static final int PAYONEER_DIALOG_ID = 1;

    private DrawerLayout drawerLayout;

    private ActionBarDrawerToggle toggle;

    private MainNavigationView navigation;

    private Toolbar toolbar;

    private StandardErrorHandlers errorHandlers;

    /**
     * Ids of drawer items picked while the drawer is open, drained first-in first-out in
     * onDrawerClosed; created in onCreate before the drawer listener can fire.
     */
    private Queue<Integer> itemSelectedQueue;

    /**
     * Attached to navigatorHolder only while the activity is resumed, so router commands reach the
     * screen only then.
     */
    private MainNavigator navigator;

    private ViewGroup switchableToolbarContainer;

    /**
     * Dialog tracked for the DialogHolder contract; null means none is recorded.
     */
    private DalvetoDialog activeDialog = null;

    /**
     * Built in onCreate with this activity as its DialogHolder, and used by the geo notification
     * permission check on each start.
     */
    private CompositeRequirmentRequester compositeRequirmentRequester;

    /**
     * One instance shared by the geo permission requester and the map tasks announcement, both
     * bound to this activity.
     */
    private RxPermissions rxPermissions;

    @Inject
    AchievementsInteractor achievementsInteractor;

    @Inject
    AgreementsInteractor agreementsInteractor;

    @Inject
    ExperimentsInteractor experimentsInteractor;

    @Inject
    GeoNotificationsInteractor geoNotificationsInteractor;

    @Inject
    MapTasksAnnouncementInteractor mapTasksAnnouncementInteractor;

    @Inject
    MasterAttentionDotInteractor masterAttentionDotInteractor;

    @Inject
    MessageThreadsInteractor messageThreadsInteractor;

    @Inject
    MainSmartRouter router;

    @Inject
    NavigatorHolder navigatorHolder;

    @Inject
    PushInteractor pushInteractor;

    @Inject
    RetentionTracker retentionTracker;

    @Inject
    MobileServicesChecker mobileServicesChecker;

    @Inject
    TooltipsInteractor tooltipsInteractor;

    @Inject
    SettingsInteractor settingsInteractor;

    @Inject
    SimplifiedInterfaceInteractor simplifiedInterfaceInteractor;

    @Inject
    ServiceManager serviceManager;

    @Inject
    WorkerManager workerManager;

    @Inject
    UserHappinessInteractor userHappinessInteractor;

    @Inject
    SupportedVersionNotifyer supportedVersionNotifyer;

    private NewVersionView versionCheckerDialogs;

    private AppBarLayout appBarLayout;

    /**
     * Holds the disposables added in onStart; clear() in onStop disposes them but leaves the
     * container reusable for the next onStart.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        // Fills the @Inject fields of this activity, which onCreate and the drawer callbacks rely
        // on.
        workerComponent.inject(this);
    }

    @NonNull
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated
     * main_activity layout.
     */
    private void injectViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigation = (MainNavigationView) findViewById(R.id.nav_view);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        switchableToolbarContainer = (ViewGroup) findViewById(R.id.switchableToolbarContainer);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Timing started here is ended in onResume, along with the app startup event.
        PerfRecorder.begin(PerfEvent.MAIN_ACTIVITY_STARTUP);
        // When setup fails, the parent is created without saved state and every later step of
        // onCreate is skipped.
        if (!setupDependencies()) {
            super.onCreate(null);
            return;
        }
        super.onCreate(savedInstanceState);

        // Reported on each onCreate that gets past dependency setup.
        retentionTracker.report(RetentionEvent.FIRST_AUTH);

        setContentView(R.layout.main_activity);

        injectViews();

        // Created before setupNavigationDrawer, whose onDrawerClosed callback drains this queue.
        itemSelectedQueue = new ArrayDeque<>();


        // Version dialogs use the name and store URL of the detected mobile services type, and are
        // handed to supportedVersionNotifyer in onResume.
        versionCheckerDialogs = new NewVersionDialogs(
            this,
            mobileServicesChecker.getMobileServiceType().getStringName(this),
            mobileServicesChecker.getMobileServiceType().getStoreUrl(this)
        );

        final NavigationTooltipsManager navigationTooltipsManager = new NavigationTooltipsManager(
            workerManager,
            this,
            navigation,
            drawerLayout,
            new StandardHintController(tooltipsInteractor)
        );

        // The toolbar must be the action bar before the drawer toggle is built around it.
        setSupportActionBar(toolbar);

        setupNavigationDrawer(navigationTooltipsManager);

        // A null savedInstanceState means a fresh launch. Only then may the initial screen be set
        // up, and the launch intent's extras, not the saved state, are what setupInitialScreen
        // reads.
        startUriActivityIfHasSuch(getIntent().getExtras(), savedInstanceState == null);

        drawerLayout.requestApplyInsets();

        // The error lambdas subscribed in setupNavigationDrawer read this field only when an error
        // arrives, not when they are created.
        errorHandlers = new StandardErrorHandlers(SimpleStandardErrorsView.create(this));

        // Needs the toggle built by setupNavigationDrawer, so it must come after that call. Its
        // drawer-change subscription is started in onStart.
        navigator = new MainNavigator(
            navigation,
            drawerLayout,
            toggle,
            this,
                simplifiedInterfaceInteractor.simplifiedInterfaceEnabledUpdates(), R.id.fragmentContainer
        );
        rxPermissions = new RxPermissions(this);
        compositeRequirmentRequester =
            CompositeRequirmentRequester.Companion.createResumeGeoNotificationRequester(
                this,
                geoNotificationsInteractor,
                rxPermissions,
                this
            );
        // Background work is enqueued on each successful create. The true flags passed here differ
        // from the false flags that scheduleSync passes on later starts and drawer opens.
        UpdateUserInfoWork.enqueue();
        ActualizeAssignmentsWork.enqueue();
        serviceManager.scheduleAssignmentsSync();
        messageThreadsInteractor.scheduleMessagesSync(true);
        achievementsInteractor.scheduleUnreadAchievementsSync(true);
        BookmarksSyncWork.enqueueIfNotPending();
        PushSubscriptionsWork.enqueue();
        DatabaseTrackingWork.enqueue();
        SelectedLanguagesTrackingWork.enqueue();
        updateWorkerAgreements();
        settingsInteractor.syncBackgroundLocationServiceState();
        geoNotificationsInteractor.requestUpdateGeoNotificationsWork();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies orientation-dependent app bar setup, because the activity handles this
        // configuration change itself instead of being recreated.
        ActivityUtils.setupOrientation(this, appBarLayout, newConfig, false);
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    private void checkForGeoNotificationsMissingPermissions() {
        // Both sources give one value each. first(false) takes the first experiment flag, or false
        // if that stream completes empty. The zip yields true only when the experiment is on and
        // the notification type is not NO_NOTIFICATION. For example, experiment on with
        // NO_NOTIFICATION gives false, so nothing is requested.
        Single.zip(
            experimentsInteractor.isGeoNotificationsExperimentEnabledUpdates()
                .first(false),
            geoNotificationsInteractor.getGeoPushNotificationProperties()
                .map(properties -> properties.getNotificationType() != NotificationType.NO_NOTIFICATION),
            (isExperimentEnabled, isNotificationEnabled) -> isExperimentEnabled && isNotificationEnabled
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(shouldRequest -> {
                // The requester may show UI, which is why observeOn moves to the main thread
                // before this flatMap.
                if (shouldRequest) {
                    return compositeRequirmentRequester.request();
                }
                // When no request is needed, the chain resolves to Granted so both branches emit
                // the same type. The result and any error are then ignored.
                return Single.just(UserInteractionResult.Granted.INSTANCE);
            })
            .subscribe(v -> {
            }, Functions.emptyConsumer());
    }

    private boolean isHandledByMainContentFragment(Fragment fragment) {
        // A null or non-MainContentFragment fragment fails instanceof, so it reports not handled.
        return fragment instanceof MainContentFragment && ((MainContentFragment) fragment).onBackPressed();
    }

    @Override
    public void addCustomToolbarView(@NonNull View customView, boolean disableAppbar) {
        // The app bar's enabled state is set to the flag as passed, and the custom view is
        // appended to the container.
        appBarLayout.setEnabled(disableAppbar);
        switchableToolbarContainer.addView(customView);
    }

    @Override
    public void removeCustomToolbarView(@NonNull View customView) {
        // Removes the view, then re-enables both the container and the app bar, whatever state
        // addCustomToolbarView left them in.
        switchableToolbarContainer.removeView(customView);
        switchableToolbarContainer.setEnabled(true);
        appBarLayout.setEnabled(true);
    }

    /**
     * Runs on every onStart and on every drawer open, passing false where onCreate passes true.
     */
    private void scheduleSync() {
        serviceManager.scheduleAssignmentsSync();
        messageThreadsInteractor.scheduleMessagesSync(false);
        achievementsInteractor.scheduleUnreadAchievementsSync(false);
    }

    private void setupInitialScreen(@Nullable final Bundle savedInstanceState) {
        // Falls back to the tasks screen. For example, extras with content_id set to some screen
        // id start on that screen instead.
        int initScreenResId = R.id.tasks_initial;

        if (savedInstanceState != null && savedInstanceState.containsKey(CONTENT_ID_KEY)) {
            initScreenResId = savedInstanceState.getInt(CONTENT_ID_KEY);
        }
        router.initScreen(initScreenResId);
    }

    private void setupNavigationDrawer(@NonNull final NavigationTooltipsManager navigationTooltipsManager) {
        // Replaces the toggle's arrow icon and shows a dot whenever masterDotUpdates emits true.
        final BadgeNavDrawerDrawable navDrawerDrawable = new BadgeNavDrawerDrawable(this);

        this.toggle = new ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Each open notifies the tooltips, marks a positive balance as seen when
                // workerHasSomeMoney(true) holds, and re-runs the sync scheduling.
                navigationTooltipsManager.onDrawerOpened();
                if (workerManager.workerHasSomeMoney(true)) {
                    userHappinessInteractor.registerGreenBalanceSeen();
                }
                scheduleSync();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Menu items picked while the drawer was open are opened only after it has closed
                while (!itemSelectedQueue.isEmpty()) {
                    // Cannot be null, because the loop checks isEmpty first. Items navigate in the
                    // order picked, after the close animation ends.
                    int navItemToOpen = itemSelectedQueue.poll();
                    router.navigateTo(navItemToOpen);
                }
            }

            @Override
            public void onDrawerStateChanged(int state) {
                super.onDrawerStateChanged(state);
                // Any non-idle state, dragging or settling, counts as a drag for the tooltips.
                if (state != DrawerLayout.STATE_IDLE) {
                    navigationTooltipsManager.onDrawerDragged();
                }
            }
        };

        // The toolbar's up button acts like the back key whenever the toggle shows it in place of
        // the drawer indicator.
        this.toggle.setToolbarNavigationClickListener(v -> onBackPressed());

        // Subscribed during onCreate, so AutoDispose disposes it at onDestroy.
        masterAttentionDotInteractor.masterDotUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(navDrawerDrawable::setShouldShow, e -> errorHandlers.handle(e, InteractorError.MASTER_TIP_DOT_ERROR));

        toggle.setDrawerArrowDrawable(navDrawerDrawable);
        // Registering the toggle is what makes the open, close and state callbacks above fire.
        drawerLayout.addDrawerListener(toggle);
        // Picks go to onNavigationItemSelected, which only queues them.
        navigation.setNavigationItemSelectedListener(this);
        tooltipsInteractor.hintUpdates(HintsEvent.HINT_MONEY)
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(navigationTooltipsManager::handle, e -> errorHandlers.handle(e, InteractorError.MONEY_HINT_UPDATES_ERROR));
    }

    private void showDialogIfHasSuch(@NonNull Bundle intentExtras) {
        // Any id other than PAYONEER_DIALOG_ID, including the -1 default, is ignored.
        int dialogId = intentExtras.getInt(DIALOG_ID_KEY, -1);
        if (dialogId == PAYONEER_DIALOG_ID) {
            showPayoneerDialog();
        }
    }

    @SuppressLint("CheckResult")
    private void showMapTasksAnnouncementIfRequired() {
        // The permission request completes before the show check runs. Subscribed from onStart, so
        // AutoDispose ends it at onStop, and errors are dropped.
        mapTasksAnnouncementInteractor
            .requestGeolocationPermissionIfRequired(rxPermissions)
            .andThen(mapTasksAnnouncementInteractor.shouldShowMapTasksAnnouncement())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                shouldShow -> {
                    if (shouldShow) {
                        FragmentManager fm = getSupportFragmentManager();
                        // onStart can run again while the sheet is still shown, so the tag lookup
                        // keeps a second copy from being added.
                        Fragment fragment = fm.findFragmentByTag("MapTasksAnnouncementBottomSheetDialog_tag");
                        if (fragment == null) {
                            MapTasksAnnouncementBottomSheetDialogFragment.newInstance()
                                .show(
                                    fm,
                                    "MapTasksAnnouncementBottomSheetDialog_tag"
                                );
                            reporting.ErrorReporter.report("map_tasks_announcement_shown");
                        }
                    }
                },
                Functions.emptyConsumer()
            );
    }

    private void showPayoneerDialog() {
        // The OK handler is empty; the dialog is cancelable, so it can also be dismissed without
        // pressing OK.
        DalvetoDialog.builder()
            .setTitle(R.string.money_payoneer_dialog_verification_connect_title)
            .setContent(R.string.money_payoneer_dialog_verification_connect_content)
            .setPositiveButton(R.string.tooltip_button_ok, (dialog, which) -> {
            })
            .setCancelable(true)
            .build(this)
            .show();
    }

    private void startUriActivityIfHasSuch(
        @Nullable Bundle intentExtras,
        boolean isBundleNew
    ) {
        // The flag is read before it is set to opened, so only this call acts on the earlier
        // value, and later calls see it as set.
        final UriOpenPrefs uriOpenPrefs = PreferencesModule.getUriOpenPrefs(this);
        boolean shouldOpen = uriOpenPrefs.shouldOpen();
        uriOpenPrefs.setOpened(true);
        if (shouldOpen && intentExtras != null) {
            // Same "uriToOpen" key as startUriFragmentIfHasSuch.
            PendingDeepLinkData pendingDeepLinkData = intentExtras.getParcelable("uriToOpen");
            if (pendingDeepLinkData != null) {
                // Routes inside this activity first, passing isBundleNew so a failed route can
                // still fall back to the initial screen. It then starts the activity resolved for
                // the parsed URI and returns, skipping the default initial screen below.
                startUriFragmentIfHasSuch(intentExtras, isBundleNew);
                ParseResult parseResult = ValidUri.parseUri(pendingDeepLinkData.getUri());
                DeepLinkEventsTracker.reportDeepLinkExecuted(pendingDeepLinkData, parseResult);
                Intent intent = UriResolver.resolveIntentToOpen(this, parseResult.getValidUri());
                startActivity(intent);
                return;
            }
        }

        // No deep link was handled here, so a fresh launch sets the initial screen from the intent
        // extras.
        if (isBundleNew) {
            setupInitialScreen(intentExtras);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator with the drawer's open or closed state once the view state
        // has been restored.
        toggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise the current fragment may consume it, and
        // only then does the router go back.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (!triggerFragmentsListeners()) {
                router.back();
            }
        }
    }

    private boolean triggerFragmentsListeners() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The main content fragment is asked first, and the short-circuit keeps the callback check
        // from running when it handles the press.
        return isHandledByMainContentFragment(currentFragment) || isHandledByBackPressedCallback(currentFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key toggles the drawer and is always consumed; other keys go to the
        // parent.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }

            reporting.ErrorReporter.report("physical_menu_button_click");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Navigation is deferred. The id is queued and opened by onDrawerClosed, so the screen
        // switch waits for the close animation. Returning true marks the item as selected.
        itemSelectedQueue.offer(item.getItemId());
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigator is set here and removed in onPause. While none is set, the Cicerone holder
        // keeps router commands and applies them after the next resume.
        supportedVersionNotifyer.onViewStarted(versionCheckerDialogs);
        PerfRecorder.end(PerfEvent.APP_STARTUP);
        PerfRecorder.end(PerfEvent.MAIN_ACTIVITY_STARTUP);
        navigatorHolder.setNavigator(navigator);
    }

    @Override
    protected void onPause() {
        super.onPause();
        navigatorHolder.removeNavigator();
        supportedVersionNotifyer.onViewStopped();
    }

    @Override
    protected void onStart() {
        super.onStart();
        scheduleSync();
        // These streams live from onStart until onStop clears them.
        subscriptions.add(navigator.subscribeToNavigationDrawerChanges());
        subscriptions.add(pushInteractor.subscribeToBadgeNotificationChanges());
        // Both checks run on every start, so the permission check and the announcement check are
        // repeated each time the activity returns to view.
        checkForGeoNotificationsMissingPermissions();
        showMapTasksAnnouncementIfRequired();
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without extras are ignored. With extras, a deep link is routed first and the
        // dialog id is checked after it.
        if (intent.getExtras() != null) {
            startUriFragmentIfHasSuch(intent.getExtras());
            showDialogIfHasSuch(intent.getExtras());
        }
    }

    private void startUriFragmentIfHasSuch(@NonNull Bundle intentExtras) {
        // A new intent reaches an existing activity, so the link is navigated to rather than set
        // as the first screen.
        startUriFragmentIfHasSuch(intentExtras, false);
    }


    private void startUriFragmentIfHasSuch(
        @NonNull Bundle intentExtras,
        boolean isBundleNew
    ) {
        final PendingDeepLinkData pendingDeepLinkData = intentExtras.getParcelable("uriToOpen");

        if (pendingDeepLinkData != null) {
            // Both overloads read the same "uriToOpen" parcelable and parse its URI.
            ValidUri validUri = ValidUri.parseUri(pendingDeepLinkData.getUri()).getValidUri();

            // Runs only on failed navigation. A fresh launch then falls back to the initial
            // screen, and a RATE_APP link also opens the feedback dialog. For example, a RATE_APP
            // link the router cannot open on a fresh launch gives the tasks screen plus the
            // dialog.
            Consumer<Boolean> onNavigationCompleted = navigationSucceeded -> {
                if (!navigationSucceeded) {
                    if (isBundleNew) {
                        setupInitialScreen(intentExtras);
                    }

                    if (validUri == ValidUri.RATE_APP) {
                        FeedbackDialog.show(getSupportFragmentManager(), FeedbackSource.DEEPLINK);
                    }
                }
            };

            // A fresh launch makes the link the first screen; otherwise it is pushed onto the
            // current stack.
            if (isBundleNew) {
                router.initScreen(validUri, onNavigationCompleted);
            } else {
                router.navigateTo(validUri, onNavigationCompleted);
            }
        }
    }

    @Override
    public DalvetoDialog getActiveDialog() {
        return activeDialog;
    }

    @Override
    public void setActiveDialog(DalvetoDialog dialog) {
        // Replaces the tracked dialog; passing null clears it.
        this.activeDialog = dialog;
    }

    private void updateWorkerAgreements() {
        // Checks the agreements version, shows the dialog on the main thread if needed, and
        // reports failures as the agreements update error. Subscribed in onCreate, so it is
        // disposed at onDestroy.
        agreementsInteractor.checkVersion(false)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(AgreementsDialog::showIfNeeded)
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                Functions.emptyConsumer(),
                e -> errorHandlers.handle(e, InteractorError.PERIODIC_WORKER_AGREEMENTS_UPDATE)
            );
    }
}
