/*
 * Converts between DBIncomeType and its constant name, matching case-insensitively when reading.
 */
package com.yandex.dalveto.androidapp.money.income.data

object DBIncomeTypeConverter {

    // Unknown values fall back to TASKS.
    @JvmStatic
    fun toDBIncomeType(value: String): DBIncomeType {
        // For example, "bonus" maps to BONUS, while "other" gives TASKS.
        return DBIncomeType.values().find { it.name.equals(value, ignoreCase = true) } ?: DBIncomeType.TASKS
    }

    @JvmStatic
    fun toDataString(status: DBIncomeType): String {
        return status.name
    }
}
