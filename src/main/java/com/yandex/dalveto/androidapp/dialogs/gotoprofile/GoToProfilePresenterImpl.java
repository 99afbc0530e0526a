/*
 * Turns the dialog's clicks into model calls. The URL lookup and the logout run as Rx streams
 * observed on the main thread and wrapped by the view's loading switcher. On success each opens
 * its target and then dismisses the dialog; on failure it passes the error to
 * StandardErrorHandlers, tagged with the action that failed. Every subscription goes into one
 * CompositeDisposable, which onViewDestroyed clears.
 */
package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

class GoToProfilePresenterImpl implements GoToProfilePresenter {

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final GoToProfileView view;
    private final GoToProfileModel model;

    private final StandardErrorHandlers errorHandlers;

    GoToProfilePresenterImpl(GoToProfileView view, DalvetoApplicationComponent mainComponent) {
        this.view = view;
        this.model = new GoToProfileModelImpl(mainComponent);
        // view.createStandardErrorView runs during construction, so the view must already be able
        // to reach its activity.
        errorHandlers = new StandardErrorHandlers(view.createStandardErrorView());
    }

    @Override
    public void onGoToProfileClicked(String profileUrlSuffix) {
        // The loading switcher is read when the click happens, so it must have been set by then.
        subscriptions.add(
                model.profileUrl(profileUrlSuffix)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(view.getLoadingViewSwitcher().asSingleTransformer())
                        .subscribe(
                                url -> {
                                    // Opens the URL before dismissing, while the fragment still
                                    // has its context; openUrl itself ignores failures.
                                    view.openUrl(url);
                                    view.dismissSafe();
                                },
                                error -> errorHandlers.handle(error, InteractorError.GO_TO_PROFILE_URL_RESOLVE)
                        )
        );
    }

    @Override
    public void onCancelClicked() {
        view.dismissSafe();
    }

    @Override
    public void onLogoutClicked(LogoutReason logoutReason) {
        subscriptions.add(
                model.logout(logoutReason)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(view.getLoadingViewSwitcher().asCompletableTransformer())
                        .subscribe(
                                () -> {
                                    view.openWelcomeActivity();
                                    view.dismissSafe();
                                },
                                error -> errorHandlers.handle(error, InteractorError.GO_TO_PROFILE_LOGOUT)
                        )
        );
    }

    @Override
    public void onViewDestroyed() {
        // clear disposes every pending request but leaves the container open, so later clicks can
        // still add new subscriptions instead of having them disposed at once.
        subscriptions.clear();
    }
}
