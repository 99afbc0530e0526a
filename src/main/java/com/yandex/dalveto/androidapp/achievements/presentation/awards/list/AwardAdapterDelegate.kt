/*
 * Binds award list rows by setting the name text, loading the icon through Glide with a fallback
 * drawable, and running a "handing" animation on the icon and its shine image. onBindViewHolder
 * passes every holder to one shared HandingAnimationHelper. The helper uses the item's isRead flag
 * and whether the bind payloads contain HANDING_PAYLOAD to pick an idle state, a handed state or
 * an animated move between them. The running animator is kept on the ViewHolder, so a rebind while
 * it runs is skipped, and onViewRecycled clears the Glide request and cancels the animator before
 * the holder is reused.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.awards.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.GlideApp
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.presentation.common.AwardViewModel
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

class AwardAdapterDelegate :
    AdapterDelegate(R.layout.list_item_achievement_awards) {

    class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val ivShine: ImageView = itemView.findViewById(R.id.iv_shine)
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        /**
         * Holds the handing animation from start() until it ends. It is cleared by the set's
         * onAnimationEnd listener and by cancel().
         */
        var animator: Animator? = null

        val context: Context
            get() = itemView.context

        /**
         * AnimatorSet.isStarted is already true during the 200 ms start delay, so a rebind in that
         * window counts as started too.
         */
        val isAnimationStarted: Boolean
            get() = animator?.isStarted == true
    }

    /**
     * A single helper serves every holder. It keeps no per-row state, since each row's animator
     * lives on its ViewHolder.
     */
    private val animationHelper = HandingAnimationHelper()

    override fun isForListItem(item: Any): Boolean = item is AwardViewModel

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = ViewHolder(itemView)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>,
    ) {
        // These casts rely on createViewHolder having built this ViewHolder and on isForListItem
        // having matched only AwardViewModel items.
        val viewHolder = holder as ViewHolder
        item as AwardViewModel

        ViewUtils.updateText(viewHolder.tvName, item.awardName)
        GlideApp.with(viewHolder.context)
            .load(item.icon)
            .fitCenter()
            .placeholder(R.drawable.ic_no_achievements)
            .error(R.drawable.ic_no_achievements)
            .into(viewHolder.ivIcon)

        // The payloads are passed through, so only a bind that carries HANDING_PAYLOAD animates,
        // and a plain full bind never does.
        animationHelper.start(viewHolder, item, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        // The image load and the animation are both cleared here, so neither a late image nor an
        // old animator can change the views after they show another item.
        GlideApp.with(viewHolder.context).clear(viewHolder.ivIcon)
        animationHelper.cancel(viewHolder)
    }

    class HandingAnimationHelper {
        companion object {
            private const val START_DELAY: Long = 200L
            private const val SHINE_OVER_SCALE_UP_DURATION: Long = 600L
            private const val SHINE_SCALE_DOWN_DURATION: Long = 600L
            private const val SHINE_SCALE_UP_DARATION: Long = 700L
            private const val SHINE_ALPHA_DURATION: Long = 600L
            private const val SHINE_ROTATION_DURATION: Long = 10_000L

            private const val ICON_OVER_SCALE_UP_DURATION: Long = 400L
            private const val ICON_SCALE_DOWN_DURATION: Long = 200L
            private const val ICON_SCALE_UP_DURATION: Long = 200L
            private const val ICON_ALPHA_DURATION: Long = 200L
        }

        /**
         * The icon and shine animations play together after START_DELAY. On cancel, the listener
         * snaps both views to the handed state so they are not left half-scaled. On Android,
         * cancel is followed by onAnimationEnd, so the holder reference is then cleared in both
         * cases.
         */
        private fun createHandingAnimator(holder: ViewHolder): Animator {
            val shineAnimator = createShineIconAnimator(holder)
            val achievementAnimator = createAchievementIconAnimator(holder)
            return AnimatorSet().apply {
                startDelay = START_DELAY
                playTogether(
                    achievementAnimator,
                    shineAnimator,
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        setHandedState(holder)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        holder.animator = null
                    }
                })
            }
        }

        /**
         * The icon scales 0→1.2 in 400 ms, then 1.2→0.9 in 200 ms, then 0.9→1 in 200 ms, for 800
         * ms in total. Alongside that, its alpha goes 0→1 during the first 200 ms.
         */
        private fun createAchievementIconAnimator(holder: ViewHolder): Animator {
            val imageView = holder.ivIcon
            val scaleUpAnimator =
                buildAnimator(
                    imageView,
                    0f,
                    1.2f,
                    ICON_OVER_SCALE_UP_DURATION,
                ) { view, value ->
                    ViewUtils.setScale(view, value)
                }
            val scaleDownAnimator =
                buildAnimator(
                    imageView,
                    1.2f,
                    0.9f,
                    ICON_SCALE_DOWN_DURATION,
                ) { view, value ->
                    ViewUtils.setScale(view, value)
                }
            val scaleUpBackAnimator =
                buildAnimator(
                    imageView,
                    0.9f,
                    1f,
                    ICON_SCALE_UP_DURATION,
                ) { view, value ->
                    ViewUtils.setScale(view, value)
                }
            val scaleAnimatorSequence =
                AnimatorSet().apply {
                    playSequentially(
                        scaleUpAnimator,
                        scaleDownAnimator,
                        scaleUpBackAnimator,
                    )
                }

            val alphaAnimator =
                buildAnimator(
                    imageView,
                    0f,
                    1f,
                    ICON_ALPHA_DURATION,
                ) { view, value -> view.alpha = value }

            return AnimatorSet().apply {
                playTogether(
                    scaleAnimatorSequence,
                    alphaAnimator,
                )
            }
        }

        /**
         * The shine scales 0→1.3 in 600 ms, then 1.3→0.9 in 600 ms with acceleration, then 0.9→1
         * in 700 ms, for 1900 ms in total. It also fades in over 600 ms and rotates. Because the
         * rotation lasts 10 000 ms, the whole set runs about 10.2 s with the delay, and
         * isAnimationStarted stays true for that time.
         */
        private fun createShineIconAnimator(holder: ViewHolder): Animator {
            val imageView = holder.ivShine
            val scaleUpAnimator =
                buildAnimator(
                    imageView,
                    0f,
                    1.3f,
                    SHINE_OVER_SCALE_UP_DURATION,
                ) { view, value -> ViewUtils.setScale(view, value) }
            val scaleDownAnimator =
                buildAnimator(
                    imageView,
                    1.3f,
                    0.9f,
                    SHINE_SCALE_DOWN_DURATION,
                    AccelerateInterpolator(),
                ) { view, value -> ViewUtils.setScale(view, value) }
            val scaleUpBackAnimator =
                buildAnimator(
                    imageView,
                    0.9f,
                    1f,
                    SHINE_SCALE_UP_DARATION,
                ) { view, value -> ViewUtils.setScale(view, value) }

            val scaleAnimatorSequence =
                AnimatorSet().apply {
                    playSequentially(
                        scaleUpAnimator,
                        scaleDownAnimator,
                        scaleUpBackAnimator,
                    )
                }

            val alphaAnimator =
                buildAnimator(
                    imageView,
                    0f,
                    1f,
                    SHINE_ALPHA_DURATION,
                ) { view, value -> view.alpha = value }

            // The rotation ends at 720°, two full turns, which looks the same as the 0° that
            // setImageViewsState restores.
            val rotationAnimator =
                buildAnimator(
                    imageView,
                    0f,
                    720f,
                    SHINE_ROTATION_DURATION,
                ) { view, value -> view.rotation = value }

            return AnimatorSet().apply {
                playTogether(
                    scaleAnimatorSequence,
                    alphaAnimator,
                    rotationAnimator,
                )
            }
        }

        private fun setHandedState(holder: ViewHolder) {
            setImageViewsState(holder, 1f)
        }

        private fun setIdleState(holder: ViewHolder) {
            setImageViewsState(holder, 0f)
        }

        /**
         * A state of 1 shows both views at full scale and opacity, and 0 hides them. In either
         * case, the shine rotation is reset to 0.
         */
        private fun setImageViewsState(
            holder: ViewHolder,
            state: Float,
        ) {
            setViewState(holder.ivIcon, state)
            setViewState(holder.ivShine, state)
            holder.ivShine.rotation = 0f
        }

        private fun setViewState(
            view: View,
            state: Float,
        ) {
            ViewUtils.setScale(view, state)
            view.alpha = state
        }

        /**
         * This wraps a ValueAnimator that passes the interpolated float to updateFunc on every
         * frame. The default DecelerateInterpolator is evaluated on each call, so every animator
         * gets its own instance.
         */
        private fun buildAnimator(
            view: View,
            from: Float,
            to: Float,
            duration: Long,
            interpolator: Interpolator = DecelerateInterpolator(),
            updateFunc: (View, Float) -> Unit,
        ): Animator {
            return ValueAnimator.ofFloat(from, to).apply {
                this.duration = duration
                this.interpolator = interpolator
                addUpdateListener {
                    // The cast holds because ofFloat produces Float values.
                    val value = it.animatedValue as Float
                    updateFunc(view, value)
                }
            }
        }

        /**
         * Cancelling runs the set's cancel listener, which leaves the views in the handed state.
         * If no animation is stored, this does nothing.
         */
        fun cancel(holder: ViewHolder) {
            holder.animator?.cancel()
            holder.animator = null
        }

        fun start(
            holder: ViewHolder,
            item: AwardViewModel,
            payloads: List<Any>,
        ) {
            // Returns early so that a rebind during a running animation neither restarts it nor
            // overwrites its views mid-way.
            if (holder.isAnimationStarted) return
            val isAnimation = payloads.contains(AwardViewModel.HANDING_PAYLOAD)
            when {
                // For a read item bound with the payload, the views are first hidden and then
                // animated up to the handed state.
                item.isRead && isAnimation -> {
                    setIdleState(holder)
                    holder.animator = createHandingAnimator(holder)
                    holder.animator?.start()
                }

                // For a read item without the payload, the views are shown at once. An unread item
                // is hidden.
                item.isRead -> setHandedState(holder)

                else -> setIdleState(holder)
            }
        }
    }
}
