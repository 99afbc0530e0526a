/*
 * Stores the environment in preferences and serves it with local ENV-type config overrides merged
 * into its config. A one-shot read pairs the stored env with the first override list. The update
 * stream re-reads preferences when the update-timestamp key changes and recombines the env with
 * each new override list. Preference access runs on the io scheduler.
 */
package com.yandex.dalveto.androidapp.resources.env

import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as RxRoom

import io.reactivex.functions.BiFunction

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.resources.env.EnvPreferences.Key

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

internal class EnvRepositoryImpl(
    private val envPrefs: EnvPreferences,
    private val localConfigRepository: LocalConfigRepository
) : EnvRepository {

    // Overlays local config overrides; keeps the same env when nothing was merged
    private val configZipper = BiFunction<Env, List<LocalConfig>, Env> { env: Env, localConfigs: List<LocalConfig> ->
        val mergedConfig = LocalConfig.mergeConfigs(env.config, localConfigs)
        // Identity, not equality, decides whether a copy is made.
        if (mergedConfig === env.config) env else env.copy(config = mergedConfig)
    }

    private val localConfigsUpdates get() = localConfigRepository.localConfigsUpdates(LocalConfig.Type.ENV)

    override fun env(): Single<Env> {
        return Single.fromCallable { envPrefs.env }
            .zipWith(localConfigsUpdates.first(emptyList()), configZipper)
            .subscribeOn(Schedulers.io())
    }

    override fun envUpdates(): Observable<Env> {
        return Observable.combineLatest(
            RxRoom.observeChanges(envPrefs.invalidationTracker, Key.UPDATE_TS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { envPrefs.env },
            localConfigsUpdates,
            configZipper
        )
    }

    override fun save(env: Env): Completable {
        return Completable.fromAction { envPrefs.putEnv(env) }
            .subscribeOn(Schedulers.io())
    }

}
