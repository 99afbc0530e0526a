/*
 * Shows a dialog that offers to open the user's profile web page, with a second button that either
 * just closes it or logs the user out. The static show methods pack every setting into the
 * fragment arguments. onCreateDialog reads them back into fields, creates a presenter and builds a
 * DalvetoDialog whose buttons call that presenter. The presenter answers through the
 * GoToProfileView methods here (loading switcher, openUrl, openWelcomeActivity, dismissSafe), and
 * onDestroy tells it to drop work that is still running.
 */
package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.BaseWorkerDialogFragment;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ViewError;

import reporting.ErrorReporter;

public class GoToProfileDialog extends BaseWorkerDialogFragment implements GoToProfileView {

    /**
     * Fragment tag used both to look up an instance that is already shown and to show a new one,
     * so the two uses must stay equal.
     */
    private static final String GO_TO_PROFILE_DIALOG = "GoToProfileDialog";
    /**
     * Argument keys: each is written in create and read in onCreateDialog, so a key renamed in
     * only one place leaves that setting at 0, false or null.
     */
    private static final String PROFILE_URL_SUFFIX_EXTRA = "profileUrlSuffix";
    private static final String TITLE_ID_EXTRA = "titleId";
    private static final String MESSAGE_ID_EXTRA = "messageId";
    private static final String CANCELABLE_EXTRA = "cancellable";
    private static final String LOGOUT_REASON_EXTRA = "logoutReason";
    private static final String POSITIVE_ID_EXTRA = "positiveId";
    private static final String NEGATIVE_ID_EXTRA = "negativeId";
    private static final String BUTTONS_ORIENTATION_ID_EXTRA = "buttonsOrientationId";

    /**
     * Stays null until the builder hands its loading view to createLoadingSwitcher; the presenter
     * reads it through getLoadingViewSwitcher on every button click.
     */
    private LoadingViewSwitcher loadingViewSwitcher;
    /**
     * These fields are refilled from the arguments on every onCreateDialog, so a recreated
     * fragment rebuilds the same dialog.
     */
    private String profileUrlSuffix;
    private int titleId;
    private int messageId;
    private boolean cancellable;
    private LogoutReason logoutReason;
    private int positiveId;
    private int negativeId;

    private GoToProfilePresenter presenter;
    private boolean isButtonsVertical;

