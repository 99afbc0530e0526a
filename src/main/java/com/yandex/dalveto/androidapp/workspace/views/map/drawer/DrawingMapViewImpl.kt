/*
 * A map view with a drawing mode: a button shows or hides an animated toolbar, and an inner drawer
 * holds the active tool, its manipulator, one map object collection per floor, snapshots and
 * pending sync commands. Map taps go to the current manipulator; when a manipulation finishes, the
 * tool turns it into a command, and executeCommand runs it and then refreshes the toolbar items.
 * Hiding the toolbar or exiting first waits for the sync command queue to report completion or
 * cancel, with a progress dialog shown meanwhile. A floor change ends the active tool, moves tap
 * listeners to the new floor's collection and shows only that collection.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceGeoObjectListener
import com.yandex.dalveto.androidapp.workspace.views.map.MapViewImpl
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.CompositeCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.EmptyCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SetToolCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk.AddMapObjectFromSnapshotCommand
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools.EmptyTool
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.setUserFloorId
import common.android.ui.view.dimensions.extensions.dp
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.json.JSONObject

class DrawingMapViewImpl : MapViewImpl {

    /**
     * Drawer state owned by this view; tracker, dialogs and subscriptions are read through from
     * the outer view, so both sides share the same instances.
     */
    private inner class DrawerImpl : Drawer {
        override var geoObjectListener: MapServiceGeoObjectListener = MapServiceGeoObjectListener.empty()
        override val syncedSnapshot = mutableMapOf<MapObject, Snapshot>()
        override val mapObjectIds = hashSetOf<String>()
        override var currentFloorId: String? = null

        override val selection = Selection()

        override val tracker get() = this@DrawingMapViewImpl.tracker
        override val dialogs get() = this@DrawingMapViewImpl.dialogs
        override val subscriptions get() = this@DrawingMapViewImpl.subscriptions
        override val snapshots = MapObjectDequeue<Snapshot>()
        override val syncCommands = SyncCommandsDequeue()

        override val toolFactory = ToolFactory(this@DrawingMapViewImpl.context, this)

        /**
         * The setter ignores the same instance and, while onlyViewPinTextAllowed is true, ignores
         * every change; each accepted tool gets a fresh manipulator wired to
         * manipulationDoneListener.
         */
        override var tool: Tool = EmptyTool
            set(value) {
                if (field !== value && !onlyViewPinTextAllowed) {
                    field = value

                    val newManipulator = field.createManipulator()
                    setManipulator(newManipulator)
                }
            }

        override var color = Color.RED

        /**
         * The first manipulator comes from EmptyTool and gets no done-listener here, so its
         * manipulations produce no command until a tool is set through the setter.
         */
        private var manipulator = tool.createManipulator()

        /**
         * Reads the tool at the moment the manipulation ends, so the command comes from whichever
         * tool is active then.
         */
        private val manipulationDoneListener = {
            val tool = tool

            executeCommand(tool.interpret(manipulator))
        }

        private val mapObjectTapListeners = mutableListOf<MapObjectTapListener>()

        private fun setManipulator(value: Manipulator) {
            // The old manipulator loses the listener before the swap, so a replaced manipulator
            // can no longer issue commands.
            manipulator.removeOnManipulationDoneListener(manipulationDoneListener)

            manipulator = value
            manipulator.addOnManipulationDoneListener(manipulationDoneListener)
        }

        /**
         * Listeners are remembered so flipMapObjectTapListeners can move them on a floor change;
         * they are attached only to the current floor's collection.
         */
        override fun addOnMapObjectTapListener(listener: MapObjectTapListener) {
            mapObjectTapListeners.add(listener)
            mapObjects(currentFloorId).addTapListener(listener)
        }

        override fun removeOnMapObjectTapListener(listener: MapObjectTapListener) {
            mapObjects(currentFloorId).removeTapListener(listener)
            mapObjectTapListeners.remove(listener)
        }

        private fun flipMapObjectTapListeners(fromFloor: String?, toFloor: String?) {
            val fromCollection = mapObjects(fromFloor)
            val destCollection = mapObjects(toFloor)

            mapObjectTapListeners.forEach {
                fromCollection.removeTapListener(it)
                destCollection.addTapListener(it)
            }
        }

        /**
         * Creates one child collection per floor id, null included, on first request. A new
         * collection is visible only if it belongs to the current floor: with currentFloorId "2",
         * mapObjects("3") returns a hidden collection.
         */
        override fun mapObjects(floor: String?): MapObjectCollection
                = collectionsMap.getOrPut(key = floor) {
                    val result = mapView.map.mapObjects.addCollection()

                    setUserFloorId(result, floor)
                    result.isVisible = (currentFloorId == floor)

                    return@getOrPut result
                }

        override fun convertWorldToScreen(world: Point): ScreenPoint
                = worldToScreen(world)

        override fun convertScreenToWorld(screen: ScreenPoint): Point
                = screenToWorld(screen)

        /**
         * The toolbar items are re-read after every command, because a command such as
         * SetToolCommand may have replaced the tool.
         */
        override fun executeCommand(command: Command) {
            command.execute()

            toolbar.setItems(tool.toolbarItems)
        }

        /**
         * Swaps the argument order to match View.postDelayed(Runnable, delay).
         */
        override fun postDelayed(time: Long, runnable: () -> Unit) {
            this@DrawingMapViewImpl.postDelayed(runnable, time)
        }

        override fun executeNextSyncCommand(mapObject: MapObject) {
            // Only peeks at the first queued command for this object and runs it; nothing is
            // removed from the queue here.
            syncCommands.peekFirst(mapObject)?.execute()
        }

        private val collectionsMap = hashMapOf<String?, MapObjectCollection>()

        private fun updateCollectionsVisibility(floorId: String?) {
            for (entry in collectionsMap.entries) {
                entry.value.isVisible = (entry.key == floorId)
            }
        }

        fun onFloorChanged(floorId: String?) {
            // Repeated notifications for the same floor are ignored.
            if (currentFloorId == floorId) return

            // Ends the active tool; if any tool other than EmptyTool was active, the selection
            // tool replaces it.
            executeCommand(CompositeCommand()
                    .add(tool.terminate())
                    .add(if (tool !== EmptyTool) SetToolCommand(this, this.toolFactory.selectionTool) else EmptyCommand))

            // Uses the old currentFloorId, so this must run before currentFloorId is updated
            // below.
            flipMapObjectTapListeners(currentFloorId, floorId)
            updateCollectionsVisibility(floorId)

            currentFloorId = floorId
        }

        fun cleanUp() {
            // The terminate command runs while drawer state still exists; only then is everything
            // cleared. The collections leave collectionsMap but stay on the map, which resetDrawer
            // clears next.
            tool.terminate().also { executeCommand(it) }
            selection.clear()
            snapshots.clearAll()
            syncCommands.clearAll()
            syncedSnapshot.clear()
            mapObjectIds.clear()
            mapObjectTapListeners.clear()
            collectionsMap.clear()
        }

        fun processTap(point: Point) {
            manipulator.onTap(point)
        }
    }

    /**
     * Expanded toolbar height, 72dp in pixels; also the divisor for animationProgress.
     */
    private val drawerHeigth = 72.dp(context).toInt()
    private val drawerButtonBigPadding =
            context.resources.getDimensionPixelOffset(R.dimen.drawer_button_big_padding)
    private val drawerButtonSmallPadding =
            context.resources.getDimensionPixelOffset(R.dimen.drawer_button_small_padding)

    private val toolbar: DrawingToolbar = findViewById(R.id.drawingToolbar)
    private val drawingModeContainer: FrameLayout = findViewById(R.id.drawingModeContainer)
    private val drawingModeButton: ImageButton = findViewById(R.id.drawingModeButton)
    private val subscriptions = CompositeDisposable()

    private val drawer: DrawerImpl by lazy { DrawerImpl() }
    /**
     * Must be set before the drawing mode button is clicked.
     */
    lateinit var tracker: DrawerTracker

    var isToolbarVisible: Boolean = false
        private set
    var isDrawingAllowed = false
        set(value) {
            field = value
            updateInterfaceVisibility()
        }
    var toolbarStateChangedListener: OnToolbarStateChangedListener? = null
    private var toolbarAnimation: ValueAnimator? = null
    var animationProgress: Float = 0f
        private set
    /**
     * True while the toolbar collapses, so updateInterfaceVisibility does not set it to GONE
     * before the animation ends.
     */
    private var isToolbarDissaperingAnimationStart = false

    /**
     * Once true, the drawer's tool setter rejects any tool change.
     */
    private var onlyViewPinTextAllowed = false

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // The toolbar starts collapsed; setToolbarVisibility animates it from this height.
        toolbar.layoutParams.height = 0

        toolbar.setOnCommandListener {
            drawer.executeCommand(it)
        }

        drawingModeButton.setOnClickListener {
            tracker.trackEvent(DrawerEvent.DrawingButtonClicked)

            // Showing proceeds at once; hiding waits for sync, and a cancelled sync yields false,
            // which filter drops, so the toolbar stays open.
            subscriptions += (Single.defer<Boolean> {
                        if (isToolbarVisible) awaitSync() else Single.just(true)
                    }
                    .filter { it }
                    .subscribe {
                        setToolbarVisibility(!isToolbarVisible)
                    })
        }

        addTapListener(object : TapListener {
            override fun onMapTap(map: com.yandex.mapkit.map.Map, point: Point) {
                drawer.processTap(point)
            }
        })

        // Enables fast tap handling on the map, whose taps the tap listener above passes to
        // processTap.
        mapView.map.isFastTapEnabled = true
    }

    fun setToolbarVisibility(value: Boolean) {
        isToolbarVisible = value
        // Cancelling first fires onAnimationCancel, which resets the collapse flag before a new
        // hide sets it again.
        toolbarAnimation?.cancel()

        val heightTo: Int

        if (value) {
            // Showing always starts with the selection tool.
            drawer.executeCommand(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
            drawingModeButton.setBackgroundResource(R.drawable.drawer_switcher_active)
            heightTo = drawerHeigth
        } else {
            drawingModeButton.background = null
            isToolbarDissaperingAnimationStart = true
            heightTo = 0
        }

        // Animates from the current height, so reversing halfway continues from where the toolbar
        // is instead of jumping.
        toolbarAnimation = ValueAnimator.ofInt(toolbar.layoutParams.height, heightTo).apply {
            if (!value) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animatorGeneric: Animator?) {
                    }

                    // The tool is ended and the toolbar hidden only when the collapse completes.
                    override fun onAnimationEnd(animator: Animator?) {
                        drawer.executeCommand(drawer.tool.terminate())

                        toolbar.visibility = View.GONE
                        isToolbarDissaperingAnimationStart = false
                    }

                    // A cancelled collapse leaves the tool running and only clears the flag.
                    override fun onAnimationCancel(animator: Animator?) {
                        isToolbarDissaperingAnimationStart = false
                    }

                    override fun onAnimationRepeat(animator: Animator?) {
                    }
                })
            }

            addUpdateListener {
                val animatedValue = it.animatedValue as Int

                toolbar.layoutParams = toolbar.layoutParams.apply {
                    height = animatedValue
                }
                // For example, a height of 36 with drawerHeigth 72 gives progress 0.5.
                animationProgress = animatedValue.toFloat() / drawerHeigth

                requestLayout()
            }

            start()
        }

        // Listeners are told about the new state when the animation starts, not when it ends.
        toolbarStateChangedListener?.onToolbarStateChanged(isToolbarVisible)
        updateInterfaceVisibility()
    }

    /**
     * Open dialogs by key, so onTaskTimeout can close them; awaitSync uses the key "sync".
     */
    private val dialogs = mutableMapOf<String, Dialog>()

    fun resetDrawer() {
        drawer.cleanUp()
        mapView.map.mapObjects.clear()
    }

    /**
     * Emits true when the sync queue completes and false when it cancels; disposing the
     * subscription removes the observer.
     */
    private fun awaitSync(): Single<Boolean> =
            Single.create<Boolean> { emitter ->
                val observer = object : SyncObserver {
                    override fun onCancel() {
                        emitter.onSuccess(false)
                    }

                    override fun onComplete() {
                        emitter.onSuccess(true)
                    }
                }
                if (!emitter.isDisposed) {
                    drawer.syncCommands.addObserver(observer)
                    emitter.setCancellable { drawer.syncCommands.removeObserver(observer) }
                }
            }
                    .doOnSubscribe {
                        // A non-cancellable progress dialog stays up for the whole wait.
                        val dialog = ProgressDialog(context, R.style.DalvetoTheme_ProgressDialog)
                        dialog.setMessage(dialog.context.getString(R.string.please_wait))
                        dialog.setCancelable(false)
                        dialogs["sync"] = dialog
                        dialog.show()
                    }
                    .doOnEvent { _, _ -> dialogs.remove("sync")?.dismiss() }

    /**
     * @throws IllegalStateException If map object with same id was already added.
     */
    fun addGeoObject(id: String, geoObject: JSONObject) {
        // The id is recorded before the command runs; a second call with the same id throws
        // instead of adding a duplicate.
        if (!drawer.mapObjectIds.add(id)) {
            throw IllegalStateException("Geo object with id = $id already added")
        }
        drawer.executeCommand(AddMapObjectFromSnapshotCommand(
                context = context,
                drawer = drawer,
                snapshot = Snapshot.createFrom(geoObject),
                id = id))
    }

    /**
     * Interrupts [Drawer] commands execution, then returns signal of all objects was synced
     * @return [Single]
     */
    fun awaitMapObjectsSyncAndExit(): Single<Boolean> =
            Single.fromCallable {
                // No tool change is needed when the toolbar is hidden or the selection tool is
                // already active; otherwise the active tool is ended and the selection tool set
                // before waiting for sync.
                if (!isToolbarVisible || (drawer.tool == drawer.toolFactory.selectionTool)) {
                    EmptyCommand as Command
                } else {
                    CompositeCommand()
                            .add(drawer.tool.terminate())
                            .add(SetToolCommand(drawer, drawer.toolFactory.selectionTool))
                }
            }
                    .doOnSuccess { command ->
                        drawer.executeCommand(command)
                    }
                    .flatMap { awaitSync() }

    /**
     * Closes and forgets every tracked dialog, including the sync progress dialog.
     */
    fun onTaskTimeout() {
        drawer.dialogs.apply {
            values.forEach {
                it.dismiss()
            }
            clear()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The pair is (top, sides): landscape uses the small top margin with big side margins,
        // portrait the reverse.
        val paddings = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            drawerButtonSmallPadding to drawerButtonBigPadding
        } else {
            drawerButtonBigPadding to drawerButtonSmallPadding
        }

        (drawingModeContainer.layoutParams as ViewGroup.MarginLayoutParams)
                .setMargins(paddings.second, paddings.first, paddings.second, 0)
        drawingModeContainer.requestLayout()
    }

    override fun onFloorChanged(floorId: String?) {
        drawer.onFloorChanged(floorId)
    }

    override fun onDestroy() {
        // Clearing disposes a pending awaitSync, whose cancellable removes its observer from the
        // sync queue.
        subscriptions.clear()
        super.onDestroy()
    }

    /**
     * Method that used to show only PinTextView on map and disable editing
     * @param allowed true disables editing
     */
    fun allowToViewPinText(allowed: Boolean) {

        // Only true changes the tool, and it must come before setting the flag, which would
        // otherwise block the setter; false only unlocks, leaving the viewer tool active.
        if (allowed) {
            drawer.tool = drawer.toolFactory.pinTextViewerTool
        }

        onlyViewPinTextAllowed = allowed
    }

    fun getGeoObjectListener(): MapServiceGeoObjectListener {
        return drawer.geoObjectListener
    }

    fun setGeoObjectListener(value: MapServiceGeoObjectListener) {
        drawer.geoObjectListener = value
    }

    override fun updateInterfaceVisibility() {
        super.updateInterfaceVisibility()

        // The drawing button shows only in INTERACTIVE mode with drawing allowed; the toolbar also
        // needs isToolbarVisible.
        val finalDrawingAllowed = (mode == Mode.INTERACTIVE) && isDrawingAllowed

        drawingModeContainer.updateVisibility(VISIBLE_GONE_TRANSFORMER(finalDrawingAllowed))

        // Skipped during a collapse so the animation is not cut off; onAnimationEnd hides the
        // toolbar itself.
        if (!isToolbarDissaperingAnimationStart) {
            toolbar.updateVisibility(VISIBLE_GONE_TRANSFORMER(finalDrawingAllowed && isToolbarVisible))
        }
    }

}
