/*
 * Shows a filter menu button whose icon tells whether the filters, sort and minimum reward on the
 * available-tasks list still match their defaults, and which opens the filter and sort screen when
 * tapped. Its dependencies are injected once at construction from the worker component, if that
 * component exists. Without them, the icon never updates and a tap only runs the registered
 * listeners. onResume subscribes to three default-check streams and swaps the icon on the main
 * thread. onPause clears that subscription, so the two calls must be paired.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort

import android.content.Context
import android.view.View
import io.reactivex.functions.Function3
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.MenuButton
import javax.inject.Inject
import decimal.DecimalConverter
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AvailableFiltersSortButton(context: Context) : MenuButton(context) {

    @Inject
    lateinit var mainSmartRouter: MainSmartRouter
    @Inject
    lateinit var filtersSortInteractor: AvailableFiltersSortInteractor
    @Inject
    lateinit var workerPrefs: WorkerPrefs
    @Inject
    lateinit var experimentsInteractor: SyncExperimentsInteractor

    private val clickListeners: MutableList<View.OnClickListener> = mutableListOf()

    /**
     * Set only in init. When it is false the lateinit fields are never assigned, so every use of
     * them has to sit behind isDependenciesInjected().
     */
    private val isDependenciesInjected: Boolean

    /**
     * Holds the icon subscription and the navigation subscriptions. clear() in onPause keeps the
     * container usable for the next onResume, which dispose() would not.
     */
    private var subscriptions = CompositeDisposable()

    init {
        val workerComponent = DalvetoApplication.getInjectManager().workerComponent
        isDependenciesInjected = if (workerComponent != null) {
            workerComponent.inject(this)
            true
        } else {
            false
        }

        setImageResource(R.drawable.ic_filter_menu)
        // Registered listeners run first, in the order they were added, and navigation follows.
        setOnClickListener { view ->
            clickListeners.forEach { it.onClick(view) }
            navigateToFiltersSortScreen()
        }
    }

    fun addOnClickListener(listener: View.OnClickListener) {
        clickListeners.add(listener)
    }

    fun onResume() {
        // Each call adds a new subscription. Two resumes without an onPause between them would
        // leave two streams setting the icon.
        if (isDependenciesInjected()) {
            (isDefaultUpdates(experimentsInteractor.isPublicProjectLabelsEnabled())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { isDefault ->
                                setImageResource(resolveImageResouce(isDefault))
                            }).addTo(subscriptions)
        }
    }

    fun onPause() {
        subscriptions.clear()
    }

    // Emits true while filters, sort and minimum price all match their defaults
    private fun isDefaultUpdates(isProjectLabelsEnabled: Boolean): Observable<Boolean> {
        return if (!isDependenciesInjected()) {
            Observable.empty()
        } else {
            // combineLatest waits until each of the three sources has emitted once, so the icon
            // set in init stays until then. For example, filters true, sort true and price false
            // give false, which shows the edited icon.
            Observable.combineLatest(
                    areFiltersDefaultUpdates(isProjectLabelsEnabled),
                    isSortDefaultUpdates(),
                    isPriceDefaultUpdates(),
                    Function3<Boolean, Boolean, Boolean, Boolean> { t1, t2, t3 -> t1 && t2 && t3 })
                    .distinctUntilChanged()
        }
    }

    private fun isDependenciesInjected(): Boolean {
        if (!isDependenciesInjected) {
            Timber.d("Dependencies are not injected into the ${this::class.java.simpleName}")
        }
        return isDependenciesInjected
    }

    /**
     * The default sort is fetched once, and then each sort update is compared with it by identity
     * (===), not by equals.
     */
    private fun isSortDefaultUpdates(): Observable<Boolean> {
        return filtersSortInteractor.getDefaultSort()
                .flatMapObservable { defaultSort ->
                    filtersSortInteractor.getSortUpdates()
                            .map { currentSort -> defaultSort === currentSort }
                }
                .distinctUntilChanged()
    }

    /**
     * DecimalConverter.isDefault alone decides which reward counts as the default.
     */
    private fun isPriceDefaultUpdates(): Observable<Boolean> {
        return workerPrefs.minAssignmentRewardUpdates()
                .map { reward -> DecimalConverter.isDefault(reward) }
                .distinctUntilChanged()
    }

    /**
     * Each filters update is compared against the single default snapshot read at subscription
     * time.
     */
    private fun areFiltersDefaultUpdates(isProjectLabelsEnabled: Boolean): Observable<Boolean> {
        return filtersSortInteractor.getDefaultFilters()
                .flatMapObservable { defaultFilters ->
                    filtersSortInteractor.getFiltersUpdates()
                            .map { currentFilters ->
                                areFiltersEqual(defaultFilters, currentFilters, isProjectLabelsEnabled)
                            }
                }
                .distinctUntilChanged()
    }

    private fun areFiltersEqual(
            defaultFilters: AvailableFilters,
            currentFilters: AvailableFilters,
            isProjectLabelsEnabled: Boolean
    )
            : Boolean {
        if (defaultFilters.showTraining != currentFilters.showTraining) {
            return false
        }
        if (defaultFilters.showMapTasks != currentFilters.showMapTasks) {
            return false
        }
        if (defaultFilters.showIgnored != currentFilters.showIgnored) {
            return false
        }
        if (defaultFilters.showAdult != currentFilters.showAdult) {
            return false
        }
        if (defaultFilters.showPostAccepted != currentFilters.showPostAccepted) {
            return false
        }
        if (defaultFilters.showUnavailable != currentFilters.showUnavailable) {
            return false
        }
        // The requester-id collections are compared with equals, so it is their contents that must
        // match.
        if (defaultFilters.selectedRequesterIds != currentFilters.selectedRequesterIds) {
            return false
        }
        // Project classes only count when the labels flag is on. With it off, differing classes
        // still pass as default.
        if (isProjectLabelsEnabled && defaultFilters.selectedProjectClasses != currentFilters.selectedProjectClasses) {
            return false
        }
        return true
    }

    private fun resolveImageResouce(isAllDefaults: Boolean): Int {
        return if (isAllDefaults) R.drawable.ic_filter_menu else R.drawable.ic_filter_menu_edited
    }

    private fun navigateToFiltersSortScreen() {
        if (isDependenciesInjected()) {
            // The labels flag is read at click time and passed to the screen. The navigation is
            // delivered on the main thread and is dropped if onPause clears the subscriptions
            // first.
            Single.just(DalvetoScreen.AvailableFiltersSortScreen(experimentsInteractor.isPublicProjectLabelsEnabled()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                mainSmartRouter.navigateTo(it)
                            }.addTo(subscriptions)
        }
    }
}
