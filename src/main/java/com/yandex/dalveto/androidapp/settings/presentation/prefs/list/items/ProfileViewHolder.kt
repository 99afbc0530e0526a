/*
 * Plain holder for the logged-in user row view.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view)
