/*
 * The sealed base of support-menu entries. Each has a key and display text, runs an action against
 * a navigation strategy, and is Parcelable.
 */
package com.yandex.dalveto.androidapp.support.structure.model.dto

import android.os.Parcelable

import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.support.structure.model.SupportNavigationStrategy

sealed class SupportItem : Parcelable {

    override fun describeContents(): Int = 0

    abstract val key: String

    abstract fun getText(stringsProvider: StringsProvider): String

    abstract fun initiateAction(navigationStrategy: SupportNavigationStrategy, parentGroupTitle: String?)
}
