/*
 * Fills the injected fields of MoneyEditableWalletActivity from Dagger Providers. It holds one
 * Provider per dependency, supplied through the constructor or create. injectMembers calls get()
 * on each, sets the web router through AbstractMoneyWithdrawActivity_MembersInjector, and assigns
 * the rest through static inject methods. Those methods write the activity's package-visible
 * fields directly.
 */
package com.yandex.dalveto.androidapp.money.activities;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.MembersInjector;

import web.WebRouter;

import javax.inject.Provider;

/**
 * MembersInjector is used raw here, so the untyped injectMembers entry point has to cast to the
 * activity type.
 */
public final class MoneyEditableWalletActivity_MembersInjector implements MembersInjector {
  /**
   * Unlike the other providers, this one feeds a field of the base activity. It is assigned
   * through the base class's injector rather than a method of this class.
   */
  private final Provider webRouterProvider;

  private final Provider workerManagerProvider;

  private final Provider withdrawTransactionInteractorProvider;

  private final Provider feedbackInteractorProvider;

  private final Provider feedbackTrackerProvider;

  private final Provider authorizedWebUrlsProvider;

  private final Provider moneyAccountsInteractorProvider;

  private final Provider contactUsInteractorProvider;

  private final Provider moneyFormatterProvider;

  private final Provider versionCheckerProvider;

  private final Provider walletConfigProvider;

  private final Provider minAmountApiProvider;

  /**
   * All twelve parameters share the raw Provider type, so the compiler can't catch two swapped
   * arguments. The casts in injectMembers would then usually fail at runtime with
   * ClassCastException.
   */
  public MoneyEditableWalletActivity_MembersInjector(Provider webRouterProvider,
      Provider workerManagerProvider,
      Provider withdrawTransactionInteractorProvider,
      Provider feedbackInteractorProvider,
      Provider feedbackTrackerProvider,
      Provider authorizedWebUrlsProvider,
      Provider moneyAccountsInteractorProvider,
      Provider contactUsInteractorProvider,
      Provider moneyFormatterProvider,
      Provider versionCheckerProvider,
      Provider walletConfigProvider,
      Provider minAmountApiProvider) {
    this.webRouterProvider = webRouterProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.withdrawTransactionInteractorProvider = withdrawTransactionInteractorProvider;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
    this.feedbackTrackerProvider = feedbackTrackerProvider;
    this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
    this.moneyAccountsInteractorProvider = moneyAccountsInteractorProvider;
    this.contactUsInteractorProvider = contactUsInteractorProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.walletConfigProvider = walletConfigProvider;
    this.minAmountApiProvider = minAmountApiProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector create(Provider webRouterProvider, Provider workerManagerProvider, Provider withdrawTransactionInteractorProvider, Provider feedbackInteractorProvider, Provider feedbackTrackerProvider, Provider authorizedWebUrlsProvider, Provider moneyAccountsInteractorProvider, Provider contactUsInteractorProvider, Provider moneyFormatterProvider, Provider versionCheckerProvider, Provider walletConfigProvider, Provider minAmountApiProvider) {
    return new MoneyEditableWalletActivity_MembersInjector(webRouterProvider, workerManagerProvider, withdrawTransactionInteractorProvider, feedbackInteractorProvider, feedbackTrackerProvider, authorizedWebUrlsProvider, moneyAccountsInteractorProvider, contactUsInteractorProvider, moneyFormatterProvider, versionCheckerProvider, walletConfigProvider, minAmountApiProvider);
  }

  public void injectMembers(Object instance) {
    // Any instance that is not a MoneyEditableWalletActivity fails here with ClassCastException.
    injectMembers((MoneyEditableWalletActivity) instance);
  }

  /**
   * get() is called once per provider for each injection, so a provider that creates new objects
   * gives each activity its own instances. The web router is set first, then the rest in
   * constructor order.
   */
  public void injectMembers(MoneyEditableWalletActivity instance) {
    AbstractMoneyWithdrawActivity_MembersInjector.injectWebRouter(instance, (WebRouter) webRouterProvider.get());
    injectWorkerManager(instance, (WorkerManager) workerManagerProvider.get());
    injectWithdrawTransactionInteractor(instance, (WithdrawTransactionInteractor) withdrawTransactionInteractorProvider.get());
    injectFeedbackInteractor(instance, (FeedbackInteractor) feedbackInteractorProvider.get());
    injectFeedbackTracker(instance, (FeedbackTracker) feedbackTrackerProvider.get());
    injectAuthorizedWebUrls(instance, (AuthorizedWebUrls) authorizedWebUrlsProvider.get());
    injectMoneyAccountsInteractor(instance, (MoneyAccountsInteractor) moneyAccountsInteractorProvider.get());
    injectContactUsInteractor(instance, (ContactUsInteractor) contactUsInteractorProvider.get());
    injectMoneyFormatter(instance, (MoneyFormatter) moneyFormatterProvider.get());
    injectVersionChecker(instance, (SupportedVersionChecker) versionCheckerProvider.get());
    injectWalletConfigProvider(instance, (WalletConfigProvider) walletConfigProvider.get());
    injectMinAmountApi(instance, (WithdrawTransactionMinAmountAPIRequests) minAmountApiProvider.get());
  }

  /**
   * Writes the field directly, which works because this class shares the activity's package and
   * the field has no access modifier. Each static setter below follows the same pattern for its
   * own field.
   */
  public static void injectWorkerManager(MoneyEditableWalletActivity instance,
      WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }

  public static void injectWithdrawTransactionInteractor(MoneyEditableWalletActivity instance,
      WithdrawTransactionInteractor withdrawTransactionInteractor) {
    instance.withdrawTransactionInteractor = withdrawTransactionInteractor;
  }

  public static void injectFeedbackInteractor(MoneyEditableWalletActivity instance,
      FeedbackInteractor feedbackInteractor) {
    instance.feedbackInteractor = feedbackInteractor;
  }

  public static void injectFeedbackTracker(MoneyEditableWalletActivity instance,
      FeedbackTracker feedbackTracker) {
    instance.feedbackTracker = feedbackTracker;
  }

  public static void injectAuthorizedWebUrls(MoneyEditableWalletActivity instance,
      AuthorizedWebUrls authorizedWebUrls) {
    instance.authorizedWebUrls = authorizedWebUrls;
  }

  public static void injectMoneyAccountsInteractor(MoneyEditableWalletActivity instance,
      MoneyAccountsInteractor moneyAccountsInteractor) {
    instance.moneyAccountsInteractor = moneyAccountsInteractor;
  }

  public static void injectContactUsInteractor(MoneyEditableWalletActivity instance,
      ContactUsInteractor contactUsInteractor) {
    instance.contactUsInteractor = contactUsInteractor;
  }

  public static void injectMoneyFormatter(MoneyEditableWalletActivity instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectVersionChecker(MoneyEditableWalletActivity instance,
      SupportedVersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  public static void injectWalletConfigProvider(MoneyEditableWalletActivity instance,
      WalletConfigProvider walletConfigProvider) {
    instance.walletConfigProvider = walletConfigProvider;
  }

  public static void injectMinAmountApi(MoneyEditableWalletActivity instance,
      WithdrawTransactionMinAmountAPIRequests minAmountApi) {
    instance.minAmountApi = minAmountApi;
  }
}
