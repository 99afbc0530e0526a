/*
 * Keeps the geo notification tip state (SHOW_NOW, HIDE or NONE) in WhatsNewPrefs and turns it into
 * a show-or-hide stream. NONE defers to whether map assignments are done, and that answer is saved
 * back as SHOW_NOW or NONE. Settings events move the state to HIDE. Missing platform services keep
 * the tip hidden.
 */
package com.yandex.dalveto.androidapp.notifications.geo

import android.annotation.SuppressLint
import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import platform.PlatformServices
import io.reactivex.Observable
import io.reactivex.Single

@WorkerScope
class GeoNotificationTipsManager(
    private val prefs: WhatsNewPrefs,
    private val assignmentExecutionRepository: AssignmentExecutionRepository,
    private val platformServices: PlatformServices
) {

    fun onGeoNotificationSettingsChanged() {
        // Hides the tip whatever the current state is.
        prefs.edit().putShowGeoNotificationTip(WhatsNewPrefs.TipState.HIDE).apply()
    }

    @SuppressLint("CheckResult")
    fun onGeoNotificationSettingsOpened() {
        // Reads only the current state, or NONE if the stream completes empty. It writes HIDE only
        // when that state is SHOW_NOW, so a NONE state stays NONE.
        prefs.geoNotificationTipStateUpdates()
            .first(WhatsNewPrefs.TipState.NONE)
            .filter { it == WhatsNewPrefs.TipState.SHOW_NOW }
            .subscribe {
                prefs.edit().putShowGeoNotificationTip(WhatsNewPrefs.TipState.HIDE).apply()
            }
    }

    private fun hasDoneMapAssignmetnsUpdates(): Observable<Boolean> {
        // Saves each emission as a side effect: true stores SHOW_NOW and false stores NONE.
        return assignmentExecutionRepository.hasDoneMapAssignmentsUpdates()
            .doOnNext { v ->
                prefs.edit().putShowGeoNotificationTip(
                    if (v) WhatsNewPrefs.TipState.SHOW_NOW
                    else WhatsNewPrefs.TipState.NONE
                ).apply()
            }
    }

    fun shouldShowTipUpdates(): Observable<Boolean> {
        // Service availability is checked lazily, once per subscription. When services are absent
        // the state is treated as HIDE, so the stream emits only false.
        return Single.fromCallable { platformServices.isAvailable() }
            .flatMapObservable { servicesPresent ->
                if (servicesPresent) {
                    prefs.geoNotificationTipStateUpdates()
                } else {
                    Observable.just(WhatsNewPrefs.TipState.HIDE)
                }
            }
            .switchMap { state ->
                when (state) {
                    // Equal results are collapsed at the end. For example, a NONE state that
                    // yields true, followed by a SHOW_NOW state that also yields true, produces a
                    // single true.
                    WhatsNewPrefs.TipState.SHOW_NOW -> Observable.just(true)
                    WhatsNewPrefs.TipState.HIDE -> Observable.just(false)
                    WhatsNewPrefs.TipState.NONE -> hasDoneMapAssignmetnsUpdates()
                }
            }
            .distinctUntilChanged()
    }

    fun showGeoNotificationTip() {
        prefs.edit().putShowGeoNotificationTip(WhatsNewPrefs.TipState.SHOW_NOW).apply()
    }
}
