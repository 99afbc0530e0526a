/*
 * Lets a MenuPlugin query each item's order, enabled state and icon tint.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.menu

import android.content.res.ColorStateList

interface MenuInfo {

    fun getOrder(itemId: Int): Int

    fun isEnabled(itemId: Int): Boolean

    val iconTintList: ColorStateList?

}
