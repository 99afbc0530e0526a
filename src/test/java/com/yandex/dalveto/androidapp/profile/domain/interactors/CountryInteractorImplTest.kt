/*
 * Runs the country search over the real repository, locale provider and strings provider under a
 * bare Application, and checks the order of results and which countries are left out. search
 * subscribes with test(), idles the main looper so the list is emitted, and takes the first
 * emitted value.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.yandex.dalveto.androidapp.core.utils.LocaleProviderImpl
import com.yandex.dalveto.androidapp.core.utils.StringsProviderImpl
import com.yandex.dalveto.androidapp.profile.data.CountryRepositoryImpl
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryInteractorImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val interactor = CountryInteractorImpl(CountryRepositoryImpl(LocaleProviderImpl(context), StringsProviderImpl(context)))

    // The locale reaches the list on the main thread.
    private fun search(query: String): List<Country> {
        val found = interactor.searchSorted(query).test()
        ShadowLooper.idleMainLooper()
        // first() throws if nothing was emitted, so a search that never delivers fails here.
        return found.values().first()
    }

    @Test
    fun theCountryStepPutsTheExactNameFirstAndLeavesBlockedCountriesOut() {
        val guineas = search("guinea").map(Country::name)
        // The exact name match "Guinea" comes first, ahead of the other names that contain the
        // query.
        assertEquals(listOf("Guinea", "Equatorial Guinea", "Guinea-Bissau", "Papua New Guinea"), guineas)

        val all = search("").map(Country::code)
        // An empty query returns the whole list, which has CH but neither KP nor IR.
        assertTrue(Country.Code.CH in all && all.none { it in setOf(Country.Code.KP, Country.Code.IR) })
    }
}
