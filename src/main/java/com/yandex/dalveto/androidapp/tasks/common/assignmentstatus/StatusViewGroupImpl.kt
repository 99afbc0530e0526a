/*
 * A custom vertical layout that shows an assignment status line and an optional extra-info line
 * below it. A presenter is obtained from the application's injected worker component; it is handed
 * this view when the view attaches to a window and released when it detaches. bind() passes
 * assignment data on to that presenter. Each init*Header method sets the status text, colour and
 * left icon, and only the five-argument initHeader overload shows the extra line; the others hide
 * it. The last applied colour and icon ids are cached so that unchanged values are not set again.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.StatusAssignment
import com.yandex.dalveto.androidapp.utils.TimeModule

import com.yandex.dalveto.androidapp.utils.Optional

class StatusViewGroupImpl(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs), StatusViewGroup {

    private val status: TextView
    private val extraInfo: TextView

    /**
     * Property initialisers and init blocks run in declaration order, so this runs before the
     * layout is inflated. That is acceptable only because initPresenter touches no views. When no
     * presenter is available every call made through it is skipped.
     */
    private val presenter: StatusViewPresenter? = initPresenter()

    /**
     * Last icon applied to the status line, or null before the first header has been set.
     */
    @DrawableRes
    private var currentDrawableRes: Int? = null

    /**
     * Last text colour applied to the status line, or null before the first header has been set.
     */
    @ColorRes
    private var currentColorRes: Int? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Passing attachToRoot = true adds the inflated children directly to this layout, which
        // lets findViewById below find them.
        inflater.inflate(R.layout.status_layout, this, true)
        orientation = LinearLayout.VERTICAL
        status = findViewById(R.id.status)
        extraInfo = findViewById(R.id.extra_info)
    }

    private fun initHeader(@StringRes statusStringId: Int, @ColorRes statusTextColorId: Int, @DrawableRes statusDrawableId: Int) {
        val status = resources.getString(statusStringId)
        initHeader(status, statusTextColorId, statusDrawableId)
    }

    /**
     * The extra line is hidden on every header change so that text from a previous state does not
     * linger; the five-argument overload shows it again afterwards.
     */
    private fun initHeader(status: String, @ColorRes statusTextColorId: Int, @DrawableRes statusDrawableId: Int) {
        ViewUtils.updateVisibility(this.status, View.VISIBLE)
        setStatusText(status)
        setStatusTextColor(statusTextColorId)
        setStatusLeftDrawable(statusDrawableId)
        ViewUtils.updateVisibility(extraInfo, View.GONE)
    }

    /**
     * A null extraInfoColorId falls back to the status colour. For example, the rejected header
     * shows its reason in task_rejected_color.
     */
    private fun initHeader(@StringRes statusStringId: Int, @ColorRes statusTextColorId: Int,
                           @DrawableRes statusDrawableId: Int, extraInfoText: String, @ColorRes extraInfoColorId: Int?) {
        initHeader(statusStringId, statusTextColorId, statusDrawableId)
        extraInfo.text = extraInfoText
        extraInfo.setTextColor(ContextCompat.getColor(context, extraInfoColorId ?: statusTextColorId))
        extraInfo.visibility = View.VISIBLE
    }

    /**
     * Returns null when either the inject manager or its worker component is missing; otherwise it
     * builds a new status view component and takes its presenter.
     */
    private fun initPresenter(): StatusViewPresenter? =
        DalvetoApplication.getInjectManager()?.workerComponent
            ?.let { workerComponent ->
                workerComponent.statusViewComponentBuilder.build().getPresenter()
            }

    override fun initActiveHeader(almostExpired: Boolean, expiresSec: Long) {
        val timeLeft = TimeModule.getFormattedDurationFromMillis(context, expiresSec)
        // Both branches show the same remaining-time text; almostExpired changes only the colour
        // and the icon.
        if (almostExpired) {
            initHeader(
                context.getString(R.string.time_remaining, timeLeft),
                R.color.task_status_almost_expired,
                R.drawable.ic_clock_expiring
            )
        } else {
            initHeader(
                context.getString(R.string.time_remaining, timeLeft),
                R.color.reserved_task_text_color,
                R.drawable.ic_clock
            )
        }
    }

    override fun initSubmittingHeader(showExpiration: Boolean, isDisabled: Boolean, expiresSec: Long, isWifi: Boolean) {

        val header =
            if (isWifi) {
                R.string.done_filter_submitting_wifi
            } else {
                R.string.done_filter_submitting
            }
        val statusColorId = R.color.task_status_pending

        // With showExpiration set, the time left is shown on the extra line. That line keeps the
        // pending colour when isDisabled is true and uses done_task_text_color otherwise.
        if (showExpiration) {
            val timeLeft = resources.getString(
                R.string.time_left_before_expire,
                TimeModule.getFormattedDurationFromMillis(context, expiresSec)
            )

            initHeader(
                header,
                R.color.task_status_pending,
                R.drawable.ic_sandclock,
                timeLeft,
                if (isDisabled) statusColorId else R.color.done_task_text_color
            )
        } else {
            initHeader(
                header,
                R.color.task_status_pending,
                R.drawable.ic_sandclock
            )
        }
    }

    override fun initApprovedHeader() {
        initHeader(R.string.task_approved, R.color.money_positive, R.drawable.ic_task_approved)
    }

    override fun initExpiredHeader() {
        initHeader(R.string.task_expired, R.color.task_rejected_color, R.drawable.ic_task_rejected)
    }

    override fun initRejectedHeader(rejectReason: String) {
        initHeader(
            R.string.task_rejected,
            R.color.task_rejected_color,
            R.drawable.ic_task_rejected,
            rejectReason,
            extraInfoColorId = null
        )
    }

    override fun initSkippedHeader() {
        initHeader(R.string.task_skipped, R.color.task_rejected_color, R.drawable.ic_task_rejected)
    }

    override fun initNotSynchronizedHeader() {
        initHeader(R.string.task_not_synchronized, R.color.task_status_submitting, R.drawable.ic_sandclock)
    }

    override fun initSubmittedHeader(forSec: Optional<Long>) {
        // let returns Unit rather than null here, so the run branch executes only when forSec
        // holds no value. In that case the header is shown without the average-acceptance line.
        forSec.orNull()?.let { seconds ->
            val status = resources.getString(
                R.string.average_acceptance_period_days_text,
                TimeModule.getFormattedMajorDuration(context, seconds)
            )
            initHeader(
                R.string.task_submitted_info,
                R.color.done_task_text_color,
                R.drawable.ic_clock_done,
                status,
                R.color.done_task_text_color
            )
        } ?: run {
            initHeader(
                R.string.task_submitted_info,
                R.color.done_task_text_color,
                R.drawable.ic_clock_done
            )
        }
    }

    override fun hide() {
        ViewUtils.updateVisibility(this, View.GONE)
    }

    override fun show() {
        ViewUtils.updateVisibility(this, View.VISIBLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter receives this view on every attach and lets go of it on detach, so a view
        // that is re-attached registers itself again.
        presenter?.onViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.onViewDetached()
    }

    private fun setStatusText(status: String) {
        this.status.text = status
    }

    private fun setStatusTextColor(@ColorRes colorIdRes: Int) {
        // The cache only tracks colours set through this method. Setting the colour of status
        // anywhere else would make a skipped update leave the wrong colour showing.
        if (currentColorRes == null || colorIdRes != currentColorRes) {
            status.setTextColor(ContextCompat.getColor(context, colorIdRes))
            currentColorRes = colorIdRes
        }
    }

    private fun setStatusLeftDrawable(@DrawableRes drawableRes: Int) {
        if (currentDrawableRes == null || drawableRes != currentDrawableRes) {
            // The drawable goes on the left; zeros clear the top, right and bottom slots.
            status.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
            currentDrawableRes = drawableRes
        }
    }

    /**
     * A null assignment is passed through as well; if there is no presenter, nothing happens.
     */
    fun bind(statusAssignment: StatusAssignment?) {
        presenter?.bindData(statusAssignment)
    }
}
