/*
 * Dagger members injector that fills the dependency fields of a RootActivity. It keeps 26
 * providers, which arrive positionally through the constructor or create and are stored unchanged;
 * nothing is fetched from them until injectMembers runs. injectMembers asks each provider for one
 * value, casts it to the field's type and hands it to the matching static inject method, which
 * writes it straight into the activity's field. The static methods are public, so code holding
 * ready-made values can set a single field without going through the providers.
 */
package com.yandex.dalveto.androidapp;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.installsource.domain.intaractors.InstallerSourceInteractor;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.utils.PendingLoggedInWorkerDeeplinkProcessor;
import com.yandex.dalveto.androidapp.versions.SupportedVersionNotifyer;

import dagger.MembersInjector;

import platform.PlatformServices;

import com.yandex.dalveto.androidapp.retention.RetentionTracker;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so callers that hold it through that interface reach
 * the typed injectMembers only via the Object overload and its cast.
 */
public final class RootActivity_MembersInjector implements MembersInjector {
    /**
     * Fields are declared alphabetically, but the constructor, create and injectMembers all use
     * another fixed order; only the constructor's named assignments tie each positional argument
     * to its field.
     */
    private final Provider agreementsInteractorProvider;
    private final Provider assignmentManagerProvider;
    private final Provider bookmarkedNotificationContainerHolderProvider;
    private final Provider bookmarkedNotificationHandlerProvider;
    private final Provider bookmarksInteractorProvider;
    private final Provider deepLinkEventsTrackerProvider;
    private final Provider experimentsInteractorProvider;
    private final Provider facebookCampaignInteractorProvider;
    private final Provider geoNotificationsInteractorProvider;
    private final Provider installerSourceInteractorProvider;
    private final Provider logoutInteractorProvider;
    private final Provider masterAttentionDotInteractorProvider;
    private final Provider messageThreadsInteractorProvider;
    private final Provider navigatorHolderProvider;
    private final Provider pendingLoggedInWorkerDeeplinkProcessorProvider;
    private final Provider platformServicesProvider;
    private final Provider pushInteractorProvider;
    private final Provider retentionTrackerProvider;
    /**
     * Must yield a MainSmartRouter, the type injectMembers casts this provider's value to before
     * injectRouter stores it in the field named router.
     */
    private final Provider routerProvider;
    private final Provider settingsInteractorProvider;
    private final Provider supportedVersionNotifyerProvider;
    private final Provider tooltipsInteractorProvider;
    private final Provider userHappinessInteractorProvider;
    private final Provider userHappinessRepositoryProvider;
    private final Provider userManagerProvider;
    private final Provider workerManagerProvider;

    /**
     * All parameters are raw Provider, so passing two of them in swapped positions still compiles
     * and constructs. For example, with workerManagerProvider and assignmentManagerProvider
     * swapped, injectMembers sets the supported version notifier, then casts an AssignmentManager
     * to WorkerManager and throws ClassCastException, leaving every later field unset. If the two
     * swapped values happened to be castable to each other's types, no error would appear at all
     * and the fields would simply hold the wrong objects.
     */
    public RootActivity_MembersInjector(Provider supportedVersionNotifyerProvider, Provider workerManagerProvider, Provider assignmentManagerProvider, Provider routerProvider, Provider navigatorHolderProvider, Provider tooltipsInteractorProvider, Provider agreementsInteractorProvider, Provider userHappinessInteractorProvider, Provider messageThreadsInteractorProvider, Provider settingsInteractorProvider, Provider geoNotificationsInteractorProvider, Provider experimentsInteractorProvider, Provider retentionTrackerProvider, Provider pushInteractorProvider, Provider masterAttentionDotInteractorProvider, Provider platformServicesProvider, Provider userHappinessRepositoryProvider, Provider logoutInteractorProvider, Provider bookmarksInteractorProvider, Provider facebookCampaignInteractorProvider, Provider bookmarkedNotificationContainerHolderProvider, Provider bookmarkedNotificationHandlerProvider, Provider installerSourceInteractorProvider, Provider pendingLoggedInWorkerDeeplinkProcessorProvider, Provider userManagerProvider, Provider deepLinkEventsTrackerProvider) {
        this.supportedVersionNotifyerProvider = supportedVersionNotifyerProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.assignmentManagerProvider = assignmentManagerProvider;
        this.routerProvider = routerProvider;
        this.navigatorHolderProvider = navigatorHolderProvider;
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
        this.agreementsInteractorProvider = agreementsInteractorProvider;
        this.userHappinessInteractorProvider = userHappinessInteractorProvider;
        this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.retentionTrackerProvider = retentionTrackerProvider;
        this.pushInteractorProvider = pushInteractorProvider;
        this.masterAttentionDotInteractorProvider = masterAttentionDotInteractorProvider;
        this.platformServicesProvider = platformServicesProvider;
        this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.bookmarksInteractorProvider = bookmarksInteractorProvider;
        this.facebookCampaignInteractorProvider = facebookCampaignInteractorProvider;
        this.bookmarkedNotificationContainerHolderProvider = bookmarkedNotificationContainerHolderProvider;
        this.bookmarkedNotificationHandlerProvider = bookmarkedNotificationHandlerProvider;
        this.installerSourceInteractorProvider = installerSourceInteractorProvider;
        this.pendingLoggedInWorkerDeeplinkProcessorProvider = pendingLoggedInWorkerDeeplinkProcessorProvider;
        this.userManagerProvider = userManagerProvider;
        this.deepLinkEventsTrackerProvider = deepLinkEventsTrackerProvider;
    }

