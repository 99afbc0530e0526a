/*
 * Fetches the environment by handing a cache mode a chain context that reads the network and the
 * repository, saves through the repository, and treats an env as present only while it is fresh.
 * Freshness compares the provider's current time with the env's own updateTimestamp. That
 * timestamp is what gets stored, so a fetched env must carry a current one to be reused. Saving
 * also reports the experiments, and reports any non-empty parameter or config maps, before it
 * writes.
 */
package com.yandex.dalveto.androidapp.resources.env

import android.annotation.SuppressLint

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsTracker
import com.yandex.dalveto.androidapp.utils.isNotEmpty
import com.yandex.dalveto.androidapp.utils.toMap
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import reporting.ErrorReporter

import io.reactivex.internal.functions.Functions

import java.util.concurrent.TimeUnit

import cache.CacheMode
import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class EnvInteractorImpl(
    private val envApiRequests: EnvApiRequests,
    private val experimentsTracker: ExperimentsTracker,
    private val envRepository: EnvRepository,
    private val dateTimeProvider: DateTimeProvider
) : EnvInteractor {

    companion object {
        /**
         * An env stays fresh for 1,800,000 ms after its update timestamp.
         */
        private val LIFETIME_MILLIS = TimeUnit.MINUTES.toMillis(30)
    }

    override fun fetch(policy: CacheMode): Observable<Env> {
        return policy.observe(createFetchEnvChainContext())
    }

    override fun fetch(forced: Boolean): Single<Env> {
        // Forced maps to NO_CACHE, otherwise DEFAULT; only the first emitted env is taken, and a
        // stream that ends empty becomes an error.
        return fetch(if (forced) CacheMode.NO_CACHE else CacheMode.DEFAULT).firstOrError()
    }

    override fun envUpdates(): Observable<Env> {
        return envRepository.envUpdates()
    }

    override fun isEnvFresh(env: Env): Boolean {
        // Example: an env updated at 1,000,000 ms is fresh until now reaches 2,800,000; at exactly
        // that instant it is stale.
        return dateTimeProvider.now() < env.updateTimestamp + LIFETIME_MILLIS
    }

    @SuppressLint("CheckResult")
    override fun requestRefetchIfExpired() {
        // Both results and errors go to empty consumers, so a failed refetch is silent and the
        // Disposable is not kept.
        fetch(false)
            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
    }

    private fun createFetchEnvChainContext(): ChainContext<Env, Env> {
        return FetchEnvChainContext()
    }

    private inner class FetchEnvChainContext : ChainContext<Env, Env> {
        override fun getFromNetwork(): Single<Env> {
            return envApiRequests.fetch()
        }

        // A stale env counts as missing, so it gets fetched again
        override fun isNotEmpty(data: Env): Boolean {
            return isEnvFresh(data)
        }

        override fun getFromCache(): Observable<Env> {
            return envUpdates()
        }

        override fun save(data: Env): Completable {
            // Tracking happens as soon as save is called, before the returned Completable is
            // subscribed, so it runs even if the write never does.
            trackEnvParams(data)
            return envRepository.save(data)
        }
    }

    private fun trackEnvParams(env: Env) {
        experimentsTracker.reportExperimentsFetched(env.experiments)
        if (env.experimentsParameters?.isNotEmpty() == true) {
            ErrorReporter.report("experiments_params", env.experimentsParameters?.toMap())
        }
        if (env.config?.isNotEmpty() == true) {
            ErrorReporter.report("environment_config", env.config?.toMap())
        }
    }
}