    /**
     * Keeps the settings only in the arguments bundle, which the fragment manager keeps across
     * recreation; plain fields set here would be lost. The logout reason goes in as a Serializable
     * and is cast back when read.
     */
    private static GoToProfileDialog create(String profileUrlSuffix, @StringRes int titleId, @StringRes int messageId,
                                            boolean cancellable, @StringRes int positiveId, @StringRes int negativeId,
                                            LogoutReason logoutReason, boolean isButtonsVertical) {
        final GoToProfileDialog dialog = new GoToProfileDialog();
        final Bundle args = new Bundle();
        args.putInt(TITLE_ID_EXTRA, titleId);
        args.putInt(MESSAGE_ID_EXTRA, messageId);
        args.putBoolean(CANCELABLE_EXTRA, cancellable);
        args.putString(PROFILE_URL_SUFFIX_EXTRA, profileUrlSuffix);
        args.putSerializable(LOGOUT_REASON_EXTRA, logoutReason);
        args.putInt(POSITIVE_ID_EXTRA, positiveId);
        args.putInt(NEGATIVE_ID_EXTRA, negativeId);
        args.putBoolean(BUTTONS_ORIENTATION_ID_EXTRA, isButtonsVertical);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Sets cancellable on the fragment here and again on the builder below, keeping both in step.
     * Every button click is routed to the presenter, which decides when the dialog closes.
     */
    private DalvetoDialog createDialog(boolean cancellable) {
        setCancelable(cancellable);

        final DalvetoDialog.Builder builder = new DalvetoDialog.Builder()
                .setTitle(titleId)
                .setContent(messageId)
                .setPositiveButton(
                        positiveId,
                        (dialogInterface, which) -> presenter.onGoToProfileClicked(profileUrlSuffix))
                .setDismissableParent(() -> dismissAllowingStateLossSafe())
                // The presenter dismisses once the button's work is done; an earlier dismiss would cancel it.
                .setDismissOnButtonClick(false)
                .withLoading(this::createLoadingSwitcher)
                .setButtonsOrientation(isButtonsVertical ? DalvetoDialog.Orientation.VERTICAL : DalvetoDialog.Orientation.HORIZONTAL);

        // A cancellable dialog's second button only closes it. A non-cancellable one makes logout
        // the only way out besides the profile button, e.g. cancellable=false gets
        // negativeId=R.string.logout from the short show overload.
        if (cancellable) {
            builder
                    .setNegativeButton(
                            negativeId,
                            (dialogInterface, which) -> presenter.onCancelClicked()
                    )
                    .setCancelable(true);
        } else {
            builder
                    .setNegativeButton(
                            negativeId,
                            (dialogInterface, which) -> presenter.onLogoutClicked(logoutReason)
                    )
                    .setCancelable(false);
        }
        return builder.build(getActivity());
    }

    private void createLoadingSwitcher(@NonNull LoadingView loadingView) {
        loadingViewSwitcher = new LoadingViewSwitcher(loadingView);
    }

    /**
     * Dismisses only while the fragment is attached, so a presenter callback that arrives after
     * removal does nothing. Allowing state loss lets the dismiss go through even after the
     * activity has saved its state.
     */
    private void dismissAllowingStateLossSafe() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    @Override
    public StandardErrorsView createStandardErrorView() {
        return SimpleStandardErrorsView.create(getActivity());
    }

    @Override
    public void dismissSafe() {
        dismissAllowingStateLossSafe();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is non-null only for instances made by create; an instance made another way
        // fails on the next line.
        final Bundle arguments = getArguments();
        profileUrlSuffix = arguments.getString(PROFILE_URL_SUFFIX_EXTRA);
        titleId = arguments.getInt(TITLE_ID_EXTRA);
        messageId = arguments.getInt(MESSAGE_ID_EXTRA);
        cancellable = arguments.getBoolean(CANCELABLE_EXTRA);
        logoutReason = (LogoutReason) arguments.getSerializable(LOGOUT_REASON_EXTRA);
        positiveId = arguments.getInt(POSITIVE_ID_EXTRA);
        negativeId = arguments.getInt(NEGATIVE_ID_EXTRA);
        isButtonsVertical = arguments.getBoolean(BUTTONS_ORIENTATION_ID_EXTRA);
        // A fresh presenter is built for each dialog creation from the application's main
        // component, so it keeps no state from an earlier instance.
        presenter = new GoToProfilePresenterImpl(this, DalvetoApplication.getInjectManager().getMainComponent());
        return createDialog(cancellable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending URL lookups and logouts so their results do not reach a destroyed
        // fragment.
        presenter.onViewDestroyed();
    }

    /**
     * Returns silently when the fragment has no context, when no installed app handles the URL, or
     * when the launch throws. The presenter dismisses the dialog either way.
     */
    @Override
    public void openUrl(String url) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void openWelcomeActivity() {
        // requireActivity throws if the fragment is detached; the presenter calls this before it
        // dismisses the dialog.
        startActivity(LoginActivity.getStartIntent(requireActivity()));
    }

    @Override
    public LongRunningActionListener getLoadingViewSwitcher() {
        return loadingViewSwitcher;
    }

    public static void show(Activity activity, String url, boolean cancellable, @StringRes int titleId,
                            @StringRes int messageId, @StringRes int positiveId,
                            @StringRes int negativeId, LogoutReason logoutReason, boolean isButtonsVertical) {
        // The dialog needs the support FragmentManager, so any other activity gets no dialog and
        // an error report instead.
        if (activity instanceof FragmentActivity) {
            final FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // Only one instance of the dialog is shown at a time
            if (fragmentManager.findFragmentByTag(GO_TO_PROFILE_DIALOG) == null) {
                create(url, titleId, messageId, cancellable, positiveId, negativeId, logoutReason, isButtonsVertical)
                        .show(fragmentManager, GO_TO_PROFILE_DIALOG);
            }
        } else {
            final IllegalStateException exc = new IllegalStateException(String.format("%s activity is not subtype of FragmentActivity", activity.getClass().getSimpleName()));
            ErrorReporter.report(ViewError.NOT_FRAGMENT_ACTIVITY.wrap(exc));
        }
    }

    /**
     * Short form with the default buttons: cancellable=true labels the second button with the
     * cancel string and false with the logout string, and the buttons are laid out horizontally.
     */
    public static void show(Activity activity, String url, boolean cancellable, @StringRes int titleId,
                            @StringRes int messageId, LogoutReason logoutReason) {
        GoToProfileDialog.show(
                activity,
                url,
                cancellable,
                titleId,
                messageId,
                R.string.dialog_go_to_profile_ok,
                cancellable ? R.string.core_ui___cancel : R.string.logout,
                logoutReason,
                false);
    }
}
