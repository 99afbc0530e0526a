/*
 * Shows a dialog with four rating bars and a submit button, and hands the average grade, or null,
 * to a caller's callback. The static show method reuses a dialog already added under TAG, only
 * swapping its callback, or else creates one whose call place, pool id and project id travel in
 * the arguments Bundle. onCreateDialog must inflate the views first, then create the presenter,
 * then restore the arguments. This is because restoreArgs calls the presenter, which calls back
 * into initViews, and initViews needs dialogView and positiveButton. Taps and lifecycle events are
 * forwarded to the presenter, which decides when to dismiss and what result to deliver.
 */
package com.yandex.dalveto.androidapp.dialogs.rating;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.BaseWorkerDialogFragment;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.common.RatingBar;
import com.yandex.dalveto.androidapp.dialogs.utils.DialogUtils;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener;
import com.yandex.dalveto.androidapp.utils.Consumer;

public class RatingGatherDialog extends BaseWorkerDialogFragment implements RatingGatherView {

    public static final String TAG = "rating_gather";
    private static final String CALL_PLACE = "call_place";
    private static final String POOL_ID = "pool_id";
    private static final String PROJECT_ID = "project_id";
    /**
     * Base for the ids given to the four rating bars: seeds 0 to 3 give 2134566 to 2134569, so
     * each bar gets its own id instead of the shared R.id.rating_bar it is found by.
     */
    private static final int RATING_BAR_ID_BASE = 2134566;

    /**
     * Held only in this field, not in the arguments, so a new instance has no callback until show
     * sets one; dialogResult checks for null.
     */
    private Consumer<Double> resultCallback;
    private View dialogView;
    private LoadingViewSwitcher loadingViewSwitcher;
    private RatingBar commonGrade;
    private RatingBar instructionGrade;
    private RatingBar specificationGrade;
    private RatingBar requesterCommunicationGrade;
    private Button positiveButton;
    private RatingGatherPresenter presenter;


    public RatingGatherDialog() {
    }

