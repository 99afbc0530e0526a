/*
 * Map overlay that wraps a NumberPicker so the user can choose an indoor floor. setValuesAndInit
 * must run before the other methods that touch the levels. It stores the levels, labels the picker
 * with their ids and selects the active floor. It also sends each value change to the
 * FloorSelectedListener at once and, through a debounced relay, to analytics. setCurrentFloor lets
 * outside code move the picker, but only while the picker is idle. reset clears the labels, the
 * listeners and the debounce subscription so the view can be set up again.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map

import reporting.ErrorReporter
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.yandex.dalveto.androidapp.R
import com.yandex.mapkit.indoor.IndoorLevel as FloorLevel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

class FloorSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Base picker size; the horizontal layout swaps these two values.
     */
    private val PICKER_HEIGHT = context.resources.getDimensionPixelSize(R.dimen.number_picker_height)
    private val PICKER_WIDTH = context.resources.getDimensionPixelSize(R.dimen.number_picker_width)
    private fun updateFloor(floorIndex: Int) {
        levelSelector.value = floorIndex
    }

    private val levelSelector: NumberPicker

    private val subscriptions = CompositeDisposable()

    private var listener: FloorSelectedListener? = null

    private var levels: List<FloorLevel> = emptyList()


    /**
     * Kept here so setValuesAndInit can attach it to the picker again after reset has detached it.
     */
    private var animationListener: NumberPicker.AnimationListener? = null

    private var floorSelectorOrientation: NumberPickerOrientation = NumberPickerOrientation.VERTICAL

    fun setOrientation(orientation: NumberPickerOrientation) {
        floorSelectorOrientation = orientation
        with(levelSelector) {
            when (orientation) {
                NumberPickerOrientation.VERTICAL -> {
                    order = 1
                    this.orientation = LinearLayout.VERTICAL

                    layoutParams.width = PICKER_WIDTH
                    layoutParams.height = PICKER_HEIGHT
                }
                NumberPickerOrientation.HORIZONTAL -> {
                    order = 0
                    this.orientation = LinearLayout.HORIZONTAL

                    // Width and height are swapped so the vertical picker's footprint lies on its
                    // side.
                    layoutParams.width = PICKER_HEIGHT
                    layoutParams.height = PICKER_WIDTH
                }
            }
        }
    }

    init {
        // Inflation has to come before the lookup below, because every method depends on
        // levelSelector.
        LayoutInflater.from(context).inflate(R.layout.view_map_floor_selector, this)
        levelSelector = findViewById(R.id.levelSelector)
        floorSelectorOrientation = NumberPickerOrientation.VERTICAL
        levelSelector.selectedTypeface = Typeface.DEFAULT_BOLD
        levelSelector.typeface = Typeface.DEFAULT_BOLD
    }


    /**
     * levels must not be empty, because findIndexById throws on an empty list. For example, with
     * ids ["1","2","3"] and activeFloorId "2" the picker selects position 1, and an unknown id
     * selects 0.
     */
    fun setValuesAndInit(levels: List<FloorLevel>, activeFloorId: String) {
        this.levels = levels
        val selectedPosition = levels.findIndexById(activeFloorId)

        levelSelector.apply {
            minValue = 0
            // Picker values are indices into levels, so values 0..lastIndex map directly to
            // levels[newVal].
            maxValue = levels.lastIndex
            wrapSelectorWheel = false
            setAnimationListener(this@FloorSelectorView.animationListener)

            displayedValues = levels
                    .map { it.id }
                    .toTypedArray()

            updateFloor(selectedPosition)

            // Each call builds a new relay and subscription; the subscription is added to
            // subscriptions, which reset clears.
            val debouncedFloorUpdates = PublishRelay.create<FloorLevel>()
            // floor switches are tracked only after the picker has settled for a second
            debouncedFloorUpdates.debounce(1, TimeUnit.SECONDS)
                            .subscribeBy(onNext = { level: FloorLevel -> trackFloorChanged(level.id, level.name) })
                            .addTo(subscriptions)

            // The listener hears every step at once, but tracking is debounced. Scrolling 0→1→2
            // within a second reports only level 2.
            setOnValueChangedListener { _, _, newVal ->
                listener?.onFloorSelected(levels[newVal].id)
                debouncedFloorUpdates.accept(levels[newVal])
            }
        }
    }

    private fun trackFloorChanged(floorId: String, floorName: String) {
        val eventProperties = mutableMapOf("level_id" to floorId)

        // The name is sent only when it adds information. For id "3" with name "3", only level_id
        // is reported.
        if (floorId != floorName) {
            eventProperties["level_name"] = floorName
        }

        ErrorReporter.report(
            "map_indoor_active_level_switched",
            eventProperties)
    }

    /**
     * An unknown id moves the picker to position 0, and this throws if setValuesAndInit has not
     * supplied any levels.
     */
    fun setCurrentFloor(id: String) {
        // only move the picker while it is not being scrolled
        if (levelSelector.scrollState == NumberPicker.SCROLL_STATE_IDLE) {
            updateFloor(levels.findIndexById(id))
        }
    }

    fun setOnValueChangedListener(listener: FloorSelectedListener?) {
        this.listener = listener
    }

    fun reset() {
        with(levelSelector) {
            displayedValues = null
            maxValue = 0

            // Inside with, this resolves to the picker's own listener, so picker events stop.
            setOnValueChangedListener(null)
        }
        // Outside with, this clears the view's FloorSelectedListener field.
        setOnValueChangedListener(null)
        levelSelector.setCollapsed(true, true)
        levelSelector.setAnimationListener(null)
        // clear() disposes the debounce subscriptions but leaves the CompositeDisposable usable
        // for the next setValuesAndInit.
        subscriptions.clear()
    }

    /**
     * Applied now and also stored, so later setValuesAndInit calls reattach it.
     */
    fun setAnimationListener(animationListener: NumberPicker.AnimationListener?) {
        this.animationListener = animationListener
        levelSelector.setAnimationListener(animationListener)
    }

    fun collapse() {
        levelSelector.startCollapsing()
    }
}
