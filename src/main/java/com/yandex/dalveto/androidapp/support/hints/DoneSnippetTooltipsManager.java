/*
 * Shows one status hint at a time on snippets of finished assignments, chosen by each snippet's
 * AssignmentExecution.Status. Attached views are recorded with their status, and on attach a hint
 * is tried only if none is active. When the user closes a hint, the manager clears it and walks
 * the recorded views in attach order for the next one. The per-status should-show flags are read
 * from HintsTracker once at construction and cleared on close.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;

import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_EXPIRED_TASK;
import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_REJECTED_TASK;
import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_SUBMITTED_TASK;

public class DoneSnippetTooltipsManager extends ManagerWithActiveViewAccess<AssignmentExecution.Status> {

    private final DoneSnippetTooltips doneSnippetTooltips;
    private boolean shouldShowRejectedTooltip;
    private boolean shouldShowExpiredTooltip;
    private boolean shouldShowSubmittedTooltip;

    public DoneSnippetTooltipsManager(
            Fragment fragment,
            ViewGroup containerToDraw) {
        Context context = fragment.getContext();

        this.doneSnippetTooltips = new DoneSnippetTooltips(fragment, containerToDraw);

        this.shouldShowRejectedTooltip = HintsTracker.shouldShow(context, HINT_REJECTED_TASK);
        this.shouldShowExpiredTooltip = HintsTracker.shouldShow(context, HINT_EXPIRED_TASK);
        this.shouldShowSubmittedTooltip = HintsTracker.shouldShow(context, HINT_SUBMITTED_TASK);
    }

    /**
     * removeActiveHint comes first because the rescan stops as soon as hasActiveTooltip returns
     * true.
     */
    private void onHintClosed() {
        removeActiveHint();
        findNewHintToShow();
    }

    /**
     * Drops the current hint when the cursor changes, without looking for another.
     */
    public void onCursorChanged() {
        removeActiveHint();
    }

    @Override
    public void onViewAttached(View view, AssignmentExecution.Status state) {
        super.onViewAttached(view, state);
        // Super records the view first, so a snippet skipped here can still get a hint after the
        // active one closes.
        if (hasActiveTooltip()) {
            return;
        }
        showHintIfNeeded(view, state);
    }

    @Override
    protected void showHintIfNeeded(View view, AssignmentExecution.Status state) {
        // Every status tooltip is anchored on the snippet's status_layout child.
        View statusContainer = view.findViewById(R.id.status_layout);

        // The three checks test distinct statuses, so one call shows at most one tooltip; for
        // example, a REJECTED snippet whose rejected flag is already cleared shows nothing.
        if (shouldShowRejectedTooltip) {
            if (state == AssignmentExecution.Status.REJECTED) {
                setActiveTooltip(
                        doneSnippetTooltips.showRejectedTooltip(statusContainer, () -> {
                            shouldShowRejectedTooltip = false;
                            onHintClosed();
                        }),
                        HintsEvent.HINT_REJECTED_TASK);
            }
        }

        if (shouldShowExpiredTooltip) {
            if (state == AssignmentExecution.Status.EXPIRED) {
                setActiveTooltip(
                        doneSnippetTooltips.showExpiredTooltip(statusContainer, () -> {
                            shouldShowExpiredTooltip = false;
                            onHintClosed();
                        }),
                        HintsEvent.HINT_EXPIRED_TASK);
            }
        }

        if (shouldShowSubmittedTooltip) {
            if (state == AssignmentExecution.Status.SUBMITTED) {
                setActiveTooltip(
                        doneSnippetTooltips.showSubmittedTooltip(statusContainer, () -> {
                            shouldShowSubmittedTooltip = false;
                            onHintClosed();
                        }),
                        HintsEvent.HINT_SUBMITTED_TASK);
            }
        }
    }

}
