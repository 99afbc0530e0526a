/*
 * View for the tax confirmation screen. It inflates the layout, shows the description and the
 * checkbox label as HTML with clickable links, and forwards checkbox changes and confirm clicks to
 * a ConfirmTaxesPresenterImpl. The presenter drives the view back through the ConfirmTaxesView
 * methods: it toggles the button, checkbox and loading indicator, and asks for the after-accept
 * dialog or an external URL. AfterAcceptDialog sends the user's answer in that dialog back to the
 * same presenter. Without a worker component no presenter is created, and the controls stay inert.
 */
package com.yandex.dalveto.androidapp.tasks.available.taxes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v4.app.o;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.available.availabletaskslist.AvailableTasksListPresenter;
import com.yandex.dalveto.androidapp.utils.ToastUtils;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class ConfirmTaxesViewImpl extends FrameLayout implements ConfirmTaxesView {
    /**
     * Used only as the first argument when showing AfterAcceptDialog; it is supplied by the
     * caller.
     */
    private final o fragmentManager;

    private final View rootView;

    private final TextView descriptionTextView;
    private final Button confirmButton;
    private final CheckBox acceptOfferCheckBox;
    private final TextView acceptOfferCheckBoxText;
    private final LoadingView loadingView;
    /**
     * Stays null when no worker component is available, so every later use either checks it or
     * hands it to code that does.
     */
    private ConfirmTaxesPresenter presenter;

    public ConfirmTaxesViewImpl(Context context, o fragmentManager, AvailableTasksListPresenter availableTasksListPresenter) {
        super(context);
        this.fragmentManager = fragmentManager;
        // Inflating with this view as root attaches the layout as its child, so the findViewById
        // calls below search inside it.
        rootView = inflate(context, R.layout.accept_taxes_screen, this);
        loadingView = (LoadingView) rootView.findViewById(R.id.taxes_loading);
        descriptionTextView = (TextView) rootView.findViewById(R.id.taxes_description);

        descriptionTextView.setText(DalvetoTextUtils.fromHtml(context.getString(R.string.taxes_description)));

        BetterLinkMovementMethod.linkifyHtml(new TextView[]{descriptionTextView});
        acceptOfferCheckBox = (CheckBox) rootView.findViewById(R.id.accept_taxes_check_box);
        acceptOfferCheckBoxText = (TextView) rootView.findViewById(R.id.accept_taxes_check_box_text);

        // The label resource is a format string that takes the offer URL resource as its argument,
        // so the link target is kept apart from the label wording.
        final String checkBoxText = context.getResources().getString(R.string.taxes_checkbox_text,
                context.getString(R.string.about_user_taxes_url));
        acceptOfferCheckBoxText.setText(DalvetoTextUtils.fromHtml(checkBoxText));

        BetterLinkMovementMethod.linkifyHtml(new TextView[]{acceptOfferCheckBoxText});
        confirmButton = (Button) rootView.findViewById(R.id.taxes_confirm_button);

        // Must run last, once every field is assigned, because the listeners it installs use the
        // checkbox and the button.
        initPresenter(availableTasksListPresenter);
    }

    private void initPresenter(AvailableTasksListPresenter availableTasksListPresenter) {
        WorkerComponent workerComponent = DalvetoApplication.getInjectManager().getWorkerComponent();
        // When the inject manager has no worker component, neither listener is set, and toggling
        // the checkbox or pressing confirm has no effect.
        if (workerComponent != null) {
            presenter = new ConfirmTaxesPresenterImpl(this, workerComponent, availableTasksListPresenter);
            // Each checked-state change is forwarded with its new value, including changes made
            // from code.
            acceptOfferCheckBox.setOnCheckedChangeListener(
                    (compoundButton, isChecked) -> presenter.onCheckBoxStateChanged(isChecked));
            confirmButton.setOnClickListener(view -> presenter.onConfirmButtonClicked());
        }
    }

    @Override
    public void disableButton() {
        confirmButton.setEnabled(false);
    }

    @Override
    public void disableCheckbox() {
        acceptOfferCheckBox.setEnabled(false);
    }

    @Override
    public void enableButton() {
        confirmButton.setEnabled(true);
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guards the case where initPresenter found no worker component.
        if (presenter != null) {
            presenter.onDetachedFromWindow();
        }
    }

    @Override
    public void showAcceptedTaxDialog() {
        // A new dialog is built on every call, and the presenter is handed over before show; that
        // presenter may be null.
        AfterAcceptDialog afterAcceptDialog = new AfterAcceptDialog();
        afterAcceptDialog.setPresenter(presenter);
        afterAcceptDialog.show(fragmentManager, AfterAcceptDialog.class.getSimpleName());
    }

    @Override
    public void showExtUrl(String url) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
        Context context = getContext();
        // When no app can handle the URL, the request is dropped silently instead of startActivity
        // throwing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void showUnknownError() {
        ToastUtils.showToast(getContext(), R.string.error_unknown);
    }

    public static class AfterAcceptDialog extends i {
        private ConfirmTaxesPresenter presenter;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The negative button and the cancel listener both lead to onAfterEulaDialogCancel;
            // only the positive button leads to onAfterEulaDialogSuccess.
            return DalvetoDialog.builder()
                    .setTitle(R.string.taxes_after_eula_accepted_dialog_text)
                    .setPositiveButton(R.string.taxes_after_eula_accepted_dialog_ok,
                            (dialog, which) -> onSuccess())
                    .setNegativeButton(R.string.taxes_after_eula_accepted_dialog_cancel,
                            (dialog, which) -> onCancel())
                    .setOnCancelListener(dialog -> onCancel())
                    .setCancelable(false)
                    .build(getContext());
        }

        public void setPresenter(ConfirmTaxesPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * The null check covers a presenter that was never set, or that was set to null as
         * showAcceptedTaxDialog can do.
         */
        private void onCancel() {
            if (presenter != null) {
                presenter.onAfterEulaDialogCancel();
            }
        }

        private void onSuccess() {
            if (presenter != null) {
                presenter.onAfterEulaDialogSuccess();
            }
        }
    }
}
