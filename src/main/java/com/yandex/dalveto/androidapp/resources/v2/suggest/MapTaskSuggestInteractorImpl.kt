/*
 * Finds one nearby map task suggestion, but only when the app setting for it is enabled. The
 * public method checks the setting and gets one high-accuracy location. It then passes that
 * position to the private overload. The overload builds a bounding box around the position, reads
 * the minimum reward and preferred languages, and asks the backend for a suggestion. The answer is
 * paired with its distance from the user. A disabled setting or a not-found answer completes the
 * Maybe empty instead of failing.
 */
package com.yandex.dalveto.androidapp.resources.v2.suggest

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequests
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.mapTaskSuggestParamsOf
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.toPosition
import com.yandex.dalveto.androidapp.utils.DistanceUtils
import com.yandex.dalveto.androidapp.utils.GeometryUtils
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import geo.BoundingBox
import io.reactivex.Maybe
import io.reactivex.Single
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own, so each call builds a fresh chain from the injected services.
 */
class MapTaskSuggestInteractorImpl(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val geolocationManager: GeolocationManager,
    private val platformVersionService: PlatformVersionService,
    private val workerPrefs: WorkerPrefs,
    private val languagesInteractor: LanguagesInteractor,
    private val taskSuiteExecutionsApiRequests: TaskSuiteExecutionsApiRequests
) : MapTaskSuggestInteractor {

    override fun optionalMapTaskSuggest(projectId: Long, requesterId: String): Maybe<MapTaskSuggestion> {
        // A false setting is filtered out, so the Maybe completes empty and no location is
        // requested. Location failures, including the timeout, surface as errors here and are not
        // wrapped by the inner error handler.
        return settingState()
            .filter { it }
            .flatMapSingleElement { userPosition() }
            .flatMap { userPosition -> optionalMapTaskSuggest(projectId, requesterId, userPosition) }
    }

    private fun optionalMapTaskSuggest(projectId: Long, requesterId: String, position: Position): Maybe<MapTaskSuggestion> {
        // zip subscribes to all three sources. The first error from any of them fails the request
        // and reaches the error handler below, where it is wrapped.
        return Single.zip(
            region(position),
            minReward(),
            locales()
        ) { region, minReward, locales ->
            taskSuiteExecutionsApiRequests.taskSuiteExecutionSuggest(
                projectId,
                requesterId,
                region.first().latitude,
                region.second().longitude,
                region.second().latitude,
                region.first().longitude,
                minReward,
                locales
            )
        }
            .flatMap { it }
            .map { balloon ->
                val balloonPosition = Position(balloon.latitude, balloon.longitude)
                // The distance is measured from the user's position to the balloon's coordinates.
                MapTaskSuggestion(
                    balloon,
                    position,
                    DistanceUtils.distanceBetween(position, balloonPosition)
                )
            }
            .toMaybe()
            // A suggestion the backend does not find completes empty instead of failing
            .onErrorResumeNext { throwable: Throwable ->
                val error = SettingsOperation.FETCH_MAP_TASK_SUGGEST.wrap(throwable)
                if (error.code == ErrorCategory.NOT_FOUND) {
                    // Only this empty path reaches the completion tracker below. A Maybe that
                    // emits a suggestion ends with success, not completion, so it is not tracked
                    // as missing.
                    Maybe.empty()
                } else {
                    Maybe.error(error)
                }
            }
            .doOnComplete { MapTaskSuggestionTracker.trackSuggestMissing() }
    }

    private fun region(position: Position): Single<BoundingBox> {
        // Only the first platform version emission is used. If the stream ends without one,
        // firstOrError fails the Single, and that failure goes through the wrapping handler.
        return platformVersionService.platformVersionUpdates()
            .map { optPlatformVersion -> mapTaskSuggestParamsOf(optPlatformVersion.get().customParams) }
            .map { it.regionSide }
            .firstOrError()
            .map { regionSide ->
                GeometryUtils.toleratingBoundingBox(position, regionSide)
            }
    }

    private fun settingState(): Single<Boolean> {
        // first(false) treats a settings stream that ends without a value as disabled.
        return getAppSettingsUseCase.get()
            .map { it.isSuggestMapTasks }
            .first(false)
    }

    private fun userPosition(): Single<Position> {
        // The one-shot location is limited to LOCATION_TIMEOUT_SEC (10 seconds); after that the
        // Single fails with a timeout error.
        return geolocationManager.locationOnce(
            GeolocationRequest
                .builder()
                .apply {
                    silent(true)
                    locationAccuracyHigh()
                }
                .build()
        )
            .timeout(LOCATION_TIMEOUT_SEC, TimeUnit.SECONDS)
            .map { location -> location.toPosition() }
    }

    private fun minReward(): Single<BigDecimal> {
        // fromCallable reads the preference at each subscription rather than when this method is
        // called, so a resubscribed chain sees the current value.
        return Single.fromCallable {
            workerPrefs.minAssignmentReward
        }
    }

    private fun locales(): Single<List<LanguageId>> {
        // As with the minimum reward, the preferred languages are read when the zip subscribes.
        return Single.fromCallable {
            languagesInteractor.preferredTaskLanguageIds
        }
    }

    companion object {
        /**
         * The unit is seconds, as passed to timeout together with TimeUnit.SECONDS.
         */
        private const val LOCATION_TIMEOUT_SEC: Long = 10
    }
}
