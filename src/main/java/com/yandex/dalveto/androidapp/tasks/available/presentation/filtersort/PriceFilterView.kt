/*
 * A vertical view with a row of price labels above a seek bar, used to pick a minimum reward.
 * Money values map to integer bar steps of one hundredth and back. Moving the bar updates the
 * current price label, places it over the thumb and tells the registered listener, but only when
 * the price actually changes. The initial bounds come from injected worker preferences during
 * construction.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.round
import html.HtmlText as HtmlParser
import decimal.DecimalConverter

class PriceFilterView
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {


    companion object {
        private const val MULTIPLIER: Float = 100.0f

        /**
         * Scales to hundredths. Rounding up is used for the bar maximum, so the top price stays
         * reachable. Example: 3.251 gives 326 when rounding up and 325 otherwise.
         */
        private fun convertToSeekBarValue(value: BigDecimal, up: Boolean): Int {
            val d = value.toDouble() * MULTIPLIER
            val result = if (up) ceil(d) else round(d)

            return result.toInt()
        }

        /**
         * Inverse of the scaling. For example, progress 325 becomes 3.25.
         */
        private fun convertToMoneyValue(value: Int): BigDecimal {
            return (value / MULTIPLIER).toBigDecimal()
        }
    }

    interface OnPriceChangeListener {
        fun onPriceChanged(price: BigDecimal)
    }

    var currentPrice: BigDecimal = DecimalConverter.ZERO
        private set

    private lateinit var tvMin: TextView
    private lateinit var tvMax: TextView
    private lateinit var tvCurrent: TextView
    private lateinit var seekBar: SeekBar

    init {
        // Must come first, because workerPrefs and moneyFormatter are used later in this block.
        DalvetoApplication.getInjectManager().mainComponent.inject(this)

        orientation = LinearLayout.VERTICAL
        View.inflate(context, R.layout.min_max_money, null).also {
            addView(it)
        }
        tvMin = findViewById<TextView>(R.id.tv_min)
        tvMax = findViewById<TextView>(R.id.tv_max)
        tvCurrent = findViewById<TextView>(R.id.tv_current)

        View.inflate(context, R.layout.price_seekbar, null).also {
            addView(it)
        }
        seekBar = findViewById<SeekBar>(R.id.seek_bar)
        // User drags and programmatic progress changes both go through here, so the price always
        // follows the bar position.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateCurrentValue(convertToMoneyValue(progress))
                layoutLabel()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        val minPrice = workerPrefs.minAssignmentReward
        // The bar's lower label is zero, while the starting price is the preferred minimum reward.
        updateMinValue(DecimalConverter.ZERO)
        // The maximum is set before the current value, so the new progress is not clamped to the
        // bar's default maximum.
        updateMaxValue(minPrice,workerPrefs.maxAssignmentReward)
        updateCurrentValue(minPrice)
    }

    private var priceChangeListener: OnPriceChangeListener? = null

    @Inject
    lateinit var workerPrefs: WorkerPrefs

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    // Centres the current-price label over the thumb and clamps it inside the view. Example: with
    // width 1000 and a label 200 wide, progress 50 of 100 gives x 400, progress 5 gives 0, and
    // progress 95 gives 800.
    private fun layoutLabel() {
        val max = seekBar.max
        val progress = seekBar.progress
        val width = measuredWidth - paddingLeft - paddingRight
        val offset = (width.toDouble() * progress / max).toInt()
        val tvWidth = tvCurrent.measuredWidth
        val x: Int

        x = when {
            offset < tvWidth / 2 -> {
                0
            }
            offset < width - tvWidth / 2 -> {
                offset - tvWidth / 2
            }
            else -> {
                width - tvWidth
            }
        }

        tvCurrent.translationX = x.toFloat()
    }

    private fun applyCurrentPrice(price: BigDecimal) {
        // BigDecimal equality also compares scale, so 2.5 and 2.50 count as different and both
        // notify.
        if (currentPrice != price) {
            currentPrice = price
            priceChangeListener?.onPriceChanged(price)
        }
    }

    private fun updateCurrentValue(value: BigDecimal) {
        applyCurrentPrice(value)
        val s = context.getString(
                R.string.reward_from,
                moneyFormatter.format(value)
        )
        tvCurrent.text = HtmlParser.parse(s)

        val seekBarProgress = convertToSeekBarValue(value, false)
        // This guard stops the loop with onProgressChanged. Setting 3.251 moves the bar to 325,
        // which feeds 3.25 back here. Then progress matches and the value settles at 3.25.
        if (seekBar.progress != seekBarProgress) {
            seekBar.progress = seekBarProgress
        }
    }

    private fun updateMaxValue(minPrice: BigDecimal, maxPrice: BigDecimal) {
        // Uses the larger of the two prices, so the bar never ends below the starting minimum
        // reward.
        if (minPrice < maxPrice) {
            updateMaxValue(maxPrice)
        } else {
            updateMaxValue(minPrice)
        }
    }

    private fun updateMinValue(value: BigDecimal) {
        tvMin.text = moneyFormatter.format(value)
    }

    private fun updateMaxValue(value: BigDecimal) {
        tvMax.text = moneyFormatter.format(value)

        val seekBarMax = convertToSeekBarValue(value, true)
        if (seekBar.max != seekBarMax) {
            seekBar.max = seekBarMax
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The label's position depends on measured widths, which are only valid after layout.
        layoutLabel()
    }

    fun resetCurrentPrice() {
        updateCurrentValue(DecimalConverter.ZERO)
    }

    fun setOnPriceChangeListener(listener: OnPriceChangeListener?) {
        priceChangeListener = listener
        // Pushes the current price straight away, so a new listener starts in sync without waiting
        // for a change.
        priceChangeListener?.onPriceChanged(currentPrice)
    }
}
