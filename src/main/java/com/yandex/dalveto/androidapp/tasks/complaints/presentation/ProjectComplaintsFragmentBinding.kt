/*
 * Inflates the complaints layout without attaching it to the container and looks up the header and
 * list views by id. The fragment can then reach all three views through one object.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.ui.view.BottomSheetHeaderView
import com.yandex.dalveto.androidapp.R

class ProjectComplaintsFragmentBinding(
    val root: View,
    val vHeader: BottomSheetHeaderView,
    val rvProblems: RecyclerView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): ProjectComplaintsFragmentBinding {
            // attachToRoot is false because the fragment adds the returned root view to the
            // container itself.
            val root: View = inflater.inflate(R.layout.fragment_project_complaints, container, false)
            return ProjectComplaintsFragmentBinding(
                root = root,
                vHeader = root.findViewById(R.id.v_header),
                rvProblems = root.findViewById(R.id.rv_problems)
            )
        }
    }
}
