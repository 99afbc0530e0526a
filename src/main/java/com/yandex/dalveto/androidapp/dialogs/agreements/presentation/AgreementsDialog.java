/*
 * Shows a non-cancelable agreements dialog when needed and returns the outcome as a Single. The
 * handler chosen in the constructor decides which texts (terms, license, self-employed) to show
 * and what accepting them does. show() asks the handler and skips the dialog when no flag is set;
 * otherwise it puts an AgreementsDialogFragment on the foreground activity. The result then
 * completes only when the handler resolves the subject handed to the positive-button callback.
 * Disposing the result dismisses the fragment, and a fragment already found under the tag is
 * reused with a new callback.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsUpdateData;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import rxkey.RxKeyPolicy;
import rxkey.RxKeyMode;
import rxkey.RxKeyOperators;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ViewError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import reporting.ErrorReporter;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.subjects.SingleSubject;

import io.reactivex.schedulers.Schedulers;

public class AgreementsDialog {
    private static final String SHOW_TERMS_KEY = "showTerms";
    private static final String SHOW_LICENSE_KEY = "showLicense";
    private static final String SHOW_SELF_EMPLOYED_KEY = "showSelfEmployed";
    /**
     * Tag used both to show the fragment and to find one that is already there.
     */
    private static final String AGREEMENTS_DIALOG = "AgreementsDialog";

    private final AgreementsHandler agreementsHandler;

    /**
     * Last fragment created or found by showAgreementsDialog; dismiss and the disposal hook act on
     * it.
     */
    private AgreementsDialogFragment dialog;

    /**
     * Set by the main component's inject call in the constructor; package-visible so the members
     * injector can assign it.
     */
    ActivityProvider activityProvider;

    public AgreementsDialog() {
        InjectManager injectManager = DalvetoApplication.getInjectManager();
        injectManager.getMainComponent().inject(this);
        WorkerComponent workerComponent = injectManager.getWorkerComponent();
        // Without a worker component the non-worker handler is used, and it never asks for any
        // agreement; otherwise the worker handler is used.
        agreementsHandler = workerComponent == null ? new NotWorkerHandler(injectManager.getMainComponent()) : new WorkerHandler(workerComponent);
    }

    /**
     * Показывает диалог с соглашениями, если показ не пропускается.
     *
     * @param skip не показывать диалог
     * @return результат принятия соглашений
     */
    public static Single showIfNeeded(boolean skip) {
        // When skip is set, no instance is built, so no injection happens and SUCCESS is emitted
        // at once.
        if (skip) return Single.just(AgreementsAcceptResult.SUCCESS);
        AgreementsDialog agreementsDialog = new AgreementsDialog();
        // doFinally dismisses the fragment on success, on error and on disposal.
        return agreementsDialog.show()
                .doFinally(agreementsDialog::dismiss);
    }

    /**
     * Показывает диалог с соглашениями.
     *
     * @return SUCCESS - показ не нужен или соглашения приняты
     * HANDLED_ERROR - показать диалог не удалось
     */
    public Single show() {
        Single<AgreementsAcceptResult> showDialogIfNeeded = agreementsHandler.resolveAgreementsToShow()
                .observeOn(Schedulers.io())
                .flatMap((data) -> {
                    // The raw Single is cast here: the handler must emit an AgreementsUpdateData,
                    // or the ClassCastException ends the chain with an error.
                    AgreementsUpdateData updateData = (AgreementsUpdateData) data;
                    boolean showTerms = updateData.isShowTerms();
                    boolean showLicense = updateData.isShowLicense();
                    boolean showSelfEmployed = updateData.isShowSelfEmployed();

                    // Example: flags (false, false, false), which the non-worker handler always
                    // returns, give SUCCESS with no dialog, while (false, true, false) shows a
                    // dialog with only the license text.
                    if (!showTerms && !showLicense && !showSelfEmployed) {
                        return Single.just(AgreementsAcceptResult.SUCCESS);
                    }
                    return showAgreementsDialog(showTerms, showLicense, showSelfEmployed);
                });
        return RxKeyOperators.withKey(showDialogIfNeeded,
                DalvetoRxKey.AgreementsDialogShown.INSTANCE,
                RxKeyPolicy.DEFAULT, RxKeyMode.SHARE);
    }

    private Single showAgreementsDialog(boolean showTerms, boolean showLicense, boolean showSelfEmployed) {
        return activityProvider.foregroundActivity().flatMap(fragmentActivity -> {
            // Completes only from the handler's onPositiveClick; until then the returned Single
            // stays pending.
            SingleSubject initSubject = SingleSubject.create();
            Runnable onPositive = () -> agreementsHandler.onPositiveClick(initSubject, fragmentActivity);
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            Fragment fragmentByTag = fragmentManager.findFragmentByTag(AGREEMENTS_DIALOG);
            // A fragment under the tag, such as one restored after activity recreation, keeps its
            // saved flags; only its callback is replaced, so it resolves this call's subject.
            if (fragmentByTag != null) {
                dialog = (AgreementsDialogFragment) fragmentByTag;
                AgreementsDialogFragment.attachListener(dialog, onPositive);
            } else {
                dialog = AgreementsDialogFragment.create(
                        onPositive,
                        showTerms,
                        showLicense,
                        showSelfEmployed
                );
                // Checked after create, so dialog already points at an unshown fragment; dismiss()
                // later skips it because it is not added.
                if (fragmentActivity.isFinishing()) {
                    return Single.error(ViewError.ACTIVITY_FINISHED.wrap(new Exception("Activity is finishing")));
                }
                // Showing the fragment after the state is saved would throw IllegalStateException,
                // so the problem is reported and HANDLED_ERROR is returned instead of failing the
                // chain.
                if (fragmentManager.isStateSaved()) {
                    ErrorReporter.report(new DalvetoAppException(
                            ViewError.FRAGMENT_MANAGER_STATE_SAVED,
                            ErrorCategory.ANDROID_LIFECYCLE_ERROR,
                            new RuntimeException("Fragment state saved")
                    ));

                    return Single.just(AgreementsAcceptResult.HANDLED_ERROR);
                }
                dialog.show(fragmentManager, AGREEMENTS_DIALOG);
            }

            // Disposing the result dismisses the current fragment, and the disposal runs on io.
            // hide() exposes only a Single, so callers cannot complete the subject themselves.
            return initSubject.doOnDispose(() -> {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }).unsubscribeOn(Schedulers.io()).hide();
        });
    }

    public void dismiss() {
        // Uses the safe variant, which does nothing for a fragment that was never added.
        if (dialog != null) dialog.dismissAllowingStateLossSafe();
    }

    /**
     * Strategy chosen in the constructor. resolveAgreementsToShow must emit an
     * AgreementsUpdateData, and onPositiveClick must call onSuccess or onError on the subject, or
     * the Single of the shown dialog never completes.
     */
    public interface AgreementsHandler {
        void onPositiveClick(SingleSubject agreementsInitializationSubject, Activity activity);
        Single resolveAgreementsToShow();
    }

    public static class AgreementsDialogFragment extends DialogFragment {
        private boolean showTerms;
        private boolean showLicense;
        private boolean showSelfEmployed;

        /**
         * Not saved in the bundle: after recreation it is null until attachListener sets it, and
         * clicks in that time are ignored.
         */
        private Runnable onPositive;

        public static AgreementsDialogFragment create(Runnable onPositive,
                                                      boolean showTerms,
                                                      boolean showLicense,
                                                      boolean showSelfEmployed) {
            AgreementsDialogFragment agreementsDialogFragment = new AgreementsDialogFragment();
            agreementsDialogFragment.init(onPositive, showTerms, showLicense, showSelfEmployed);
            return agreementsDialogFragment;
        }

        private void init(Runnable runnable,
                          boolean showTerms,
                          boolean showLicense,
                          boolean showSelfEmployed) {
            setListener(runnable);
            this.showTerms = showTerms;
            this.showLicense = showLicense;
            this.showSelfEmployed = showSelfEmployed;
        }

        static void attachListener(AgreementsDialogFragment fragment, Runnable onAgree) {
            fragment.setListener(onAgree);
        }

        void dismissAllowingStateLossSafe() {
            if (this.isAdded()) {
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // On recreation the flags come from the bundle, because the framework rebuilds the
            // fragment through its no-argument constructor and init does not run.
            if (savedInstanceState != null) {
                showTerms = savedInstanceState.getBoolean(SHOW_TERMS_KEY);
                showLicense = savedInstanceState.getBoolean(SHOW_LICENSE_KEY);
                showSelfEmployed = savedInstanceState.getBoolean(SHOW_SELF_EMPLOYED_KEY);
            }
            return createDialog();
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putBoolean(SHOW_TERMS_KEY, this.showTerms);
            outState.putBoolean(SHOW_LICENSE_KEY, this.showLicense);
            outState.putBoolean(SHOW_SELF_EMPLOYED_KEY, this.showSelfEmployed);
        }

        private Dialog createDialog() {
            List<String> textLines = new ArrayList<>();
            if (showTerms) {
                textLines.add(getString(R.string.agreements__terms_text, getString(R.string.about_user_agreement_url)));
            }
            if (showLicense) {
                textLines.add(getString(R.string.agreements__license_text));
            }
            if (showSelfEmployed) {
                textLines.add(getString(R.string.aggreements__taxes_text, getString(R.string.about_user_self_employed_url)));
            }

            // Enabled texts are joined with <br/> and parsed as HTML. For example, terms plus
            // self-employed give two blocks, each with its URL string formatted in.
            CharSequence text = HtmlCompat.fromHtml(TextUtils.join("<br/>", textLines), HtmlCompat.FROM_HTML_MODE_LEGACY);

            return DalvetoDialog.builder().setTitle(R.string.agreements_title)
                    .setContent(text)
                    .setPositiveButton(R.string.agree, (dialog, which) -> {
                        if (onPositive != null) {
                            onPositive.run();
                        }
                    })
                    .setDismissableParent(this::dismissAllowingStateLossSafe)
                    .setCancelable(false)
                    .build(getActivity());
        }

        private void setListener(Runnable runnable) {
            this.onPositive = runnable;
        }
    }
}
