/*
 * Holds experiment and platform settings as two JSON objects, and answers the experiment queries
 * by reading keys from them with fixed fallbacks. The inner initializer fills both objects from a
 * pair of environment and platform version data. It can take that pair from the disk cache or from
 * a fresh download, and it rates each source as absent, fresh or stale. Until saveCacheToMemory
 * runs, both objects are empty, so every query returns its default.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.interactors

import keycloak.Experiments
import com.yandex.crowd.core.initialization.CacheInitializable
import com.yandex.crowd.core.initialization.CacheInitializable.CacheStatus
import com.yandex.crowd.core.initialization.Initializable
import com.yandex.dalveto.androidapp.resources.env.Env
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.TagsExperimentState
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService
import com.yandex.dalveto.androidapp.versions.impl.SupportedVersionCheckerImpl
import com.yandex.dalveto.androidapp.utils.Optional
import cache.CacheMode
import org.json.JSONObject
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single

class SyncExperimentsInteractorImpl(
    private val envInteractor: EnvInteractor,
    private val platformVersionService: PlatformVersionService,
) : SyncExperimentsInteractor, Experiments {

    /**
     * Written by the initializer and read by the query methods, possibly on other threads.
     * Volatile makes each new object visible to them. Both fields are only ever replaced as a
     * whole, never changed in place.
     */
    @Volatile
    private var envConfig = JSONObject()

    @Volatile
    private var platformParams = JSONObject()

    override fun createInitializable(): Initializable = SyncExperimentInitializable()

    /**
     * Tags come back in array order. A missing key, or a value that isn't an array, gives an empty
     * list.
     */
    override fun getPublicProjectTagOrder(): List<String> {
        val jsonArray = envConfig.optJSONArray("public_project_tag_order")
        return if (jsonArray != null) {
            buildList(jsonArray.length()) {
                for (i in 0 until jsonArray.length()) {
                    add(jsonArray.optString(i))
                }
            }
        } else {
            emptyList()
        }
    }

    /**
     * Elements that aren't numbers come back from optLong as 0, and the set merges duplicates. So
     * [5, 5, "x"] becomes {5, 0}.
     */
    override val publicTrainingFieldTasksProjectIds: Set<Long> get() {
        val jsonArray = envConfig.optJSONArray("public_trainingFieldTasks")
        return jsonArray?.let { arr ->
            buildList(arr.length()) {
                for (i in 0 until arr.length()) {
                    add(arr.optLong(i))
                }
            }.toSet()
        } ?: emptySet()
    }

    /**
     * Built anew on each access from three separate reads of the current envConfig.
     */
    override val tagsExperimentParams: TagsExperimentState
        get() = TagsExperimentState(
            isPublicProjectLabelsEnabled(),
            isPublicProjectTagsEnabled(),
            getPublicProjectTagOrder()
        )

    /**
     * Only the first array element counts. A missing key, a non-array value or an empty array
     * gives false.
     */
    override fun isCustomExecutionAssignmentClientSubmissionRequired() : Boolean {
        val jsonArray = platformParams.optJSONArray("customExecutionAssignmentClientSubmissionRequired")
        return jsonArray?.optBoolean(0, false) ?: false
    }

    override fun isPublicProjectLabelsEnabled(): Boolean {
        return isExperimentEnabled(envConfig, "public_project_labels_enabled")
    }

    override fun isPublicProjectTagsEnabled(): Boolean {
        return isExperimentEnabled(envConfig, "public_project_tags_enabled")
    }

    /**
     * Falls back to 90 when the key is missing or its value isn't numeric.
     */
    override fun tokenTTLExpirationPercentage() : Int {
        return platformParams.optInt("keycloakAccessTokenTTLExpirationPercentage", 90)
    }

    override val useStepableAssignment: Boolean
        get() = false

    /**
     * Inner class, so that saveCacheToMemory can replace the outer fields. The pair carries the
     * environment and an optional platform version.
     */
    private inner class SyncExperimentInitializable : CacheInitializable<Pair<Env, Optional<PlatformVersion>>>() {

        override fun saveCacheToMemory(item: Pair<Env, Optional<PlatformVersion>>) {
            val (env, platformParams) = item

            val config = env.config
            // A null config becomes an empty object, so the queries use their defaults instead of
            // failing.
            envConfig = config ?: JSONObject()

            // When orElse yields null, the field is set to an empty JSONObject rather than null.
            val params = platformParams.map { it.customParams }
            this@SyncExperimentsInteractorImpl.platformParams = params.orElse(null) ?: JSONObject()
        }

        /**
         * Two statuses, one per source, collected into a set, so equal ones merge. Both fresh
         * gives {FRESH}. A zero env timestamp with a fresh platform version gives {ABSENT, FRESH}.
         */
        override fun getCacheStatuses(item: Pair<Env, Optional<PlatformVersion>>): Single<Set<CacheStatus>> {
            val (env, platformParams) = item
            val set = setOf(
                when {
                    // An update timestamp of 0 counts as an environment that was never stored.
                    env.updateTimestamp == 0L -> CacheStatus.ABSENT
                    envInteractor.isEnvFresh(env) -> CacheStatus.FRESH
                    else -> CacheStatus.STALE
                },
                when {
                    platformParams.isEmpty -> CacheStatus.ABSENT
                    platformVersionService.isPlatformVersionFresh() -> CacheStatus.FRESH
                    else -> CacheStatus.STALE
                },
            )
            return Single.just(set)
        }

        /**
         * Zip emits only once both downloads succeed, and fails if either fails. The nullable
         * version is wrapped in Optional because a Single cannot emit null.
         */
        override fun downloadAndSaveCacheToDisk(): Single<Pair<Env, Optional<PlatformVersion>>> {
            return Singles.zip(
                envInteractor.fetch(false),
                platformVersionService.fetch(SupportedVersionCheckerImpl.CHECK_NEW_VERSION_PERIOD_MILLIS)
                    .map { Optional.ofNullable(it) })
        }

        /**
         * Each stream gives only its first item. A stream that completes empty makes firstOrError
         * signal an error, which fails the zip.
         */
        override fun loadExistingDiskCache(): Single<Pair<Env, Optional<PlatformVersion>>> {
            return Singles.zip(
                envInteractor.fetch(CacheMode.ONLY_IF_CACHED).firstOrError(),
                platformVersionService.platformVersionUpdates().firstOrError()
            )
        }
    }
}
