/*
 * Checks the mock-location state repository over a real SharedPreferences file named
 * mock_location. States saved per assignment id read back as saved, an id never saved reads false,
 * and remove makes a true state read false again.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MockLocationProviderStateRepositoryTest {

    @Test
    public void theMockedLocationStateIsKeptPerAssignmentUntilRemoved() {
        Context context = ApplicationProvider.getApplicationContext();
        // Robolectric gives each test a fresh application, so the preferences file starts empty
        // here.
        MockLocationProviderStateRepository repository = new MockLocationProviderStateRepositoryImpl(
                new MockLocationProviderStatePreferencesImpl(context.getSharedPreferences("mock_location", Context.MODE_PRIVATE)));

        repository.save("a1", true);
        repository.save("a2", false);

        assertTrue(repository.state("a1"));
        assertFalse(repository.state("a2"));
        // A missing key gives false, the same answer as a saved false.
        assertFalse(repository.state("never-saved"));

        repository.remove("a1");
        assertFalse(repository.state("a1"));
    }
}
