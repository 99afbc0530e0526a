/*
 * Binds a map task bundle's header data into a recycled list row. The row shows the title, reward,
 * dynamic pricing, rating, a pluralised task count and an optional instructions block. The
 * constructor looks up the child views once and attaches two click listeners. Both listeners read
 * the pool ids only when tapped, so initHeaderView must run before any tap; otherwise
 * requirePoolIds throws. Tapping the main content previews every pool in the bundle as a
 * MAP_HEADER preview. The instructions button opens the instructions for the first pool only.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.tasks.common.views.DynamicPricingLayout;
import com.yandex.dalveto.androidapp.tasks.common.views.RatingView;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.HeaderData;
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.DynamicPricingBehavior;
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.ShowCollapsedPricingBehavior;

import java.util.List;

public final class MapTasksBundleHeaderViewHolder extends BaseViewHolder {

    private final SelfhiddingTextView title;
    private final RewardView reward;
    private final TextView tasksCount;
    private final LinearLayout mainContent;
    private final DynamicPricingBehavior dynamicPricingBehavior;
    private final ConstraintLayout instructionsLayout;
    private final Button instructionsButton;
    private final RatingView ratingView;

    /**
     * Null until the first initHeaderView call and replaced on every rebind, so a recycled holder
     * always acts on the bundle it currently shows.
     */
    private List<Long> currentPoolIds;

    public MapTasksBundleHeaderViewHolder(View view, final MapTaskCallbacks callbacks) {
        super(view);

        title = (SelfhiddingTextView) view.findViewById(R.id.title);
        reward = (RewardView) view.findViewById(R.id.reward);
        tasksCount = (TextView) view.findViewById(R.id.tasks_count);
        mainContent = (LinearLayout) view.findViewById(R.id.main_content);

        // Each holder gets its own pricing behavior, and it is initialised with its layout here so
        // that later bind calls have a target.
        dynamicPricingBehavior = new ShowCollapsedPricingBehavior();
        instructionsLayout = (ConstraintLayout) view.findViewById(R.id.instructions_layout);
        // The button is looked up inside instructionsLayout, so hiding that layout in
        // initHeaderView also hides the button.
        instructionsButton = (Button) instructionsLayout.findViewById(R.id.instructions_button);
        ratingView = (RatingView) view.findViewById(R.id.rating);
        dynamicPricingBehavior.init((DynamicPricingLayout) view.findViewById(R.id.dynamic_price_content));

        mainContent.setOnClickListener(v ->
                callbacks.previewTaskAction().onPreviewTask(requirePoolIds(), null, false, PreviewType.MAP_HEADER));

        // Only the first pool id is used; an empty pool list makes get(0) throw
        // IndexOutOfBoundsException.
        instructionsButton.setOnClickListener(v ->
                callbacks.showInstructionAction().showInstruction(requirePoolIds().get(0)));
    }

    /**
     * Fails fast with IllegalStateException instead of passing null pool ids to the callbacks when
     * a row is tapped before it was bound.
     */
    private List<Long> requirePoolIds() {
        if (currentPoolIds == null) {
            throw new IllegalStateException("ViewHolder shown without bind call");
        }
        return currentPoolIds;
    }

    public void initHeaderView(HeaderData headerData, int tasksInBundle) {
        title.init(headerData.getTitle());
        reward.bind(headerData.getReward(), headerData.getEstimatedHourlyReward(), false);
        dynamicPricingBehavior.bind(headerData.getDynamicPricingData());
        ratingView.bind(headerData.getGrade());
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so a count of 3 picks the form for 3 and inserts "3".
        String tasksCountString = itemView.getResources().getQuantityString(
                R.plurals.tasks_count_map_snippet, tasksInBundle, tasksInBundle);
        ViewUtils.updateText(tasksCount, tasksCountString);
        // The transformer turns the hasInstructions boolean into a visibility value, which arrives
        // as an Object and is unboxed through Number.
        ViewUtils.updateVisibility(instructionsLayout,
                ((Number) ViewUtils.getVISIBLE_GONE_TRANSFORMER().invoke(headerData.hasInstructions())).intValue());

        // Assigned last, after every view has been bound from the same headerData.
        currentPoolIds = headerData.getPoolIds();
    }
}
