/*
 * Drives tax confirmation. Checking the box enables the confirm button, and confirming submits the
 * EULA acceptance and shows the accepted dialog. After that dialog, success resolves and opens the
 * taxes URL, while cancel skips it. The available-tasks presenter's onTaxesResolved is called
 * after cancel and after the URL is shown. Every request is held in one CompositeDisposable that
 * is cleared when the view detaches.
 */
package com.yandex.dalveto.androidapp.tasks.available.taxes;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.available.availabletaskslist.AvailableTasksListPresenter;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ConfirmTaxesPresenterImpl implements ConfirmTaxesPresenter {

    private final ConfirmTaxesView view;
    private final ConfirmTaxesModel model;
    private final AvailableTasksListPresenter availableTasksListPresenter;
    /**
     * clear is used on detach rather than dispose, so this container still accepts new
     * subscriptions afterwards.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public ConfirmTaxesPresenterImpl(ConfirmTaxesView view,
                                     WorkerComponent workerComponent,
                                     AvailableTasksListPresenter availableTasksListPresenter) {
        this.view = view;
        this.model = new ConfirmTaxesModel(workerComponent);
        this.availableTasksListPresenter = availableTasksListPresenter;
    }

    /**
     * Shared failure path: reports the error as a filtered non-fatal, then shows the generic
     * error.
     */
    private void onError(Throwable error) {
        AnalyticUtils.reportFilteredNonFatal(error);
        view.showUnknownError();
    }

    @Override
    public void onConfirmButtonClicked() {
        // Both controls are disabled before the request, so the EULA cannot be submitted twice. On
        // failure only the button is re-enabled; the checkbox stays disabled.
        view.disableCheckbox();
        view.disableButton();

        subscriptions.add(model.acceptTaxesEula()
                .observeOn(AndroidSchedulers.mainThread())
                .c((Consumer<Disposable>) disposable -> view.showLoading())
                .c(view::hideLoading)
                .onErrorResumeNext(InteractorError.ON_TAXES_CONFIRMATION_ERROR.wrapCompletable())
                .a(view::showAcceptedTaxDialog, (Consumer<Throwable>) error -> {
                    view.enableButton();
                    onError(error);
                })
        );
    }

    @Override
    public void onCheckBoxStateChanged(boolean isChecked) {
        if (isChecked) {
            view.enableButton();
        } else {
            view.disableButton();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing disposes every pending request, so no callback reaches a detached view.
        subscriptions.clear();
    }

    @Override
    public void onAfterEulaDialogSuccess() {
        // The tasks list is refreshed only after the URL is shown. If resolving fails, onError
        // runs and onTaxesResolved is not called.
        subscriptions.add(
                model.resolveTaxesUrl()
                        .observeOn(AndroidSchedulers.mainThread())
                        .a((Consumer<Disposable>) disposable -> view.showLoading())
                        .a(view::hideLoading)
                        .onErrorResumeNext(InteractorError.ON_TAXES_URL_RESOLVE_ERROR.wrapSingle())
                        .a((Consumer<String>) s -> {
                                    view.showExtUrl(s);
                                    availableTasksListPresenter.onTaxesResolved();
                                }, this::onError
                        )
        );
    }

    @Override
    public void onAfterEulaDialogCancel() {
        // Cancelling refreshes the tasks list without resolving or opening the URL.
        availableTasksListPresenter.onTaxesResolved();
    }
}
