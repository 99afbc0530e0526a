/*
 * Extension helpers for Android views: mapping a Boolean to a visibility constant, finding an
 * ancestor by id, reading strings through a view holder's resources, uniform scaling,
 * direction-aware horizontal gravity, and setters that write only when the value differs. The
 * ViewUtils object wraps each helper as a @JvmStatic function that takes the view as its first
 * argument and delegates to the extension unchanged.
 */
package com.yandex.dalveto.androidapp.core.utils

import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/**
 * GONE also gives up the view's layout space, while the INVISIBLE variant below keeps it.
 */
val VISIBLE_GONE_TRANSFORMER: (Boolean) -> Int = { visible -> if (visible) View.VISIBLE else View.GONE }

val VISIBLE_INVISIBLE_TRANSFORMER: (Boolean) -> Int =
        { visible -> if (visible) View.VISIBLE else View.INVISIBLE }

/**
 * The check starts at the receiver, so a view whose own id equals targetId is returned itself;
 * otherwise each step moves to the direct parent.
 */
fun View.findParentRecursively(targetId: Int): View {
    var current = this
    while (current.id != targetId) {
        current = current.parent as View
    }
    return current
}

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String =
    itemView.resources.getString(resId)

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        itemView.resources.getString(resId, *formatArgs)

@Keep
fun View.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

/**
 * With no horizontal gravity the side is ORed in; an existing left or right is replaced and
 * vertical bits kept, so TOP|LEFT with rtl true becomes TOP|RIGHT, while a centred horizontal
 * gravity stays untouched.
 */
fun TextView.setupRtlGravity(rtl: Boolean) {
    val horizontalGravity = if (rtl) Gravity.RIGHT else Gravity.LEFT

    if (!Gravity.isHorizontal(gravity)) {
        gravity = gravity or horizontalGravity
    } else {
        val horizontal = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        if (horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT) {
            gravity = (gravity and Gravity.VERTICAL_GRAVITY_MASK) or horizontalGravity
        }
    }
}

/**
 * Returns true when something was updated.
 */
fun View.updateVisibility(update: Int): Boolean =
        if (visibility != update) {
            visibility = update
            true
        } else {
            false
        }

/**
 * Returns true when something was updated.
 */
fun ProgressBar.updateProgress(update: Int): Boolean =
        if (progress != update) {
            progress = update
            true
        } else {
            false
        }

/**
 * Returns true when something was updated.
 */
fun RadioGroup.updateCheck(update: Int): Boolean =
        if (checkedRadioButtonId != update) {
            // checkedRadioButtonId is -1 when nothing is checked, so passing -1 then returns false
            // without calling check.
            check(update)
            true
        } else {
            false
        }

/**
 * Returns true when something was updated.
 */
fun TextView.updateText(update: CharSequence): Boolean =
        if (text.toString() != update.toString()) {
            text = update
            true
        } else {
            false
        }

fun TextView.updateMaxLines(lines: Int) {
    if (maxLines != lines) {
        maxLines = lines
    }
}

/**
 * The functions above called in the static form, ViewUtils.updateText(view, text), as Java and
 * part of the Kotlin code call them.
 */
object ViewUtils {

    /**
     * Returns the very same lambda instances as the top-level values, exposed to Java through
     * static getters.
     */
    @JvmStatic
    val VISIBLE_GONE_TRANSFORMER: (Boolean) -> Int
        get() = com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER

    @JvmStatic
    val VISIBLE_INVISIBLE_TRANSFORMER: (Boolean) -> Int
        get() = com.yandex.dalveto.androidapp.core.utils.VISIBLE_INVISIBLE_TRANSFORMER

    @JvmStatic
    fun findParentRecursively(view: View, targetId: Int): View = view.findParentRecursively(targetId)

    @JvmStatic
    fun getString(holder: RecyclerView.ViewHolder, @StringRes resId: Int): String = holder.getString(resId)

    @JvmStatic
    fun getString(holder: RecyclerView.ViewHolder, @StringRes resId: Int, vararg formatArgs: Any): String =
            holder.getString(resId, *formatArgs)

    @JvmStatic
    fun setScale(view: View, scale: Float) = view.setScale(scale)

    @JvmStatic
    fun setupRtlGravity(view: TextView, rtl: Boolean) = view.setupRtlGravity(rtl)

    @JvmStatic
    fun updateVisibility(view: View, update: Int): Boolean = view.updateVisibility(update)

    @JvmStatic
    fun updateProgress(view: ProgressBar, update: Int): Boolean = view.updateProgress(update)

    @JvmStatic
    fun updateCheck(view: RadioGroup, update: Int): Boolean = view.updateCheck(update)

    @JvmStatic
    fun updateText(view: TextView, update: CharSequence): Boolean = view.updateText(update)

    @JvmStatic
    fun updateMaxLines(view: TextView, lines: Int) = view.updateMaxLines(lines)
}
