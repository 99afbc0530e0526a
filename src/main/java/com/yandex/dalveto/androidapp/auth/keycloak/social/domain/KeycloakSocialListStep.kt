/*
 * Loads the list of identity providers and keeps the current state in a BehaviorSubject, which
 * starts from the saved state or from an empty one. fetchData pushes requests into a
 * PublishSubject. The pipeline set up in init filters each request against the current state and
 * turns each accepted one into a load that first emits a loading copy, then either the data or an
 * error state, and feeds every result back into stateSubject. The UI observes updates(), saveState
 * stores the current value through SavedStateHandler under the class name, and a chosen provider
 * is passed straight on to the listener.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.domain

import android.annotation.SuppressLint
import auth.AuthProvider
import io.reactivex.functions.BiFunction
import com.yandex.dalveto.androidapp.auth.keycloak.social.data.KeycloakAuthProvidersLoader
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class KeycloakSocialListStep(
    private val authProvidersLoader: KeycloakAuthProvidersLoader,
    private val keycloakLatestAuthesRepository: KeycloakLatestAuthesRepository,
    private val savedStateHandler: SavedStateHandler,
    private val listener: KeycloakSocialListStep.ChooseIdentityProviderListener
) {

    interface ChooseIdentityProviderListener {
        fun onChoose(provider: AuthProvider)
    }

    private val fetchSubject = PublishSubject.create<Boolean>()

    /**
     * Because it is seeded with a default, new subscribers to updates() get a value at once, and a
     * re-created step resumes from the restored entity.
     */
    private val stateSubject = BehaviorSubject.createDefault<KeycloakSocialListEntity>(
        savedStateHandler.restoreState() ?: KeycloakSocialListEntity.empty()
    )

    /**
     * It is read afresh on each access, so the copies built in saveDataAndStopLoading and
     * saveErrorAndStopLoading start from the state current when the load finishes.
     */
    private val currentState: KeycloakSocialListEntity
        get() = requireNotNull(stateSubject.getValue())

    /**
     * It runs after both subjects are initialised. The subscription must exist before any
     * fetchData call, because a PublishSubject drops items that have no subscriber.
     */
    init {
        subscribeOnFetchActions()
    }

    fun fetchData(forced: Boolean) {
        fetchSubject.onNext(forced)
    }

    fun onIdentityProviderChoosed(provider: AuthProvider) {
        listener.onChoose(provider)
    }

    fun saveState() {
        savedStateHandler.saveState(currentState)
    }

    fun updates(): Observable<KeycloakSocialListEntity> {
        return stateSubject.hide()
    }

    private fun fetchAuthProvidersAndTypes(): Observable<KeycloakSocialListEntity> {
        return requestAuthProvidersAndLatestAuthTypes()
            .map { (providers, latestAuthTypes) -> saveDataAndStopLoading(providers, latestAuthTypes) }
            .onErrorReturn { error ->
                ErrorReporter.report(SandboxErrorCode.KEYCLOAK_SOCIAL_LIST_LOAD_AUTH_PROVIDERS.wrap(error))
                // The error becomes an ordinary state value after it is reported, so the stream
                // never errors and stateSubject is not terminated.
                saveErrorAndStopLoading(error)
            }
            .toObservable()
            .startWith(currentState.copy(isLoading = true))
    }

    private fun requestAuthProvidersAndLatestAuthTypes(): Single<ProvidersAndTypes> {
        // Both requests must succeed. If either fails, zip fails and the whole load falls through
        // to onErrorReturn.
        return Single.zip(
            authProvidersLoader.fetch(),
            keycloakLatestAuthesRepository.getPreferredAuthTypes(),
            BiFunction<List<KeycloakAuthProviderEntity>, List<AuthProvider.Type>, ProvidersAndTypes> { providers, latestAuthTypes ->
                ProvidersAndTypes(providers, latestAuthTypes)
            }
        )
    }

    /**
     * preferredType is carried over unchanged, and any earlier error is cleared.
     */
    private fun saveDataAndStopLoading(providers: List<KeycloakAuthProviderEntity>, latestAuthTypes: List<AuthProvider.Type>): KeycloakSocialListEntity {
        return currentState.copy(
            providers = providers,
            latestAuthTypes = latestAuthTypes,
            isLoading = false,
            error = null
        )
    }

    /**
     * Providers loaded earlier are kept, so a failed refresh still shows the previous list
     * alongside the error.
     */
    private fun saveErrorAndStopLoading(error: Throwable): KeycloakSocialListEntity {
        return currentState.copy(
            isLoading = false,
            error = KeycloakSocialListError.from(error)
        )
    }

    @SuppressLint("CheckResult")
    private fun subscribeOnFetchActions() {
        // A fetch request is ignored while loading; otherwise it runs when forced, when nothing is loaded yet or after an error
        fetchSubject
            .filter { forced ->
                val state = currentState
                // Examples: with 3 providers loaded and no error, a non-forced request is dropped;
                // with an empty list it loads; any request made while loading is dropped.
                when {
                    state.isLoading -> false
                    else            -> {
                        forced || state.isEmpty || state.error != null
                    }
                }
            }
            .flatMap {
                // Overlapping loads are kept out by the filter rather than by flatMap, because the
                // loading state reaches stateSubject before the next request is checked.
                fetchAuthProvidersAndTypes()
            }
            .subscribe(stateSubject)
    }

    private data class ProvidersAndTypes(
        val providers: List<KeycloakAuthProviderEntity>,
        val latestAuthTypes: List<AuthProvider.Type>
    )
}

/**
 * This uses the same class-name key as saveState, so the two must stay in step.
 */
internal fun SavedStateHandler.restoreState(): KeycloakSocialListEntity? {
    return getParcelable(KeycloakSocialListStep::class.java.name, KeycloakSocialListEntity::class.java)
}

internal fun SavedStateHandler.saveState(entity: KeycloakSocialListEntity) {
    putParcelable(KeycloakSocialListStep::class.java.name, entity)
}
