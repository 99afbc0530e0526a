/*
 * Decides whether the new map supplier tip appears. shouldShowTipUpdates first checks that the
 * supplier setting item can be shown at all, and only then checks the install history and the
 * prefs stream. Opening the selector, or being on the first installed version, writes false into
 * the tip prefs.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import io.reactivex.Observable

class MapSuppliersTipsManager(
    private val prefs: WhatsNewPrefs,
    private val appVersionRepository: AppVersionRepository,
    private val canShowChooseMapSupplierSettingsItemUseCase: ShouldShowChooseMapSupplierSettingsItemUseCase,
) {

    private fun calculateShouldShowTipUpdates(): Observable<Boolean> {
        // flatMapObservable turns the one-shot install check into a stream, so for other users the
        // result follows the prefs observable over time.
        return appVersionRepository.userHasFirstInstalledVersion()
            .flatMapObservable { userHasFirstInstalledVersion ->
                if (userHasFirstInstalledVersion) {
                    // Users on their first installed version never get the tip; remember that in prefs
                    Observable.fromCallable {
                        // fromCallable defers this write until someone subscribes, so calling the
                        // method alone changes nothing.
                        prefs.edit().putShowNewMapSuppliresTip(false).apply()
                        false
                    }
                } else {
                    prefs.shouldShowNewMapSupplierUpdates()
                }
            }
    }

    fun mapSuppliersSelectorOpened() {
        prefs.edit().putShowNewMapSuppliresTip(false).apply()
    }

    /**
     * If the switch cannot be shown, this emits a single false and never runs the version check or
     * the prefs write.
     */
    fun shouldShowTipUpdates(): Observable<Boolean> = canShowChooseMapSupplierSettingsItemUseCase.shouldShow()
        .flatMapObservable { canShowMapSupplierSwitch ->
            if (canShowMapSupplierSwitch) {
                calculateShouldShowTipUpdates()
            } else {
                Observable.just(false)
            }
        }

}
