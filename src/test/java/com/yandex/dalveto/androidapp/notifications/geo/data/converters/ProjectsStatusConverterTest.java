/*
 * Checks that every ProjectStatus survives a round trip through its stored integer, and that an
 * integer with no matching status, here 9, reads back as NO_STATUS instead of failing.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data.converters;

import static org.junit.Assert.assertEquals;

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus;

import org.junit.Test;

public class ProjectsStatusConverterTest {

    @Test
    public void projectStatusReadsBackAndAnUnknownValueMeansNoStatus() {
        for (ProjectStatus status : ProjectStatus.values()) {
            assertEquals(status, ProjectsStatusConverter.toProjectStatusType(ProjectsStatusConverter.toDataInt(status)));
        }
        assertEquals(ProjectStatus.NO_STATUS, ProjectsStatusConverter.toProjectStatusType(9));
    }
}
