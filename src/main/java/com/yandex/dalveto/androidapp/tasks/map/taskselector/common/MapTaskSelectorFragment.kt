/*
 * Shows tasks on a map by hosting one child selector fragment, either the available or the
 * reserved kind, chosen from the MapTasksSource argument. Back presses, camera moves, search and
 * location permission requests are passed on to that child. getNewInstance packs every setting
 * into the arguments bundle. onCreate copies the initial camera target from it only on first
 * creation, and onViewCreated reuses or replaces the child in R.id.container and then applies that
 * target after the commit. Calls through requireSelectorFragment need onViewCreated to have run
 * first. Across the lifecycle the fragment tracks the map entrance once, stores the tracking
 * source on resume, and keeps the geo notifications presenter attached only between start and
 * stop.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.drawerlayout.widget.DrawerLayout
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.MainContentFragment
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview.MaterialSearchView
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsComponent
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoLocationPermissionRequester
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoNotificationsPresenter
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.MenuButton
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorFragment
import com.yandex.dalveto.androidapp.tasks.reserved.taskselector.MapReservedSelectorFragment
import com.yandex.dalveto.androidapp.utils.SavedStateUtils
import com.yandex.dalveto.androidapp.utils.task.Source
import com.yandex.dalveto.androidapp.utils.task.TaskTracker
import reporting.ErrorReporter

/**
 * Serves as the permission requester for the geo notifications module built in
 * setupWithInjections, and as a DialogHolder through activeDialog.
 */
