/*
 * Wraps an inflated picker (levelSelector) that lets the user choose an indoor map level, where
 * each picker value is an index into the stored level list. setValuesAndInit stores the levels,
 * labels the picker with level ids, selects the active one and wires value changes to two outputs:
 * the FloorSelectedListener at once, and analytics through a one-second debounce. reset empties
 * the picker, detaches listeners and disposes the analytics subscription. setCurrentFloor resolves
 * ids against whatever list the last setValuesAndInit stored. setOrientation swaps the two size
 * dimensions between width and height.
 */
package com.yandex.dalveto.androidapp.workspace.views.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import reporting.track

import com.jakewharton.rxrelay2.PublishRelay
import com.yandex.mapkit.indoor.IndoorLevel
import com.yandex.dalveto.androidapp.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.view_map_floor_selector.view.levelSelector

import java.util.concurrent.TimeUnit

class FloorSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Read once at construction; HORIZONTAL uses this as the width and PICKER_WIDTH as the height.
     */
    private val PICKER_HEIGHT = context.resources.getDimensionPixelSize(R.dimen.number_picker_height)
    private val PICKER_WIDTH = context.resources.getDimensionPixelSize(R.dimen.number_picker_width)
    /**
     * Kept here because reset detaches it from the picker, and setValuesAndInit attaches it again.
     */
    private var animationListener: NumberPicker.AnimationListener? = null
    private val subscriptions = CompositeDisposable()
    /**
     * Picker value i stands for levels[i].
     */
    private var levels: List<IndoorLevel> = listOf()
    private var listener: FloorSelectedListener? = null
    private var floorSelectorOrientation: NumberPickerOrientation = NumberPickerOrientation.VERTICAL

    init {
        LayoutInflater.from(context).inflate(R.layout.view_map_floor_selector, this)
        this.floorSelectorOrientation = NumberPickerOrientation.VERTICAL
        levelSelector.selectedTypeface = ResourcesCompat.getFont(context, R.font.ya_bold)
        levelSelector.typeface = ResourcesCompat.getFont(context, R.font.ya_bold)
    }

    /**
     * Sends level_id always and level_name only when it differs from the id: id "2" with name "2"
     * sends one field, id "b1" with name "B1" sends both.
     */
    private fun trackFloorChanged(levelId: String, levelName: String) = track(
        "map_indoor_active_level_switched",
        mutableMapOf("level_id" to levelId).apply {
            if (levelId != levelName) {
                put("level_name", levelName)
            }
        }
    )

    private fun updateFloor(levelIdx: Int) {
        levelSelector.value = levelIdx
    }

    fun collapse() {
        levelSelector.startCollapsing()
    }

    fun reset() {
        levelSelector.displayedValues = null
        levelSelector.maxValue = 0
        levelSelector.setOnValueChangedListener(null)
        listener = null
        levelSelector.setCollapsed(true, true)
        levelSelector.setAnimationListener(null)
        subscriptions.clear()
    }

    fun setAnimationListener(animationListener: NumberPicker.AnimationListener?) {
        this.animationListener = animationListener
        levelSelector.setAnimationListener(animationListener)
    }

    /**
     * After reset, levels still holds the previous list, so ids resolve against that list until
     * setValuesAndInit runs again.
     */
    fun setCurrentFloor(id: String) = updateFloor(levels.findIndexById(id))

    fun setOnValueChangedListener(listener: FloorSelectedListener?) {
        this.listener = listener
    }

    fun setOrientation(orientation: NumberPickerOrientation) {
        this.floorSelectorOrientation = orientation
        when (orientation) {
            NumberPickerOrientation.VERTICAL -> {
                levelSelector.order = 1
                levelSelector.orientation = LinearLayout.VERTICAL
                levelSelector.layoutParams.width = PICKER_WIDTH
                levelSelector.layoutParams.height = PICKER_HEIGHT
            }
            NumberPickerOrientation.HORIZONTAL -> {
                levelSelector.order = 0
                levelSelector.orientation = LinearLayout.HORIZONTAL
                levelSelector.layoutParams.width = PICKER_HEIGHT
                levelSelector.layoutParams.height = PICKER_WIDTH
            }
        }
    }

    /**
     * With three levels the picker spans 0..2, labelled by the three ids, and starts on the index
     * of activeFloorId.
     */
    fun setValuesAndInit(levels: List<IndoorLevel>, activeFloorId: String) {
        this.levels = levels

        val activeIdx = levels.findIndexById(activeFloorId)

        with(levelSelector) {
            minValue = 0
            maxValue = levels.lastIndex
            // Without wrapping, scrolling stops at the first and last level instead of cycling.
            wrapSelectorWheel = false
            setAnimationListener(this@FloorSelectorView.animationListener)

            displayedValues = levels.map { it.id }.toTypedArray()

            updateFloor(activeIdx)
        }

        // The debounce lets only a level that stays selected for a second be tracked: moving from
        // 0 through 1 to 2 within a second sends one event, for level 2; each call adds another
        // subscription to subscriptions.
        val debouncedFloorUpdates = PublishRelay.create<IndoorLevel>()
        debouncedFloorUpdates
            .debounce(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = { trackFloorChanged(it.id, it.name) })
            .addTo(subscriptions)

        // The lambda indexes the levels argument of this call; listener is read on each change, so
        // a later setOnValueChangedListener takes effect without re-initialising.
        levelSelector.setOnValueChangedListener { _, _, newVal ->
            listener?.onFloorSelected(levels[newVal].id)
            debouncedFloorUpdates.accept(levels[newVal])
        }
    }
}
