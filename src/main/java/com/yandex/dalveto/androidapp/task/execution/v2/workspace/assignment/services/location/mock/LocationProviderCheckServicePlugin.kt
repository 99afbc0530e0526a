/*
 * Checks once, as the plugin attaches, whether the device's location comes from a mock provider,
 * and stores a true or false flag under the current assignment's id in
 * MockLocationProviderStateRepository. A single silent, medium-accuracy request passes through a
 * 15 second timeout, a mapping to the mock flag and an error fallback. The result is then
 * delivered on the main thread, and the subscription is bound to this plugin's scope through
 * AutoDispose.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.mock

import com.uber.autodispose.AutoDispose
import android.annotation.SuppressLint
import android.os.Build
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LocationProviderCheckServicePlugin(
    private val assignmentVariables: AssignmentVariables,
    private val geolocationManager: GeolocationManager,
    private val mockLocationProviderStateRepository: MockLocationProviderStateRepository,
) : ServicePlugin() {
    // Saves for the current assignment whether the location comes from a mock provider;
    // a failed or timed out request counts as not mocked.
    @SuppressLint("CheckResult")
    override fun willAttach() {
        super.willAttach()
        geolocationManager.locationOnce(
            GeolocationRequest
                .builder()
                .apply {
                    silent(true)
                    locationAccuracyMedium()
                }
                .build()
        ).timeout(15, TimeUnit.SECONDS).map {
            // Android 12 (API 31, S) added Location.isMock and deprecated isFromMockProvider, so
            // the flag is read through whichever API the running version provides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                it.isMock
            } else {
                it.isFromMockProvider
            }
        }.onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // This runs on the main thread, and only if the AutoDispose scope was still active
                // when the value arrived; otherwise nothing is saved.
                mockLocationProviderStateRepository.save(assignmentVariables.assignment.id, it)
            }
    }
}
