/*
 * Plain holder for the clear-photos row view.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ClearPhotosViewHolder(view: View) : RecyclerView.ViewHolder(view)
