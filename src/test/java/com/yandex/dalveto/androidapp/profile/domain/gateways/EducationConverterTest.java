/*
 * Checks the mapping between Education and the backend's names. Each constant's backend name
 * parses back even in lower case. A name the backend does not use gives null from convertOrNull
 * and IllegalArgumentException from convertOrThrow.
 */
package com.yandex.dalveto.androidapp.profile.domain.gateways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.yandex.dalveto.androidapp.profile.domain.entities.Education;

import org.junit.Test;

public class EducationConverterTest {

    @Test
    public void educationUsesTheBackendNamesAndReadsThemBackIgnoringCase() {
        assertEquals("HIGH", EducationConverter.convert(Education.HIGHER));
        assertEquals("MIDDLE", EducationConverter.convert(Education.VOCATIONAL_SECONDARY));
        assertEquals("BASIC", EducationConverter.convert(Education.SECONDARY));
        for (Education education : Education.values()) {
            // The backend name is lowercased before parsing, so convertOrThrow must ignore case.
            assertEquals(education, EducationConverter.convertOrThrow(EducationConverter.convert(education).toLowerCase()));
        }
    }

    @Test
    public void anUnknownEducationIsNullOrAnError() {
        // "HIGHER" is the enum constant's name, not a backend name, so the lookup does not find
        // it.
        assertNull(EducationConverter.convertOrNull("HIGHER"));
        assertThrows(IllegalArgumentException.class, () -> EducationConverter.convertOrThrow("PHD"));
    }
}
