/*
 * Adds a drawing layer to the map fragment. When the map is ready, a child collection is created
 * on the map, and every map tap goes to the inner DrawerImpl. DrawerImpl holds the current tool
 * and its manipulator, the selection, snapshots, pending sync commands and one child collection
 * per floor id. Toolbar commands, addGeoObject, resetDrawer and floor changes all pass through
 * executeCommand, which runs the command and then reloads the toolbar items from the current tool.
 * A button toggles the toolbar with a height animation, and closing first waits for pending sync
 * commands behind a progress dialog.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.SyncObserver
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import mapview.MapView2

import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceGeoObjectListener
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.EmptyCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.wsdk.AddMapObjectFromSnapshotCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools.EmptyTool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setUserFloorId

import mapfragment.MapFragment

import delegates.unsafeLazy

import org.json.JSONException
import org.json.JSONObject

import com.yandex.mapkit.geometry.Point as GeoPoint

import io.reactivex.rxkotlin.addTo as disposeBy

import io.reactivex.Single

import dimens.Dimensions.dpToPx

import io.reactivex.disposables.CompositeDisposable

class DrawingMapViewFragment : MapViewFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): DrawingMapViewFragment {
            return DrawingMapViewFragment()
        }
    }

    /**
     * Throws IllegalArgumentException before onMapReady assigns the backing collection and after
     * onDestroyView clears it, so any drawer code that creates per-floor collections must run
     * between those two calls.
     */
    private val drawerLayer: MapObjectCollection
            get() = _drawerLayer ?: throw IllegalArgumentException("'_drawerLayer' is not initialized")

    /**
     * Must be assigned by the host before the drawing button is clicked or DrawerImpl reads it,
     * otherwise the lateinit access throws.
     */
    lateinit var tracker: DrawerTracker

    var toolbarStateChangedListener: OnToolbarStateChangedListener? = null

    /**
     * The setter reaches the lateinit views through updateInterfaceVisibility, so this may only be
     * set after onViewCreated has run.
     */
    var isDrawingAllowed: Boolean = false
        set(value) {
            field = value
            updateInterfaceVisibility()
        }

    /**
     * How much exactly toolbar is open
     * ["0".."1"]
     */
    var animationProgress: Float = 0f
        /**
         * Computed on each animation frame as current toolbar height divided by drawerHeigth; for
         * example, with drawerHeigth at 144 px, a frame height of 72 px gives 0.5.
         */
        private set

    var isToolbarVisible = false
        private set

    /**
     * Converted from 72 dp on first read; it calls requireContext, so it must be read while the
     * fragment is attached.
     */
    private val drawerHeigth: Int by unsafeLazy { dpToPx(72, requireContext()).toInt() }
    private val drawerButtonBigPadding: Int by unsafeLazy {
        requireContext().resources.getDimensionPixelOffset(R.dimen.drawer_button_big_padding)
    }
    private val drawerButtonSmallPadding: Int by unsafeLazy {
        requireContext().resources.getDimensionPixelOffset(R.dimen.drawer_button_small_padding)
    }

    /**
     * Created on first access; it captures the fragment, so its getters always see the fragment's
     * current tracker, dialogs and subscriptions.
     */
    private val drawer by lazy { DrawerImpl() }

    private lateinit var toolbar: DrawingToolbar
    private lateinit var drawingModeContainer: FrameLayout
    private lateinit var drawingModeButton: ImageButton

    private var _drawerLayer: MapObjectCollection? = null

    /**
     * While true, the DrawerImpl.tool setter ignores every assignment, locking the tool in place.
     */
    private var onlyViewPinTextAllowed = false

    /**
     * True from the start of a closing animation until it ends or is cancelled; while set,
     * updateInterfaceVisibility leaves the toolbar's visibility alone so it stays shown while it
     * shrinks.
     */
    private var isToolbarDissaperingAnimationStart = false

    /**
     * Shared with DrawerImpl and disposed only in onDestroy, so subscriptions survive view
     * recreation.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Shared with DrawerImpl under string keys, so onTaskTimeout can dismiss every open dialog in
     * one pass.
     */
    private val dialogs = mutableMapOf<String, Dialog>()

    private var toolbarAnimation: ValueAnimator? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape gets the small top margin and big side margins; portrait gets the reverse.
        val (topPadding, horizontalPadding) =
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) drawerButtonSmallPadding to drawerButtonBigPadding
            else drawerButtonBigPadding to drawerButtonSmallPadding

        val layoutParams = drawingModeContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(horizontalPadding, topPadding, horizontalPadding, 0)
        drawingModeContainer.requestLayout()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the layer lets a recreated view get a fresh one in onMapReady;
        // DrawerImpl.mapObjects sees the different layer and drops its cached per-floor
        // collections.
        _drawerLayer?.apply { map.mapObjects().remove(this) }
        _drawerLayer = null
        super.onDestroyView()
    }

    override fun onFloorChanged(newFloorId: String?) {
        drawer.onFloorChanged(newFloorId)
    }

    override fun onMapReady(map: MapView2, mapFragment: MapFragment) {
        super.onMapReady(map, mapFragment)
        _drawerLayer = map.mapObjects().addCollection()
        map.setInteractive(true)
        addAutoDisposeTapListener(
            object : MapViewFragment.TapListener() {
                override fun onMapTap(point: GeoPoint) {
                    drawer.processTap(point)
                }
            }
        )
    }

    /**
     * Dismisses the sync progress dialog along with the rest, but does not dispose the pending
     * awaitSync subscription.
     */
    fun onTaskTimeout() {
        val dialogs = drawer.dialogs
        dialogs.values.forEach { dialog -> dialog.dismiss() }
        dialogs.clear()
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.drawingToolbar)
        drawingModeContainer = view.findViewById(R.id.drawingModeContainer)
        drawingModeButton = view.findViewById(R.id.drawingModeButton)

        // The toolbar starts collapsed; setToolbarVisibility animates from whatever height it
        // currently has.
        toolbar.layoutParams.height = 0
        toolbar.setOnCommandListener { command ->
            drawer.executeCommand(command)
        }
        drawingModeButton.setOnClickListener {
            tracker.trackEvent(DrawerEvent.DrawingButtonClicked)

            // defer reads isToolbarVisible at click time. Opening toggles at once; closing waits
            // for sync, and a cancelled sync emits false, which the filter drops, so the toolbar
            // stays open.
            Single.defer {
                if (isToolbarVisible) awaitSync() else Single.just(true)
            }
                .filter { toOpen -> toOpen }
                .subscribe { setToolbarVisibility(!isToolbarVisible) }
                .disposeBy(subscriptions)
        }
    }

    /**
     * Clears drawer state and empties the layer, but the layer collection itself stays on the map
     * for later mapObjects calls.
     */
    fun resetDrawer() {
        drawer.cleanUp()
        _drawerLayer?.clear()
    }

    @Throws(JSONException::class)
    fun addGeoObject(id: String, geoObject: JSONObject) {
        // Parsing happens before the id is recorded, so a JSONException leaves mapObjectIds
        // unchanged; a duplicate id throws before any command runs.
        val snapshot = Snapshot.createFrom(geoObject)
        if (!drawer.mapObjectIds.add(id)) throw IllegalStateException("Geo object with id = $id already added")
        drawer.executeCommand(AddMapObjectFromSnapshotCommand(requireContext(), drawer, id, snapshot))
    }

    fun allowToViewPinText(onlyViewPinTextAllowed: Boolean) {
        // The tool is switched before the flag is set, because once the flag is true the tool
        // setter ignores changes. Passing false only unlocks and keeps the current tool.
        if (onlyViewPinTextAllowed)
            drawer.tool = drawer.toolFactory.pinTextViewerTool
        this.onlyViewPinTextAllowed = onlyViewPinTextAllowed
    }

    fun awaitMapObjectsSyncAndExit(): Single<Boolean> {
        // The command is chosen at subscription time; only an open toolbar with a non-selection
        // tool gets its tool terminated and replaced before waiting for sync.
        return Single.fromCallable {
            if (isToolbarVisible && drawer.tool != drawer.toolFactory.selectionTool) {
                CompositeCommand()
                    .add(drawer.tool.terminate())
                    .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
            } else {
                EmptyCommand
            }
        }
            .doOnSuccess { drawer.executeCommand(it) }
            .flatMap { awaitSync() }
    }

    var geoObjectListener: MapServiceGeoObjectListener
        get() = drawer.geoObjectListener
        set(value) {
            drawer.geoObjectListener = value
        }

    fun setToolbarVisibility(isVisible: Boolean) {
        // Opening selects the selection tool and grows to drawerHeigth. Closing shrinks to zero,
        // and only when the animation ends does it terminate the tool and hide the toolbar.
        isToolbarVisible = isVisible

        toolbarAnimation?.cancel()

        var target = 0

        if (isToolbarVisible) {
            drawer.executeCommand(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
            drawingModeButton.setBackgroundResource(R.drawable.drawer_switcher_active)
            target = drawerHeigth
        } else {
            drawingModeButton.background = null
            isToolbarDissaperingAnimationStart = true
        }

        // Starting from the current height lets a reversal mid-animation continue from where it
        // stopped, for example from 40 px back to 0.
        val animator = ValueAnimator.ofInt(toolbar.layoutParams.height, target)
        if (!isToolbarVisible) {
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    drawer.executeCommand(drawer.tool.terminate())
                    toolbar.visibility = View.GONE
                    isToolbarDissaperingAnimationStart = false
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                    isToolbarDissaperingAnimationStart = false
                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }

        // Each frame writes the new height back through layoutParams and relayouts the whole
        // fragment view.
        animator.addUpdateListener { animation ->
            val i = animation.animatedValue as Int
            toolbar.layoutParams = toolbar.layoutParams.apply { height = i }
            animationProgress = (i.toFloat() / drawerHeigth.toFloat())
            view?.requestLayout()
        }
        animator.start()
        toolbarAnimation = animator

        // Listeners are notified as soon as the animation starts, not when it finishes.
        toolbarStateChangedListener?.onToolbarStateChanged(isToolbarVisible)
        updateInterfaceVisibility()
    }

    override fun updateInterfaceVisibility() {
        super.updateInterfaceVisibility()

        // Drawing mode needs both INTERACTIVE mode and isDrawingAllowed; the toolbar additionally
        // needs isToolbarVisible.
        val inDrawingMode = modeField == MapViewFragment.Mode.INTERACTIVE && isDrawingAllowed
        drawingModeContainer.apply {
            updateVisibility(VISIBLE_GONE_TRANSFORMER(inDrawingMode))
        }

        if (!isToolbarDissaperingAnimationStart) {
            toolbar.apply {
                updateVisibility(VISIBLE_GONE_TRANSFORMER(inDrawingMode && isToolbarVisible))
            }
        }
    }

    /**
     * Waits for the pending sync commands while showing a progress dialog:
     * emits true when they complete and false when they are cancelled
     */
    private fun awaitSync(): Single<Boolean> {
        // The observer is registered only if the subscriber has not already disposed, and the
        // cancellable unregisters it on disposal, so the sync queue does not keep it after the
        // wait ends.
        return Single.create<Boolean> { emitter ->
            val observer = object : SyncObserver {
                override fun onCancel() = emitter.onSuccess(false)

                override fun onComplete() = emitter.onSuccess(true)
            }
            if (!emitter.isDisposed) {
                drawer.syncCommands.addObserver(observer)
                emitter.setCancellable { drawer.syncCommands.removeObserver(observer) }
            }
        }
            .doOnSubscribe {
                // Shown on subscribe under the "sync" key. It is removed and dismissed on success,
                // error or disposal, and dismissed on task timeout.
                val dialog = ProgressDialog(context, R.style.Theme_Crowd_Dialog_Progress)
                dialog.setMessage(dialog.context.getString(R.string.please_wait))
                dialog.setCancelable(false)
                dialogs["sync"] = dialog
                dialog.show()
            }
            .doOnEvent { _, _ -> dialogs.remove("sync")?.dismiss() }
            .doOnDispose { dialogs.remove("sync")?.dismiss() }
    }

    /**
     * Implements the Drawer contract over the fragment's views and map layer, keeping tool,
     * manipulator and per-floor collection state.
     */
    private inner class DrawerImpl : Drawer {

        override val toolFactory by unsafeLazy { ToolFactory(requireContext(), this) }

        override val tracker: DrawerTracker get() = this@DrawingMapViewFragment.tracker

        override val dialogs: MutableMap<String, Dialog> get() = this@DrawingMapViewFragment.dialogs

        override val subscriptions: CompositeDisposable get() = this@DrawingMapViewFragment.subscriptions

        override var currentFloorId: String? = null

        override val selection = Selection()

        override val snapshots = MapObjectDequeue<Snapshot>()

        override val syncCommands = SyncCommandsDequeue()

        override val syncedSnapshot: MutableMap<MapObject, Snapshot> = mutableMapOf()

        override val mapObjectIds: MutableSet<String> = HashSet()

        fun onManipulationDone() {
            // The tool turns the finished manipulation into a command, which then refreshes the
            // toolbar like any other command.
            executeCommand(tool.interpret(manipulator))
        }

        override var geoObjectListener: MapServiceGeoObjectListener = MapServiceGeoObjectListener.empty()

        override var tool: Tool = EmptyTool
            set(value) {
                // The identity check means reassigning the same tool keeps its existing
                // manipulator.
                if (field !== value && !onlyViewPinTextAllowed) {
                    field = value
                    manipulator = value.createManipulator()
                }
            }

        override var color: Int = Color.RED

        private var manipulator: Manipulator = EmptyTool.createManipulator()
            set(value) {
                field.removeOnManipulationDoneListener(manipulationDoneListener)
                field = value
                value.addOnManipulationDoneListener(manipulationDoneListener)
            }

        /**
         * Stored as one lambda instance so removeOnManipulationDoneListener receives the same
         * reference that was added.
         */
        private val manipulationDoneListener: () -> Unit = { this@DrawerImpl.onManipulationDone() }

        /**
         * Kept so that a floor change can move the listeners from the old floor's collection to
         * the new one.
         */
        private val mapObjectTapListeners = arrayListOf<MapObjectTapListener>()

        /**
         * A null key is a valid floor and gets its own collection.
         */
        private val collectionsMap = hashMapOf<String?, MapObjectCollection>()

        /**
         * The drawerLayer that the cached collections were created under.
         */
        private var collectionsLayer: MapObjectCollection? = null

        /**
         * Creates per-floor child collections on demand, visible only for the current floor. For
         * example, with current floor "A", a request for "B" creates a hidden collection. If the
         * layer changed, the cache is dropped first; with no layer and no cached entry,
         * drawerLayer throws.
         */
        override fun mapObjects(floorId: String?): MapObjectCollection {
            val layer = _drawerLayer
            if (layer != null && collectionsLayer !== layer) {
                collectionsMap.clear()
                collectionsLayer = layer
            }
            var objects = collectionsMap[floorId]
            if (objects == null) {
                objects = drawerLayer.addCollection()
                objects.setUserFloorId(floorId)
                objects.setVisible(currentFloorId == floorId)
                collectionsMap[floorId] = objects
            }
            return objects
        }

        override fun addOnMapObjectTapListener(listener: MapObjectTapListener) {
            mapObjectTapListeners.add(listener)
            mapObjects(currentFloorId).addTapListener(listener)
        }

        /**
         * The toolbar is lateinit, so executing a command before onViewCreated fails after the
         * command has already run.
         */
        override fun executeCommand(command: Command) {
            command.execute()
            toolbar.setItems(tool.toolbarItems)
        }

        override fun executeNextSyncCommand(mapObject: MapObject) {
            // Runs the first pending sync command for that map object, if any.
            syncCommands.peekFirst(mapObject)?.execute()
        }

        override fun postDelayed(timeInMillis: Long, action: () -> Unit) {
            // requireView throws if the fragment's view is not currently created.
            requireView().postDelayed({ action.invoke() }, timeInMillis)
        }

        override fun removeOnMapObjectTapListener(listener: MapObjectTapListener) {
            mapObjects(currentFloorId).removeTapListener(listener)
            mapObjectTapListeners.remove(listener)
        }

        /**
         * Passes a map tap to the current manipulator
         */
        fun processTap(point: GeoPoint) {
            manipulator.onTap(point)
        }

        fun onFloorChanged(newFloorId: String?) {
            // Same floor is a no-op, so repeated notifications do not terminate the tool.
            if (currentFloorId == newFloorId) {
                return
            }

            // Finish the current tool and fall back to the selection tool unless no tool is active
            val command =
                if (tool !== EmptyTool) {
                    SetToolCommand(this, toolFactory.selectionTool)
                } else EmptyCommand

            // The current tool is terminated before the selection tool is set, in one command.
            executeCommand(CompositeCommand().add(tool.terminate()).add(command))
            // This may create the new floor's collection as hidden, since currentFloorId still
            // holds the old floor; updateCollectionsVisibility then shows it.
            flipMapObjectTapListeners(currentFloorId, newFloorId)
            updateCollectionsVisibility(newFloorId)
            // Updated last, because the steps above still need the old floor id.
            currentFloorId = newFloorId
        }

        fun cleanUp() {
            // The tool is terminated first so it can act on the objects and selection before they
            // are cleared.
            executeCommand(tool.terminate())
            selection.clear()
            snapshots.clearAll()
            syncCommands.clearAll()
            syncedSnapshot.clear()
            mapObjectIds.clear()
            // The listener list is only forgotten here; the collections themselves are emptied by
            // resetDrawer right after.
            mapObjectTapListeners.clear()
            collectionsMap.clear()
        }

        private fun flipMapObjectTapListeners(oldFloorId: String?, newFloorId: String?) {
            // Both lookups may create empty collections so the listeners always have a target.
            val oldColl = mapObjects(oldFloorId)
            val newColl = mapObjects(newFloorId)
            mapObjectTapListeners.forEach {
                oldColl.removeTapListener(it)
                newColl.addTapListener(it)
            }
        }

        private fun updateCollectionsVisibility(currentFloorId: String?) {
            collectionsMap.forEach { (key, coll) ->
                coll.setVisible(key == currentFloorId)
            }
        }
    }
}
