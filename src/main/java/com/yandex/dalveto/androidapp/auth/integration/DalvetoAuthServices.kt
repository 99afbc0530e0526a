/*
 * Works out which authentication method the app should prefer, and which methods are forbidden,
 * authorized or were last used. A StateLoader builds a State by chaining four loaders; each copies
 * the State it is given and, on error, reports it and returns that State unchanged.
 * DalvetoAuthServices keeps the State and the preferred method in volatile fields. It fills them
 * under a lock on first read, and invalidate() replaces both after a full load. Each change of the
 * preferred method is pushed to a subject, so observers get the current value and then distinct
 * updates.
 */
package com.yandex.dalveto.androidapp.auth.integration

import auth.AuthService
import auth.AuthServiceListener
import auth.AuthServices
import auth.AuthServices.Method
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.isExperimentEnabled
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import com.yandex.dalveto.androidapp.utils.toOptional
import reporting.ErrorReporter
import rxutils.OptionalSingles
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlin.time.Duration.Companion.seconds

class DalvetoAuthServices private constructor(
    private val authServices: Map<Method, AuthService>,
    private val stateLoader: StateLoader,
) : AuthServices, AuthServiceListener {

    constructor(
        authServices: Map<Method, AuthService>,
        lastLoggedInServiceProvider: LastLoggedInServiceProvider,
        platformVersionService: PlatformVersionService,
        userHappinessInteractor: UserHappinessInteractor
    ) : this(authServices, StateLoader(lastLoggedInServiceProvider, platformVersionService, userHappinessInteractor, authServices))

    @Volatile
    private var authType: Method? = null
    /**
     * Double-checked read: the volatile field is checked again inside the lock. If it is still
     * unset, KEYCLOAK is stored and also emitted to the subject, so the first read has a side
     * effect.
     */
    private val requireAuthType: Method
        get() = authType ?: synchronized(this) {
            authType ?: Method.KEYCLOAK.also(::updateAuthType)
        }

    private val authTypeSubject = PublishSubject.create<Method>()

    @Volatile
    private var state: State? = null
    private val requireState: State
        get() = state ?: synchronized(this) {
            // Blocks the calling thread until a cache-only load finishes. Because each loader
            // turns its own error into its input, a failed step leaves that field as in
            // State.EMPTY.
            state ?: stateLoader.load(State.EMPTY, cacheOnly = true)
                .blockingGet()
                .also(::updateState)
        }

    override fun getAuthService(type: Method): AuthService {
        // getValue throws NoSuchElementException when the map has no entry for the type.
        return authServices.getValue(type)
    }

    override fun getPreferredAuthType(): Method {
        return requireAuthType
    }

    /**
     * defer reads the cached state at subscription, not at call time, and passes it to the loader
     * as the starting point. A field whose loader fails therefore keeps its previous value instead
     * of being reset.
     */
    override fun invalidate(): Completable {
        // The preferred auth type is set to the last logged-in service unless it is forbidden, else to KEYCLOAK
        return Single.defer { stateLoader.load(state ?: State.EMPTY, cacheOnly = false) }
            .map { state ->
                state to (state.lastLoggedInService?.takeIf { it !in state.forbiddenServices } ?: Method.KEYCLOAK)
            }
            .doOnSuccess { (state, authType) ->
                synchronized(this) {
                    // Both writes happen under the same lock the lazy getters load under. Without
                    // it, a getter that is mid-load could overwrite this full result with its
                    // cache-only one.
                    updateState(state)
                    updateAuthType(authType)
                }
            }
            .ignoreElement()
    }

    /**
     * On the first call this triggers the blocking cache-only load.
     */
    fun isAuthServiceForbidden(type: Method): Boolean {
        return requireState.forbiddenServices.contains(type)
    }

    override fun onLogin(type: Method) {
        synchronized(this) {
            updateAuthType(type)
        }
    }

    /**
     * The subject does not replay, so startWith supplies the current value. It is evaluated when
     * this method is called, not on subscription. distinctUntilChanged drops repeats, such as
     * onLogin with the already preferred type.
     */
    fun preferredAuthTypeUpdates(): Observable<Method> {
        return authTypeSubject.hide()
            .startWith(requireAuthType)
            .distinctUntilChanged()
    }

    /**
     * Every caller holds the lock, so the field write and the emission stay in the same order
     * across threads.
     */
    private fun updateAuthType(method: Method) {
        authType = method
        authTypeSubject.onNext(method)
    }

    private fun updateState(state: State) {
        this.state = state
    }

    internal data class State(
        val authorizedServices: Set<Method>,
        val forbiddenServices: Set<Method>,
        val lastLoggedInService: Method?,
        val userEldering: Boolean
    ) {
        companion object {
            val EMPTY = State(
                authorizedServices = setOf(),
                forbiddenServices = setOf(),
                lastLoggedInService = null,
                userEldering = false
            )
        }
    }

    internal class StateLoader(
        private val lastLoggedInServiceProvider: LastLoggedInServiceProvider,
        private val platformVersionService: PlatformVersionService,
        private val userHappinessInteractor: UserHappinessInteractor,
        private val authServices: Map<Method, AuthService>
    ) {
        /**
         * An error from a single service counts as not authorized. Example: three services, one
         * erroring and one returning true, give a set with just that one method. flatMapMaybe may
         * emit in completion order, but toSet makes order irrelevant.
         */
        private fun loadAuthorizedServices(state: State): Single<State> {
            return Observable.fromIterable(authServices.entries)
                .flatMapMaybe { (method, authService) ->
                    authService.authorized()
                        .onErrorReturnItem(false)
                        .flatMapMaybe { authorized ->
                            if (authorized) Maybe.just(method) else Maybe.empty()
                        }
                }
                .toList()
                .map { authorizedServices -> state.copy(authorizedServices = authorizedServices.toSet()) }
                .onErrorReturn { error ->
                    ErrorReporter.report(SettingsOperation.AUTH_SERVICES_LOAD_AUTHORIZED_SERVICES.wrap(error))
                    state
                }
        }

        // A service is forbidden when its experiment is enabled in the platform's custom params
        private fun loadForbiddenServices(state: State, cacheOnly: Boolean): Single<State> {
            // Cache-only reads the first platform version already available; firstOrError fails if
            // the stream completes empty, which ends in the fallback. Otherwise a fetch is made
            // with the check period in milliseconds.
            return Single.defer {
                if (cacheOnly) {
                    platformVersionService.platformVersionUpdates().firstOrError()
                } else {
                    platformVersionService.fetch(FORBIDDEN_SERVICES_CHECK_PERIOD.inWholeMilliseconds)
                        .map { it.toOptional() }
                }
            }
                .map { platformVersion ->
                    val platformParams = platformVersion.map { it.customParams }
                    // An absent platform version gives null params to isExperimentEnabled for each
                    // method.
                    authServices.keys.filter { method ->
                        isExperimentEnabled(platformParams.orNull(), method.experimentName)
                    }
                }
                .map { forbiddenServices ->
                    state.copy(forbiddenServices = forbiddenServices.toSet())
                }
                .onErrorReturn { error ->
                    ErrorReporter.report(SettingsOperation.AUTH_SERVICES_LOAD_FORBIDDEN_SERVICES.wrap(error))
                    state
                }
        }

        private fun loadLastLoggedInService(state: State): Single<State> {
            return OptionalSingles.from(lastLoggedInServiceProvider.get())
                .map { lastLoggedInService -> state.copy(lastLoggedInService = lastLoggedInService.orNull()) }
                .onErrorReturn { error ->
                    ErrorReporter.report(SettingsOperation.AUTH_SERVICES_LOAD_LAST_LOGGED_IN_SERVICE.wrap(error))
                    state
                }
        }

        private fun loadUserMetadata(state: State): Single<State> {
            return Single.fromCallable { userHappinessInteractor.isUserEldering() }
                .map { userEldering -> state.copy(userEldering = userEldering) }
                .onErrorReturn { error ->
                    ErrorReporter.report(SettingsOperation.AUTH_SERVICES_LOAD_USER_METADATA.wrap(error))
                    state
                }
        }

        /**
         * Forbidden services load first, then authorized, last logged-in and user metadata. Each
         * step receives the previous step's output, so one failing step keeps only its own field
         * from initialState and does not stop the later steps.
         */
        fun load(initialState: State, cacheOnly: Boolean): Single<State> {
            return loadForbiddenServices(initialState, cacheOnly)
                .flatMap { state -> loadAuthorizedServices(state) }
                .flatMap { state -> loadLastLoggedInService(state) }
                .flatMap { state -> loadUserMetadata(state) }
        }
    }

    companion object {
        /**
         * Zero seconds passes 0 milliseconds to fetch on every invalidate.
         */
        private val FORBIDDEN_SERVICES_CHECK_PERIOD = 0.seconds
    }
}
