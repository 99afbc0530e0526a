/*
 * Binds a day summary row: from writes a HeaderItem's date, in the device's long date format, and
 * its formatted daily total into two text views that the constructor looks up once.
 */
package com.yandex.dalveto.androidapp.money.income;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.utils.MoneyUtils;

public class DaySummaryViewHolder extends BaseViewHolder {

    private final View view;

    private final TextView date;
    private final TextView income;

    protected DaySummaryViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        date = (TextView) view.findViewById(R.id.date);
        income = (TextView) view.findViewById(R.id.day_income);
    }

    public void from(HeaderItem headerItem) {
        date.setText(DateFormat.getLongDateFormat(view.getContext()).format(headerItem.getDate()));
        income.setText(MoneyUtils.formatter(headerItem.getIncome()));
    }

}
