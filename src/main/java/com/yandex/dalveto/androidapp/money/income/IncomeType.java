/*
 * Kinds of income list rows, each with a fixed integer id.
 */
package com.yandex.dalveto.androidapp.money.income;

public enum IncomeType {

    DAY_SUMMARY(0),
    BONUS(1),
    TASKS(2);

    private final int id;

    IncomeType(int id) {
        this.id = id;
    }

    /**
     * Linear search by id; an unknown id such as 7 falls back to TASKS instead of failing.
     */
    public static IncomeType valueOf(int id) {
        for (IncomeType type : IncomeType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return TASKS;
    }

    public int getId() {
        return id;
    }

}
