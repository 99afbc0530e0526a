/*
 * Dagger members injector for ComplexWalletEditFragment that supplies four collaborators: a money
 * formatter, a supported-version checker, a feedback tracker and a web router. It stores one
 * provider per field. injectMembers asks each provider for a value in constructor order
 * (formatter, version checker, feedback tracker, web router) and writes it into the fragment
 * through the static inject methods. Each of those methods can also be used alone to set a single
 * field.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit;

import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import web.WebRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplexWalletEditFragment_MembersInjector implements MembersInjector<ComplexWalletEditFragment> {
    private final Provider<FeedbackTracker> feedbackTrackerProvider;
    private final Provider<MoneyFormatter> moneyFormatterProvider;
    private final Provider<SupportedVersionChecker> versionCheckerProvider;
    private final Provider<WebRouter> webRouterProvider;

    /**
     * The parameter order here differs from the alphabetical order of the fields. create forwards
     * its arguments in this same order, so both signatures have to be changed together.
     */
    public ComplexWalletEditFragment_MembersInjector(Provider<MoneyFormatter> moneyFormatterProvider, Provider<SupportedVersionChecker> versionCheckerProvider, Provider<FeedbackTracker> feedbackTrackerProvider, Provider<WebRouter> webRouterProvider) {
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.versionCheckerProvider = versionCheckerProvider;
        this.feedbackTrackerProvider = feedbackTrackerProvider;
        this.webRouterProvider = webRouterProvider;
    }

    public static MembersInjector<ComplexWalletEditFragment> create(Provider<MoneyFormatter> moneyFormatterProvider, Provider<SupportedVersionChecker> versionCheckerProvider, Provider<FeedbackTracker> feedbackTrackerProvider, Provider<WebRouter> webRouterProvider) {
        ComplexWalletEditFragment_MembersInjector complexWalletEditFragment_MembersInjector = new ComplexWalletEditFragment_MembersInjector(moneyFormatterProvider, versionCheckerProvider, feedbackTrackerProvider, webRouterProvider);
        return complexWalletEditFragment_MembersInjector;
    }

    /**
     * Direct field writes like this one need the fragment's fields to be non-private and reachable
     * from this package.
     */
    public static void injectFeedbackTracker(ComplexWalletEditFragment complexWalletEditFragment, FeedbackTracker feedbackTracker) {
        complexWalletEditFragment.feedbackTracker = feedbackTracker;
    }

    public static void injectMoneyFormatter(ComplexWalletEditFragment complexWalletEditFragment, MoneyFormatter moneyFormatter) {
        complexWalletEditFragment.moneyFormatter = moneyFormatter;
    }

    public static void injectVersionChecker(ComplexWalletEditFragment complexWalletEditFragment, SupportedVersionChecker supportedVersionChecker) {
        complexWalletEditFragment.versionChecker = supportedVersionChecker;
    }

    public static void injectWebRouter(ComplexWalletEditFragment complexWalletEditFragment, WebRouter webRouter) {
        complexWalletEditFragment.webRouter = webRouter;
    }

    /**
     * Every provider is queried on each call, so the fragment gets whatever instance each provider
     * yields at that time; nothing is cached in this class.
     */
    public void injectMembers(ComplexWalletEditFragment complexWalletEditFragment) {
        injectMoneyFormatter(complexWalletEditFragment, (MoneyFormatter) this.moneyFormatterProvider.get());
        injectVersionChecker(complexWalletEditFragment, (SupportedVersionChecker) this.versionCheckerProvider.get());
        injectFeedbackTracker(complexWalletEditFragment, (FeedbackTracker) this.feedbackTrackerProvider.get());
        injectWebRouter(complexWalletEditFragment, (WebRouter) this.webRouterProvider.get());
    }
}
