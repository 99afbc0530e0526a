/*
 * Binds an income row: from fills in the message, requester and amount, and styles the row for
 * bonus or task income. It also resets the row to a one-line message that expands and collapses on
 * tap, and shows the no-more-incomes footer when asked. isExpanded is the holder's only mutable
 * state and is reset on every bind.
 */
package com.yandex.dalveto.androidapp.money.income;

import android.support.v4.a.b_2;
import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.utils.MoneyUtils;

public class IncomeViewHolder extends BaseViewHolder {

    private final View view;

    private final TextView message;
    private final TextView requester;
    private final TextView income;
    private final View bonusLabel;
    private final TextView footer;
    /**
     * Tracks whether the message currently shows all its lines; collapse and expand keep it in
     * step with maxLines.
     */
    private boolean isExpanded;

    public IncomeViewHolder(View view) {
        super(view);
        this.view = view;
        message = (TextView) view.findViewById(R.id.message);
        requester = (TextView) view.findViewById(R.id.requester);
        income = (TextView) view.findViewById(R.id.income);
        bonusLabel = view.findViewById(R.id.bonus);
        footer = (TextView) view.findViewById(R.id.no_more_layout);
    }

    private void collapse() {
        message.setMaxLines(1);
        isExpanded = false;
    }

    private void expand() {
        message.setMaxLines(Integer.MAX_VALUE);
        isExpanded = true;
    }

    /**
     * Collapsing first means a recycled holder never carries an expanded state over from the item
     * it showed before; the click listener is replaced on each bind.
     */
    private void initExpandableBehavior() {
        collapse();
        view.setOnClickListener(v -> {
            if (isExpanded) {
                collapse();
            } else {
                expand();
            }
        });
    }

    /**
     * The footer text is set each time the footer is shown; when hidden, the footer keeps its old
     * text.
     */
    private void initFooter(boolean showFooter) {
        if (showFooter) {
            footer.setText(R.string.no_more_incomes);
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    public void from(CommonIncomeItem incomeItem, boolean showFooter) {
        message.setText(incomeItem.getMessage());
        requester.setText(incomeItem.getRequesterName());
        income.setText(MoneyUtils.formatter(incomeItem.getIncome()));
        // Only BONUS and TASKS set the color and the label; any other type leaves whatever the
        // previous bind set.
        switch (incomeItem.getIncomeType()) {
            case BONUS:
                message.setTextColor(b_2.c(view.getContext(), R.color.new_design_accent_color));
                bonusLabel.setVisibility(View.VISIBLE);
                break;
            case TASKS:
                message.setTextColor(b_2.c(view.getContext(), R.color.text_black));
                bonusLabel.setVisibility(View.GONE);
                break;
            default: break;
        }
        initExpandableBehavior();
        initFooter(showFooter);
    }

}
