/*
 * Builds a vertical list of reward rows from skill-based pricing data and folds long lists behind
 * an expand button. init skips the work when equal data arrives again. Otherwise it clears the old
 * rows and turns the data into display items: an optional default-reward row first, then one row
 * per interval. It hands these items to setExtendedDynamicLayout, which inflates a row per item
 * and hides later rows once an in-bounds row has been seen. addExpandButton then appends a button
 * that reveals the hidden rows.
 */
package com.yandex.dalveto.androidapp.tasks.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingIntervalData;
import com.yandex.dalveto.androidapp.tasks.common.DynamicPricingInfoItem;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class DynamicPricingDetailedView extends LinearLayout {
    private MoneyFormatter moneyFormatter = DalvetoApplication.getInjectManager().getMainComponent().getMoneyFormatter();
    /**
     * Holds the data from the last init call and is compared with equals to skip rebuilding
     * identical content; a null argument is stored as well.
     */
    private SkillDynamicPricingData currentData;

    public DynamicPricingDetailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The button is inflated with this view as the parent for layout params but is attached to
     * container. A click makes every child of container visible, then hides the button, so
     * expanding works only once.
     */
    private void addExpandButton(final ViewGroup container, final int hiddenCnt) {
        final TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.dynamic_expand_text_view, this, false);
        // hiddenCnt both picks the plural form and fills the count placeholder.
        textView.setText(getContext().getResources().getQuantityString(R.plurals.show_more_dynamic_items, hiddenCnt, hiddenCnt));
        textView.setOnClickListener(view -> {
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).setVisibility(View.VISIBLE);
            }
            textView.setVisibility(View.GONE);
        });
        container.addView(textView);
    }

    public void init(SkillDynamicPricingData dynamicPricingData) {
        if (currentData != null && currentData.equals(dynamicPricingData)) {
            return;
        }
        currentData = dynamicPricingData;

        if (getChildCount() > 0) {
            removeAllViews();
        }

        if (dynamicPricingData != null) {
            List<DynamicPricingInfoItem.DynamicItem> items = new ArrayList<>();
            // Out-of-bounds data gets a leading default-reward row marked in bounds. Its label
            // depends on whether a pricing skill exists.
            if (!dynamicPricingData.isInBounds()) {
                items.add(new DynamicPricingInfoItem.DynamicItem(
                        moneyFormatter.format(dynamicPricingData.getDefaultRewardPerAssignment()),
                        dynamicPricingData.hasPricingSkill() ? getContext().getString(R.string.other_skill_value) :
                                getContext().getString(R.string.no_skill_value),
                        true
                ));
            }
            for (SkillDynamicPricingIntervalData data : dynamicPricingData.getIntervalData()) {
                items.add(new DynamicPricingInfoItem.DynamicItem(
                        moneyFormatter.format(data.getReward()), data.getFrom() + "–" + data.getTo(), data.isInBounds()
                ));
            }
            setExtendedDynamicLayout(items);
        }
        // Null data or an empty item list leaves no children, so the view hides itself.
        setVisibility(getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setExtendedDynamicLayout(Iterable<DynamicPricingInfoItem.DynamicItem> dynamicInfoItems) {
        int i = 0;
        int numHiddenItems = 0;
        boolean haveTarget = false;

        for (DynamicPricingInfoItem.DynamicItem item : dynamicInfoItems) {
            View v = DynamicPricingInfoItem.create(this, getContext(), item);
            addView(v);
            // A row is hidden only from index 5 on, and only if an earlier item was in bounds. The
            // flag is updated after this check, so the first in-bounds row itself stays visible.
            // Example: with 8 items where index 6 is the first in bounds, rows 0–6 show and row 7
            // is hidden. If no item is in bounds, no row is ever hidden.
            if (i > 4 && haveTarget) {
                v.setVisibility(View.GONE);
                numHiddenItems++;
            }
            i++;
            haveTarget |= item.isInBounds();
        }

        // The expand button is added last, below all rows, and only if something was hidden.
        if (numHiddenItems > 0) {
            addExpandButton(this, numHiddenItems);
        }
    }
}
