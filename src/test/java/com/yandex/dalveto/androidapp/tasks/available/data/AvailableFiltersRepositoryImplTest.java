/*
 * Checks AvailableFiltersRepositoryImpl against real SharedPreferences from the Robolectric
 * application. Before anything is saved, the first value of getFiltersUpdates equals
 * getDefaultFilters. After save, the first value is the saved AvailableFilters, with its requester
 * list and project class tags. The repository stores through AvailableFiltersPreferences.Impl and
 * is also given a DateTimeProviderImpl.
 */
package com.yandex.dalveto.androidapp.tasks.available.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag.TagClass;
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableFiltersPreferences;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The plain Application class is configured, so the test runs without the app's own application
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvailableFiltersRepositoryImplTest {

    @Test
    public void unsavedFiltersAreTheDefaultsAndSavedOnesComeBackWithTheirProjectClasses() {
        AvailableFiltersRepositoryImpl repository = new AvailableFiltersRepositoryImpl(
                new AvailableFiltersPreferences.Impl(ApplicationProvider.<Context>getApplicationContext()
                        .getSharedPreferences("available_filters", Context.MODE_PRIVATE)),
                new DateTimeProviderImpl());

        // Both blocking calls read synchronously, and Robolectric gives each test fresh
        // preferences, so nothing has been saved yet.
        assertEquals(repository.getDefaultFilters().blockingGet(), repository.getFiltersUpdates().blockingFirst());

        // The six flags mix true and false, so stored flags that come back in a swapped order fail
        // the equality below.
        AvailableFilters filters = new AvailableFilters(false, true, false, false, true, false,
                Arrays.asList("requester-1", "requester-2"), Arrays.asList(TagClass.FIELD_TASK, TagClass.SBS));
        repository.save(filters);

        // blockingFirst right after save must already see the new value, so the save has taken
        // effect by the time it returns.
        assertEquals(filters, repository.getFiltersUpdates().blockingFirst());
    }
}
