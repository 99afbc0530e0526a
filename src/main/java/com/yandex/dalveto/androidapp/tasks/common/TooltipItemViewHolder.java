/*
 * Shows a tooltip list item for a HintsEvent. bind runs three steps in order: bindContent sets the
 * title, description and button text; bindArrow picks the arrow edge and its horizontal bias;
 * bindCallbacks routes button clicks back to the HintController with the same event. The five
 * handled events all use the OK button text. For any other event, bindContent leaves the earlier
 * texts and reports a DalvetoAppException, and bindArrow changes nothing, so a recycled holder
 * keeps its last arrow. Child views are looked up once in the constructor.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;

import reporting.ErrorReporter;

import kotlin.NoWhenBranchMatchedException;

public final class TooltipItemViewHolder extends BaseViewHolder {
    /**
     * Its constraints are cloned, edited and reapplied to move and toggle the two arrow children.
     */
    private final ConstraintLayout tooltipContent;
    private final TextView title;
    private final TextView description;
    private final Button mainButton;

    public TooltipItemViewHolder(View view) {
        super(view);

        // Views are found once here, so each bind reuses them instead of searching the tree again.
        this.tooltipContent = view.findViewById(R.id.tooltip_content);
        this.title = view.findViewById(R.id.title);
        this.description = view.findViewById(R.id.description);
        this.mainButton = view.findViewById(R.id.main_button);
    }

    private final void bindArrow(HintsEvent hintsEvent) {
        // HINT_TASK uses the top arrow. The four task-status hints use the bottom arrow at bias
        // 0.2, which places it one fifth of the way across its free horizontal space from the
        // start side.
        switch (hintsEvent) {
            case HINT_TASK:
                // The arrow bias stays at its default value.
                bindArrowData(new ArrowData(ArrowGravity.TOP));
                return;
            case HINT_SUBMITTED_TASK:
            case HINT_REJECTED_TASK:
            case HINT_EXPIRED_TASK:
            case HINT_UNAVAILABLE_TASK:
                bindArrowData(new ArrowData(ArrowGravity.BOTTOM, 0.2f));
                return;
            // Any other event leaves the arrows as last applied; on a recycled holder, that is
            // whatever the previous event set.
            default:
                return;
        }
    }

    private final void bindArrowData(ArrowData arrowData) {
        // Edits go to a copy of the current constraints and take effect only at applyTo, so hiding
        // both arrows and reshowing one happens in a single update.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.tooltipContent);
        // Hide both arrows, then show only the one matching the gravity.
        constraintSet.setVisibility(R.id.top_arrow, 8);
        constraintSet.setVisibility(R.id.bottom_arrow, 8);
        switch (arrowData.getArrowGravity()) {
            case TOP:
                constraintSet.setHorizontalBias(R.id.top_arrow, arrowData.getArrowBias());
                constraintSet.setVisibility(R.id.top_arrow, 0);
                break;
            case BOTTOM:
                constraintSet.setHorizontalBias(R.id.bottom_arrow, arrowData.getArrowBias());
                constraintSet.setVisibility(R.id.bottom_arrow, 0);
                break;
            default:
                // Reached only for a gravity other than TOP or BOTTOM. It throws before applyTo,
                // so the layout is left untouched.
                throw new NoWhenBranchMatchedException();
        }
        constraintSet.applyTo(this.tooltipContent);
    }

    private final void bindCallbacks(HintController hintController, HintsEvent hintsEvent) {
        // Each bind replaces the previous listener. The lambda captures this bind's event, so a
        // click reports the hint currently shown.
        this.mainButton.setOnClickListener(view -> hintController.onButtonClicked(hintsEvent));
    }

    private final void bindContent(HintsEvent hintsEvent) {
        ErrorCategory terminalErrorCode;
        switch (hintsEvent) {
            case HINT_TASK:
                this.title.setText(R.string.tooltip_available_title);
                this.description.setText(R.string.tooltip_available_description);
                this.mainButton.setText(R.string.tooltip_button_ok);
                return;
            case HINT_SUBMITTED_TASK:
                this.title.setText(R.string.tooltip_submitted_title);
                this.description.setText(R.string.tooltip_submitted_description);
                this.mainButton.setText(R.string.tooltip_button_ok);
                return;
            case HINT_REJECTED_TASK:
                this.title.setText(R.string.tooltip_rejected_title);
                this.description.setText(R.string.tooltip_rejected_description);
                this.mainButton.setText(R.string.tooltip_button_ok);
                return;
            case HINT_EXPIRED_TASK:
                this.title.setText(R.string.tooltip_expired_title);
                this.description.setText(R.string.tooltip_expired_description);
                this.mainButton.setText(R.string.tooltip_button_ok);
                return;
            case HINT_UNAVAILABLE_TASK:
                this.title.setText(R.string.tooltip_unavailable_title);
                this.description.setText(R.string.tooltip_unavailable_description);
                this.mainButton.setText(R.string.tooltip_button_ok);
                return;
            default:
                // Unhandled events are reported rather than thrown, so the list keeps rendering,
                // with texts left over from any earlier bind.
                InteractorError interactorError = InteractorError.TOOLTIP_ITEM_VIEW_HOLDER_ERROR;
                terminalErrorCode = ErrorCategory.TOOLTIP_ITEM_VIEW_HOLDER_ERROR;
                // Trailing arguments are default-argument masks for the optional parameters.
                ErrorReporter.report(new DalvetoAppException(interactorError, terminalErrorCode, new IllegalStateException("hintEvent " + hintsEvent + " not handled")));
                return;
        }
    }

    /**
     * Each step touches separate views (texts, arrow constraints, button listener), so their order
     * does not change the result.
     */
    public final void bind(HintsEvent hintsEvent, HintController hintController) {
        bindContent(hintsEvent);
        bindArrow(hintsEvent);
        bindCallbacks(hintController, hintsEvent);
    }
}
