/*
 * Inflates the map task suggestion dialog layout and keeps direct references to its group title,
 * task title and description text views and its start and cancel buttons, so the dialog needs no
 * repeated lookups.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.yandex.dalveto.androidapp.R

class MapTaskSuggestionDialogBinding(
    val root: View,
    val tasksGroupTitleTextView: TextView,
    val taskTitleTextView: TextView,
    val taskDescriptionTextView: TextView,
    val startButton: Button,
    val cancelButton: Button
) {
    companion object {
        fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?
        ): MapTaskSuggestionDialogBinding {
            // attachToRoot is false, so container only supplies layout parameters and the returned
            // root is not added to it.
            val root = inflater.inflate(
                R.layout.dialog_map_task_suggestion,
                container,
                false
            )

            // The constructor takes non-null views, so a missing id in this layout makes
            // construction fail.
            return MapTaskSuggestionDialogBinding(
                root = root,
                tasksGroupTitleTextView = root.findViewById(R.id.tv_task_group_title),
                taskTitleTextView = root.findViewById(R.id.tv_task_title),
                taskDescriptionTextView = root.findViewById(R.id.tv_task_description),
                startButton = root.findViewById(R.id.btn_start),
                cancelButton = root.findViewById(R.id.btn_cancel)
            )
        }
    }
}
