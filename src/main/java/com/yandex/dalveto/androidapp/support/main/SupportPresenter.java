/*
 * Turns support-screen taps into analytics events and navigation. Each handler first tracks an
 * event name. It then either asks the navigation strategy for a screen directly or, for FAQ, help
 * and forum, runs a SupportModel Single. That Single shows loading while it runs, hides it when
 * done, delivers results on the main thread and is disposed with the view's lifecycle. Failures go
 * to StandardErrorHandlers with an error code for the action.
 */
package com.yandex.dalveto.androidapp.support.main;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.model.SupportNavigationStrategy;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SupportPresenter {

    private final SupportView view;

    private final SupportModel model;

    private final SupportNavigationStrategy viewStrategy;

    private final String viewTitle;

    private final StandardErrorHandlers errorHandlers;

    public SupportPresenter(SupportView view,
                     String viewTitle,
                     SupportNavigationStrategy viewStrategy,
                     WorkerComponent workerComponent) {

        this.view = view;
        this.viewTitle = viewTitle;
        this.viewStrategy = viewStrategy;
        // Creating the model here runs injection, so the worker component must be ready when the
        // presenter is constructed.
        this.model = new SupportModel(workerComponent);

        // view.standardErrorView() is called once, during construction, so the view must be able
        // to build it this early.
        this.errorHandlers = new StandardErrorHandlers(view.standardErrorView());
    }

    public void onFaqButtonClicked() {
        TrackerUtils.trackEvent("run_faq");
        startStructuredView(R.xml.support_faq_structure);
    }

    public void onHelpButtonClicked() {
        TrackerUtils.trackEvent("run_help");
        startStructuredView(R.xml.support_help_structure);
    }

    public void onContactUsButtonClicked() {
        TrackerUtils.trackEvent("contact_us_click");
        viewStrategy.showContactUsView();
    }

    public void onRateAppButtonClicked() {
        TrackerUtils.trackEvent("run_support_rate_app");
        viewStrategy.showRateAppView();
    }

    public void onReferralBonusesClicked() {
        TrackerUtils.trackEvent("run_referral_bonuses");
        viewStrategy.showReferralBonusesView();
    }

    public void onAboutButtonClicked() {
        TrackerUtils.trackEvent("run_about");
        viewStrategy.showAboutView();
    }

    // Forum

    public void onForumButtonClicked() {
        TrackerUtils.trackEvent("forum");

        // The URL is resolved asynchronously, and the strategy receives it on the main thread.
        model.resolveForumUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .a((Consumer<Disposable>) disposable -> view.showLoading())
            .a((s, throwable) -> view.hideLoading())
            .as(view.bindToLifecycle())
            .subscribe(
                viewStrategy::showExtUrl,
                (Consumer<Throwable>) throwable -> errorHandlers.handle(throwable, InteractorError.SUPPORT_GO_TO_FORUM)
            );
    }

    /**
     * templateId is an XML resource. The parsed root item decides where to navigate, given the
     * strategy and the title for the opened screen.
     */
    private void startStructuredView(final int templateId) {
        // A failure is reported as FAQ_HELP_PARSE_SHOW for FAQ and help alike. Because of
        // bindToLifecycle, a result that arrives after the view's lifecycle ends is dropped
        // instead of navigating.
        model.parse(templateId)
            .observeOn(AndroidSchedulers.mainThread())
            .a((Consumer<Disposable>) disposable -> view.showLoading())
            .a((supportItem, throwable) -> view.hideLoading())
            .as(view.bindToLifecycle())
            .subscribe(
                supportItem -> supportItem.initiateAction(viewStrategy, viewTitle),
                throwable -> errorHandlers.handle(throwable, InteractorError.FAQ_HELP_PARSE_SHOW)
            );
    }
}
