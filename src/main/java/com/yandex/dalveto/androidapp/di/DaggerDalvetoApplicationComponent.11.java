package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherModelImpl;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.money.NameConfirmationManager;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.paypal.ConfirmPayPalRequest;
import com.yandex.dalveto.androidapp.money.activities.AbstractMoneyWithdrawActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.PayPalWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.PayPalWalletActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.views.cards.MoneyTipsManager;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.notifications.NotificationsPrefsAttentionTipDot;
import com.yandex.dalveto.androidapp.notifications.NotificationsPrefsAttentionTipDot_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager;
import com.yandex.dalveto.androidapp.notifications.push.android.work.PushSubscriptionsWork;
import com.yandex.dalveto.androidapp.notifications.push.android.work.PushSubscriptionsWork_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionApiRequests;
import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.services.ProcessedAttachmentsWork;
import com.yandex.dalveto.androidapp.services.ProcessedAttachmentsWork_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsFragment;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsFragment_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsModelImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsPresenterImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsPresenterImpl_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushFragment;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushFragment_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushPresenterImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushPresenterImpl_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsModelImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsPresenterImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsPresenterImpl_MembersInjector;
import com.yandex.dalveto.androidapp.support.others.OthersSectionAttentionTipDot;
import com.yandex.dalveto.androidapp.support.others.OthersSectionAttentionTipDot_MembersInjector;
import com.yandex.dalveto.androidapp.support.referral.ReferralApiRequests;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesActivity;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesActivity_MembersInjector;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesModelImpl;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksCountView;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksCountView_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksFragment;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksFragment_MembersInjector;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import com.yandex.dalveto.androidapp.versions.view.NewVersionAvailableAttentionTipDot;
import com.yandex.dalveto.androidapp.versions.view.NewVersionAvailableAttentionTipDot_MembersInjector;
import messaging.MessagingService;
import web.WebRouterImpl;

/**
 * Outer holder for the application component; only the worker-scoped subcomponent is shown, and it
 * reaches application-wide bindings through static accessors on DalvetoApplicationComponentImpl.
 */
public final class DaggerDalvetoApplicationComponent {
  // Member injectors for worker-scoped screens, views, models and background work.
  private static final class WorkerComponentImpl implements WorkerComponent {
    /**
     * Parent component. Bindings not held in this subcomponent's own provider fields are read
     * through it, so it must be set before any inject method runs.
     */
    private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

    /**
     * These provider fields belong to this subcomponent, so all injections made through one
     * WorkerComponentImpl share the same provider objects. Whether get() returns a shared instance
     * depends on the provider, not on this class.
     */
    private zg.a_2 confirmPayPalRequestProvider;

    private zg.a_2 networkNotificationsRepositoryImplProvider;

    private zg.a_2 geoNotificationTipsManagerProvider;

    private zg.a_2 pushSubscriptionApiRequestsProvider;

    private zg.a_2 ratingGatherAPIRequestsProvider;

    private zg.a_2 bindAttachmentManagerProvider;

    private zg.a_2 moneyAccountsInteractorImplProvider;

    private zg.a_2 provideMainRouterProvider;

    private zg.a_2 provideWorkerManagerProvider;

    private zg.a_2 bindReferralInteractorProvider;

    private zg.a_2 referralApiRequestsProvider;

