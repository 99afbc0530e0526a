/*
 * Narrows a geofence step's candidate map balloons down to those still worth a geo push. If the
 * user's notification type is NOTIFY_BOOKMARKED, a balloon is first kept only when one of its
 * project ids is bookmarked. Then balloons with active assignments or no task suites are dropped,
 * along with balloons whose task suites were all shown recently and balloons within the geofence
 * radius of a recently notified location. The result is a copy of the input with the filtered
 * list.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps

import io.reactivex.functions.BiFunction
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ProjectsStatusRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ShownGeoNotificationsRepository
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.utils.DistanceUtils
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FilterIrrelevantAndBookmarkedStep(
    private val projectsRepository: ProjectsStatusRepository,
    private val shownGeoNotificationsRepository: ShownGeoNotificationsRepository,
    private val dateTimeProvider: DateTimeProvider,
) : Step() {

    /**
     * performStep relies on this gate, because the require helpers below read exactly these three
     * nullable fields.
     */
    override fun canPerformStep(input: GeofenceStepResult): Boolean {
        return input.balloonsCurrentStep != null
            && input.userSettings != null
            && input.experimentParameters != null
    }

    override fun performStep(input: GeofenceStepResult): Single<GeofenceStepResult> {
        // Deferring moves the repository calls to subscription time, and a requireNotNull failure
        // becomes an error of the returned Single instead of a throw from performStep.
        return Single.defer {
            val balloons = input.requireGeoNotificationsSettings().notificationType.let { type ->
                val allBalloons = input.requireBalloonsCurrentStep()
                when (type) {
                    // A balloon with project ids [a, b] survives if either a or b is in the
                    // bookmarked set. A balloon with no project ids never survives. The HashSet
                    // keeps each lookup constant-time.
                    NotificationType.NOTIFY_BOOKMARKED -> bookmarkedProjectIds()
                        .map { it.toHashSet() }
                        .map { bookmarkedProjects ->
                            allBalloons
                                .filter { balloon -> balloon.projectIds.any { bookmarkedProjects.contains(it) } }
                        }
                    else -> Single.just(allBalloons)
                        .subscribeOn(Schedulers.io())
                }
            }

            // zip subscribes to both history queries, so an error from either one fails the whole
            // step. Each query's window in hours comes from the experiment parameters.
            return@defer balloons.flatMap { balloons ->
                Single.zip(
                    recentlyShownTaskSuiteIds(
                        input.requireGeoPushExperimentParameters()
                            .displayedMuteByTasksHours
                    )
                        .map { it.toHashSet() },
                    locationsOfRecentlyShownNotifications(
                        input.requireGeoPushExperimentParameters()
                            .displayedMuteByLocationHours
                    ),
                    BiFunction<HashSet<String>, List<Position>, List<MapBalloon>> { recentlyShownTaskSuiteIds, recentlyShownLocations ->
                        balloons
                            .asSequence()
                            .filter { balloon ->
                                return@filter !balloon.hasActiveAssignments && balloon.taskSuiteIds.isNotEmpty()
                            }
                            .filter { balloon ->
                                return@filter balloon.taskSuiteIds.any { !recentlyShownTaskSuiteIds.contains(it) }
                            }
                            .filter { balloon ->
                                recentlyShownLocations.all {
                                    // Every recent location must be strictly farther than
                                    // geofenceRadius, so a distance equal to the radius rejects
                                    // the balloon. With no recent locations, all() is true and the
                                    // balloon passes.
                                    DistanceUtils.distanceBetween(
                                        Position(balloon.latitude, balloon.longitude), it
                                    ) > input.requireGeoPushExperimentParameters().geofenceRadius
                                }
                            }
                            .toList()
                    }
                ).subscribeOn(Schedulers.computation())

            }.map { filteredBalloons -> input.copy(balloonsCurrentStep = filteredBalloons) }
        }

    }

    /**
     * These helpers throw IllegalArgumentException on a null field.
     */
    private fun GeofenceStepResult.requireGeoNotificationsSettings(): GeoPushNotificationProperties {
        return requireNotNull(userSettings)
    }

    private fun GeofenceStepResult.requireBalloonsCurrentStep(): List<MapBalloon> {
        return requireNotNull(balloonsCurrentStep)
    }

    private fun GeofenceStepResult.requireGeoPushExperimentParameters(): GeoPushExperimentParameters {
        return requireNotNull(experimentParameters)
    }

    private fun bookmarkedProjectIds() = projectsRepository.getBookmarkedProjectIds()

    /**
     * Each query calls dateTimeProvider.now() separately, so the two windows are anchored at
     * slightly different instants.
     */
    private fun locationsOfRecentlyShownNotifications(hoursPassed: Int) =
        shownGeoNotificationsRepository.locationsOfRecentlyShownNotifications(
            hoursPassed,
            dateTimeProvider.now(),
        )

    /**
     * Under the filter above, a balloon with suites [s1, s2] still passes when only s1 appears in
     * these ids.
     */
    private fun recentlyShownTaskSuiteIds(hoursPassed: Int) =
        shownGeoNotificationsRepository.recentTaskSuiteIdsShownInNotifications(
            hoursPassed,
            dateTimeProvider.now(),
        )

}