    /**
     * Static alternative to the constructor with the identical parameter order. It returns the
     * injector typed as MembersInjector, so callers reach only the Object overload of
     * injectMembers unless they cast.
     */
    public static MembersInjector create(Provider supportedVersionNotifyerProvider, Provider workerManagerProvider, Provider assignmentManagerProvider, Provider routerProvider, Provider navigatorHolderProvider, Provider tooltipsInteractorProvider, Provider agreementsInteractorProvider, Provider userHappinessInteractorProvider, Provider messageThreadsInteractorProvider, Provider settingsInteractorProvider, Provider geoNotificationsInteractorProvider, Provider experimentsInteractorProvider, Provider retentionTrackerProvider, Provider pushInteractorProvider, Provider masterAttentionDotInteractorProvider, Provider platformServicesProvider, Provider userHappinessRepositoryProvider, Provider logoutInteractorProvider, Provider bookmarksInteractorProvider, Provider facebookCampaignInteractorProvider, Provider bookmarkedNotificationContainerHolderProvider, Provider bookmarkedNotificationHandlerProvider, Provider installerSourceInteractorProvider, Provider pendingLoggedInWorkerDeeplinkProcessorProvider, Provider userManagerProvider, Provider deepLinkEventsTrackerProvider) {
        // Arguments are forwarded in the order received, so a mix-up at the call site passes
        // through here unnoticed.
        return new RootActivity_MembersInjector(supportedVersionNotifyerProvider, workerManagerProvider, assignmentManagerProvider, routerProvider, navigatorHolderProvider, tooltipsInteractorProvider, agreementsInteractorProvider, userHappinessInteractorProvider, messageThreadsInteractorProvider, settingsInteractorProvider, geoNotificationsInteractorProvider, experimentsInteractorProvider, retentionTrackerProvider, pushInteractorProvider, masterAttentionDotInteractorProvider, platformServicesProvider, userHappinessRepositoryProvider, logoutInteractorProvider, bookmarksInteractorProvider, facebookCampaignInteractorProvider, bookmarkedNotificationContainerHolderProvider, bookmarkedNotificationHandlerProvider, installerSourceInteractorProvider, pendingLoggedInWorkerDeeplinkProcessorProvider, userManagerProvider, deepLinkEventsTrackerProvider);
    }

    /**
     * Assigns the activity's field directly, which requires that field to be accessible from this
     * package. No null check is made, so a null argument leaves the field null and nothing here
     * reports it. Every static inject method in this class follows the same pattern for its own
     * field.
     */
    public static void injectAgreementsInteractor(RootActivity rootActivity, AgreementsInteractor agreementsInteractor) {
        rootActivity.agreementsInteractor = agreementsInteractor;
    }

    public static void injectAssignmentManager(RootActivity rootActivity, AssignmentManager assignmentManager) {
        rootActivity.assignmentManager = assignmentManager;
    }

    /**
     * The bookmarked notification container holder and handler are separate fields fed by separate
     * providers; injectMembers writes the holder 21st, just before the handler.
     */
    public static void injectBookmarkedNotificationContainerHolder(RootActivity rootActivity, BookmarkedNotificationContainerHolder bookmarkedNotificationContainerHolder) {
        rootActivity.bookmarkedNotificationContainerHolder = bookmarkedNotificationContainerHolder;
    }

    public static void injectBookmarkedNotificationHandler(RootActivity rootActivity, BookmarkedNotificationHandler bookmarkedNotificationHandler) {
        rootActivity.bookmarkedNotificationHandler = bookmarkedNotificationHandler;
    }

    public static void injectBookmarksInteractor(RootActivity rootActivity, BookmarksInteractor bookmarksInteractor) {
        rootActivity.bookmarksInteractor = bookmarksInteractor;
    }

