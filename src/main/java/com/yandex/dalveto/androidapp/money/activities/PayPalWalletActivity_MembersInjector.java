/*
 * Sets the dependencies of a PayPalWalletActivity from thirteen Dagger providers. The constructor,
 * or the static create, only stores one provider per dependency. injectMembers then calls get on
 * each provider and writes the result into the activity. One value goes through the
 * AbstractMoneyWithdrawActivity injector's static helper, eleven go through the
 * MoneyEditableWalletActivity injector's helpers, and the last one, confirmPayPalRequest, is set
 * by this class's own helper.
 */
package com.yandex.dalveto.androidapp.money.activities;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.paypal.ConfirmPayPalRequest;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import web.WebRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers only and no values. Nothing is resolved until injectMembers runs, so each
 * injection receives whatever the providers return at that moment.
 */
public final class PayPalWalletActivity_MembersInjector implements MembersInjector<PayPalWalletActivity> {
  /**
   * There is one final provider per injected member. Fields, constructor parameters and the calls
   * in injectMembers all follow the same order, which keeps them easy to match when a dependency
   * is added or removed.
   */
  private final Provider<WebRouter> webRouterProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  private final Provider<WithdrawTransactionInteractor> withdrawTransactionInteractorProvider;

  private final Provider<FeedbackInteractor> feedbackInteractorProvider;

  private final Provider<FeedbackTracker> feedbackTrackerProvider;

  private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;

  private final Provider<MoneyAccountsInteractor> moneyAccountsInteractorProvider;

  private final Provider<ContactUsInteractor> contactUsInteractorProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<SupportedVersionChecker> versionCheckerProvider;

  private final Provider<WalletConfigProvider> walletConfigProvider;

  private final Provider<WithdrawTransactionMinAmountAPIRequests> minAmountApiProvider;

  private final Provider<ConfirmPayPalRequest> confirmPayPalRequestProvider;

  /**
   * Stores the providers without calling them and without null checks. A null provider only fails
   * later, with a NullPointerException when injectMembers calls get on it.
   */
  public PayPalWalletActivity_MembersInjector(
      Provider<WebRouter> webRouterProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<WithdrawTransactionInteractor> withdrawTransactionInteractorProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<FeedbackTracker> feedbackTrackerProvider,
      Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
      Provider<MoneyAccountsInteractor> moneyAccountsInteractorProvider,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<SupportedVersionChecker> versionCheckerProvider,
      Provider<WalletConfigProvider> walletConfigProvider,
      Provider<WithdrawTransactionMinAmountAPIRequests> minAmountApiProvider,
      Provider<ConfirmPayPalRequest> confirmPayPalRequestProvider) {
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
    this.confirmPayPalRequestProvider = confirmPayPalRequestProvider;
  }

  /**
   * Static equivalent of the constructor. It returns the injector as the MembersInjector
   * interface, so callers depend on nothing beyond that. All thirteen parameter types differ, so a
   * swapped argument fails to compile rather than miswiring a dependency.
   */
  public static MembersInjector<PayPalWalletActivity> create(
      Provider<WebRouter> webRouterProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<WithdrawTransactionInteractor> withdrawTransactionInteractorProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<FeedbackTracker> feedbackTrackerProvider,
      Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
      Provider<MoneyAccountsInteractor> moneyAccountsInteractorProvider,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<SupportedVersionChecker> versionCheckerProvider,
      Provider<WalletConfigProvider> walletConfigProvider,
      Provider<WithdrawTransactionMinAmountAPIRequests> minAmountApiProvider,
      Provider<ConfirmPayPalRequest> confirmPayPalRequestProvider) {
    return new PayPalWalletActivity_MembersInjector(webRouterProvider, workerManagerProvider, withdrawTransactionInteractorProvider, feedbackInteractorProvider, feedbackTrackerProvider, authorizedWebUrlsProvider, moneyAccountsInteractorProvider, contactUsInteractorProvider, moneyFormatterProvider, versionCheckerProvider, walletConfigProvider, minAmountApiProvider, confirmPayPalRequestProvider);
  }

  /**
   * Calls each provider's get once per injection and assigns the value, in the order the fields
   * are declared. A new dependency needs a field, a parameter in both the constructor and create,
   * and a line here. Otherwise the activity member stays unset.
   */
  @Override
  public void injectMembers(PayPalWalletActivity instance) {
    // webRouter is the only member set through the AbstractMoneyWithdrawActivity injector. The
    // following eleven use the MoneyEditableWalletActivity injector's static helpers.
    AbstractMoneyWithdrawActivity_MembersInjector.injectWebRouter(instance, webRouterProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectWorkerManager(instance, workerManagerProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectWithdrawTransactionInteractor(instance, withdrawTransactionInteractorProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectFeedbackInteractor(instance, feedbackInteractorProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectFeedbackTracker(instance, feedbackTrackerProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectAuthorizedWebUrls(instance, authorizedWebUrlsProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectMoneyAccountsInteractor(instance, moneyAccountsInteractorProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectContactUsInteractor(instance, contactUsInteractorProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectMoneyFormatter(instance, moneyFormatterProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectVersionChecker(instance, versionCheckerProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectWalletConfigProvider(instance, walletConfigProvider.get());
    MoneyEditableWalletActivity_MembersInjector.injectMinAmountApi(instance, minAmountApiProvider.get());
    // confirmPayPalRequest is the only member set by this class's own helper, and it is assigned
    // last.
    injectConfirmPayPalRequest(instance, confirmPayPalRequestProvider.get());
  }

  /**
   * Public and static, so the field can be set without building an injector, the same way
   * injectMembers uses the other injectors' helpers. It assigns directly with no null check, so a
   * null argument leaves the field null.
   */
  public static void injectConfirmPayPalRequest(PayPalWalletActivity instance,
      ConfirmPayPalRequest confirmPayPalRequest) {
    instance.confirmPayPalRequest = confirmPayPalRequest;
  }
}
