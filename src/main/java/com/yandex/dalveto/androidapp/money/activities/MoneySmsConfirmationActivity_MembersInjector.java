/*
 * Fills the five injected dependencies of MoneySmsConfirmationActivity: account manager, worker
 * manager, withdrawal interactor, environment and feedback notification manager. The constructor
 * and create only store the providers, and nothing is fetched until injectMembers runs.
 * injectMembers reads each provider once, in a fixed order, and passes each result to a static
 * injector. Each injector assigns the activity's package-private field directly, which is why
 * those fields are not private.
 */
package com.yandex.dalveto.androidapp.money.activities;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsManager;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationManager;

import javax.inject.Provider;

public final class MoneySmsConfirmationActivity_MembersInjector implements MembersInjector<MoneySmsConfirmationActivity> {
  private final Provider<MoneyAccountsManager> mAccountManagerProvider;

  private final Provider<WorkerManager> mWorkerManagerProvider;

  private final Provider<WithdrawTransactionInteractor> mWithdrawTransactionManagerProvider;

  private final Provider<Env> mEnvProvider;

  private final Provider<FeedbackNotificationManager> mFeedbackNotificationManagerProvider;

  public MoneySmsConfirmationActivity_MembersInjector(
      Provider<MoneyAccountsManager> mAccountManagerProvider,
      Provider<WorkerManager> mWorkerManagerProvider,
      Provider<WithdrawTransactionInteractor> mWithdrawTransactionManagerProvider,
      Provider<Env> mEnvProvider,
      Provider<FeedbackNotificationManager> mFeedbackNotificationManagerProvider) {
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mWorkerManagerProvider = mWorkerManagerProvider;
    this.mWithdrawTransactionManagerProvider = mWithdrawTransactionManagerProvider;
    this.mEnvProvider = mEnvProvider;
    this.mFeedbackNotificationManagerProvider = mFeedbackNotificationManagerProvider;
  }

  public static MembersInjector<MoneySmsConfirmationActivity> create(
      Provider<MoneyAccountsManager> mAccountManagerProvider,
      Provider<WorkerManager> mWorkerManagerProvider,
      Provider<WithdrawTransactionInteractor> mWithdrawTransactionManagerProvider,
      Provider<Env> mEnvProvider,
      Provider<FeedbackNotificationManager> mFeedbackNotificationManagerProvider) {
    return new MoneySmsConfirmationActivity_MembersInjector(mAccountManagerProvider, mWorkerManagerProvider, mWithdrawTransactionManagerProvider, mEnvProvider, mFeedbackNotificationManagerProvider);
  }

  @Override
  public void injectMembers(MoneySmsConfirmationActivity instance) {
    // A new instance is fetched on every injection, so each activity gets whatever the providers
    // yield at that moment, fresh or shared according to their scope.
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMWorkerManager(instance, mWorkerManagerProvider.get());
    injectMWithdrawTransactionManager(instance, mWithdrawTransactionManagerProvider.get());
    injectMEnv(instance, mEnvProvider.get());
    injectMFeedbackNotificationManager(instance, mFeedbackNotificationManagerProvider.get());
  }

  public static void injectMAccountManager(MoneySmsConfirmationActivity instance,
      MoneyAccountsManager mAccountManager) {
    // Public and static, so any caller can set this single field without building the injector.
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMWorkerManager(MoneySmsConfirmationActivity instance,
      WorkerManager mWorkerManager) {
    instance.mWorkerManager = mWorkerManager;
  }

  public static void injectMWithdrawTransactionManager(MoneySmsConfirmationActivity instance,
      WithdrawTransactionInteractor mWithdrawTransactionManager) {
    instance.mWithdrawTransactionManager = mWithdrawTransactionManager;
  }

  /**
   * The activity reads Env when it requests the wallet edit intent in backToWalletEdit.
   */
  public static void injectMEnv(MoneySmsConfirmationActivity instance, Env mEnv) {
    instance.mEnv = mEnv;
  }

  public static void injectMFeedbackNotificationManager(MoneySmsConfirmationActivity instance,
      FeedbackNotificationManager mFeedbackNotificationManager) {
    // The activity hands this value back from getFeedbackNotificationManager, one of the accessors
    // it overrides for its base class.
    instance.mFeedbackNotificationManager = mFeedbackNotificationManager;
  }
}