class MapTaskSelectorFragment : MainContentFragment(), BackPressHandler, DialogHolder,
        MapGeoLocationPermissionRequester {

    override var activeDialog: DalvetoDialog? = null

    companion object {

        const val MAP_FILTER_ID = 2
        const val MAP_FILTER_ORDER = 1
        const val MAP_FILTER_GROUP = 2

        private const val ARG_USER_POSITION = "move_to_user_position"

        private const val ARG_ZOOM = "zoom"

        private const val ARG_TASKS_SOURCE = "tasks_source"

        private const val ARG_TRACK_SOURCE = "track_source"

        private const val ARG_TITLE = "title"

        private const val ARG_SHOW_LIST_BUTTON = "show_list_button"

        private const val ARG_POOL_IDS = "pool_ids"

        private const val ARG_KEEP_POOL_SELECTION_CONTEXT = "keep_pool_selection_context"

        private const val ARG_OPEN_AT_USER_POSITION = "open_at_user_position"

        private const val ARG_PROJECT_ID = "project_id"

        /**
         * Id, order and group of the task list button item that onCreateOptionsMenu adds with an
         * empty title.
         */
        private const val TASK_LIST_ID = 1
        private const val TASK_LIST_ORDER = 2
        private const val TASK_LIST_GROUP = 1

        /**
         * Saved-state key that keeps the entrance from being tracked again after the fragment is
         * recreated.
         */
        private const val KEY_ENTERANCE_REPORTED = "enterance_reported"

        /**
         * JvmOverloads generates Java overloads for the trailing defaults. A null zoom is stored
         * as NaN, and projectId -1 is read back with the same default. A null title makes getTitle
         * fall back to a per-source string, and null poolIds become an empty array in poolIds().
         */
        @JvmStatic
        @JvmOverloads
        fun getNewInstance(tasksSource: MapTasksSource,
                           trackSource: Source,
                           title: String? = null,
                           showListFab: Boolean = false,
                           poolIds: LongArray? = null,
                           position: Position? = null,
                           keepPoolSelectionContext: Boolean = false,
                           zoom: Float? = null,
                           openAtUserposition: Boolean = false,
                           projectId: Long = -1L): MapTaskSelectorFragment {
            val mapFragment = MapTaskSelectorFragment()
            val args = Bundle()
            args.putSerializable(ARG_TASKS_SOURCE, tasksSource)
            args.putSerializable(ARG_TRACK_SOURCE, trackSource)
            args.putString(ARG_TITLE, title)
            args.putBoolean(ARG_SHOW_LIST_BUTTON, showListFab)
            args.putLongArray(ARG_POOL_IDS, poolIds)
            args.putParcelable(ARG_USER_POSITION, position)
            // NaN marks an absent zoom
            args.putFloat(ARG_ZOOM, zoom ?: Float.NaN)

            args.putBoolean(ARG_KEEP_POOL_SELECTION_CONTEXT, keepPoolSelectionContext)
            args.putBoolean(ARG_OPEN_AT_USER_POSITION, openAtUserposition)
            args.putLong(ARG_PROJECT_ID, projectId)

            mapFragment.arguments = args

            return mapFragment
        }
    }

    /**
     * Initial camera target, filled only when onCreate runs without saved state. onViewCreated
     * uses it only when it had to create a new selector fragment.
     */
    private var zoomToShow: Float? = null
    private var userPositionToShow: Position? = null

    private var showUserLocation: Boolean = false

    /**
     * The as-cast throws if the argument is missing; getNewInstance always stores it.
     */
    private fun tasksSource(): MapTasksSource {
        return requireArguments().getSerializable(ARG_TASKS_SOURCE) as MapTasksSource
    }

    private fun trackSource(): Source {
        return requireArguments().getSerializable(ARG_TRACK_SOURCE) as Source
    }

    private fun isShowTasksListButton(): Boolean {
        return requireArguments().getBoolean(ARG_SHOW_LIST_BUTTON)
    }

    private fun poolIds(): LongArray {
        return requireArguments().getLongArray(ARG_POOL_IDS) ?: longArrayOf()
    }

    /**
     * Filled by workerComponent.inject(this) in setupWithInjections.
     */
    lateinit var router: MainSmartRouter

    lateinit var sourceTrackingPrefs: SourceTrackingPrefs

    private lateinit var searchView: MaterialSearchView

    private var keepPoolSelectionContext: Boolean = false

    /**
     * Restored in onCreate and written in onSaveInstanceState, so reportEnterance tracks once per
     * saved-state lifetime.
     */
    private var enteranceReported: Boolean = false

    /**
     * Created once in onCreateView and kept across view recreation. It is bound to a menu item
     * only when the show-list argument is true.
     */
    private var taskListButton: MenuButton? = null
    /**
     * Set after injection so that saveTrackingSource never touches sourceTrackingPrefs before it
     * is assigned.
     */
    private var areDependenciesInjected = false

    /**
     * An explicit title wins. Otherwise RESERVED, for example, yields R.string.tasks_reserved.
     */
    override fun getTitle(): String =
        requireArguments().getString(ARG_TITLE) ?: when (tasksSource()) {
            MapTasksSource.AVAILABLE -> this.getString(R.string.tasks_available)
            MapTasksSource.RESERVED -> this.getString(R.string.tasks_reserved)
        }

    private var selectorFragment: MapSelectorViewFragment<*>? = null

    /**
     * Throws until onViewCreated assigns the child, so menu creation, back presses and camera
     * moves depend on that order.
     */
    private val requireSelectorFragment: MapSelectorViewFragment<*>
        get() = selectorFragment ?: throw IllegalStateException("Selector fragment is not initialized")

    /**
     * Returns -1 when no project was passed, matching the default in getNewInstance.
     */
    private val projectId
        get() = requireArguments().getLong(ARG_PROJECT_ID, -1L)

    private lateinit var mapGeoNotificationsComponent: MapGeoNotificationsComponent

    /**
     * Built on first access, normally in onStart, from the component created in
     * setupWithInjections, which therefore must run before it. NONE skips locking.
     */
    private val mapGeoNotificationsPresenter: MapGeoNotificationsPresenter by lazy(LazyThreadSafetyMode.NONE) {
        mapGeoNotificationsComponent.presenter()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_map_task_selector, container, false)
    }

    override fun handleOnBackPressed(): Boolean {
        return onBackPressed()
    }

    fun moveCameraToPositionAndZoom(position: Position?, zoom: Float, showUserLocation: Boolean) {
        requireSelectorFragment.showUserPosition(position, zoom, showUserLocation)
    }

    override fun onBackPressed(): Boolean {
        return requireSelectorFragment.onBackPressed()
    }

    /**
     * savedInstanceState is null only on first creation, so on recreation the camera fields stay
     * empty. The pool selection flag, by contrast, is read every time. A stored NaN zoom becomes
     * null through takeUnless.
     */
    override fun onCreate(savedInstanceState: Bundle?, workerComponent: WorkerComponent) {
        super.onCreate(savedInstanceState, workerComponent)

        setHasOptionsMenu(true)
        enteranceReported = SavedStateUtils.getBooleanArg(savedInstanceState, KEY_ENTERANCE_REPORTED, false)

        val args = requireArguments()

        if (savedInstanceState == null) {
            showUserLocation = args.getBoolean(ARG_OPEN_AT_USER_POSITION)
            userPositionToShow = args.getParcelable(ARG_USER_POSITION)
            zoomToShow = args.getFloat(ARG_ZOOM).takeUnless { it.isNaN() }
        }

        keepPoolSelectionContext = args.getBoolean(ARG_KEEP_POOL_SELECTION_CONTEXT)
    }

    /**
     * searchView must already exist from onCreateView, since it is lateinit. The selector then
     * sets up its own search handling on the same menu item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_task_selector, menu)

        val menuItem = menu.findItem(R.id.action_search)
        searchView.setMenuItem(menuItem)

        if (isShowTasksListButton()) {
            taskListButton?.setMenuItem(menu.add(TASK_LIST_GROUP, TASK_LIST_ID, TASK_LIST_ORDER, ""))
        }

        requireSelectorFragment.initActionBar(menuItem, searchView)
    }

    /**
     * If the base view is not a ViewGroup, the safe cast makes this return null. A new search view
     * is inflated for each view and removed in onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = super.onCreateView(inflater, container, savedInstanceState) as? ViewGroup

        if (taskListButton == null) {
            initTaskListButton()
        }
        initSearchView(inflater)

        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeSearhView()
    }

    /**
     * The flag is set only after injection completes, so if injection throws it stays false.
     */
    override fun onPreCreate(savedInstanceState: Bundle?, workerComponent: WorkerComponent) {
        super.onPreCreate(savedInstanceState, workerComponent)
        setupWithInjections(workerComponent)
        areDependenciesInjected = true
    }

    override fun onResume() {
        super.onResume()
        reportEnterance()
        saveTrackingSource()
    }

    /**
     * Written before super so the flag is part of the state the base class saves.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_ENTERANCE_REPORTED, enteranceReported)
        super.onSaveInstanceState(outState)
    }

    /**
     * The presenter is attached while started and detached in onStop, so it only reacts while the
     * fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        mapGeoNotificationsPresenter.onAttached()
    }

    override fun onStop() {
        super.onStop()
        mapGeoNotificationsPresenter.onDetached()
    }

    /**
     * The child fragment manager may still hold a selector from before recreation; it is reused
     * only when its type matches the requested source.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable cast yields null when the container is empty, but throws if it holds a
        // fragment of another type.
        val existingSelectorFragment: MapSelectorViewFragment<*>? = childFragmentManager.findFragmentById(R.id.container) as MapSelectorViewFragment<*>?

        val requestedTaskSource = tasksSource()

        // For example, an existing MapReservedSelectorFragment with an AVAILABLE argument fails
        // the match, so a new available selector replaces it.
        val selectorFragment = if (existingSelectorFragment != null &&
                existingSelectorFragmentMatchesWithTaskSource(existingSelectorFragment, requestedTaskSource)) {
            existingSelectorFragment
        } else {
            createSelectorFragment(requestedTaskSource)
        }

        // Identity comparison: true only when a new instance was made, which is the only case in
        // which the initial camera target is applied.
        val recreatedFragment = selectorFragment !== existingSelectorFragment

        this.selectorFragment = selectorFragment

        // runOnCommit defers the calls below until the transaction is committed, so the child is
        // attached before it is touched.
        childFragmentManager.beginTransaction()
                .replace(R.id.container, selectorFragment)
                .runOnCommit {
                    // A touch intercept view is added only when this view sits somewhere inside a
                    // DrawerLayout.
                    if (hasDrawerLayoutParent(view)) {
                        selectorFragment.addTouchInterceptView()
                    }

                    if (recreatedFragment) {
                        val showUserLocation = showUserLocation

                        // The camera moves if either a position was given or opening at the user
                        // position was requested. zoomToShow may still be null here.
                        if (showUserLocation || userPositionToShow != null) {
                            selectorFragment.showUserPosition(userPositionToShow, zoomToShow, showUserLocation)
                        }
                    }

                    // Runs on every view creation, reused child or not, with the same false
                    // argument as requestFineGeoLocationPermission.
                    selectorFragment.onRequestLocationPermission(false)

                    prepareForGeoPush()
                }
                .commit()
    }

    /**
     * Walks up the parent chain until it reaches a DrawerLayout or the root, where the parent is
     * null.
     */
    private fun hasDrawerLayoutParent(view: View): Boolean {
        var current: ViewParent? = view.parent

        while (current != null && current !is DrawerLayout) {
            current = current.parent
        }

        return current is DrawerLayout
    }

    /**
     * Has an effect only when the screen was opened from a geo notification.
     */
    fun prepareForGeoPush() {
        if (trackSource() == Source.GEO_NOTIFICATION) {
            requireSelectorFragment.prepareForGeoPush()
        }
    }

    override fun requestFineGeoLocationPermission() {
        requireSelectorFragment.onRequestLocationPermission(false)
    }

    /**
     * Injects the fields first, then builds the geo notifications component with this fragment
     * passed to its module.
     */
    override fun setupWithInjections(workerComponent: WorkerComponent) {
        workerComponent.inject(this)
        mapGeoNotificationsComponent = workerComponent.createMapGeoNotifiationsComponentBuilder()
                .plus(MapGeoNotificationsModule(this))
                .build()
    }

    private fun eventName() = when (tasksSource()) {
        MapTasksSource.AVAILABLE -> "available_tasks_view_switched"
        MapTasksSource.RESERVED -> "reserved_tasks_view_switched"
    }

    /**
     * The getter builds a new listener on each access. A click reports the switch to list, then
     * replaces the current screen with the list screen for the same source.
     */
    private val taskListButtonOnClickListener: View.OnClickListener
        get() = View.OnClickListener {
            ErrorReporter.report(eventName(), mapOf("target" to "list"))

            val newScreen = when (tasksSource()) {
                MapTasksSource.AVAILABLE -> DalvetoScreen.AvailableTasksListScreen()
                MapTasksSource.RESERVED -> DalvetoScreen.ReservedTasksListScreen
            }

            router.replaceScreen(newScreen)
        }

    /**
     * Reads keepPoolSelectionContext, which is set in onCreate, so this must run after onCreate.
     */
    private fun createAvailableSelectorFragment() =
            MapAvailableSelectorFragment.newInstace(poolIds(), keepPoolSelectionContext)

    private fun createReservedSelectorFragment() =
            MapReservedSelectorFragment.newInstance()

    /**
     * Tracks at most once while the flag holds. It is called from onResume, so later resumes do
     * nothing.
     */
    private fun reportEnterance() {
        if (!enteranceReported) {
            TaskTracker.getInstance().trackTaskMapOpened(
                    trackSource(),
                    projectId,
                    title,
            )
            enteranceReported = true
        }
    }

    private fun createSelectorFragment(tasksSource: MapTasksSource) = when (tasksSource) {
        MapTasksSource.AVAILABLE -> createAvailableSelectorFragment()
        MapTasksSource.RESERVED -> createReservedSelectorFragment()
    }

    /**
     * Checks only the concrete selector type against the requested source.
     */
    private fun existingSelectorFragmentMatchesWithTaskSource(existingSelectorFragment: MapSelectorViewFragment<*>,
                                                              requestedTaskSource: MapTasksSource): Boolean {
        return when (requestedTaskSource) {
            MapTasksSource.AVAILABLE -> existingSelectorFragment is MapAvailableSelectorFragment
            MapTasksSource.RESERVED -> existingSelectorFragment is MapReservedSelectorFragment
        }
    }

    /**
     * Inflated without a parent, then handed to the activity's toolbar only if the activity
     * implements SwitcheableToolbarView.
     */
    private fun initSearchView(inflater: LayoutInflater) {
        searchView = inflater.inflate(R.layout.material_search, null) as MaterialSearchView

        val activity = requireActivity()

        if (activity is SwitcheableToolbarView) {
            activity.addCustomToolbarView(searchView)
        }
    }

    private fun initTaskListButton() {
        taskListButton = MenuButton(requireContext()).apply {
            setImageResource(R.drawable.ic_list_button)
            setOnClickListener(taskListButtonOnClickListener)
        }
    }

    /**
     * Mirrors initSearchView: it removes the same instance from the activity toolbar when the view
     * is destroyed.
     */
    private fun removeSearhView() {
        val activity = requireActivity()

        if (activity is SwitcheableToolbarView) {
            activity.removeCustomToolbarView(searchView)
        }
    }

    /**
     * Generic form of hasDrawerLayoutParent: returns the nearest ancestor of type T, or null at
     * the root.
     */
    private inline fun <reified T : View> View.findView(): T? {
        var result: ViewParent? = parent

        while (result != null && result !is T) {
            result = result.parent
        }

        return result as T?
    }

    /**
     * Skipped until injection has finished, because sourceTrackingPrefs is lateinit.
     */
    private fun saveTrackingSource() {
        if (areDependenciesInjected) {
            sourceTrackingPrefs.edit().setSource(trackSource()).apply()
        }
    }
}
