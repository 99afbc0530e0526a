/*
 * Shows a horizontal row holding a rating view and a specs view, with a divider between them, and
 * hides the whole row when there is nothing to show. The constructor builds and attaches both
 * children once. init then either hides the row when the view model reports an assignment, or
 * binds both children from the view model. In the second case the row is visible only if at least
 * one child is visible after binding.
 */
package com.yandex.dalveto.androidapp.tasks.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.Range;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel;

import java.math.BigDecimal;

public class AvailableAttributesLayout extends LinearLayout {
    final RatingView rating;
    final SpecsView specs;

    public AvailableAttributesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The rating view is inflated without a parent, so the addView call below is what attaches
        // it to this row.
        rating = (RatingView) inflate(getContext(), R.layout.snippet_rating_view, null);
        addView(rating);
        // The specs view is built in code and gets the same attribute set that was passed to this
        // layout.
        specs = new SpecsView(context, attrs);
        addView(specs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getContext().getDrawable(R.drawable.xs_divider_horizontal));
    }

    public void init(@NonNull GroupCommonDataViewModel viewModel, @NonNull boolean hasKnowledgeTests) {
        // With an assignment the children are not rebound, so they keep whatever they last showed
        // while the row is hidden.
        if (viewModel.hasAssignment()) {
            ViewUtils.updateVisibility(this, GONE);
        } else {
            rating.bind(viewModel.getGrade());
            specs.bind(
                    viewModel.getVisibleRewardRangeForUser(),
                    viewModel.isRewardRangeForNextTaskAfterTraining(),
                    viewModel.getGrade() != null,
                    viewModel.isMapTask(),
                    viewModel.isMayContainAdultContent(),
                    viewModel.isTraining(),
                    viewModel.isMapTask() && viewModel.hasActiveAssignments(),
                    viewModel.getPoolType(),
                    hasKnowledgeTests);
            // Visibility is read only after both bind calls, since binding may change the
            // children's visibility; if both are hidden, the row collapses to GONE.
            ViewUtils.updateVisibility(this,
                    rating.getVisibility() == View.VISIBLE || specs.getVisibility() == VISIBLE ? VISIBLE : GONE);
        }
    }
}
