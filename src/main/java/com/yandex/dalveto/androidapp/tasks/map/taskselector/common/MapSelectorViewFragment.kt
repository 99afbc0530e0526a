/*
 * Hosts a map whose task-suite pins and bottom-sheet list are driven by a presenter of type P.
 * setupDependencies must run first because it creates the presenter. onCreateView then wraps the
 * map root in a FrameLayout and adds loading views and the bottom sheet. onViewCreated wires error
 * handling, tooltips, the sheet behavior, the prefetching view pool and the list, then hands the
 * presenter a region supplier once the map view is ready. Pin add, remove and repaint requests
 * resolve pin objects on a pins executor, keep the shared `pins` list in step, and push commands
 * into a relay. onMapReady drains that relay onto the map in paced batches. Every subscription
 * lives in one composite, which is cleared in onDestroyView.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.adapterdelegates.delegationAdapter
import com.yandex.crowd.core.adapterdelegates.setupDefaults
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.DisengageableBehavior
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview.MaterialSearchView
import com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api.PrefetchRecycledViewPool
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.support.hints.MapTooltipsManager
import com.yandex.dalveto.androidapp.support.hints.StandardHintController
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.ControlClickEvent
import com.yandex.dalveto.androidapp.tasks.map.MapView
import com.yandex.dalveto.androidapp.tasks.map.ReallyCameraPositionChangedListener
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfoSupplier
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel
import com.yandex.dalveto.androidapp.tasks.map.listadapter.PaddingItemDecoration
import com.yandex.dalveto.androidapp.tasks.map.listadapter.RecyclerViewWithHeightConsumer
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePin
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinData
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapLoadingItemAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskArrowAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskHeaderAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskItemAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskSearchItemAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.map.taskselector.ListManagerInitValues
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskViewImpl
import com.yandex.dalveto.androidapp.utils.AppExecutors
import com.yandex.dalveto.androidapp.utils.KeyboardUtils
import com.yandex.dalveto.androidapp.utils.task.InstructionSource
import openmaps.MapDeeplinks
import com.yandex.crowd.core.adapterdelegates.DefaultAdapterDelegate
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.mapkit.geometry.Point as GeoPoint
import mapmodel.ScreenPoint
import com.yandex.crowd.core.ui.view.LoadingView as AppBarNotification
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import mapfragment.MapFragment as MapViewFragment2
import mapview.MapView2
import com.yandex.dalveto.androidapp.retention.RetentionEvent
import com.yandex.dalveto.androidapp.retention.RetentionEventReporter
import timber.log.Timber
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as ToastMessages
import delegates.unsafeLazy
import views.setVisible
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

abstract class MapSelectorViewFragment<P : MapSelectorPresenter> : MapViewFragment(), MapSelectorView,
        MaterialSearchView.SearchViewListener, MaterialSearchView.OnQueryTextListener {

    /**
     * Holds the injected collaborators. The getters below only return useful values after
     * setupDependencies has called setup on it.
     */
    private val dependendencies: MapSelectorViewFragmentDependendencies = MapSelectorViewFragmentDependendencies()

    /**
     * Assigned in addBottomSheet. The cast there needs the inflated sheet layout to declare a
     * DisengageableBehavior.
     */
    private lateinit var behavior: DisengageableBehavior<View>
    private var searchView: MaterialSearchView? = null
    private lateinit var searchMenuItem: MenuItem
    /**
     * Remembers the last requested search-button visibility, so that initActionBar can apply it to
     * a menu item that is created later.
     */
    private var initializedSearchViewVisibile: Boolean = false
    private lateinit var loadingViewSwitcher: LoadingViewSwitcher
    private lateinit var errorsView: SimpleStandardErrorsView
    private lateinit var errorHandlers: StandardErrorHandlers
    private lateinit var loadingView: LoadingView
    private lateinit var transparentBackgroundLoadingView: LoadingView

    /**
     * Set only in setupDependencies. Read it through `presenter`, which fails fast when this is
     * still null.
     */
    private var _presenter: P? = null

    private lateinit var viewPool: PrefetchRecycledViewPool

    /**
     * One composite for all Rx work tied to the view. onDestroyView clears it rather than
     * disposing it, so the same composite can be reused if the view is created again.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Kept so that each onResume can drop the previous height subscription before adding a new
     * one.
     */
    private var resizeSubscription: Disposable? = null

    /**
     * True from the moment showList starts a transition until the sheet reports any state other
     * than SETTLING.
     */
    private var isAnimationPending: Boolean = false

    /**
     * The pins currently on the map. Removals and repaints look up pins by their data in this
     * list, so it must stay in step with what the map shows.
     */
    private val pins: MutableList<TaskSuitePin<out TaskSuitePinData>> = ArrayList()
    /**
     * Holds one padding decoration per list mode. initListAdapterModes fills only SEARCH and
     * DEFAULT.
     */
    private val decorators: EnumMap<MapListModel.Mode, PaddingItemDecoration> =
            EnumMap<MapListModel.Mode, PaddingItemDecoration>(
                    MapListModel.Mode::class.java
            )
    private lateinit var sheetBehaviorLayout: View
    private lateinit var emptySearchResultLayout: View
    private lateinit var recyclerView: RecyclerViewWithHeightConsumer
    private lateinit var mapTooltipsManager: MapTooltipsManager

    /**
     * A BehaviorSubject, so a late subscriber still receives the most recent adapter-change
     * signal.
     */
    private val adapterUpdates = BehaviorSubject.create<Unit>()
    /**
     * Carries pin batches from the three pin methods to the paced consumer set up in onMapReady.
     */
    private val pinUpdateCommands = PublishRelay.create<PinUpdateCommand>()
    private val controlClickEvents = PublishRelay.create<ControlClickEvent>()

    /**
     * Pin creation and lookup in addPinsToMap, removePinsFromMap and repaintPinsOnMap run on this
     * executor rather than the main thread.
     */
    private val pinsUpdateSingleScheduler = Schedulers.from(AppExecutors.getMapPinsExecutor())
    /**
     * Throws IllegalArgumentException when accessed before setupDependencies has created the
     * presenter.
     */
    protected val presenter: P
        get() = _presenter ?: throw IllegalArgumentException("presenter was not initalized yet")

    /**
     * Resolved on first use, which needs an attached context. It is the pin size handed to
     * RegionVisibilityInfoSupplier.
     */
    private val mapPinSize: Float by unsafeLazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.XL).toFloat()
    }

    /**
     * Horizontal offset and divider half-height for the search-mode padding decoration.
     */
    private val searchPaddingItemDecorationValues: ListManagerInitValues.OffsetHalfHeightPair by unsafeLazy {
        ListManagerInitValues.OffsetHalfHeightPair(
                requireContext().resources.getDimensionPixelSize(R.dimen.list_view_horizontal_padding),
                requireContext().resources.getDimensionPixelSize(R.dimen.search_list_divider_height)
        )
    }

    /**
     * Same pairing as the search values, but uses the card divider dimension for default mode.
     */
    private val defaultPaddingItemDecorationValues: ListManagerInitValues.OffsetHalfHeightPair by unsafeLazy {
        ListManagerInitValues.OffsetHalfHeightPair(
                requireContext().resources.getDimensionPixelSize(R.dimen.list_view_horizontal_padding),
                requireContext().resources.getDimensionPixelSize(R.dimen.cardview_divider_negative)
        )
    }

    private val cardCornerRadius: Int by unsafeLazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.cardview_corner_radius)
    }

    /**
     * These view-type ids are used both to register adapter delegates in initList and to set
     * prefetch counts in initListAdapterModes. The two sets must match.
     */
    private val arrowViewType = 1
    private val headerViewType = 2
    private val itemViewType = 3
    private val loadingViewType = 4
    private val searchViewType = 5

    protected abstract fun createPresenter(workerComponent: WorkerComponent): P

    private val mapDeeplinks: MapDeeplinks
        get() {
            return dependendencies.mapDeeplinks
        }

    private val tooltipsInteractor: TooltipsInteractor
        get() {
            return dependendencies.tooltipsInteractor
        }

    /**
     * Height of the fragment's root view. requireView throws when there is no view.
     */
    private val height: Int
        get() = requireView().height

    /**
     * Valid only after initList has installed the delegation adapter. Before that the cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter: DelegationAdapter<DiffItem>
        get() = recyclerView.adapter as DelegationAdapter<DiffItem>

    // Blocks touches in a narrow strip along the start edge of the screen
    fun addTouchInterceptView() {
        // The view consumes every touch, because its listener returns true. Added last to the root
        // FrameLayout, it sits above the map, so touches in this strip never reach the map.
        val v = View(context)

        v.setOnTouchListener { _, _ -> true }

        // The width converts TOUCH_INTECEPT_AREA_WIDTH dp to pixels, for example 20 dp at density
        // 2.75 gives 55 px. The height matches the parent and the gravity pins the strip to the
        // start edge.
        val layoutParams = FrameLayout.LayoutParams(

                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, TOUCH_INTECEPT_AREA_WIDTH, requireContext().resources.displayMetrics
                ).toInt(),

                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.START
        )

        viewAsRoot(requireView()).addView(v, layoutParams)
    }

    override fun setupDependencies(workerComponent: WorkerComponent) {
        super.setupDependencies(workerComponent)

        // Creating the presenter here makes every later `presenter` access valid. The lifecycle
        // methods below all depend on this having happened.
        _presenter = createPresenter(workerComponent)

        dependendencies.setup(workerComponent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The switcher and errorsView must be set before any create*View factory runs, because
        // ReturnToActive, Submit and CreateTask views take them as arguments.
        loadingViewSwitcher = LoadingViewSwitcher(loadingView)
        SimpleStandardErrorsView.createNotNull(this).let { standardErrorsView ->
            errorsView = standardErrorsView
            errorHandlers = StandardErrorHandlers(standardErrorsView)
        }

        val hintController = StandardHintController(tooltipsInteractor)
        // The tooltips manager gets a read-only view of the control clicks, such as zoom-out, that
        // this fragment emits.
        mapTooltipsManager = MapTooltipsManager(this, hintController, controlClickEvents.hide())

        presenter.initActions()

        initBehavior()

        // The view pool must exist before initList, which installs it on the RecyclerView and
        // registers prefetch counts with it.
        initViewPool()
        initList()

        presenter.onViewCreated()

        // Switches to the main thread before the listeners are added and the presenter is
        // notified.
        val mapViewObservable = initializationRx()
                .observeOn(AndroidSchedulers.mainThread())

        // When the map view arrives, camera and tap listeners are attached first. The view is then
        // wrapped with the pin size into a region supplier for the presenter. There is no error
        // handler here.
        mapViewObservable.doOnSuccess { addAutoDisposeMapViewListeners(it) }
                        .map { mapView ->
                            RegionVisibilityInfoSupplier(
                                    mapView,
                                    mapPinSize
                            )
                        }.subscribeBy(
                onSuccess = { supplier: RegionVisibilityInfoSupplier -> presenter.onRegionSupplierInitialized(supplier) }
        ).let {
            // Tied to the view lifecycle, so a pending map initialization is dropped in
            // onDestroyView.
            it.addTo(subscriptions)
        }
    }

    private fun addAutoDisposeMapViewListeners(mapView: MapView) {
        // Every camera change that the wrapper lets through becomes a presenter callback. The
        // auto-dispose registration leaves detaching to the map view.
        mapView.addAutoDisposeCameraListener(
                ReallyCameraPositionChangedListener(
                        { presenter.onCameraPositionChanged() },
                        true
                )
        )
        mapView.addAutoDisposeTapListener(object : MapViewFragment.TapListener() {
            override fun onMapTap(point: GeoPoint) {
                // Any tap on the map is reported without the tapped point.
                presenter.onMapTap()
            }
        })
    }

    override fun onDestroyView() {
        // The pool is stopped before the presenter and subscriptions are torn down. Clearing
        // `pins` afterwards means no stale pin objects are found by data on a later view.
        viewPool.terminate()
        presenter.onViewDestroyed()
        subscriptions.clear()
        pins.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Reports the list's requested height together with the root view height, so the presenter
        // can size the sheet.
        val resizeObservable = recyclerView.requestHeightObservable()
                .observeOn(AndroidSchedulers.mainThread())

        // CompositeDisposable.remove also disposes, so repeated onResume calls never leave more
        // than one active height subscription.
        resizeSubscription?.let { subscriptions.remove(it) }
        resizeObservable.subscribeBy(
                onError = { error: Throwable -> Timber.e(error) },
                onNext = { listHeight: Int -> presenter.onListSizeChanged(height, listHeight) }
        ).let {
            resizeSubscription = it
            it.addTo(subscriptions)
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the presenter react to rotation and other configuration changes that do not
        // recreate the view.
        presenter.onViewConfigurationChanged()
    }

    override fun onMapReady(map: MapView2, mapFragment: MapViewFragment2) {
        super.onMapReady(map, mapFragment)

        // concatMap processes commands strictly one after another, so a removal issued after an
        // addition waits until every added pin has been applied.
        pinUpdateCommands

                // pins of a command are applied two at a time, one pair every 24 ms
                .concatMap { command ->

                    Observable.zip(
                            Observable.fromIterable(command.pins).buffer(2),
                            Observable.interval(24L, TimeUnit.MILLISECONDS),
                            { pinsBatch: List<TaskSuitePin<*>>, _: Long ->
                                Runnable {
                                    // Each batch is wrapped as a Runnable and executed on the main
                                    // thread after observeOn. REPAINT_PINS repaints one pin per
                                    // call.
                                    pinsBatch.forEach { pin ->
                                        when (command.commandType) {
                                            PinUpdateCommand.CommandType.ADD_PINS -> this.addPin(pin)
                                            PinUpdateCommand.CommandType.REMOVE_PINS -> this.removePin(pin)
                                            PinUpdateCommand.CommandType.REPAINT_PINS -> this.repaintPins(listOf(pin))
                                        }
                                    }
                                }
                            }
                    )

                }
                .observeOn(AndroidSchedulers.mainThread())
                .let { intervalUpdatesObservable ->

                    intervalUpdatesObservable.subscribeBy(
                            onError = { error: Throwable -> Timber.e(error) },
                            onNext = { update: Runnable -> update.run() }
                    )
                            .let {
                                it.addTo(subscriptions)
                            }
                }
    }

    override fun onSearchViewClosed() {
        // Closing the search view is reported to the presenter as a collapse of the search action.
        presenter.onSearchActionCollapse()
    }

    override fun onSearchViewShown() {
        presenter.onSearchClicked()
    }

    /**
     * The presenter decides whether the text change counts as handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        return presenter.onQueryTextChange(newText)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returns false so the submit is not reported as consumed. Queries reach the presenter
        // only through onQueryTextChange.
        return false
    }

    fun onBackPressed(): Boolean {
        // Returns the presenter's answer, so the host knows whether back was consumed here.
        return presenter.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root from the map fragment must be a FrameLayout. Children added later draw above
        // earlier ones, so the bottom sheet sits over both loading views.
        return viewAsRoot(super.onCreateView(inflater, container, savedInstanceState))

                .also {
                    addLoadingView(it)
                    addBottomSheet(it)
                }
    }

    override fun onZoomOutClick() {
        super.onZoomOutClick()
        // Forwarded so the tooltips manager can react to zoom-out use.
        controlClickEvents.accept(ControlClickEvent.ZOOM_OUT)
    }

    override fun onStop() {
        super.onStop()
        // Lets the tooltips manager know the screen is no longer visible.
        mapTooltipsManager.onScreenLeft()
    }

    private fun viewAsRoot(view: View?): FrameLayout {
        // Unchecked cast. It throws ClassCastException for any other root type.
        return view as FrameLayout
    }

    private fun addLoadingView(root: FrameLayout) {
        loadingView = LoadingView(requireContext(), null)
        root.addView(loadingView)
        // The transparent-background instance is exposed as loadingIndicator. The plain instance
        // backs loadingViewSwitcher.
        transparentBackgroundLoadingView = LoadingView.createInstanceWithTransparentBackground(requireContext())
        root.addView(transparentBackgroundLoadingView)
    }

    private fun addBottomSheet(root: FrameLayout) {
        // Inflated without attaching and then added explicitly, so it receives the FrameLayout's
        // layout params. The behavior lookup needs the sheet layout to be a child of a
        // coordinator-style parent that carries the behavior.
        layoutInflater.inflate(R.layout.bottom_sheet_list_view, root, false).also {
            root.addView(it)
            sheetBehaviorLayout = it.findViewById(R.id.bottom_sheet_layout)
            @Suppress("UNCHECKED_CAST")
            behavior = BottomSheetBehavior.from(sheetBehaviorLayout) as DisengageableBehavior<View>

            emptySearchResultLayout = it.findViewById(R.id.empty_text)
            recyclerView = it.findViewById(R.id.list_view_bottom_sheet)
        }
    }

    private fun initBehavior() {
        // The sheet is hideable and skips the collapsed state on the way down, and it starts
        // hidden. It first appears when showList requests COLLAPSED.
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // SETTLING means the transition is still running. Any other state ends it,
                // including a user drag.
                if (newState != BottomSheetBehavior.STATE_SETTLING) {
                    isAnimationPending = false
                }
                // Every state change, SETTLING included, is forwarded to the presenter.
                presenter.onBehaviorStateChanged(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun buildListInitValues(): ListManagerInitValues {
        // Collects the padding pairs for both modes and the card radius that initList and
        // initListAdapterModes read back.
        return ListManagerInitValues.Builder()
                .putDefault(defaultPaddingItemDecorationValues)
                .putSearch(searchPaddingItemDecorationValues)
                .putRadius(cardCornerRadius)
                .build()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initList() {
        val listVerticalPadding =
            requireContext().resources.getDimensionPixelSize(R.dimen.list_view_vertical_padding)

        recyclerView.layoutManager = LinearLayoutManager(context)
        // With clipToPadding off, items can scroll through the vertical padding instead of being
        // cut at it.
        recyclerView.clipToPadding = false
        recyclerView.setPadding(0, listVerticalPadding, 0, listVerticalPadding)
        // Hides the keyboard on any touch. Returning false lets the RecyclerView still handle
        // scrolling and clicks.
        recyclerView.setOnTouchListener { v, _ ->
            KeyboardUtils.hideKeyboardSafe(context, v)
            false
        }

        recyclerView.setRecycledViewPool(viewPool)
        // Removing the item animator means submitted list changes appear without change
        // animations.
        recyclerView.itemAnimator = null

        val listInitValues = buildListInitValues()

        recyclerView.adapter = delegationAdapter {
            setupDefaults()

            // Registered without an explicit view type, unlike the five delegates below, whose ids
            // must match the prefetch ids.
            add(DefaultAdapterDelegate())

            addDelegate(
                MapTaskSearchItemAdapterDelegate(callbacks = presenter),
                searchViewType
            )

            addDelegate(
                MapTaskArrowAdapterDelegate(),
                arrowViewType
            )

            // The header delegate takes the presenter's action objects directly, so those actions
            // must be available when the list is built.
            addDelegate(
                MapTaskHeaderAdapterDelegate(
                    previewTaskAction = presenter.previewTaskAction(),
                    showInstructionAction = presenter.showInstructionAction()
                ),
                headerViewType
            )

            addDelegate(
                MapTaskItemAdapterDelegate(
                    callbacks = presenter,
                    cornerRaduis = listInitValues.cardCornerRadius.toFloat()
                ),
                itemViewType
            )

            addDelegate(
                MapLoadingItemAdapterDelegate(),
                loadingViewType
            )
        }

        initListAdapterModes(listInitValues)
    }

    private fun initViewPool() {

        // start begins prefetching, and the listener only logs what was prefetched.
        viewPool = PrefetchRecycledViewPool(requireContext()).apply {
            setListener {
                Timber.d("Map views prefetched: %s", it)
            }
            start()
        }
    }

    private fun initListAdapterModes(listInitValues: ListManagerInitValues) {
        // Only SEARCH and DEFAULT are filled. setListAdapterAndDecoration uses getValue, which
        // throws NoSuchElementException for any other mode.
        decorators.apply {
            put(
                MapListModel.Mode.SEARCH,
                PaddingItemDecoration(
                    listInitValues.getSearchModeValues()
                )
            )

            put(
                MapListModel.Mode.DEFAULT,
                PaddingItemDecoration(
                    listInitValues.getDefauiltModeValues()
                )
            )
        }

        // Prefetch targets are 1 arrow, 2 headers, 4 items, 1 loading row and 3 search rows, 11
        // views in all. They are built with the adapter's own onCreateViewHolder, so initList must
        // have set the adapter first.
        viewPool.setPrefetchedViewsCount(
            arrowViewType, 1, adapter::onCreateViewHolder
        )

        viewPool.setPrefetchedViewsCount(
            headerViewType, 2, adapter::onCreateViewHolder
        )

        viewPool.setPrefetchedViewsCount(
            itemViewType, 4, adapter::onCreateViewHolder
        )

        viewPool.setPrefetchedViewsCount(
            loadingViewType, 1, adapter::onCreateViewHolder
        )

        viewPool.setPrefetchedViewsCount(
            searchViewType, 3, adapter::onCreateViewHolder
        )
    }

    /**
     * The create*View factories below each build a fresh action view bound to the current context.
     * Several reuse the switcher, errorsView and dependencies assigned earlier.
     */
    override fun createGetDirectionsView(): GetDirectionsView {
        return GetDirectionsViewImpl(mapDeeplinks, requireContext())
    }

    override fun createShowInsctructionsView(): ShowInstructionView {
        return ShowInstructionViewImpl(requireContext(), InstructionSource.MAP)
    }

    override fun createPreviewTaskView(): PreviewTaskView {
        return PreviewTaskViewImpl(requireContext())
    }

    override fun createResumeTaskView(): ResumeTaskView {
        // The presenter's onContinuousScreenOpened is passed as a callback to the resume view.
        return ResumeTaskViewImpl(
                requireContext(),
                dependendencies.syncExperimentsInteractor,
                dependendencies.commonTaskDerivedDataResolver,
                dependendencies.webRouter,
                presenter::onContinuousScreenOpened
        )
    }

    override fun createReturnToActiveView(): ReturnToActiveView {
        return ReturnToActiveViewImpl(
                requireContext(),
                loadingViewSwitcher,
                errorsView
        )
    }

    override fun createSubmitTaskView(): SubmitTaskView {
        return SubmitTaskViewImpl(context = requireContext(), longRunningActionListener = loadingViewSwitcher, errorsView = errorsView)
    }

    override fun createTakeTaskView(): TakeTaskView {
        return TakeTaskViewImpl(
                requireContext(),
                dependendencies.syncExperimentsInteractor,
                dependendencies.commonTaskDerivedDataResolver,
                dependendencies.webRouter,
                presenter::onContinuousScreenOpened
        )
    }

    override fun createCreateTaskView(): CreateTaskView {
        // Passes the child fragment manager, so any fragments this view shows belong to this
        // fragment.
        return CreateTaskViewImpl(
            context = requireContext(),
            longRunningActionListener = loadingViewSwitcher,
            fragmentManager = childFragmentManager,
            errorsView = errorsView,
            isMapTask = true
        )
    }

    override fun createReserveTaskView(): ReserveTaskView {
        return ReserveTaskViewImpl(requireContext())
    }

    override fun showWorkerBlockedMessage() {
        ToastMessages.show(requireContext(), R.string.blocked_error_title)
    }

    override fun showList() {
        // A transition is pending only when the sheet is not already collapsed. The callback
        // clears the flag once the sheet settles.
        isAnimationPending = behavior.state != BottomSheetBehavior.STATE_COLLAPSED
        setBehaviorState(BottomSheetBehavior.STATE_COLLAPSED)
        // Reports the retention event on every call, not only the first.
        RetentionEventReporter.from(requireContext()).report(RetentionEvent.FIRST_PIN_TASKS_VIEW)
    }

    override fun initActionBar(searchMenuItem: MenuItem, searchView: MaterialSearchView) {
        this.searchMenuItem = searchMenuItem
        this.searchView = searchView
        // This fragment receives both query and open/close events, which it forwards to the
        // presenter.
        searchView.setOnQueryTextListener(this)
        searchView.setOnSearchViewListener(this)

        // Applies any visibility that was requested before the menu item existed.
        setSearchButtonVisibility(initializedSearchViewVisibile)

        presenter.onActionBarCreated()
    }

    override fun hideList() {
        setBehaviorState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Centers the camera on the world point for an adjusted screen position. The lambda takes the
     * pin's screen point and moves y down by 3/8 of the root height, for example 600 px for a 1600
     * px view.
     */
    override fun centralizeOnPin(point: GeoPoint) {
        move(mapWorldPointUsingScreenPoint(point) { screenPoint ->
            screenPoint.x
                    .let { x ->
                        screenPoint.y
                                .let { y ->
                                    ScreenPoint(
                                            x,
                                            y + height * 3 / 8f
                                    )
                                }
                    }
        })
    }

    override fun collapseSearchActionView(): Boolean {
        val searchView = this.searchView
        // Returns true only when an open search view was closed, so callers can treat the request
        // as consumed.
        if (searchView != null && searchView.isSearchOpen) {
            searchView.closeSearch()
            return true
        }
        return false
    }

    /**
     * HIDDEN, DRAGGING and SETTLING all count as not shown.
     */
    override val isListShown: Boolean get() {
        val state = behavior.state
        return state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun repaintPinsOnMap(toRepaint: List<TaskSuitePinData>) {
        // Data with no matching pin is dropped by the lookup, and only the pins found are
        // repainted. The `pins` list is left unchanged.
        Observable.fromIterable(toRepaint)
                .subscribeOn(pinsUpdateSingleScheduler)
                .concatMap {
                    findPinWithEqualData(pins, it)
                }
                .toList()
                .let { uiProjectionsToUpdateObservable ->

                    uiProjectionsToUpdateObservable.subscribeBy(
                            onError = { error: Throwable -> Timber.e(error) },
                            onSuccess = { pins: List<TaskSuitePin<out TaskSuitePinData>> ->
                                pinUpdateCommands.accept(PinUpdateCommand(PinUpdateCommand.CommandType.REPAINT_PINS, pins))
                            }
                    )
                            .let {
                                it.addTo(subscriptions)
                            }

                }
    }

    override fun prepareForGeoPush() {
        presenter.prepareForGeoPush()
    }

    override fun setDraggableBehavior(draggable: Boolean) {
        behavior.setDraggableState(draggable)
    }

    /**
     * Needs initActionBar to have set searchMenuItem first. Otherwise the lateinit access throws,
     * which applies to setItemsState too.
     */
    private fun setSearchButtonVisibility(visibility: Boolean) {
        searchMenuItem.isVisible = visibility
        initializedSearchViewVisibile = visibility
    }

    override fun removePinsFromMap(toRemove: List<TaskSuitePinData>) {
        // Only pins found by data are removed. The success callback runs on the pins executor,
        // because nothing follows with observeOn, and it updates `pins` before queuing the
        // removal.
        Observable.fromIterable(toRemove)
                .subscribeOn(pinsUpdateSingleScheduler)
                .concatMap {
                    findPinWithEqualData(
                            pins,
                            it
                    )
                }
                .toList()
                .let { uiProjectionsToUpdateObservable ->

                    uiProjectionsToUpdateObservable.subscribeBy(
                            onError = { error: Throwable -> Timber.e(error) },
                            onSuccess = { pins: List<TaskSuitePin<out TaskSuitePinData>> ->
                                this.pins.removeAll(pins)
                                pinUpdateCommands.accept(PinUpdateCommand(PinUpdateCommand.CommandType.REMOVE_PINS, pins))
                            }
                    )
                            .let {
                                it.addTo(subscriptions)
                            }

                }
    }

    override fun adapterUpdates(): Observable<Unit> {
        // hide keeps callers from casting back to the subject and emitting into it.
        return adapterUpdates.hide()
    }

    override val loadingIndicator: AppBarNotification get() {
        // Exposes the transparent loading view added in addLoadingView.
        return transparentBackgroundLoadingView
    }

    override fun addPinsToMap(toAdd: List<TaskSuitePinData>) {
        // Each pin is created on the pins executor with this fragment's context, then added to
        // `pins` and queued for paced drawing. All pins of one call travel in a single command.
        Observable.fromIterable(toAdd)
                .subscribeOn(pinsUpdateSingleScheduler)
                .map {
                    it.createPin(
                            requireContext(),
                            this@MapSelectorViewFragment
                    )
                }
                .toList()
                .let { uiProjectionsToUpdateObservable ->

                    uiProjectionsToUpdateObservable.subscribeBy(
                            onError = { error: Throwable -> Timber.e(error) },
                            onSuccess = { pins: List<TaskSuitePin<out TaskSuitePinData>> ->

                                this.pins.addAll(pins)
                                pinUpdateCommands.accept(PinUpdateCommand(PinUpdateCommand.CommandType.ADD_PINS, pins))

                            }
                    )
                            .let {
                                it.addTo(subscriptions)
                            }
                }
    }

    override fun showZoomHint(shouldShow: Boolean) {
        // Hint placement is anchored to the zoom button, as is the geo-push hint below.
        mapTooltipsManager.showZoomHint(zoomButton, shouldShow)
    }

    override fun hideZoomHint() {
        mapTooltipsManager.hideZoomHint()
    }

    override fun showGeoPushHint(shouldShow: Boolean) {
        mapTooltipsManager.showGeoPushHint(zoomButton, shouldShow)
    }

    override fun showTaskSuiteSelectErrorToast(exception: ErrorEvent) {
        // Both selection and update errors go to the generic unknown-error handler.
        errorHandlers.handleUnknown(exception)
    }

    override fun showUpdateErrorToast(exception: ErrorEvent) {
        errorHandlers.handleUnknown(exception)
    }

    override fun showUpdateErrorNoConnectionNotification() {
        // The three connection notices differ only in message. Clicking any of them reports the
        // click to the presenter.
        showAppBarNotification(R.string.error_no_connection) { presenter.onAppBarNotificationClicked(it) }
    }

    override fun showUpdateErrorNoSecureConnectionNotification() {
        showAppBarNotification(R.string.sert_path_exeption_message) { presenter.onAppBarNotificationClicked(it) }
    }

    override fun showUpdateErrorNoServerConnectionNotification() {
        showAppBarNotification(R.string.error_no_server_connection) { presenter.onAppBarNotificationClicked(it) }
    }

    override fun removeUpdateErrorNotification() {
        removeAppBarNotification()
    }

    override val isBottomSheetLayoutFullscreen: Boolean get() {
        // A height of 0 means the sheet is not laid out yet, so the result is false. Otherwise a
        // top edge below 0.0001 px counts as reaching the top.
        if (sheetBehaviorLayout.height > 0) {
            return sheetBehaviorLayout.y < 0.0001
        }

        return false
    }

    override fun populateAdapter(items: List<DiffItem>, isSearch: Boolean) {
        emptySearchResultLayout.setVisible(!isSearch)
        // Replaces the whole list, and the delegates choose row types from each item.
        adapter.submitList(items)
    }

    private fun setBehaviorState(newState: Int) {
        behavior.state = newState
    }

    override val isListShowAnimationPending: Boolean get() {
        return isAnimationPending
    }

    private fun removeAllDecorationsFromRecyclerView() {
        // Always removes index 0, because the remaining decorations shift down after each removal,
        // until none are left.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.getItemDecorationAt(0).also {
                recyclerView.removeItemDecoration(it)
            }
        }
    }

    override fun setItemsState(itemAppeared: Boolean, replaced: Boolean) {
        // Search visibility follows whether items appeared. When the items were replaced, an open
        // search is also closed.
        setSearchButtonVisibility(itemAppeared)
        if (replaced) {
            collapseSearchActionView()
        }
    }

    override fun setListAdapterAndDecoration(newAdapterMode: MapListModel.Mode) {

        removeAllDecorationsFromRecyclerView()
        // The adapter-change signal is sent after the old decorations are removed but before the
        // new one is added.
        adapterUpdates.onNext(Unit)

        recyclerView.addItemDecoration(
            decorators.getValue(newAdapterMode)
        )
        // Forces offsets to be recomputed for rows that are already laid out.
        recyclerView.invalidateItemDecorations()
    }

    override fun updateListLayoutHeight(newHeight: Int) {
        // The peek height is the sheet's visible height in the collapsed state.
        behavior.peekHeight = newHeight
    }

    private fun findPinWithEqualData(
            uiPins: Iterable<TaskSuitePin<out TaskSuitePinData>>,
            pinData: TaskSuitePinData
    ): Observable<TaskSuitePin<out TaskSuitePinData>> {
        // A linear scan that returns the first pin whose data is equal, or an empty Observable.
        // With duplicate data, only the first pin is ever matched.
        uiPins.forEach {
            if (it.data == pinData) {
                return Observable.just(it)
            }
        }

        return Observable.empty()
    }

    /**
     * One batch of pins plus the operation that onMapReady applies to each of them.
     */
    private class PinUpdateCommand(
            val commandType: CommandType,
            val pins: List<TaskSuitePin<*>>
    ) {
        enum class CommandType {
            ADD_PINS,
            REMOVE_PINS,
            REPAINT_PINS
        }
    }

    companion object {
        /**
         * Width in dp of the strip added by addTouchInterceptView.
         */
        private const val TOUCH_INTECEPT_AREA_WIDTH = 20f
    }
}
