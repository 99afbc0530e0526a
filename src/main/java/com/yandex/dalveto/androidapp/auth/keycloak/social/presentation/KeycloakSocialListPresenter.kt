/*
 * Runs the social sign-in provider list screen by feeding actions into a reducer and side-effect
 * subscriptions. On creation it restores a saved state or starts from an empty one. onBind asks
 * socialListStep for data without forcing and subscribes to the contact-us, retry and
 * provider-choice actions. onConnect turns the step's updates into Domain.Update actions and turns
 * a finished update that carries an error into an OpenError event. reduceDomainUpdate rebuilds the
 * primary and hidden lists around a preferred provider. saveState and restoreState use the
 * presenter's class name as the key.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.presentation

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.auth.keycloak.common.analytics.AuthAnalytics
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthFeedbackSource
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import io.reactivex.Maybe
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListError
import auth.AuthSupportInteractor
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakAuthProviderEntity
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListEntity
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.adapter.KeycloakAuthProviderItem
import io.reactivex.rxkotlin.plusAssign

class KeycloakSocialListPresenter(
    private val socialListStep: KeycloakSocialListStep,
    private val authSupportInteractor: AuthSupportInteractor,
    private val savedStateHandler: SavedStateHandler,
    mainScheduler: Scheduler,
) : BasePresenter<KeycloakSocialListAction, KeycloakSocialListState, KeycloakSocialListEvent>(
    mainScheduler
) {

    /**
     * requireNotNull throws if states holds no value; init pushes a state before any caller can
     * read this.
     */
    private val currentState: KeycloakSocialListState
        get() = requireNotNull(states.value)

    init {
        val restoredState = savedStateHandler.restoreState()
        setupInitialState(restoredState)
    }

    /**
     * A null state means nothing was restored, so the screen starts from
     * KeycloakSocialListState.empty().
     */
    private fun setupInitialState(state: KeycloakSocialListState?) {
        if (state != null) {
            states.onNext(state)
        } else {
            states.onNext(KeycloakSocialListState.empty())
        }
    }

    override fun reduce(
        action: KeycloakSocialListAction,
        state: KeycloakSocialListState
    ): KeycloakSocialListState {
        // Only Update, ExpandProvidersList and RetryAuthList change the state. AuthProviderChosen
        // and OpenContactUs come back unchanged because their subscriptions handle them. Retry
        // clears the stored error before the forced fetch.
        return when (action) {
            is KeycloakSocialListAction.Domain.Update ->
                action.entity.reduceDomainUpdate(state)

            is KeycloakSocialListAction.UiAction.AuthProviderChosen -> state
            is KeycloakSocialListAction.UiAction.ExpandProvidersList ->
                state.copy(isExpanded = true)

            is KeycloakSocialListAction.UiAction.OpenContactUs -> state
            is KeycloakSocialListAction.UiAction.RetryAuthList ->
                state.copy(sourceEntity = state.sourceEntity.copy(error = null))
        }
    }

    private fun subscribeAuthProviderChoosed(): Disposable {
        return actions.ofType(KeycloakSocialListAction.UiAction.AuthProviderChosen::class.java)
            .map { it.identityProvider }
            .observeOn(mainScheduler)
            .subscribe { identityProvider ->
                socialListStep.onIdentityProviderChoosed(identityProvider)
            }
    }

    private fun subscribeDomainUpdates(): Disposable {
        return socialListStep.updates()
            .map { KeycloakSocialListAction.Domain.Update(it) }
            .observeOn(mainScheduler)
            .subscribe { actions.onNext(it) }
    }

    /**
     * Updates that are still loading are dropped. For finished ones, Maybe.fromCallable completes
     * empty when error is null, so only a real error emits OpenError.
     */
    private fun subscribeDomainUpdatesAction(): Disposable {
        return actions.ofType(KeycloakSocialListAction.Domain.Update::class.java)
            .filter { !it.entity.isLoading }
            .flatMapMaybe { Maybe.fromCallable<KeycloakSocialListError> { it.entity.error } }
            .map { KeycloakSocialListEvent.OpenError(it) }
            .subscribe(events::onNext)
    }

    private fun subscribeOpenContuctUs(): Disposable {
        // concatMapMaybe handles taps one at a time, in order. Analytics is tracked on every tap.
        // onErrorComplete turns a failed URL lookup into an empty result, so no event is sent and
        // the subscription stays alive.
        return actions.ofType(KeycloakSocialListAction.UiAction.OpenContactUs::class.java)
            .concatMapMaybe { action ->
                AuthAnalytics.trackAppFeedback(AuthFeedbackSource.AUTH_OPTIONS)
                authSupportInteractor
                    .supportFormUrl(AuthSupportInteractor.Topic.AUTHORIZATION)
                    .toMaybe()
                    .onErrorComplete()
            }
            .observeOn(mainScheduler)
            .subscribe { url ->
                events.onNext(KeycloakSocialListEvent.OpenContactUs(url))
            }
    }

    private fun subscribeRetryAuthList(): Disposable {
        return actions.ofType(KeycloakSocialListAction.UiAction.RetryAuthList::class.java)
            .observeOn(mainScheduler)
            .subscribe {
                // This fetch is forced, unlike the non-forced one in onBind.
                socialListStep.fetchData(forced = true)
            }
    }

    override fun onBind(view: MviView<KeycloakSocialListState, KeycloakSocialListEvent>): Disposable {
        // A fetch starts on every bind, before the action subscriptions are added.
        socialListStep.fetchData(false)
        return CompositeDisposable().apply {
            addAll(
                super.onBind(view),
                subscribeOpenContuctUs(),
                subscribeRetryAuthList(),
                subscribeAuthProviderChoosed()
            )
        }
    }

    override fun onConnect(): Disposable {
        AuthAnalytics.trackOpenSocialListScreen()
        // Domain updates and their error events are subscribed here and are released together with
        // super.onConnect().
        return CompositeDisposable(super.onConnect()).apply {
            this.plusAssign(subscribeDomainUpdates())
            this.plusAssign(subscribeDomainUpdatesAction())
        }
    }

    fun saveState() {
        socialListStep.saveState()
        // The step saves first, then the presenter's current state goes to the handler.
        saveState(savedStateHandler, currentState)
    }
}

