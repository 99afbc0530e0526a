/*
 * Shows a set of toggleable complaint tiles, laid out by a Flow helper, above a free-text feedback
 * field, and forwards toggles and typed text to listeners the owner sets. The constructor inflates
 * the component and applies the hint, Flow bias and tile layout from XML attributes. updateTiles
 * rebuilds the buttons from a tile list. After that, updateSwitchableButtons and
 * getSwitchableButtonsNameStatePairList act on those buttons in tile order.
 */
package com.yandex.dalveto.androidapp.feedback.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.SwitchableButton
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile

import com.yandex.dalveto.androidapp.common.SimpleTextWatcher

class FeedbackTilesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val switchableButtonList: MutableList<SwitchableButton> = mutableListOf()
    private var toggleListener: SwitchableButton.SwitchableButtonToggleListener? = null
    private var complaintTiles: List<ComplaintTile>? = null
    private var textChangeListener: ((String) -> Unit)? = null
    /**
     * This is lazy so the lookup runs after init inflates the component; an eager initializer
     * would run earlier and find nothing.
     */
    private val flowLayout by lazy {
        findViewById<Flow>(R.id.flowLayout)
    }

    private val userFeedbackEditText by lazy {
        findViewById<EditText>(R.id.userFeedback)
    }

    private val tileLayout: Int

    /**
     * The watcher reads textChangeListener at each change, so a listener set later still receives
     * text.
     */
    private val feedbackTextWatcher by lazy {
        SimpleTextWatcher {
            rawText -> textChangeListener?.invoke(rawText.toString())
        }
    }

    init {
        inflate(context, R.layout.view_feedback_component, this)
        // The run block yields the tile layout id for the val. An exception while reading
        // attributes is swallowed and leaves the defaults, for example bias 0.5 and
        // R.layout.complaint_item, and a missing hint becomes an empty string.
        tileLayout = context.obtainStyledAttributes(attrs, R.styleable.FeedbackTilesView, 0, 0).run {
            var resId: Int = DEFAULT_TILES_LAYOUT
            var hint: String = ""
            var bias: Float = DEFAULT_HORIZONTAL_BIAS
            try {
                // styleable indices: 1 = hint, 0 = horizontal bias, 2 = tile layout
                hint = getString(1).orEmpty()
                bias = getFloat(0, DEFAULT_HORIZONTAL_BIAS)
                resId = getResourceId(2, DEFAULT_TILES_LAYOUT)
            } catch (ex: Exception) {
            } finally {
                recycle()
            }

            userFeedbackEditText.addTextChangedListener(feedbackTextWatcher)
            userFeedbackEditText.hint = hint
            flowLayout.setHorizontalBias(bias)
            resId
        }
    }

    companion object {

        const val DEFAULT_HORIZONTAL_BIAS = 0.5f
        const val DEFAULT_TILES_LAYOUT = R.layout.complaint_item
    }

    fun setOnEditTextChange(textChangeListener: ((String) -> Unit)?) {
        this.textChangeListener = textChangeListener
    }

    fun getSwitchableButtonsNameStatePairList(): List<SwitchableButton.NameStatePair> {
        return switchableButtonList.map { it.nameStatePair }
    }

    fun getUserFeedback() = userFeedbackEditText.text.toString()

    /**
     * Each button is enabled only if its name is in the set and disabled otherwise; names with no
     * matching button are ignored.
     */
    fun updateSwitchableButtons(enabledButtons: Set<String>) {
        switchableButtonList.forEach { button ->
            button.updateState(enabledButtons.contains(button.name))
        }
    }

    fun updateTiles(complaintTiles: List<ComplaintTile>) {
        // An equal list, compared with equals, keeps the current buttons and their states. The
        // first call always rebuilds, because the stored list starts as null.
        if (this.complaintTiles == complaintTiles) return
        this.complaintTiles = complaintTiles
        switchableButtonList.forEach { button ->
            this.removeView(button)
        }
        switchableButtonList.clear()
        // One generated id per tile, in list order, lets the Flow reference each button; an empty
        // list leaves the Flow with no references.
        val referencedIds = IntArray(complaintTiles.size)
        val inflater = LayoutInflater.from(context)
        complaintTiles.forEachIndexed { index, complaintTile ->
            val view = inflater.inflate(tileLayout, this, false)
            view.findViewById<SwitchableButton>(R.id.switchable_button).apply {
                referencedIds[index] = View.generateViewId()
                id = referencedIds[index]
                setupName(complaintTile.name)
                setText(complaintTile.textId)
                // toggleListener is read at toggle time, so it may be set before or after the
                // tiles.
                setOnSwitchableButtonToggleListener { name, enabled ->
                    toggleListener?.onToggle(
                        name,
                        enabled
                    )
                }
                this@FeedbackTilesView.addView(this)
                switchableButtonList.add(this)
            }
        }
        flowLayout.setReferencedIds(referencedIds)
    }

    fun updateUserFeedback(feedback: String) {
        if (userFeedbackEditText.text.toString() != feedback) {
            // Detaching the watcher stops this programmatic change from reaching it as if it
            // were typed. The check above skips equal text, so the cursor is only moved to the end
            // when the text changes.
            userFeedbackEditText.removeTextChangedListener(feedbackTextWatcher)
            userFeedbackEditText.setText(feedback)
            userFeedbackEditText.setSelection(userFeedbackEditText.length())
            userFeedbackEditText.addTextChangedListener(feedbackTextWatcher)
        }
    }

    fun setOnSwitchableButtonToggleListener(listener: SwitchableButton.SwitchableButtonToggleListener?) {
        toggleListener = listener
    }

}
