/*
 * Fills the dependency fields of a MoneyWithdrawFragment from twenty-two javax.inject providers,
 * as a Dagger MembersInjector. The constructor or create stores the providers. Each injectMembers
 * call then asks every provider for a value in declaration order and hands it to a public static
 * helper that writes one fragment field. Unlike the amount activity's injector, every field here,
 * the web router included, is written by a helper declared in this class. Other code in the
 * package reads these fields after injection; for example, the fragment's scroll listener uses the
 * fiscal interactor to load more history.
 */
package com.yandex.dalveto.androidapp.money.activities;

import web.WebRouter;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.FetchEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.InvalidateEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.money.NameConfirmationManager;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.activities.views.cards.MoneyTipsManager;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyWithdrawFragment_MembersInjector implements MembersInjector<MoneyWithdrawFragment> {
    /**
     * There is one provider per injected fragment field. Several of the fragment fields they feed
     * are named differently from the provider, so match them through injectMembers rather than by
     * name.
     */
    private final Provider<MoneyAccountsInteractor> moneyAccountsInteractorProvider;
    /**
     * Supplies a WithdrawTransactionInteractor that ends up in the fragment field
     * transactionManager, not in a field named after the interactor.
     */
    private final Provider<WithdrawTransactionInteractor> transactionManagerProvider;
    private final Provider<EnvInteractor> envInteractorProvider;
    private final Provider<WorkerManager> workerManagerProvider;
    private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;
    private final Provider<MoneyTipsManager> moneyTipsManagerProvider;
    /**
     * The fiscal interactor from this provider is the one MoneyWithdrawFragment$1 calls for the
     * cached identification status before it loads more history.
     */
    private final Provider<FiscalInteractor> fiscalInteractorProvider;
    private final Provider<ContactUsInteractor> contactUsInteractorProvider;
    /**
     * Supplies a MainSmartRouter stored in the fragment field router; the separate WebRouter comes
     * from webRouterProvider.
     */
    private final Provider<MainSmartRouter> routerProvider;
    /**
     * Holds the javax Provider. Its get returns the DateTimeProvider that injectDateTimeProvider
     * stores in the fragment field of the same name, so these two same-named values have different
     * types.
     */
    private final Provider<DateTimeProvider> dateTimeProvider;
    private final Provider<NameConfirmationManager> nameConfirmationManagerProvider;
    private final Provider<ExperimentsInteractor> experimentsInteractorProvider;
    private final Provider<FetchEarningsGoalUseCase> fetchEarningsGoalUseCaseProvider;
    private final Provider<InvalidateEarningsGoalUseCase> invalidateEarningsGoalUseCaseProvider;
    private final Provider<FeedbackTracker> feedbackTrackerProvider;
    private final Provider<MoneyFormatter> moneyFormatterProvider;
    private final Provider<SupportedVersionChecker> versionCheckerProvider;
    private final Provider<LocalizationService> localizationServiceProvider;
    private final Provider<RemoteAnnouncementInteractor> remoteAnnouncementInteractorProvider;
    /**
     * Supplies the WithdrawTransactionMinAmountAPIRequests value that is stored in the fragment
     * field minAmountApi.
     */
    private final Provider<WithdrawTransactionMinAmountAPIRequests> minAmountApiProvider;
    /**
     * Follows the same pattern as the date-time provider: this is a javax Provider whose get
     * returns a WalletConfigProvider, and the fragment field of the same name holds that result.
     */
    private final Provider<WalletConfigProvider> walletConfigProvider;
    private final Provider<WebRouter> webRouterProvider;

    /**
     * Stores all twenty-two providers as given, without checks; a null provider fails only when
     * injectMembers calls get on it.
     */
    public MoneyWithdrawFragment_MembersInjector(Provider<MoneyAccountsInteractor> moneyAccountsInteractorProvider, Provider<WithdrawTransactionInteractor> transactionManagerProvider, Provider<EnvInteractor> envInteractorProvider, Provider<WorkerManager> workerManagerProvider, Provider<AuthorizedWebUrls> authorizedWebUrlsProvider, Provider<MoneyTipsManager> moneyTipsManagerProvider, Provider<FiscalInteractor> fiscalInteractorProvider, Provider<ContactUsInteractor> contactUsInteractorProvider, Provider<MainSmartRouter> routerProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<NameConfirmationManager> nameConfirmationManagerProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider, Provider<FetchEarningsGoalUseCase> fetchEarningsGoalUseCaseProvider, Provider<InvalidateEarningsGoalUseCase> invalidateEarningsGoalUseCaseProvider, Provider<FeedbackTracker> feedbackTrackerProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<SupportedVersionChecker> versionCheckerProvider, Provider<LocalizationService> localizationServiceProvider, Provider<RemoteAnnouncementInteractor> remoteAnnouncementInteractorProvider, Provider<WithdrawTransactionMinAmountAPIRequests> minAmountApiProvider, Provider<WalletConfigProvider> walletConfigProvider, Provider<WebRouter> webRouterProvider) {
        this.moneyAccountsInteractorProvider = moneyAccountsInteractorProvider;
        this.transactionManagerProvider = transactionManagerProvider;
        this.envInteractorProvider = envInteractorProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
        this.moneyTipsManagerProvider = moneyTipsManagerProvider;
        this.fiscalInteractorProvider = fiscalInteractorProvider;
        this.contactUsInteractorProvider = contactUsInteractorProvider;
        this.routerProvider = routerProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.nameConfirmationManagerProvider = nameConfirmationManagerProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.fetchEarningsGoalUseCaseProvider = fetchEarningsGoalUseCaseProvider;
        this.invalidateEarningsGoalUseCaseProvider = invalidateEarningsGoalUseCaseProvider;
        this.feedbackTrackerProvider = feedbackTrackerProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.versionCheckerProvider = versionCheckerProvider;
        this.localizationServiceProvider = localizationServiceProvider;
        this.remoteAnnouncementInteractorProvider = remoteAnnouncementInteractorProvider;
        this.minAmountApiProvider = minAmountApiProvider;
        this.walletConfigProvider = walletConfigProvider;
        this.webRouterProvider = webRouterProvider;
    }

    /**
     * Passes its arguments to the constructor in the same order; every parameter type differs, so
     * a misplaced argument is a compile error rather than a wrong wiring.
     */
    public static MembersInjector<MoneyWithdrawFragment> create(Provider<MoneyAccountsInteractor> moneyAccountsInteractorProvider, Provider<WithdrawTransactionInteractor> transactionManagerProvider, Provider<EnvInteractor> envInteractorProvider, Provider<WorkerManager> workerManagerProvider, Provider<AuthorizedWebUrls> authorizedWebUrlsProvider, Provider<MoneyTipsManager> moneyTipsManagerProvider, Provider<FiscalInteractor> fiscalInteractorProvider, Provider<ContactUsInteractor> contactUsInteractorProvider, Provider<MainSmartRouter> routerProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<NameConfirmationManager> nameConfirmationManagerProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider, Provider<FetchEarningsGoalUseCase> fetchEarningsGoalUseCaseProvider, Provider<InvalidateEarningsGoalUseCase> invalidateEarningsGoalUseCaseProvider, Provider<FeedbackTracker> feedbackTrackerProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<SupportedVersionChecker> versionCheckerProvider, Provider<LocalizationService> localizationServiceProvider, Provider<RemoteAnnouncementInteractor> remoteAnnouncementInteractorProvider, Provider<WithdrawTransactionMinAmountAPIRequests> minAmountApiProvider, Provider<WalletConfigProvider> walletConfigProvider, Provider<WebRouter> webRouterProvider) {
        return new MoneyWithdrawFragment_MembersInjector(moneyAccountsInteractorProvider, transactionManagerProvider, envInteractorProvider, workerManagerProvider, authorizedWebUrlsProvider, moneyTipsManagerProvider, fiscalInteractorProvider, contactUsInteractorProvider, routerProvider, dateTimeProvider, nameConfirmationManagerProvider, experimentsInteractorProvider, fetchEarningsGoalUseCaseProvider, invalidateEarningsGoalUseCaseProvider, feedbackTrackerProvider, moneyFormatterProvider, versionCheckerProvider, localizationServiceProvider, remoteAnnouncementInteractorProvider, minAmountApiProvider, walletConfigProvider, webRouterProvider);
    }

    /**
     * Writes fields in the order listed, calling each get just before its helper. If a get throws,
     * the fields above are already set and the ones below keep what they held. The fragment itself
     * is not null-checked.
     */
    public void injectMembers(MoneyWithdrawFragment moneyWithdrawFragment) {
        injectMoneyAccountsInteractor(moneyWithdrawFragment, this.moneyAccountsInteractorProvider.get());
        injectTransactionManager(moneyWithdrawFragment, this.transactionManagerProvider.get());
        injectEnvInteractor(moneyWithdrawFragment, this.envInteractorProvider.get());
        injectWorkerManager(moneyWithdrawFragment, this.workerManagerProvider.get());
        injectAuthorizedWebUrls(moneyWithdrawFragment, this.authorizedWebUrlsProvider.get());
        injectMoneyTipsManager(moneyWithdrawFragment, this.moneyTipsManagerProvider.get());
        injectFiscalInteractor(moneyWithdrawFragment, this.fiscalInteractorProvider.get());
        injectContactUsInteractor(moneyWithdrawFragment, this.contactUsInteractorProvider.get());
        injectRouter(moneyWithdrawFragment, this.routerProvider.get());
        injectDateTimeProvider(moneyWithdrawFragment, this.dateTimeProvider.get());
        injectNameConfirmationManager(moneyWithdrawFragment, this.nameConfirmationManagerProvider.get());
        injectExperimentsInteractor(moneyWithdrawFragment, this.experimentsInteractorProvider.get());
        injectFetchEarningsGoalUseCase(moneyWithdrawFragment, this.fetchEarningsGoalUseCaseProvider.get());
        injectInvalidateEarningsGoalUseCase(moneyWithdrawFragment, this.invalidateEarningsGoalUseCaseProvider.get());
        injectFeedbackTracker(moneyWithdrawFragment, this.feedbackTrackerProvider.get());
        injectMoneyFormatter(moneyWithdrawFragment, this.moneyFormatterProvider.get());
        injectVersionChecker(moneyWithdrawFragment, this.versionCheckerProvider.get());
        injectLocalizationService(moneyWithdrawFragment, this.localizationServiceProvider.get());
        injectRemoteAnnouncementInteractor(moneyWithdrawFragment, this.remoteAnnouncementInteractorProvider.get());
        injectMinAmountApi(moneyWithdrawFragment, this.minAmountApiProvider.get());
        injectWalletConfigProvider(moneyWithdrawFragment, this.walletConfigProvider.get());
        // The web router is written last here, through this class's own helper, whereas the amount
        // activity's injector writes its web router first, through the abstract activity's helper.
        injectWebRouter(moneyWithdrawFragment, this.webRouterProvider.get());
    }

    /**
     * Each helper assigns the fragment field directly, so the field must be reachable from this
     * package. Being public and static, a helper can also set one field without a provider, the
     * way the amount activity's injector uses another class's helper.
     */
    public static void injectMoneyAccountsInteractor(MoneyWithdrawFragment moneyWithdrawFragment, MoneyAccountsInteractor moneyAccountsInteractor) {
        moneyWithdrawFragment.moneyAccountsInteractor = moneyAccountsInteractor;
    }

    public static void injectTransactionManager(MoneyWithdrawFragment moneyWithdrawFragment, WithdrawTransactionInteractor withdrawTransactionInteractor) {
        moneyWithdrawFragment.transactionManager = withdrawTransactionInteractor;
    }

    public static void injectEnvInteractor(MoneyWithdrawFragment moneyWithdrawFragment, EnvInteractor envInteractor) {
        moneyWithdrawFragment.envInteractor = envInteractor;
    }

    public static void injectWorkerManager(MoneyWithdrawFragment moneyWithdrawFragment, WorkerManager workerManager) {
        moneyWithdrawFragment.workerManager = workerManager;
    }

    public static void injectAuthorizedWebUrls(MoneyWithdrawFragment moneyWithdrawFragment, AuthorizedWebUrls authorizedWebUrls) {
        moneyWithdrawFragment.authorizedWebUrls = authorizedWebUrls;
    }

    public static void injectMoneyTipsManager(MoneyWithdrawFragment moneyWithdrawFragment, MoneyTipsManager moneyTipsManager) {
        moneyWithdrawFragment.moneyTipsManager = moneyTipsManager;
    }

    public static void injectFiscalInteractor(MoneyWithdrawFragment moneyWithdrawFragment, FiscalInteractor fiscalInteractor) {
        // The scroll listener dereferences this field without a null check, so injection has to
        // happen before the list can trigger its first load-more.
        moneyWithdrawFragment.fiscalInteractor = fiscalInteractor;
    }

    public static void injectContactUsInteractor(MoneyWithdrawFragment moneyWithdrawFragment, ContactUsInteractor contactUsInteractor) {
        moneyWithdrawFragment.contactUsInteractor = contactUsInteractor;
    }

    public static void injectRouter(MoneyWithdrawFragment moneyWithdrawFragment, MainSmartRouter mainSmartRouter) {
        moneyWithdrawFragment.router = mainSmartRouter;
    }

    public static void injectDateTimeProvider(MoneyWithdrawFragment moneyWithdrawFragment, DateTimeProvider dateTimeProvider) {
        // This parameter is the DateTimeProvider value itself, unlike the injector field of the
        // same name, which holds the provider of it.
        moneyWithdrawFragment.dateTimeProvider = dateTimeProvider;
    }

    public static void injectNameConfirmationManager(MoneyWithdrawFragment moneyWithdrawFragment, NameConfirmationManager nameConfirmationManager) {
        moneyWithdrawFragment.nameConfirmationManager = nameConfirmationManager;
    }

    public static void injectExperimentsInteractor(MoneyWithdrawFragment moneyWithdrawFragment, ExperimentsInteractor experimentsInteractor) {
        moneyWithdrawFragment.experimentsInteractor = experimentsInteractor;
    }

    public static void injectFetchEarningsGoalUseCase(MoneyWithdrawFragment moneyWithdrawFragment, FetchEarningsGoalUseCase fetchEarningsGoalUseCase) {
        // The two earnings-goal use cases are separate bindings with separate fields, so each is
        // set by its own provider and helper.
        moneyWithdrawFragment.fetchEarningsGoalUseCase = fetchEarningsGoalUseCase;
    }

    public static void injectInvalidateEarningsGoalUseCase(MoneyWithdrawFragment moneyWithdrawFragment, InvalidateEarningsGoalUseCase invalidateEarningsGoalUseCase) {
        moneyWithdrawFragment.invalidateEarningsGoalUseCase = invalidateEarningsGoalUseCase;
    }

    public static void injectFeedbackTracker(MoneyWithdrawFragment moneyWithdrawFragment, FeedbackTracker feedbackTracker) {
        moneyWithdrawFragment.feedbackTracker = feedbackTracker;
    }

    public static void injectMoneyFormatter(MoneyWithdrawFragment moneyWithdrawFragment, MoneyFormatter moneyFormatter) {
        moneyWithdrawFragment.moneyFormatter = moneyFormatter;
    }

    public static void injectVersionChecker(MoneyWithdrawFragment moneyWithdrawFragment, SupportedVersionChecker supportedVersionChecker) {
        // The field is named versionChecker although the value is a SupportedVersionChecker,
        // matching the activity injector's field of the same name.
        moneyWithdrawFragment.versionChecker = supportedVersionChecker;
    }

    public static void injectLocalizationService(MoneyWithdrawFragment moneyWithdrawFragment, LocalizationService localizationService) {
        moneyWithdrawFragment.localizationService = localizationService;
    }

    public static void injectRemoteAnnouncementInteractor(MoneyWithdrawFragment moneyWithdrawFragment, RemoteAnnouncementInteractor remoteAnnouncementInteractor) {
        moneyWithdrawFragment.remoteAnnouncementInteractor = remoteAnnouncementInteractor;
    }

    public static void injectMinAmountApi(MoneyWithdrawFragment moneyWithdrawFragment, WithdrawTransactionMinAmountAPIRequests withdrawTransactionMinAmountAPIRequests) {
        // Stores the WithdrawTransactionMinAmountAPIRequests under the shorter field name
        // minAmountApi; the helper is named after the field, not the type.
        moneyWithdrawFragment.minAmountApi = withdrawTransactionMinAmountAPIRequests;
    }

    public static void injectWalletConfigProvider(MoneyWithdrawFragment moneyWithdrawFragment, WalletConfigProvider walletConfigProvider) {
        // Receives the WalletConfigProvider value, not a javax Provider, even though the fragment
        // field's name ends in Provider.
        moneyWithdrawFragment.walletConfigProvider = walletConfigProvider;
    }

    /**
     * The router type is written with its package because the simple name Provider is already taken by
     * the supplier import.
     */
    public static void injectWebRouter(MoneyWithdrawFragment moneyWithdrawFragment, WebRouter webRouter) {
        // A plain field write on the fragment; no other class's injector takes part here.
        moneyWithdrawFragment.webRouter = webRouter;
    }
}
