/*
 * Checks that every DBIncomeType survives a round trip through its stored string, that a stored
 * name reads back whatever its case, and that an unrecognised name such as "REFERRAL" falls back
 * to TASKS.
 */
package com.yandex.dalveto.androidapp.money.income.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DBIncomeTypeConverterTest {

    @Test
    public void storedIncomeTypeReadsBackIgnoringCaseAndUnknownIsTasks() {
        for (DBIncomeType type : DBIncomeType.values()) {
            assertEquals(type, DBIncomeTypeConverter.toDBIncomeType(DBIncomeTypeConverter.toDataString(type)));
        }
        assertEquals(DBIncomeType.BONUS, DBIncomeTypeConverter.toDBIncomeType("bonus"));
        assertEquals(DBIncomeType.TASKS, DBIncomeTypeConverter.toDBIncomeType("REFERRAL"));
    }
}
