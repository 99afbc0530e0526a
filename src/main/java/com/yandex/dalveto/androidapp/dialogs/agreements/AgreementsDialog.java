/*
 * Asks the user to accept the terms, the license or both when needed, and exposes the answer as a
 * Single<Boolean>. The constructor picks an AgreementsHandler by whether a worker component
 * exists, and that handler decides which texts are due and what accepting does.
 * showAgreementsDialog waits for an activity from the injected holder and moves to the main
 * thread. It then reuses or shows an AgreementsDialogFragment under one tag. The fragment's
 * positive button calls the handler's onPositiveClick with an emitter whose k_() is the flow's
 * result.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v4.app.j;
import android.support.v4.app.o;
import android.text.TextUtils;

import com.yandex.dalveto.androidapp.ActualActivityHolder;
import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.errors.exceptions.app.ViewError;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.b.j.e_2;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AgreementsDialog {

    private static final String AGREEMENTS_DIALOG = "AgreementsDialog";

    /**
     * The dialog appears only if showTerms or showLicense is true; onPositiveClick hands the
     * emitter either true or an error.
     */
    public interface AgreementsHandler {
        boolean showTerms();
        boolean showLicense();
        void onPositiveClick(e_2<Boolean> emitter, Activity activity);
    }

    public static class AgreementsDialogFragment extends i {

        /**
         * Not written to the saved state, so a fragment restored after recreation has no listener
         * until setListener runs again; showAgreementsDialog does that when a fragment already
         * exists under AGREEMENTS_DIALOG.
         */
        private Runnable onPositive;

        private boolean showTerms;
        private boolean showLicense;

        /**
         * Settings go in through init after the no-argument constructor; the two flags survive
         * recreation through onSaveInstanceState, but the Runnable does not.
         */
        public static AgreementsDialogFragment create(Runnable onPositive, boolean showTerms, boolean showLicense) {
            AgreementsDialogFragment dialogFragment = new AgreementsDialogFragment();
            dialogFragment.init(onPositive, showTerms, showLicense);
            return dialogFragment;
        }

        private void init(Runnable onPositive, boolean showTerms, boolean showLicense) {
            setListener(onPositive);
            this.showTerms = showTerms;
            this.showLicense = showLicense;
        }

        private void setListener(Runnable onPositive) {
            this.onPositive = onPositive;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Non-null only when the fragment is being recreated; the flags then come from the
            // keys written in onSaveInstanceState, so the key names must match.
            if (savedInstanceState != null) {
                showTerms = savedInstanceState.getBoolean("showTerms");
                showLicense = savedInstanceState.getBoolean("showLicense");
            }
            return createDialog();
        }

        private Dialog createDialog() {
            // Each enabled text becomes one item; with both enabled they are joined by a newline
            // before HTML parsing, and with only one the join adds nothing.
            List<String> items = new ArrayList<>();
            if (showTerms) {
                // The user agreement URL is passed as the format argument of the terms text.
                String termsText = getActivity().getResources().getString(R.string.agreements__terms_text,
                        getActivity().getResources().getString(R.string.about_user_agreement_url));
                items.add(termsText);
            }
            if (showLicense) {
                String licenseText = getActivity().getResources().getString(R.string.agreements__license_text);
                items.add(licenseText);
            }

            // Not cancelable, so back presses and outside taps do not close it; the positive
            // button, which runs the current onPositive, is the only action offered to the user.
            return DalvetoDialog.builder()
                    .setTitle(R.string.agreements_title)
                    .setContent(DalvetoTextUtils.fromHtml(TextUtils.join("\n", items)))
                    .setPositiveButton(R.string.agree, (dialog, id) -> onPositive.run())
                    .setCancelable(false)
                    .build(getActivity());
        }

        @Override
        public void onSaveInstanceState(Bundle bundle) {
            super.onSaveInstanceState(bundle);
            bundle.putBoolean("showTerms", showTerms);
            bundle.putBoolean("showLicense", showLicense);
        }

    }

    ActualActivityHolder mActualActivityHolder;
    /**
     * The last fragment shown or reused; it can be set even when the flow fails before showing it,
     * which is why dismiss checks isAdded.
     */
    private AgreementsDialogFragment mDialog;
    private final AgreementsHandler mAgreementsHandler;

    /**
     * The handler is chosen here, so a worker component's presence is read once per instance;
     * showIfNeeded builds a fresh instance for each call.
     */
    public AgreementsDialog() {
        InjectManager injectManager = DalvetoApplication.getInjectManager();
        injectManager.getMainComponent().inject(this);
        WorkerComponent workerComponent = injectManager.getWorkerComponent();
        if (workerComponent == null) {
            mAgreementsHandler = new NotWorkerHandler(injectManager.getMainComponent());
        } else {
            mAgreementsHandler = new WorkerHandler(workerComponent);
        }
    }

    // Resolves to true at once when the dialog is to be skipped
    public static Single<Boolean> showIfNeeded(boolean skipDialog) {
        if (skipDialog) {
            return Single.just(true);
        }

        AgreementsDialog dialog = new AgreementsDialog();
        return dialog.show().a(dialog::dismiss);
    }

    public void dismiss() {
        // mDialog is null if nothing was shown, or not added if the flow failed before show;
        // dismissAllowingStateLoss does not fail when the activity's state is already saved.
        if (mDialog != null && mDialog.isAdded()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    public Single<Boolean> show() {
        return showAgreementsDialog(mAgreementsHandler.showTerms(), mAgreementsHandler.showLicense());
    }

    private Single<Boolean> showAgreementsDialog(boolean showTerms, boolean showLicense) {
        // Example: a worker whose accepted revisions are current gets false for both, so the
        // result is true at once, without waiting for an activity.
        boolean showDialog = showTerms || showLicense;
        if (!showDialog) {
            return Single.just(true);
        }
        // Fragment work has to run on the main thread, hence the switch after the holder delivers
        // an activity.
        return mActualActivityHolder.getOrWait()
                .observeOn(AndroidSchedulers.mainThread())
                .a((Function<BaseActivity, SingleSource<Boolean>>) activity -> {
                    // Each failure is returned as an error Single tagged with its ViewError, not
                    // thrown.
                    if (ActivityUtils.isDestroyed(activity)) {
                        return Single.error(ViewError.ACTIVITY_DESTROYED.wrap(new Exception("Activity is invalid")));
                    }

                    // One emitter per pass: the handler hands it true or an error from
                    // onPositiveClick, and its k_() is returned below, so the handler decides the
                    // flow's outcome.
                    e_2<Boolean> emitter = e_2.g();

                    Runnable onPositive = () -> mAgreementsHandler.onPositiveClick(emitter, activity);

                    o supportFragmentManager = activity.getSupportFragmentManager();

                    j fragment = supportFragmentManager.a(AGREEMENTS_DIALOG);
                    // A fragment already present under the tag, for example one restored after
                    // recreation, keeps its own saved flags and only gets the new listener; it is
                    // not shown a second time.
                    if (fragment != null) {
                        mDialog = (AgreementsDialogFragment) fragment;
                        mDialog.setListener(onPositive);
                    } else {
                        // Created before the finishing and h() checks, so mDialog can point at a
                        // fragment that is never added.
                        mDialog = AgreementsDialogFragment.create(onPositive, showTerms, showLicense);
                        if (activity.isFinishing()) {
                            return Single.error(ViewError.ACTIVITY_FINISHED.wrap(new Exception("Activity is finishing")));
                        }
                        // When h() returns true, the flow ends with FRAGMENT_MANAGER_STATE_SAVED
                        // and the dialog is not shown.
                        if (supportFragmentManager.h()) {
                            return Single.error(ViewError.FRAGMENT_MANAGER_STATE_SAVED.wrap(new Exception("Fragment state saved")));
                        }

                        mDialog.show(supportFragmentManager, AGREEMENTS_DIALOG);
                    }

                    return emitter.k_();
                });
    }

}
