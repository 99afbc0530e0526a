/*
 * Round-trips every AchievementType through its string form and checks that a lower-case name is
 * rejected.
 */
package com.yandex.dalveto.androidapp.achievements.data.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.yandex.dalveto.androidapp.achievements.domain.entities.AchievementType;

import org.junit.Test;

public class AchievementTypeConverterTest {

    @Test
    public void everyTypeReadsBackAndALowerCaseTypeFails() {
        for (AchievementType type : AchievementType.values()) {
            assertEquals(type, AchievementTypeConverter.convert(AchievementTypeConverter.convertToString(type)));
        }
        // A lower-case spelling is not matched case-insensitively; it throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> AchievementTypeConverter.convert("single"));
    }
}
