/*
 * Single row type for the income list, built from either a bonus or a project income and tagged
 * BONUS or TASKS. MoneyIncomeModelImpl creates these when syncing and groups them by date when
 * loading. sameWith gives a field-by-field comparison.
 */
package com.yandex.dalveto.androidapp.money.income;

import com.yandex.dalveto.androidapp.utils.CompareUtils;

import java.util.Date;
import java.util.Objects;

public class CommonIncomeItem implements IncomeItem {

    private final Date date;
    private final String message;
    private final String requesterName;
    private final double income;
    private final IncomeType type;

    public CommonIncomeItem(Date date, String message, String requesterName, double income, IncomeType type) {
        this.date = date;
        this.message = message;
        this.requesterName = requesterName;
        this.income = income;
        this.type = type;
    }

    /**
     * Takes the message and requester name already resolved for the current locale, so the row
     * holds plain text in one language.
     */
    public static CommonIncomeItem from(BonusItem item) {
        return new CommonIncomeItem(
                item.getDate(),
                item.getLocalizedMessage(),
                item.getLocalizedRequesterName(),
                item.getIncome(),
                IncomeType.BONUS);
    }

    /**
     * The project title fills the message slot, so task rows show the project name where bonus
     * rows show their message.
     */
    public static CommonIncomeItem from(ProjectIncomeItem item) {
        return new CommonIncomeItem(
                item.getDate(),
                item.getProjectTitle(),
                item.getLocalizedRequesterName(),
                item.getIncome(),
                IncomeType.TASKS);
    }

    public Date getDate() {
        return date;
    }

    public double getIncome() {
        return income;
    }

    @Override
    public IncomeType getIncomeType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getRequesterName() {
        return requesterName;
    }

    @Override
    public int hashCode() {
        // Date and type are left out of the hash, so items that differ only in those fields share
        // a hash code.
        return Objects.hash(message, requesterName, income);
    }

    /**
     * Compares all five fields, with income compared through CompareUtils.equalsWithDelta instead
     * of ==. equals is not overridden here, so sameWith is the value comparison.
     */
    public boolean sameWith(CommonIncomeItem other) {
        return getIncomeType() == other.getIncomeType() &&
                getDate().equals(other.getDate()) &&
                getRequesterName().equals(other.getRequesterName()) &&
                getMessage().equals(other.getMessage()) &&
                CompareUtils.equalsWithDelta(getIncome(), other.getIncome());
    }
}