    public static void show(
            @NonNull FragmentManager fragmentManager,
            @NonNull CallPlace callPlace,
            long poolId,
            long projectId,
            @NonNull final Consumer<Double> resultCallback
    ) {
        // If a dialog with this tag is already attached, only its callback is replaced, so no
        // second copy is shown and the existing arguments stay as they are.
        final Fragment existingOne = fragmentManager.findFragmentByTag(TAG);
        if (existingOne != null) {
            ((RatingGatherDialog) existingOne).setDialogResultCallback(resultCallback);
        } else {
            final RatingGatherDialog dialog = new RatingGatherDialog();
            dialog.initArguments(callPlace, poolId, projectId);
            dialog.setDialogResultCallback(resultCallback);
            dialog.show(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog dialog = createDialog();
        // The presenter must exist before restoreArgs and onViewCreated below, which both call it.
        setupDependencies(workerComponent -> presenter = new RatingGatherPresenterImpl(this, workerComponent));
        restoreArgs(getArguments());
        presenter.onViewCreated();
        return dialog;
    }

    @Override
    @NonNull
    public StandardErrorsView createStandardErrorView() {
        return SimpleStandardErrorsView.create(this);
    }

    @Override
    public void initViews(@NonNull CallPlace callPlace) {
        final TextView title = dialogView.findViewById(R.id.title);
        title.setText(callPlace.getHeaderTextId());

        // Raw float ratings are passed on unfiltered; the presenter decides which count as given.
        positiveButton.setOnClickListener((l) -> presenter.onPositiveButtonClicked(
                commonGrade.getRating(),
                instructionGrade.getRating(),
                specificationGrade.getRating(),
                requesterCommunicationGrade.getRating()
        ));
        positiveButton.setText(callPlace.getButtonTextId());

        // A tap on the root layout counts as a tap outside the dialog: the presenter dismisses it
        // and reports a null result.
        dialogView.findViewById(R.id.root).setOnClickListener((view) -> presenter.onOutsideDialogClick());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.onCancel();
    }

    @Override
    public void onDestroyView() {
        // Clearing subscriptions before the view goes away stops a pending submission from calling
        // back into a destroyed view.
        presenter.onViewDestroyed();
        super.onDestroyView();
    }

    @NonNull
    private AlertDialog createDialog() {
        // Inflated without a parent because the AlertDialog below takes it as its whole content.
        dialogView = View.inflate(getActivity(), R.layout.rating_gather_dialog, null);
        positiveButton = (Button) dialogView.findViewById(R.id.button_positive);
        loadingViewSwitcher = new LoadingViewSwitcher((LoadingView) dialogView.findViewById(R.id.loading));
        initStringResources();
        initRatingBars();

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .create();
        DialogUtils.setTransparentBackground(dialog);
        return dialog;
    }

    private void initRatingBars() {
        // Each grade row is an included layout; the bar is found inside it and then given a
        // distinct id built from the seed.
        commonGrade = getRatingBarByLayoutId(R.id.common_grade, generateRatingBarIdBySeed(0));
        instructionGrade = getRatingBarByLayoutId(R.id.instruction_grade, generateRatingBarIdBySeed(1));
        specificationGrade = getRatingBarByLayoutId(R.id.specification_grade, generateRatingBarIdBySeed(2));
        requesterCommunicationGrade = getRatingBarByLayoutId(R.id.requester_grade, generateRatingBarIdBySeed(3));
    }

    @Override
    public LongRunningActionListener getLoadingViewSwitcher() {
        return loadingViewSwitcher;
    }

    @Override
    public void dialogResult(@Nullable final Double result) {
        // The callback may be absent on a new instance that show has not supplied with one, so the
        // result is then dropped.
        if (resultCallback != null) {
            resultCallback.consume(result);
        }
    }

    private void initStringResources() {
        initTextFieldByLayoutId(R.id.common_grade, R.string.common_grade__title);
        initTextFieldByLayoutId(R.id.instruction_grade, R.string.instruction_grade__title);
        initTextFieldByLayoutId(R.id.specification_grade, R.string.specification_grade__title);
        initTextFieldByLayoutId(R.id.requester_grade, R.string.requester_communication_grade__title);
    }

    /**
     * The lookup is scoped to the row layout first because every row contains a view with the same
     * R.id.rating_text id.
     */
    private void initTextFieldByLayoutId(int layoutId, int textId) {
        ((TextView) dialogView.findViewById(layoutId).findViewById(R.id.rating_text)).setText(textId);
    }

    private RatingBar getRatingBarByLayoutId(int layoutId, int barId) {
        final RatingBar ratingBar = (RatingBar) dialogView.findViewById(layoutId).findViewById(R.id.rating_bar);
        ratingBar.setId((barId));
        return ratingBar;
    }

    private int generateRatingBarIdBySeed(int seed) {
        return seed + RATING_BAR_ID_BASE;
    }

    private RatingGatherDialog initArguments(
            @NonNull CallPlace callPlace,
            long poolId,
            long projectId
    ) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(CALL_PLACE, callPlace);
        bundle.putLong(POOL_ID, poolId);
        bundle.putLong(PROJECT_ID, projectId);
        setArguments(bundle);
        return this;
    }

    private void setDialogResultCallback(final Consumer<Double> callback) {
        resultCallback = callback;
    }

    private void restoreArgs(@Nullable final Bundle savedArguments) {
        // Reads back the three values written by initArguments; Bundle.getLong returns 0 for a
        // missing key.
        CallPlace callPlace = (CallPlace) savedArguments.getSerializable(CALL_PLACE);
        long poolId = savedArguments.getLong(POOL_ID);
        long projectId = savedArguments.getLong(PROJECT_ID);
        presenter.onArgumentsRestored(callPlace, poolId, projectId);
    }

}