    /**
     * Each get() result is cast to the setter's declared type. A binding that yields another type
     * fails here with ClassCastException, not later inside the fragment.
     */
    private MoneyWithdrawFragment injectMoneyWithdrawFragment(MoneyWithdrawFragment instance) {
      MoneyWithdrawFragment_MembersInjector.injectMoneyAccountsInteractor(instance, (MoneyAccountsInteractor) moneyAccountsInteractorImplProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectTransactionManager(instance, withdrawTransactionInteractorImpl());
      MoneyWithdrawFragment_MembersInjector.injectEnvInteractor(instance, (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectWorkerManager(instance, (WorkerManager) provideWorkerManagerProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectAuthorizedWebUrls(instance, (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectMoneyTipsManager(instance, (MoneyTipsManager) DalvetoApplicationComponentImpl.getMoneyTipsManagerProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectFiscalInteractor(instance, fiscalInteractorImpl());
      MoneyWithdrawFragment_MembersInjector.injectContactUsInteractor(instance, contactUsInteractorImpl());
      MoneyWithdrawFragment_MembersInjector.injectRouter(instance, (MainSmartRouter) provideMainRouterProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectDateTimeProvider(instance, (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectNameConfirmationManager(instance, (NameConfirmationManager) DalvetoApplicationComponentImpl.getNameConfirmationManagerProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      MoneyWithdrawFragment_MembersInjector.injectFetchEarningsGoalUseCase(instance, fetchEarningsGoalUseCase());
      MoneyWithdrawFragment_MembersInjector.injectInvalidateEarningsGoalUseCase(instance, invalidateEarningsGoalUseCase());
      MoneyWithdrawFragment_MembersInjector.injectFeedbackTracker(instance, feedbackTrackerImpl());
      MoneyWithdrawFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectLocalizationService(instance, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectRemoteAnnouncementInteractor(instance, remoteAnnouncementInteractor());
      // A new WithdrawTransactionMinAmountAPIRequests is built on every call, so each injected
      // fragment holds its own instance, never one shared with other screens.
      MoneyWithdrawFragment_MembersInjector.injectMinAmountApi(instance, new WithdrawTransactionMinAmountAPIRequests());
      MoneyWithdrawFragment_MembersInjector.injectWalletConfigProvider(instance, walletConfigProvider());
      // WebRouterImpl is also built with new on every injection, so no router state carries
      // between fragments.
      MoneyWithdrawFragment_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
      return instance;
    }

    private NewVersionAvailableAttentionTipDot injectNewVersionAvailableAttentionTipDot(
        NewVersionAvailableAttentionTipDot instance) {
      NewVersionAvailableAttentionTipDot_MembersInjector.injectSupportedVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private NotificationGeoPushFragment injectNotificationGeoPushFragment(
        NotificationGeoPushFragment instance) {
      NotificationGeoPushFragment_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      NotificationGeoPushFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private NotificationGeoPushPresenterImpl injectNotificationGeoPushPresenterImpl(
        NotificationGeoPushPresenterImpl instance) {
      NotificationGeoPushPresenterImpl_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      NotificationGeoPushPresenterImpl_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      return instance;
    }

    private NotificationTransportsModelImpl injectNotificationTransportsModelImpl(
        NotificationTransportsModelImpl instance) {
      NotificationTransportsModelImpl_MembersInjector.injectNetworkNotificationsRepository(instance, (NetworkNotificationsRepository) networkNotificationsRepositoryImplProvider.get());
      return instance;
    }

    private NotificationTransportsPresenterImpl injectNotificationTransportsPresenterImpl(
        NotificationTransportsPresenterImpl instance) {
      NotificationTransportsPresenterImpl_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      NotificationTransportsPresenterImpl_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      NotificationTransportsPresenterImpl_MembersInjector.injectUserManager(instance, (UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectDalvetoNotificationManger(instance, DalvetoApplicationComponentImpl.getDalvetoNotificationMangerImpl(dalvetoApplicationComponentImpl));
      return instance;
    }

    private NotificationsModelImpl injectNotificationsModelImpl(NotificationsModelImpl instance) {
      NotificationsModelImpl_MembersInjector.injectNetworkNotificationsRepository(instance, (NetworkNotificationsRepository) networkNotificationsRepositoryImplProvider.get());
      return instance;
    }

    private NotificationsPrefsAttentionTipDot injectNotificationsPrefsAttentionTipDot(
        NotificationsPrefsAttentionTipDot instance) {
      NotificationsPrefsAttentionTipDot_MembersInjector.injectSettingsBadgeVisibilityUpdatesUseCase(instance, settingsBadgeVisibilityUpdatesUseCase());
      return instance;
    }

    private NotificationsPresenterImpl injectNotificationsPresenterImpl(
        NotificationsPresenterImpl instance) {
      NotificationsPresenterImpl_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      NotificationsPresenterImpl_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      NotificationsPresenterImpl_MembersInjector.injectTipManager(instance, (GeoNotificationTipsManager) geoNotificationTipsManagerProvider.get());
      return instance;
    }

    private OthersSectionAttentionTipDot injectOthersSectionAttentionTipDot(
        OthersSectionAttentionTipDot instance) {
      OthersSectionAttentionTipDot_MembersInjector.injectOtherBadgeVisibilityUpdatesUseCase(instance, otherBadgeVisibilityUpdatesUseCaseImpl());
      return instance;
    }

    /**
     * The same instance goes through three member injectors: AbstractMoneyWithdrawActivity, then
     * MoneyEditableWalletActivity, then PayPalWalletActivity. The instance must be assignable to
     * each injector's type, and fields declared on the ancestor types are filled here too. The
     * order runs from the most general type to the most specific.
     */
    private PayPalWalletActivity injectPayPalWalletActivity(PayPalWalletActivity instance) {
      // As in the fragment, a fresh WebRouterImpl is made per injection.
      AbstractMoneyWithdrawActivity_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
      MoneyEditableWalletActivity_MembersInjector.injectWorkerManager(instance, (WorkerManager) provideWorkerManagerProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectWithdrawTransactionInteractor(instance, withdrawTransactionInteractorImpl());
      MoneyEditableWalletActivity_MembersInjector.injectFeedbackInteractor(instance, DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(dalvetoApplicationComponentImpl));
      MoneyEditableWalletActivity_MembersInjector.injectFeedbackTracker(instance, feedbackTrackerImpl());
      MoneyEditableWalletActivity_MembersInjector.injectAuthorizedWebUrls(instance, (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
      MoneyEditableWalletActivity_MembersInjector.injectMoneyAccountsInteractor(instance, (MoneyAccountsInteractor) moneyAccountsInteractorImplProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectContactUsInteractor(instance, contactUsInteractorImpl());
      MoneyEditableWalletActivity_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
      MoneyEditableWalletActivity_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
      MoneyEditableWalletActivity_MembersInjector.injectWalletConfigProvider(instance, walletConfigProvider());
      // A fresh WithdrawTransactionMinAmountAPIRequests per activity, matching what
      // MoneyWithdrawFragment receives.
      MoneyEditableWalletActivity_MembersInjector.injectMinAmountApi(instance, new WithdrawTransactionMinAmountAPIRequests());
      // The only PayPal-specific dependency. Everything above it is shared with other wallet
      // activities through the ancestor injectors.
      PayPalWalletActivity_MembersInjector.injectConfirmPayPalRequest(instance, (ConfirmPayPalRequest) confirmPayPalRequestProvider.get());
      return instance;
    }

    /**
     * Background work object. Its fields are filled after construction, so the interactor is
     * available only once this has run.
     */
    private ProcessedAttachmentsWork injectProcessedAttachmentsWork(
        ProcessedAttachmentsWork instance) {
      ProcessedAttachmentsWork_MembersInjector.injectAttachmentsInteractor(instance, (AttachmentsInteractor) bindAttachmentManagerProvider.get());
      return instance;
    }

    /**
     * Wires the push subscription work with the device, language, time and preference sources it
     * needs, plus the API client.
     */
    private PushSubscriptionsWork injectPushSubscriptionsWork(PushSubscriptionsWork instance) {
      PushSubscriptionsWork_MembersInjector.injectWorkerManager(instance, (WorkerManager) provideWorkerManagerProvider.get());
      PushSubscriptionsWork_MembersInjector.injectDeviceInfoProvider(instance, DalvetoApplicationComponentImpl.getDeviceInfoProviderImpl(dalvetoApplicationComponentImpl));
      // Unlike the other parent bindings, the messaging service is read from the object that
      // getMessagingServiceProvider returns by calling messagingService(), not through get(). It
      // then passes through sf.i_2.d before the cast.
      PushSubscriptionsWork_MembersInjector.injectMessagingService(instance, (MessagingService) sf.i_2.d(DalvetoApplicationComponentImpl.getMessagingServiceProvider(dalvetoApplicationComponentImpl).messagingService()));
      PushSubscriptionsWork_MembersInjector.injectDateTimeProvider(instance, (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProvider(dalvetoApplicationComponentImpl).get());
      PushSubscriptionsWork_MembersInjector.injectLanguagesInteractor(instance, (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
      // Push subscription preferences come straight from the parent accessor, with no provider
      // get() call.
      PushSubscriptionsWork_MembersInjector.injectPushSubscriptionPreferences(instance, DalvetoApplicationComponentImpl.getPushSubscriptionPrefs(dalvetoApplicationComponentImpl));
      PushSubscriptionsWork_MembersInjector.injectPushSubscriptionApi(instance, (PushSubscriptionApiRequests) pushSubscriptionApiRequestsProvider.get());
      return instance;
    }

    /**
     * Rating data comes from two sources: the parent component's preferences provider and this
     * subcomponent's own API requests provider.
     */
    private RatingGatherModelImpl injectRatingGatherModelImpl(RatingGatherModelImpl instance) {
      RatingGatherModelImpl_MembersInjector.injectRatingGatherPrefs(instance, (RatingGatherPrefs) DalvetoApplicationComponentImpl.getRatingGatherPrefsProvider(dalvetoApplicationComponentImpl).get());
      RatingGatherModelImpl_MembersInjector.injectRatingGatherAPIRequests(instance, (RatingGatherAPIRequests) ratingGatherAPIRequestsProvider.get());
      RatingGatherModelImpl_MembersInjector.injectDateTimeProvider(instance, (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private ReferralBonusesActivity injectReferralBonusesActivity(ReferralBonusesActivity instance) {
      ReferralBonusesActivity_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
      return instance;
    }

    /**
     * Pulls a Context from the parent component alongside the referral sources. The injected
     * Context is whatever the parent's context provider yields.
     */
    private ReferralBonusesModelImpl injectReferralBonusesModelImpl(ReferralBonusesModelImpl instance) {
      ReferralBonusesModelImpl_MembersInjector.injectContext(instance, (Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
      ReferralBonusesModelImpl_MembersInjector.injectWorkerManager(instance, (WorkerManager) provideWorkerManagerProvider.get());
      ReferralBonusesModelImpl_MembersInjector.injectReferralInteractor(instance, (ReferralInteractor) bindReferralInteractorProvider.get());
      ReferralBonusesModelImpl_MembersInjector.injectReferralApiRequests(instance, (ReferralApiRequests) referralApiRequestsProvider.get());
      // referralRepositoryImpl() is called on each injection. Whether that returns a new or a
      // shared repository is decided in that method, not here.
      ReferralBonusesModelImpl_MembersInjector.injectReferralRepository(instance, referralRepositoryImpl());
      ReferralBonusesModelImpl_MembersInjector.injectReferralPreferences(instance, (ReferralPreferences) DalvetoApplicationComponentImpl.getReferralPreferencesProvider(dalvetoApplicationComponentImpl).get());
      ReferralBonusesModelImpl_MembersInjector.injectAppEnv(instance, (AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    /**
     * The count view takes only the badge updates use case. As with every injection here, it is
     * set once per call and never refreshed.
     */
    private ReservedTasksCountView injectReservedTasksCountView(ReservedTasksCountView instance) {
      ReservedTasksCountView_MembersInjector.injectReservedTasksBadgeUpdatesUseCase(instance, reservedTasksBadgeUpdatesUseCase());
      return instance;
    }

    /**
     * The reserved-tasks fragment gets the same MainSmartRouter provider that
     * MoneyWithdrawFragment uses, so any scoping on that provider applies to both screens.
     */
    private ReservedTasksFragment injectReservedTasksFragment(ReservedTasksFragment instance) {
      ReservedTasksFragment_MembersInjector.injectRouter(instance, (MainSmartRouter) provideMainRouterProvider.get());
      return instance;
    }
  }
}
