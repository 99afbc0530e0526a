/*
 * Day summary row that pairs a date with the total income earned on it and always reports
 * DAY_SUMMARY as its type.
 */
package com.yandex.dalveto.androidapp.money.income;

import com.yandex.dalveto.androidapp.utils.CompareUtils;

import java.util.Date;

public class HeaderItem implements IncomeItem {

    private final Date date;
    private final double income;

    public HeaderItem(Date date, double income) {
        this.date = date;
        this.income = income;
    }

    public Date getDate() {
        return date;
    }

    public double getIncome() {
        return income;
    }

    @Override
    public IncomeType getIncomeType() {
        return IncomeType.DAY_SUMMARY;
    }

    /**
     * True when the dates are exactly equal and the totals match under
     * CompareUtils.equalsWithDelta.
     */
    public boolean sameWith(HeaderItem other) {
        return getDate().equals(other.getDate())
                && CompareUtils.equalsWithDelta(getIncome(), other.getIncome());
    }

}
