/*
 * Delegates reads to GetAppSettingsUseCase and writes to AppSettingsRepository. Each update stores
 * the value, then on successful completion reports an analytics event with the new value, and
 * replaces any failure with the matching SettingsOperation wrapped Completable. Only the
 * Wi-Fi-only update also triggers an assignment sync.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Observable

@WorkerScope
class SettingsInteractorImpl(
    private val appSettingsRepo: AppSettingsRepository,
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val assignmentManager: AssignmentManager
) : SettingsInteractor {

    override fun getAppSettings(): Observable<AppSettingsOutput> = getAppSettingsUseCase.get()

    /**
     * Because onErrorResumeNext sits after doOnComplete, an exception thrown by the report or by
     * scheduleSync is also replaced by the UPDATE_WIFI_ONLY error, even though the value was
     * already saved.
     */
    override fun updateWifiOnlySetting(wifiOnly: Boolean): Completable =
        appSettingsRepo.setWifiOnly(wifiOnly)
            .doOnComplete {
                ErrorReporter.report("wifi_only_switch", mapOf("status" to "$wifiOnly"))
                // Runs after the report and only on success, so a failed write never schedules a
                // sync.
                assignmentManager.scheduleSync(false)
            }
            .onErrorResumeNext(SettingsOperation.UPDATE_WIFI_ONLY.wrapCompletable())

    override fun updateOpenMapByDefaultSetting(openMapByDefault: Boolean): Completable =
        appSettingsRepo.setOpenMapByDefault(openMapByDefault)
            .doOnComplete { ErrorReporter.report("open_map_by_default_switch", mapOf("status" to "$openMapByDefault")) }
            .onErrorResumeNext(SettingsOperation.UPDATE_OPEN_MAP_BY_DEFAULT.wrapCompletable())

    override fun updateSuggestMapTasksSetting(suggestMapTasks: Boolean): Completable =
        appSettingsRepo.setSuggestMapTasks(suggestMapTasks)
            .doOnComplete { ErrorReporter.report("suggest_tasks_switch", mapOf("status" to "$suggestMapTasks")) }
            .onErrorResumeNext(SettingsOperation.UPDATE_SUGGEST_MAP_TASKS.wrapCompletable())

    override fun updateKeepTasksByDefaultSetting(keepTasksByDefault: Boolean): Completable =
        appSettingsRepo.setKeepTasksByDefault(keepTasksByDefault)
            .doOnComplete { ErrorReporter.report("keep_tasks_by_default_switch", mapOf("status" to "$keepTasksByDefault")) }
            .onErrorResumeNext(SettingsOperation.UPDATE_KEEP_TASKS_BY_DEFAULT.wrapCompletable())

    /**
     * The event uses the key format rather than status and sends the name from
     * convertToAnalyticsString, e.g. DYNAMIC is sent as zoom_dependent.
     */
    override fun updatePinViewTypeSetting(pinViewType: PinViewType): Completable =
        appSettingsRepo.setPinViewType(pinViewType)
            .doOnComplete {
                ErrorReporter.report(
                    "map_pin_format_switched",
                    mapOf("format" to convertToAnalyticsString(pinViewType))
                )
            }
            .onErrorResumeNext(SettingsOperation.UPDATE_PIN_VIEW_TYPE.wrapCompletable())

    /**
     * The when has no else branch, so adding a PinViewType value fails compilation until it is
     * mapped here.
     */
    private fun convertToAnalyticsString(pinViewType: PinViewType): String {
        return when (pinViewType) {
            PinViewType.REWARD_RANGE -> "ranged_reward"
            PinViewType.MAX_REWARD -> "max_reward"
            PinViewType.HIDE_REWARD -> "tasks_count"
            PinViewType.DYNAMIC -> "zoom_dependent"
        }
    }
}
