/*
 * Resolves stored settings, whose fields may be null, into a complete AppSettingsOutput stream.
 * For each stored emission it picks the open-map default (the stored value, else the
 * map-experiment stream), builds a default output around it, then overlays each non-null stored
 * field. Failures are replaced by the GET_APP_SETTINGS wrapped stream.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.settings.entity.AppSettings
import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import io.reactivex.Observable

@WorkerScope
class GetAppSettingsUseCaseImpl(
    private val appSettingsRepo: AppSettingsRepository,
    private val experimentsInteractor: ExperimentsInteractor
) : GetAppSettingsUseCase {

    /**
     * switchMap drops the old experiment subscription when new settings arrive;
     * distinctUntilChanged hides outputs equal to the previous one, e.g. when the experiment
     * re-emits the same flag.
     */
    override fun get(): Observable<AppSettingsOutput> =
        appSettingsRepo.get()
            .switchMap { appSettings: AppSettings ->
                defaultAppSettingsOutput(appSettings).map { defaultMapSettingsOutput ->
                    combineWithDefaults(appSettings, defaultMapSettingsOutput)
                }
            }
            .distinctUntilChanged()
            .onErrorResumeNext(SettingsOperation.GET_APP_SETTINGS.wrapObservable())

    /**
     * defaultMapSupplier keeps the constructor default YANDEX, and keepTasksByDefault falls back
     * to false here, unlike the constructor default true.
     */
    private fun defaultAppSettingsOutput(appSettings: AppSettings): Observable<AppSettingsOutput> {
        return defaultIsOpenMapByDefault(appSettings).map { openMapByDefault ->
            AppSettingsOutput(
                isWifiOnly = false,
                isOpenMapByDefault = openMapByDefault,
                isSuggestMapTasks = true,
                keepTasksByDefault = false,
                pinViewType = PinViewType.REWARD_RANGE
            )
        }
    }

    // Falls back to the map experiment when the user has not chosen explicitly
    private fun defaultIsOpenMapByDefault(appSettings: AppSettings): Observable<Boolean> =
        appSettings.isOpenMapByDefault?.let {
            Observable.just(it)
        } ?: experimentsInteractor.mapExperimentEnabledUpdates()

    /**
     * Arguments are positional, in AppSettingsOutput constructor order. Example: with stored
     * isWifiOnly and isOpenMapByDefault both null and the experiment emitting true, the output has
     * isWifiOnly false and isOpenMapByDefault true.
     */
    private fun combineWithDefaults(appSettings: AppSettings, appSettingsOutput: AppSettingsOutput) =
        AppSettingsOutput(
            appSettings.isWifiOnly ?: appSettingsOutput.isWifiOnly,
            appSettings.isOpenMapByDefault ?: appSettingsOutput.isOpenMapByDefault,
            appSettings.isSuggestMapTasks ?: appSettingsOutput.isSuggestMapTasks,
            appSettings.keepTasksByDefault ?: appSettingsOutput.keepTasksByDefault,
            appSettings.pinViewType ?: appSettingsOutput.pinViewType,
            appSettings.defaultMapSupplier ?: appSettingsOutput.defaultMapSupplier
        )
}