/**
 * An explicit preferredType wins over the first of latestAuthTypes. Null is returned when neither
 * exists or when no provider has that type, and the caller then splits by isHidden instead.
 */
private fun KeycloakSocialListEntity.findPreferredProvider(): KeycloakAuthProviderEntity? {
    val preferredProvider = preferredType ?: latestAuthTypes.firstOrNull()
    if (preferredProvider == null) return null

    return providers.firstOrNull {
        it.type == preferredProvider
    }
}

// Adds every provider except the preferred one to the given list.
private fun mapNoPreferredProvidersInto(
    entity: KeycloakSocialListEntity,
    list: MutableList<KeycloakAuthProviderItem>,
    preferredProvider: KeycloakAuthProviderEntity,
) {
    // Providers are compared by equality, so every provider equal to the preferred one is skipped.
    entity.providers.asSequence().filter { it != preferredProvider }.forEach { provider ->
        list.add(provider.toItem())
    }
}

// Splits all providers into visible and hidden ones.
private fun mapNoPreferredProvidersInto(
    entity: KeycloakSocialListEntity,
    list: MutableList<KeycloakAuthProviderItem>,
    hiddenList: MutableList<KeycloakAuthProviderItem>,
) {
    // Each item's isHidden flag alone decides which list it goes to.
    entity.providers.forEach { provider ->
        val item = provider.toItem()
        if (item.isHidden) {
            hiddenList.add(item)
        } else {
            list.add(item)
        }
    }
}

/**
 * Example: providers A, B, C with preferredType B gives primary [B, preferred] and hidden [A, C].
 * With no match, each provider is placed by its isHidden flag.
 */
internal fun KeycloakSocialListEntity.reduceDomainUpdate(state: KeycloakSocialListState): KeycloakSocialListState {
    val primaryProviders = mutableListOf<KeycloakAuthProviderItem>()
    val hiddenProviders = mutableListOf<KeycloakAuthProviderItem>()
    // The elvis branch runs only when findPreferredProvider returns null, because add returns a
    // Boolean, not null.
    findPreferredProvider()?.let { preferredProvider ->
        mapNoPreferredProvidersInto(this, hiddenProviders, preferredProvider)
        primaryProviders.add(preferredProvider.toItem(preferred = true))
    } ?: mapNoPreferredProvidersInto(this, primaryProviders, hiddenProviders)

    // isExpanded uses the previous state. An empty previous state gives false. Otherwise the list
    // stays expanded, or it expands when there are no hidden providers, for example after the
    // first load when nothing is hidden.
    return state.copy(
        sourceEntity = this,
        primaryProviders = primaryProviders,
        hiddenProviders = hiddenProviders,
        isExpanded = state.isEmpty().not() && (state.isExpanded || hiddenProviders.isEmpty()),
    )
}

internal fun saveState(handler: SavedStateHandler, state: KeycloakSocialListState) {
    // The presenter's fully qualified class name is the key, so restoreState must read the same
    // key.
    handler.putParcelable(KeycloakSocialListPresenter::class.java.name, state)
}

internal fun SavedStateHandler.restoreState(): KeycloakSocialListState? {
    return getParcelable(KeycloakSocialListPresenter::class.java.name, KeycloakSocialListState::class.java)
}

/**
 * preferred is false unless the caller marks the item as the chosen preferred provider.
 */
private fun KeycloakAuthProviderEntity.toItem(preferred: Boolean = false): KeycloakAuthProviderItem {
    return KeycloakAuthProviderItem(
        entityProvider = this,
        preferred = preferred,
    )
}