    /**
     * The method, provider and field use the name deepLinkEventsTracker, while the value's type is
     * DeepLinkEventsTrackerInteractor.
     */
    public static void injectDeepLinkEventsTracker(RootActivity rootActivity, DeepLinkEventsTrackerInteractor deepLinkEventsTrackerInteractor) {
        rootActivity.deepLinkEventsTracker = deepLinkEventsTrackerInteractor;
    }

    public static void injectExperimentsInteractor(RootActivity rootActivity, ExperimentsInteractor experimentsInteractor) {
        rootActivity.experimentsInteractor = experimentsInteractor;
    }

    public static void injectFacebookCampaignInteractor(RootActivity rootActivity, FacebookCampaignInteractor facebookCampaignInteractor) {
        rootActivity.facebookCampaignInteractor = facebookCampaignInteractor;
    }

    public static void injectGeoNotificationsInteractor(RootActivity rootActivity, GeoNotificationsInteractor geoNotificationsInteractor) {
        rootActivity.geoNotificationsInteractor = geoNotificationsInteractor;
    }

    public static void injectInstallerSourceInteractor(RootActivity rootActivity, InstallerSourceInteractor installerSourceInteractor) {
        rootActivity.installerSourceInteractor = installerSourceInteractor;
    }

    public static void injectLogoutInteractor(RootActivity rootActivity, LogoutInteractor logoutInteractor) {
        rootActivity.logoutInteractor = logoutInteractor;
    }

    /**
     * The field type is MasterAttentionDotInteractor, so whatever the provider yields must be
     * castable to it when injectMembers runs.
     */
    public static void injectMasterAttentionDotInteractor(RootActivity rootActivity, MasterAttentionDotInteractor masterAttentionDotInteractor) {
        rootActivity.masterAttentionDotInteractor = masterAttentionDotInteractor;
    }

    public static void injectMessageThreadsInteractor(RootActivity rootActivity, MessageThreadsInteractor messageThreadsInteractor) {
        rootActivity.messageThreadsInteractor = messageThreadsInteractor;
    }

    /**
     * Stores the Cicerone NavigatorHolder object as its provider delivers it; this injector
     * creates no navigator itself.
     */
    public static void injectNavigatorHolder(RootActivity rootActivity, NavigatorHolder navigatorHolder) {
        rootActivity.navigatorHolder = navigatorHolder;
    }

    public static void injectPendingLoggedInWorkerDeeplinkProcessor(RootActivity rootActivity, PendingLoggedInWorkerDeeplinkProcessor pendingLoggedInWorkerDeeplinkProcessor) {
        rootActivity.pendingLoggedInWorkerDeeplinkProcessor = pendingLoggedInWorkerDeeplinkProcessor;
    }

    /**
     * PlatformServices is imported from the top-level platform package, unlike most dependencies
     * here, which come from the app's own packages.
     */
    public static void injectPlatformServices(RootActivity rootActivity, PlatformServices platformServices) {
        rootActivity.platformServices = platformServices;
    }

    public static void injectPushInteractor(RootActivity rootActivity, PushInteractor pushInteractor) {
        rootActivity.pushInteractor = pushInteractor;
    }

    public static void injectRetentionTracker(RootActivity rootActivity, RetentionTracker retentionTracker) {
        rootActivity.retentionTracker = retentionTracker;
    }

    /**
     * The parameter type MainSmartRouter comes from this package, while the method, provider and
     * field use the shorter name router.
     */
    public static void injectRouter(RootActivity rootActivity, MainSmartRouter mainSmartRouter) {
        rootActivity.router = mainSmartRouter;
    }

    public static void injectSettingsInteractor(RootActivity rootActivity, SettingsInteractor settingsInteractor) {
        rootActivity.settingsInteractor = settingsInteractor;
    }

    public static void injectSupportedVersionNotifyer(RootActivity rootActivity, SupportedVersionNotifyer supportedVersionNotifyer) {
        rootActivity.supportedVersionNotifyer = supportedVersionNotifyer;
    }

    public static void injectTooltipsInteractor(RootActivity rootActivity, TooltipsInteractor tooltipsInteractor) {
        rootActivity.tooltipsInteractor = tooltipsInteractor;
    }

    public static void injectUserHappinessInteractor(RootActivity rootActivity, UserHappinessInteractor userHappinessInteractor) {
        rootActivity.userHappinessInteractor = userHappinessInteractor;
    }

    /**
     * The user happiness repository and interactor come from two separate providers and are
     * written at different points of injectMembers, seventeenth and eighth.
     */
    public static void injectUserHappinessRepository(RootActivity rootActivity, UserHappinessRepository userHappinessRepository) {
        rootActivity.userHappinessRepository = userHappinessRepository;
    }

    public static void injectUserManager(RootActivity rootActivity, UserManager userManager) {
        rootActivity.userManager = userManager;
    }

