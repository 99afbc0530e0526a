/*
 * Drives a screen that creates or edits one local config entry of type test id, env or platform.
 * User wishes and async effects flow through the base presenter's actions stream, and reduce folds
 * each one into a copied state, starting from the EMPTY state pushed in init. onConnect wires
 * several pipelines: loading the stored config when an id is given, saving on a save press and
 * going back once the save succeeds, and filling the value field with suggestions derived from the
 * chosen type and key. The isSaving flag is shared across save presses so that a new save starts
 * only when none is running.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.edit

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.resources.env.EnvRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.toStringList
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.utils.IdGenerator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import com.yandex.dalveto.androidapp.utils.Optional
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * id is null for a new config; otherwise the stored config with that id is loaded into the state.
 */
class EditLocalConfigPresenter(
    private val localConfigRepository: LocalConfigRepository,
    private val envRepository: EnvRepository,
    private val appVersionRepository: AppVersionRepository,
    private val router: MainSmartRouter,
    private val idGenerator: IdGenerator,
    private val dateTimeProvider: DateTimeProvider,
    private val id: String?,
    mainScheduler: Scheduler,
) : BasePresenter<EditLocalConfigAction, EditLocalConfigState, EditLocalConfigEvent>(mainScheduler) {

    /**
     * Set by compareAndSet when a save starts, and cleared when that save errors or is disposed.
     */
    private val isSaving = AtomicBoolean(false)

    init {
        // Seeds states so that withLatestFrom(states) has a value before any action, and so that
        // actualState can recognise an unloaded screen by equality with EMPTY.
        states.onNext(EditLocalConfigState.EMPTY)
    }

    override fun onConnect(): Disposable {
        return CompositeDisposable(
            super.onConnect()
        ).apply {
            // Opens the type dialog preselected with the current type; reduce leaves the state
            // unchanged for this wish.
            actions.ofType<EditLocalConfigAction.Wish.TypeFieldPressed>()
                .withLatestFrom(states) { _, state ->
                    EditLocalConfigEvent.ShowTypeSelectionDialog(state.type)
                }.subscribe(events::onNext)
                .addTo(this)

            // Navigation is moved to the Android main thread, whatever thread emitted the success
            // effect.
            actions.ofType<EditLocalConfigAction.Effect.SaveLocalConfigSuccessful>()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { router.back() }
                .subscribe()
                .addTo(this)

            // Effects and value suggestions are fed back into actions, so they pass through reduce
            // just like user wishes.
            Observable.merge<EditLocalConfigAction>(
                valueSuggestionUpdates(),
                localConfigUpdates(),
                saveLocalConfig()
            ).subscribe(actions::onNext)
                .addTo(this)
        }
    }

    /**
     * A loaded config replaces the whole form, and a null key is shown as an empty string.
     * Choosing TEST_ID clears the key, which matches toLocalConfig storing no key for that type;
     * for example, switching from ENV with key "a" to TEST_ID gives key "".
     */
    override fun reduce(action: EditLocalConfigAction, state: EditLocalConfigState): EditLocalConfigState {
        return when (action) {
            is EditLocalConfigAction.Effect.LoadLocalConfigSuccessful ->
                with(action.config) { state.copy(type = type, key = key.orEmpty(), value = value, id = id, createdDateTime = createdDateTime) }
            // These actions only trigger side effects in onConnect and keep the state as is.
            EditLocalConfigAction.Wish.SavePressed,
            EditLocalConfigAction.Wish.TypeFieldPressed,
            EditLocalConfigAction.Effect.SaveLocalConfigSuccessful -> state
            is EditLocalConfigAction.Wish.ConfigTypeSelected -> state.copy(
                type = action.type,
                key = if (action.type != LocalConfig.Type.TEST_ID) state.key else ""
            )
            is EditLocalConfigAction.Wish.KeyChanged -> state.copy(key = action.value)
            is EditLocalConfigAction.Wish.ValueChanged -> state.copy(value = action.value)
        }
    }

    /**
     * An invalid state is dropped without feedback. Presses while a save is running are ignored,
     * and a failed save is dropped so that the user can press save again.
     */
    private fun saveLocalConfig(): Observable<EditLocalConfigAction> = actions.ofType<EditLocalConfigAction.Wish.SavePressed>()
        .withLatestFrom(states) { _, state -> state }
        .filter { it.isValid() }
        .filter { isSaving.compareAndSet(false, true) }
        .flatMapMaybe { state ->
            localConfigRepository.save(state.toLocalConfig())
                .toSingleDefault(EditLocalConfigAction.Effect.SaveLocalConfigSuccessful)
                .doOnError { isSaving.set(false) }
                .doOnDispose { isSaving.set(false) }
                .toMaybe()
                .onErrorComplete()
        }

    /**
     * A new config gets a generated id and the current time as its creation date. An edited one
     * keeps the id and creation date it was loaded with.
     */
    private fun EditLocalConfigState.toLocalConfig(): LocalConfig {
        return LocalConfig(
            id = id ?: idGenerator.generateStringId(),
            createdDateTime = createdDateTime ?: Date(dateTimeProvider.now()),
            type = type,
            value = value,
            key = if (type != LocalConfig.Type.TEST_ID) key else null
        )
    }

    /**
     * switchMap cancels the previous type's suggestion stream on each type change. Empty
     * suggestions are dropped, so they never wipe out a value the user typed.
     */
    private fun valueSuggestionUpdates(): Observable<EditLocalConfigAction.Wish.ValueChanged> =
        typeUpdates()
            .switchMap { type -> valueSuggestionUpdates(type) }
            .filter { it.isNotEmpty() }
            .map { EditLocalConfigAction.Wish.ValueChanged(it) }

    /**
     * Emits at most one load effect. Only the first repository emission is used, and an absent
     * config yields nothing, which leaves the EMPTY state in place.
     */
    private fun localConfigUpdates(): Observable<EditLocalConfigAction> {
        val configId = this.id ?: return Observable.empty()
        return localConfigRepository.localConfigUpdates(configId)
            .firstOrError()
            .map { optionalLocalConfig ->
                optionalLocalConfig.map { EditLocalConfigAction.Effect.LoadLocalConfigSuccessful(it) }
            }
            .flatMapObservable { if (it.isPresent()) Observable.just(it.get()) else Observable.empty() }
    }

    /**
     * Starts with the type from actualState, so suggestions are computed for the loaded or initial
     * type before any selection. distinctUntilChanged keeps a reselection of the same type from
     * restarting the suggestion stream.
     */
    private fun typeUpdates(): Observable<LocalConfig.Type> =
        actions.ofType<EditLocalConfigAction.Wish.ConfigTypeSelected>()
            .map { it.type }
            .startWith(actualType())
            .distinctUntilChanged()

    private fun actualType(): Observable<LocalConfig.Type> = actualState().map { it.type }

    private fun actualKey(): Observable<String> = actualState().map { it.key }

    // When editing an existing config, waits until the stored config has replaced the empty state
    private fun actualState(): Observable<EditLocalConfigState> = states.filter {
        // For a new config, the first state, EMPTY, already qualifies.
        id == null || it != EditLocalConfigState.EMPTY
    }.take(1)

    private fun valueSuggestionUpdates(type: LocalConfig.Type): Observable<String> = when (type) {
        LocalConfig.Type.TEST_ID -> testIdSuggestionUpdates()
        LocalConfig.Type.ENV -> envSuggestionUpdates()
        LocalConfig.Type.PLATFORM -> platformSuggestionUpdates()
    }

    /**
     * Takes customParams from the first emitted platform version, or nothing if that version is
     * absent. Each key is then mapped to the joined entries of that key's array.
     */
    private fun platformSuggestionUpdates(): Observable<String> =
        appVersionRepository.platformVersionUpdates().map { optVersion -> optVersion.map { it.customParams } }
            .first(Optional.empty()) // Empty when no version is emitted
            .flatMapMaybe { optConfig -> if (optConfig.isPresent()) Maybe.just(optConfig.get()) else Maybe.empty() }
            .flatMapObservable { config -> keyUpdates().map { key -> extractSuggestion(config, key) } }

    /**
     * An env without a config yields no suggestions; otherwise each key is looked up in the env
     * config.
     */
    private fun envSuggestionUpdates(): Observable<String> =
        envRepository.env()
            .flatMapMaybe { env -> env.config?.let { Maybe.just(it) } ?: Maybe.empty() }
            .flatMapObservable { config -> keyUpdates().map { key -> extractSuggestion(config, key) } }

    /**
     * Suggests a value only when exactly one TEST_ID config exists. With zero or several, "" is
     * emitted and then filtered out in valueSuggestionUpdates.
     */
    private fun testIdSuggestionUpdates(): Observable<String> =
        localConfigRepository.localConfigsUpdates(LocalConfig.Type.TEST_ID)
            .take(1)
            .map { localConfigs -> if (localConfigs.size == 1) localConfigs.single().value else "" }

    /**
     * Typed keys are debounced by 250 ms so that suggestions are not recomputed on every
     * keystroke. The current key is emitted first without delay, and repeated keys are skipped.
     */
    private fun keyUpdates(): Observable<String> = actions.ofType<EditLocalConfigAction.Wish.KeyChanged>()
        .map(EditLocalConfigAction.Wish.KeyChanged::value)
        .debounce(250, TimeUnit.MILLISECONDS)
        .startWith(actualKey())
        .distinctUntilChanged()

    /**
     * Reads the array stored under key, drops empty strings and joins the rest with ", ". A
     * missing key or a non-array value gives ""; for example, strings a, empty and b give "a, b".
     */
    internal fun extractSuggestion(config: JSONObject, key: String) =
        config.optJSONArray(key)
            ?.toStringList()
            ?.asSequence()
            ?.filter { it.isNotEmpty() }
            ?.joinToString(separator = ", ")
            ?: ""
}
