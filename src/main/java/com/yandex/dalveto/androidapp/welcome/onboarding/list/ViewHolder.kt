/*
 * Holds the image, title and description views of a common onboarding item, looked up by id once
 * when the holder is created.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

internal class ViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val ivIcon: ImageView = view.findViewById(R.id.image)
    val tvTitle: TextView = view.findViewById(R.id.title)
    val tvContent: TextView = view.findViewById(R.id.description)
}
