/*
 * Fills the dependency fields of a MoneyWithdrawAmountActivity from ten javax.inject providers, as
 * a Dagger MembersInjector. The providers are fixed once, through the constructor or create, and
 * every injectMembers call pulls one value from each provider and writes it into the activity. The
 * web router is written through the static helper of
 * AbstractMoneyWithdrawActivity_MembersInjector. The other nine fields are written by the public
 * static helpers declared here, which can also be called on their own to set a single field
 * without going through a provider.
 */
package com.yandex.dalveto.androidapp.money.activities;

import web.WebRouter;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyWithdrawAmountActivity_MembersInjector implements MembersInjector<MoneyWithdrawAmountActivity> {
    /**
     * Providers are held instead of values, so each injection asks the binding again; whether that
     * returns a new or a shared object depends on how Dagger scopes the binding, not on this
     * class.
     */
    private final Provider<WebRouter> webRouterProvider;
    private final Provider<WorkerManager> mWorkerManagerProvider;
    private final Provider<FeedbackInteractor> feedbackInteractorProvider;
    private final Provider<FeedbackTracker> feedbackTrackerProvider;
    private final Provider<WithdrawTransactionInteractor> mWithdrawTransactionInteractorProvider;
    private final Provider<MoneyAccountsInteractor> mMoneyAccountsInteractorProvider;
    private final Provider<AuthorizedWebUrls> mAuthorizedWebUrlsProvider;
    private final Provider<MoneyFormatter> moneyFormatterProvider;
    private final Provider<ContactUsInteractor> contactUsInteractorProvider;
    private final Provider<SupportedVersionChecker> versionCheckerProvider;

    /**
     * Only stores the references and checks nothing, so a null provider shows up as a
     * NullPointerException when injectMembers calls get on it.
     */
    public MoneyWithdrawAmountActivity_MembersInjector(Provider<WebRouter> webRouterProvider, Provider<WorkerManager> mWorkerManagerProvider, Provider<FeedbackInteractor> feedbackInteractorProvider, Provider<FeedbackTracker> feedbackTrackerProvider, Provider<WithdrawTransactionInteractor> mWithdrawTransactionInteractorProvider, Provider<MoneyAccountsInteractor> mMoneyAccountsInteractorProvider, Provider<AuthorizedWebUrls> mAuthorizedWebUrlsProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<ContactUsInteractor> contactUsInteractorProvider, Provider<SupportedVersionChecker> versionCheckerProvider) {
        this.webRouterProvider = webRouterProvider;
        this.mWorkerManagerProvider = mWorkerManagerProvider;
        this.feedbackInteractorProvider = feedbackInteractorProvider;
        this.feedbackTrackerProvider = feedbackTrackerProvider;
        this.mWithdrawTransactionInteractorProvider = mWithdrawTransactionInteractorProvider;
        this.mMoneyAccountsInteractorProvider = mMoneyAccountsInteractorProvider;
        this.mAuthorizedWebUrlsProvider = mAuthorizedWebUrlsProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.contactUsInteractorProvider = contactUsInteractorProvider;
        this.versionCheckerProvider = versionCheckerProvider;
    }

    /**
     * Static factory that passes its arguments unchanged to the constructor; all ten parameter
     * types differ, so passing them in the wrong order fails to compile rather than wiring the
     * wrong dependency.
     */
    public static MembersInjector<MoneyWithdrawAmountActivity> create(Provider<WebRouter> webRouterProvider, Provider<WorkerManager> mWorkerManagerProvider, Provider<FeedbackInteractor> feedbackInteractorProvider, Provider<FeedbackTracker> feedbackTrackerProvider, Provider<WithdrawTransactionInteractor> mWithdrawTransactionInteractorProvider, Provider<MoneyAccountsInteractor> mMoneyAccountsInteractorProvider, Provider<AuthorizedWebUrls> mAuthorizedWebUrlsProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<ContactUsInteractor> contactUsInteractorProvider, Provider<SupportedVersionChecker> versionCheckerProvider) {
        return new MoneyWithdrawAmountActivity_MembersInjector(webRouterProvider, mWorkerManagerProvider, feedbackInteractorProvider, feedbackTrackerProvider, mWithdrawTransactionInteractorProvider, mMoneyAccountsInteractorProvider, mAuthorizedWebUrlsProvider, moneyFormatterProvider, contactUsInteractorProvider, versionCheckerProvider);
    }

    /**
     * Each provider's get runs just before its field is written, top to bottom. If one get throws,
     * the fields above it are already set and the ones below keep whatever they held. The activity
     * itself is not null-checked.
     */
    public void injectMembers(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity) {
        // Uses the abstract withdraw activity's injector helper for this field instead of a helper
        // of its own, so changing how the web router is stored means changing that class.
        AbstractMoneyWithdrawActivity_MembersInjector.injectWebRouter(moneyWithdrawAmountActivity, this.webRouterProvider.get());
        injectMWorkerManager(moneyWithdrawAmountActivity, this.mWorkerManagerProvider.get());
        injectFeedbackInteractor(moneyWithdrawAmountActivity, this.feedbackInteractorProvider.get());
        injectFeedbackTracker(moneyWithdrawAmountActivity, this.feedbackTrackerProvider.get());
        injectMWithdrawTransactionInteractor(moneyWithdrawAmountActivity, this.mWithdrawTransactionInteractorProvider.get());
        injectMMoneyAccountsInteractor(moneyWithdrawAmountActivity, this.mMoneyAccountsInteractorProvider.get());
        injectMAuthorizedWebUrls(moneyWithdrawAmountActivity, this.mAuthorizedWebUrlsProvider.get());
        injectMoneyFormatter(moneyWithdrawAmountActivity, this.moneyFormatterProvider.get());
        injectContactUsInteractor(moneyWithdrawAmountActivity, this.contactUsInteractorProvider.get());
        injectVersionChecker(moneyWithdrawAmountActivity, this.versionCheckerProvider.get());
    }

    /**
     * Each helper writes the field directly, so the activity field must be reachable from this
     * package. Being public and static, a helper lets code that holds an activity and a value set
     * one field without a provider.
     */
    public static void injectMWorkerManager(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity, WorkerManager workerManager) {
        moneyWithdrawAmountActivity.mWorkerManager = workerManager;
    }

    public static void injectFeedbackInteractor(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity, FeedbackInteractor feedbackInteractor) {
        moneyWithdrawAmountActivity.feedbackInteractor = feedbackInteractor;
    }

    public static void injectFeedbackTracker(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity, FeedbackTracker feedbackTracker) {
        moneyWithdrawAmountActivity.feedbackTracker = feedbackTracker;
    }

    /**
     * The m-prefixed helper names mirror the activity's field names, so renaming a field means
     * renaming its helper and its call in injectMembers together.
     */
    public static void injectMWithdrawTransactionInteractor(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity, WithdrawTransactionInteractor withdrawTransactionInteractor) {
        moneyWithdrawAmountActivity.mWithdrawTransactionInteractor = withdrawTransactionInteractor;
    }

    public static void injectMMoneyAccountsInteractor(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity, MoneyAccountsInteractor moneyAccountsInteractor) {
        moneyWithdrawAmountActivity.mMoneyAccountsInteractor = moneyAccountsInteractor;
    }

    public static void injectMAuthorizedWebUrls(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity, AuthorizedWebUrls authorizedWebUrls) {
        moneyWithdrawAmountActivity.mAuthorizedWebUrls = authorizedWebUrls;
    }

    public static void injectMoneyFormatter(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity, MoneyFormatter moneyFormatter) {
        moneyWithdrawAmountActivity.moneyFormatter = moneyFormatter;
    }

    public static void injectContactUsInteractor(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity, ContactUsInteractor contactUsInteractor) {
        moneyWithdrawAmountActivity.contactUsInteractor = contactUsInteractor;
    }

    /**
     * The field is named versionChecker although the value is a SupportedVersionChecker; the
     * helper takes its name from the field.
     */
    public static void injectVersionChecker(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity, SupportedVersionChecker supportedVersionChecker) {
        moneyWithdrawAmountActivity.versionChecker = supportedVersionChecker;
    }
}
