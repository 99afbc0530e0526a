package com.yandex.dalveto.androidapp.settings.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsRepositoryImplTest {

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    private val repository = AppSettingsRepositoryImpl(AppSettingsPreferencesImpl(preferences), DateTimeProviderImpl())

    @Test
    fun savedSettingsAreReadBackAndUnsetOnesStayUnknown() {
        repository.setWifiOnly(true).blockingAwait()
        repository.setPinViewType(PinViewType.MAX_REWARD).blockingAwait()

        val settings = repository.get().blockingFirst()

        assertEquals(true, settings.isWifiOnly)
        assertNull(settings.isOpenMapByDefault)
        assertEquals(PinViewType.MAX_REWARD, settings.pinViewType)
        assertEquals(NotificationType.NO_NOTIFICATION, settings.geoPushNotificationProperties.notificationType)
    }
}
