/*
 * Checks that one LoadingViewSwitcher shared by two Singles keeps its loader visible until both
 * have ended, whether by success or by error. settle runs the main looper one second ahead, so any
 * posted or delayed visibility change has happened before each assertion.
 */
package com.yandex.dalveto.androidapp.common

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingViewSwitcherTest {

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theLoaderStaysWhileAnyRequestRunsAndGoesAfterTheLast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loader = LoadingView(activity, null)
        activity.setContentView(loader)
        val switcher = LoadingViewSwitcher(loader)
        // A SingleSubject stays pending until onSuccess or onError, so the test decides when each
        // request ends.
        val first = SingleSubject.create<Int>()
        val second = SingleSubject.create<Int>()
        // The empty error consumers keep the onError below from reaching RxJava's global error
        // handler.
        first.compose(switcher.asSingleTransformer()).subscribe({}, {})
        second.compose(switcher.asSingleTransformer()).subscribe({}, {})
        settle()
        assertEquals(View.VISIBLE, loader.visibility)

        first.onSuccess(1)
        settle()
        assertEquals(View.VISIBLE, loader.visibility)

        // The last running request ends with an error, which still counts as its end and hides the
        // loader.
        second.onError(IllegalStateException())
        settle()
        assertEquals(View.GONE, loader.visibility)
    }
}
