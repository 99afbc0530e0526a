/*
 * Checks that choosing a default map supplier is written into the app settings. It builds a real
 * settings repository over named shared preferences and a DateTimeProviderImpl. The test reads the
 * settings before and after SetDefaultMapSupplierUseCaseImpl.set, so the stored value has to reach
 * the repository's stream.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.settings.data.AppSettingsPreferencesImpl;
import com.yandex.dalveto.androidapp.settings.data.AppSettingsRepositoryImpl;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ve.MapSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetDefaultMapSupplierUseCaseImplTest {

    @Test
    public void theChosenSupplierIsStoredInTheSettings() {
        AppSettingsRepository repository = new AppSettingsRepositoryImpl(
                new AppSettingsPreferencesImpl(ApplicationProvider.<Context>getApplicationContext()
                        .getSharedPreferences("app_settings", Context.MODE_PRIVATE)),
                new DateTimeProviderImpl());
        // blockingFirst takes the first emitted settings; with fresh preferences no supplier is
        // stored yet.
        assertNull(repository.get().blockingFirst().getDefaultMapSupplier());

        // blockingAwait returns only once the write has completed, so the read below sees it.
        new SetDefaultMapSupplierUseCaseImpl(repository).set(MapSupplier.GOOGLE).blockingAwait();

        assertEquals(MapSupplier.GOOGLE, repository.get().blockingFirst().getDefaultMapSupplier());
    }
}