    public static void injectWorkerManager(RootActivity rootActivity, WorkerManager workerManager) {
        rootActivity.workerManager = workerManager;
    }

    /**
     * Entry point required by the raw MembersInjector interface. Anything other than a
     * RootActivity fails the cast with ClassCastException before a single field is written. A null
     * argument reaches the typed overload and fails with NullPointerException at the first field
     * write, after the first provider has already been queried.
     */
    public void injectMembers(Object obj) {
        injectMembers((RootActivity) obj);
    }

    /**
     * Queries each provider exactly once per call and writes the result at once, so injection is
     * not all-or-nothing. If the eighth provider (user happiness interactor) throws, the first
     * seven fields are already set and the remaining eighteen keep their previous values. A second
     * call queries every provider again and overwrites all 26 fields.
     */
    public void injectMembers(RootActivity rootActivity) {
        // The order matches the constructor's parameter list; for example, the router is set
        // fourth and the navigator holder fifth. The order matters only when one provider's get()
        // has side effects that another relies on.
        injectSupportedVersionNotifyer(rootActivity, (SupportedVersionNotifyer) this.supportedVersionNotifyerProvider.get());
        injectWorkerManager(rootActivity, (WorkerManager) this.workerManagerProvider.get());
        injectAssignmentManager(rootActivity, (AssignmentManager) this.assignmentManagerProvider.get());
        injectRouter(rootActivity, (MainSmartRouter) this.routerProvider.get());
        injectNavigatorHolder(rootActivity, (NavigatorHolder) this.navigatorHolderProvider.get());
        injectTooltipsInteractor(rootActivity, (TooltipsInteractor) this.tooltipsInteractorProvider.get());
        injectAgreementsInteractor(rootActivity, (AgreementsInteractor) this.agreementsInteractorProvider.get());
        injectUserHappinessInteractor(rootActivity, (UserHappinessInteractor) this.userHappinessInteractorProvider.get());
        injectMessageThreadsInteractor(rootActivity, (MessageThreadsInteractor) this.messageThreadsInteractorProvider.get());
        injectSettingsInteractor(rootActivity, (SettingsInteractor) this.settingsInteractorProvider.get());
        injectGeoNotificationsInteractor(rootActivity, (GeoNotificationsInteractor) this.geoNotificationsInteractorProvider.get());
        injectExperimentsInteractor(rootActivity, (ExperimentsInteractor) this.experimentsInteractorProvider.get());
        injectRetentionTracker(rootActivity, (RetentionTracker) this.retentionTrackerProvider.get());
        injectPushInteractor(rootActivity, (PushInteractor) this.pushInteractorProvider.get());
        // The cast targets MasterAttentionDotInteractor, the field's declared type, rather than
        // any concrete class.
        injectMasterAttentionDotInteractor(rootActivity, (MasterAttentionDotInteractor) this.masterAttentionDotInteractorProvider.get());
        injectPlatformServices(rootActivity, (PlatformServices) this.platformServicesProvider.get());
        injectUserHappinessRepository(rootActivity, (UserHappinessRepository) this.userHappinessRepositoryProvider.get());
        injectLogoutInteractor(rootActivity, (LogoutInteractor) this.logoutInteractorProvider.get());
        injectBookmarksInteractor(rootActivity, (BookmarksInteractor) this.bookmarksInteractorProvider.get());
        injectFacebookCampaignInteractor(rootActivity, (FacebookCampaignInteractor) this.facebookCampaignInteractorProvider.get());
        injectBookmarkedNotificationContainerHolder(rootActivity, (BookmarkedNotificationContainerHolder) this.bookmarkedNotificationContainerHolderProvider.get());
        injectBookmarkedNotificationHandler(rootActivity, (BookmarkedNotificationHandler) this.bookmarkedNotificationHandlerProvider.get());
        // The last four writes cover the installer source, the pending deeplink processor, the
        // user manager and the deep link tracker, in the same order as the tail of the
        // constructor's parameters.
        injectInstallerSourceInteractor(rootActivity, (InstallerSourceInteractor) this.installerSourceInteractorProvider.get());
        injectPendingLoggedInWorkerDeeplinkProcessor(rootActivity, (PendingLoggedInWorkerDeeplinkProcessor) this.pendingLoggedInWorkerDeeplinkProcessorProvider.get());
        injectUserManager(rootActivity, (UserManager) this.userManagerProvider.get());
        // Last of the 26 writes. Once it returns without an exception, every provider has been
        // queried and every field listed in the constructor has been set.
        injectDeepLinkEventsTracker(rootActivity, (DeepLinkEventsTrackerInteractor) this.deepLinkEventsTrackerProvider.get());
    }
}
