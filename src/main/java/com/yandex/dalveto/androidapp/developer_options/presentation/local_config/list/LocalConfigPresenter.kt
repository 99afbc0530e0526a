/*
 * Drives a developer screen that lists stored local configs and reacts to add, edit, delete and
 * back actions. On connect, each repository update is sorted by creation time, grouped under a
 * header per type in header order, closed by a footer and fed back into the action stream as a
 * load effect. The first list built is kept in `originListItems`. On back, the current state's
 * list is compared with it to decide whether the environment must be refetched before leaving.
 * `reduce` turns effects and wishes into new `LocalConfigState` values.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.LocalConfigAction.Effect
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.LocalConfigAction.Wish
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.item.LocalConfigListItem
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.item.LocalConfigListItem.Footer
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.item.LocalConfigListItem.Header
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class LocalConfigPresenter(
    private val envInteractor: EnvInteractor,
    private val localConfigRepository: LocalConfigRepository,
    private val router: MainSmartRouter,
    mainScheduler: Scheduler,
) : BasePresenter<LocalConfigAction, LocalConfigState, Nothing>(mainScheduler) {

    /**
     * Holds the first list built after connecting, set once by compareAndSet and then compared
     * with the current list on back press.
     */
    private val originListItems: AtomicReference<List<LocalConfigListItem>?> = AtomicReference(null)

    init {
        // Seeds a state so `withLatestFrom(states)` in the back handler has a value to pair with.
        states.accept(LocalConfigState())
    }

    /**
     * Non TEST_ID configs show the key plus the formatted value, while TEST_ID configs show only
     * the formatted value, with null as the second field.
     */
    private fun convert(config: LocalConfig): LocalConfigListItem = if (config.type != LocalConfig.Type.TEST_ID) {
        LocalConfigListItem.Config(config.id, config.requireKey, formatValue(config.valueAsSequence))
    } else {
        LocalConfigListItem.Config(config.id, formatValue(config.valueAsSequence), null)
    }

    private fun deleteConfig() = actions.ofType(Wish.OnItemDeleted::class.java)
        .flatMapSingle { localConfigRepository.delete(it.id).toSingleDefault(it).onErrorReturnItem(it) }

    /**
     * Trims and quotes each element, so " a" and "b " become ["a", "b"].
     */
    private fun formatValue(value: Sequence<String>): String = value.joinToString(", ", "[", "]") { "\"${it.trim()}\"" }

    private fun navigateToAddScreen(): Observable<Wish.OnAddPressed> = actions.ofType(Wish.OnAddPressed::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            router.navigateTo(DalvetoScreen.EditLocalConfigScreen())
        }

    private fun navigateToEditScreen(): Observable<Wish.OnItemPressed> = actions.ofType(Wish.OnItemPressed::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            router.navigateTo(DalvetoScreen.EditLocalConfigScreen(it.id))
        }

    private fun syncEnvAndExit(): Observable<Wish.OnBackPressed> {
        // Env is refetched only when the list differs from the first loaded one; fetch errors are ignored
        val isFetchNeededStream = actions.ofType(Wish.OnBackPressed::class.java)
            .observeOn(Schedulers.io())
            .withLatestFrom(states)
            .concatMapSingle { (action, state) ->
                val shouldFetch = state.listItems != originListItems.get()
                val result = if (shouldFetch) {
                    envInteractor.fetch(true)
                        .map { action }
                        .onErrorReturnItem(action)
                } else {
                    Single.just(action)
                }
                result
            }

        return isFetchNeededStream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { router.back() }
    }

    override fun onConnect(): Disposable {
        val composite = CompositeDisposable(super.onConnect())

        localConfigRepository.localConfigsUpdates()
            .map { configs ->
                val map = configs.asSequence()
                    .sortedBy { it.createdDateTime }
                    .groupBy { it.type }
                    .mapKeysTo(TreeMap()) { (type) -> Header(type) }

                // Capacity is configs plus headers plus the footer, so 3 configs of 2 types give
                // 6.
                ArrayList<LocalConfigListItem>(configs.count() + map.keys.size + 1).apply {
                    map.forEach { (header, configs) ->
                        add(header)
                        configs.forEach { add(convert(it)) }
                    }
                    add(Footer())
                }
            }
            .doOnNext { originListItems.compareAndSet(null, it) }
            .map { Effect.LoadLocalConfigSuccessful(it) }
            .subscribe(actions::onNext)
            .addTo(composite)

        Observable
            .merge(
                navigateToAddScreen(),
                navigateToEditScreen(),
                deleteConfig(),
                syncEnvAndExit(),
            )
            .subscribe()
            .addTo(composite)

        return composite
    }

    override fun reduce(action: LocalConfigAction, state: LocalConfigState): LocalConfigState {
        return when (action) {
            is Effect.LoadLocalConfigSuccessful -> state.copy(listItems = action.listItems)
            is Wish.OnItemDeleted -> {
                // Only Config rows with the id are removed, so a header whose group is now empty
                // stays until the next repository update.
                val newListItems = state.listItems.filterNot { it is LocalConfigListItem.Config && it.id == action.id }
                state.copy(listItems = newListItems)
            }
            Wish.OnAddPressed -> state
            // Shows the loading indicator while the possible env fetch runs before leaving.
            Wish.OnBackPressed -> state.copy(isLoadingVisible = true)
            is Wish.OnItemPressed -> state
        }
    }
}
