/*
 * Holds a row whose root view must be a SwitchPreference, or the cast throws ClassCastException.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.settings.SwitchPreference

internal class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val switchPreference = itemView as SwitchPreference
}
