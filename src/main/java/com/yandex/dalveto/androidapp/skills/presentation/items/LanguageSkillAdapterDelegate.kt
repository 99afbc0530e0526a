/*
 * Binds LanguageSkillViewModel items into swipeable list rows and draws dividers between those
 * rows. onBindViewHolder first syncs the row's swipe state in the shared ViewBinderHelper, keyed
 * by the item's code. It then fills the main row from the view model's visibility flags and
 * palette index, and then wires the remove action on the revealed layer. onViewRecycled unbinds
 * the swipe layout and clears the three click listeners. The nested ItemDecoration reads the
 * theme's list divider once and draws it under each row of this delegate except the lowest one
 * attached.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_INVISIBLE_TRANSFORMER
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.core.utils.updateText
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction
import com.yandex.dalveto.androidapp.utils.DateFormatFactory
import java.text.DateFormat
import kotlin.math.roundToInt
import android.text.style.ImageSpan as DrawableSpan
import spans.SpaceSpan
import timber.log.Timber
import ua.holderContext as context
import views.setVisible

/**
 * resources is used only by the two lazy palette initializers. resumeTaskActionLazy is not
 * resolved until a resume button is clicked.
 */
class LanguageSkillAdapterDelegate(
    resources: Resources,
    private val viewBinderHelper: ViewBinderHelper,
    private val resumeTaskActionLazy: Lazy<ResumeTaskAction>,
    private val onConfirmClickListener: (AttestableSkill) -> Unit,
    private val onRemoveClickListener: (id: LanguageId) -> Unit,
) : AdapterDelegate(R.layout.list_item_language_skill) {

    /**
     * Both palettes are indexed by the same item.colorIndex, so each index must be valid in both
     * arrays, or binding throws ArrayIndexOutOfBoundsException.
     */
    private val backgroundPalete: IntArray by lazy { resources.getIntArray(R.array.language_skill_background_palete) }
    private val foregroundPalete: IntArray by lazy { resources.getIntArray(R.array.language_skill_foreground_palete) }

    /**
     * Built on first use, which is the first row that shows a retry date.
     */
    private val retryDateFormat: DateFormat by lazy { DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_NAME) }
    /**
     * Reading this property resolves the Lazy, so the action is created on the first resume click.
     */
    private val resumeTaskAction: ResumeTaskAction
        get() = resumeTaskActionLazy.value

    private fun ViewHolder.onBindMainLayout(item: LanguageSkillViewModel) {
        // valueOf gives one colour for every view state.
        val foreground = ColorStateList.valueOf(foregroundPalete[item.colorIndex])
        val background = ColorStateList.valueOf(backgroundPalete[item.colorIndex])

        ivCode.setVisible(item.isIconCodeVisible, VISIBLE_GONE_TRANSFORMER)
        // Tints are set only while the icon shows. A hidden icon keeps the tint a previous binding
        // left, which is harmless while it is not visible.
        if (item.isIconCodeVisible) {
            ivCode.imageTintList = foreground
            ivCode.backgroundTintList = background
        }

        tvCode.setVisible(item.isTextCodeVisible, VISIBLE_INVISIBLE_TRANSFORMER)
        if (item.isTextCodeVisible) {
            tvCode.updateText(item.code)
            tvCode.setTextColor(foreground)
            tvCode.backgroundTintList = background
        }

        tvName.updateText(item.name)

        tvStatus.setVisible(item.isStatusVisible)
        if (item.isStatusVisible) {
            // Called only inside the visibility check, where the view model is expected to hold a
            // status.
            val status = item.requireStatus()
            // The text has three runs: the status label in its colour, a space widened by
            // SpaceSpan, and a second space drawn as the status icon.
            tvStatus.text = SpannableStringBuilder()
                .append(
                    context.getString(status.stringRes),
                    ForegroundColorSpan(ContextCompat.getColor(context, status.colorRes)),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                .append(
                    " ",
                    SpaceSpan(context.resources, R.dimen.crowd_padding_XXS),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                .append(
                    " ",
                    DrawableSpan(
                        checkNotNull(ContextCompat.getDrawable(context, status.drawableRes)).apply {
                            // ImageSpan sizes and draws from the drawable's bounds, which start
                            // empty. checkNotNull throws IllegalStateException if the drawable
                            // resource cannot be loaded.
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        }
                    ),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
        }

        tvNoTest.setVisible(item.isNoTestVisible)
        tvRetryDate.setVisible(item.isRetryDateVisible)
        if (item.isRetryDateVisible) {
            val retryDate = item.requireRetryDate()
            tvRetryDate.updateText(
                context.getString(
                    R.string.attestable_skills_note_retry_date,
                    retryDateFormat.format(retryDate)
                )
            )
        }

        btnConfrim.setVisible(item.isConfirmButtonVisible)
        // Listeners are set on every bind, even for hidden buttons, so each click uses the item
        // bound last. onViewRecycled removes them.
        btnConfrim.setOnClickListener { onConfirmClickListener.invoke(item.requireAttestableSkill()) }
        btnResume.setVisible(item.isResumeButtonVisible)
        btnResume.setOnClickListener {
            val info = item.requireAssignmentData()
            resumeTaskAction.resumeTask(info.taskSuitePool, info.assignment)
        }
        vLoading.setVisible(item.isProgressVisible)
    }

    private fun ViewHolder.onBindSecondaryLayout(item: LanguageSkillViewModel) {
        // The id passed is the item's id, while the swipe state is keyed by its code.
        llRemove.setOnClickListener { onRemoveClickListener.invoke(item.id) }
    }

    private fun ViewHolder.onBindSwipeRevealLayout(item: LanguageSkillViewModel) {
        // bind must run before lockSwipe, unlockSwipe and isOpened, which all look up state by
        // item.code. Two rows with the same code would share open and lock state.
        viewBinderHelper.bind(swipeRevealLayout, item.code)
        if (item.isSwipeEnabled) {
            viewBinderHelper.unlockSwipe(item.code)
        } else {
            viewBinderHelper.lockSwipe(item.code)
        }
        // A row showing progress is closed, so its remove action is not left exposed while it
        // loads.
        if (item.isProgressVisible && viewBinderHelper.isOpened(item.code)) {
            viewBinderHelper.closeLayout(item.code)
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        ViewHolder(view)

    override fun isForListItem(item: Any): Boolean =
        item is LanguageSkillViewModel

    /**
     * payloads are ignored, so every bind redraws the whole row. The swipe state is bound before
     * the views it reveals.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val viewHolder = holder as ViewHolder
        val skillViewModel = item as LanguageSkillViewModel
        viewHolder.onBindSwipeRevealLayout(skillViewModel)
        viewHolder.onBindMainLayout(skillViewModel)
        viewHolder.onBindSecondaryLayout(skillViewModel)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        // Clearing the listeners drops the lambdas that capture the old item.
        viewBinderHelper.unbind(viewHolder.swipeRevealLayout)
        viewHolder.btnConfrim.setOnClickListener(null)
        viewHolder.btnResume.setOnClickListener(null)
        viewHolder.llRemove.setOnClickListener(null)
    }

    /**
     * Each view is looked up once per holder rather than on every bind.
     */
    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val swipeRevealLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipe_reveal_layout)
        val ivCode: ImageView = itemView.findViewById(R.id.iv_language_code)
        val tvCode: TextView = itemView.findViewById(R.id.tv_language_code)
        val tvName: TextView = itemView.findViewById(R.id.tv_language_name)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val tvNoTest: TextView = itemView.findViewById(R.id.tv_no_test)
        val tvRetryDate: TextView = itemView.findViewById(R.id.tv_retry_date)
        val vLoading: LoadingView = itemView.findViewById(R.id.v_loading)
        val btnConfrim: Button = itemView.findViewById(R.id.btn_confirm)
        val btnResume: Button = itemView.findViewById(R.id.btn_resume)
        val llRemove: LinearLayout = itemView.findViewById(R.id.ll_remove)
    }

    class ItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val divider: Drawable?
        private val bounds = Rect()

        init {
            // Index 0 is the only requested attribute, listDivider. The typed array is recycled
            // before the drawable is returned, and the drawable can be null if the theme lacks the
            // attribute.
            divider = context.obtainStyledAttributes(ATTRS).run {
                val drawable = getDrawable(0)
                recycle()
                drawable
            }
            if (divider == null) {
                Timber.w("@android:attr/listDivider was not set in the theme used for this LanguageSkillDividerItemDecoration.")
            }
        }

        /**
         * Space for the divider is reserved under every child of the list, including other view
         * types and the lowest row, which gets no divider drawn.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (divider != null) {
                outRect.set(0, 0, 0, divider.intrinsicHeight)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.layoutManager == null || divider == null) {
                return
            }

            c.save()

            // The bottom-most language item gets no divider.
            var first = true
            // Children are walked from the highest index down, and rows of other types are skipped
            // without clearing the flag. For example, with children A and B as language rows and C
            // as another type, C is ignored, B is skipped as the first language row, and only A
            // gets a divider.
            for (i in parent.childCount - 1 downTo 0) {
                val child = parent.getChildAt(i)
                val holder = parent.getChildViewHolder(child)
                if (holder is ViewHolder) {
                    if (first) {
                        first = false
                    } else {
                        parent.getDecoratedBoundsWithMargins(child, bounds)

                        // The divider is inset to the name view's left coordinate, which is
                        // measured within that view's own parent.
                        val left = holder.tvName.left
                        val right = child.right
                        // The vertical position is offset by the child's vertical translation,
                        // rounded to whole pixels; the divider's height is taken from its
                        // intrinsic size upward from that bottom.
                        val bottom = bounds.bottom + child.translationY.roundToInt()
                        // For example, bounds.bottom 200, translationY 3.6 and intrinsic height 2
                        // give bottom 204 and top 202.
                        val top = bottom - divider.intrinsicHeight
                        divider.setBounds(left, top, right, bottom)
                        divider.draw(c)
                    }
                }
            }

            // Matches the save before the loop.
            c.restore()
        }

        companion object {
            private val ATTRS = intArrayOf(android.R.attr.listDivider)
        }
    }
}
