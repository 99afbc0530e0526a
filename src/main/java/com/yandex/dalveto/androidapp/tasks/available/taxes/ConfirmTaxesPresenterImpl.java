package com.yandex.dalveto.androidapp.tasks.available.taxes;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.available.availabletaskslist.AvailableTasksListPresenter;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;

import io.b.a.b.a_2;
import io.b.b.b_2;
import io.b.b.c_2;
import io.b.d.g_2;

public class ConfirmTaxesPresenterImpl implements ConfirmTaxesPresenter {

    private final ConfirmTaxesView view;
    private final ConfirmTaxesModel model;
    private final AvailableTasksListPresenter availableTasksListPresenter;
    /**
     * Holds every started request so onDetachedFromWindow can dispose them all at once.
     */
    private final b_2 subscriptions = new b_2();

    public ConfirmTaxesPresenterImpl(ConfirmTaxesView view,
                                     WorkerComponent workerComponent,
                                     AvailableTasksListPresenter availableTasksListPresenter) {
        this.view = view;
        this.model = new ConfirmTaxesModel(workerComponent);
        this.availableTasksListPresenter = availableTasksListPresenter;
    }

    /**
     * Failures are reported as filtered non-fatals and shown only as a generic message.
     */
    private void onError(Throwable error) {
        AnalyticUtils.reportFilteredNonFatal(error);
        view.showUnknownError();
    }

    @Override
    public void onConfirmButtonClicked() {
        // Checkbox and button are disabled before submitting so a second tap cannot send the
        // acceptance again. Nothing here re-enables the checkbox, even after an error.
        view.disableCheckbox();
        view.disableButton();

        subscriptions.a(model.acceptTaxesEula()
                .a(a_2.a())
                .c((g_2<c_2>) disposable -> view.showLoading())
                .c(view::hideLoading)
                .a(InteractorError.ON_TAXES_CONFIRMATION_ERROR.wrapCompletable())
                .a(view::showAcceptedTaxDialog, this::onError)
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
        subscriptions.c();
    }

    @Override
    public void onAfterEulaDialogSuccess() {
        subscriptions.a(
                model.resolveTaxesUrl()
                        .a(a_2.a())
                        .a((g_2<c_2>) disposable -> view.showLoading())
                        .a(view::hideLoading)
                        .f(InteractorError.ON_TAXES_URL_RESOLVE_ERROR.wrapSingle())
                        .a((g_2<String>) s -> {
                                    view.showExtUrl(s);
                                    // The list refetches only after the URL resolves; if resolving
                                    // fails, the list is left as it was.
                                    availableTasksListPresenter.onTaxesResolved();
                                }, this::onError
                        )
        );
    }

    @Override
    public void onAfterEulaDialogCancel() {
        // Cancelling also refreshes the list, so the taxes state is re-evaluated either way.
        availableTasksListPresenter.onTaxesResolved();
    }
}
