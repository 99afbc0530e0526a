/*
 * Holds a row whose root view must be a RoutingPreference, or the cast throws ClassCastException.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.settings.RoutingPreference

internal class RoutingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val routingPreference = view as RoutingPreference
}
