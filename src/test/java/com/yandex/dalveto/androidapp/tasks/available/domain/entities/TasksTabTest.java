/*
 * Checks the TasksTab lookups on its Companion. requireFromPage maps page 0 to ALL_TASKS and page
 * 1 to FAVORITES, and throws IllegalStateException for page 2. fromPersistanceValueOrNull maps the
 * lowercase stored strings back to their tabs and returns null for "FAVORITES".
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TasksTabTest {

    @Test
    public void aTabIsFoundByItsPageOrStoredValue() {
        assertEquals(TasksTab.ALL_TASKS, TasksTab.Companion.requireFromPage(0));
        assertEquals(TasksTab.FAVORITES, TasksTab.Companion.requireFromPage(1));
        assertEquals(TasksTab.FAVORITES, TasksTab.Companion.fromPersistanceValueOrNull("favorites"));
        assertEquals(TasksTab.ALL_TASKS, TasksTab.Companion.fromPersistanceValueOrNull("all_tasks"));
    }

    @Test
    public void anUnknownPageIsAnErrorAndAnUnknownStoredValueNoTab() {
        assertThrows(IllegalStateException.class, () -> TasksTab.Companion.requireFromPage(2));
        // Matching is case-sensitive: the constant's name in upper case is not accepted as a
        // stored value.
        assertNull(TasksTab.Companion.fromPersistanceValueOrNull("FAVORITES"));
    }
}
