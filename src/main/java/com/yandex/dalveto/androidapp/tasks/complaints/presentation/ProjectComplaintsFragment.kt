/*
 * Shows a project's complaint types as a list in a bottom-sheet dialog. The complaints come from
 * the fragment arguments, which the factory fills. On first creation the fragment reports the
 * shown complaints to the tracker. Each time the view is created, it inflates the binding, sets up
 * a flexbox list with a delegation adapter, turns each complaint into a row holding its localized
 * name, sorts the rows by name and submits them. The binding exists only between onCreateView and
 * onDestroyView, so binding and adapter access outside that window fails.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.flexbox.FlexboxLayoutManager
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback
import com.yandex.crowd.core.adapterdelegates.createDelegationAdapter
import com.yandex.crowd.core.ui.bottomsheet.BaseBottomSheetDialogFragment
import com.yandex.crowd.core.ui.fragment.FragmentArgumentDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.tasks.complaints.domain.analytics.ProjectComplaintsTracker
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import com.yandex.dalveto.androidapp.tasks.complaints.presentation.list.ProjectComplaintAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.complaints.presentation.list.TaskComplaintViewModel

import java.util.Locale

class ProjectComplaintsFragment : BaseBottomSheetDialogFragment() {
    private var _binding: ProjectComplaintsFragmentBinding? = null
    /**
     * checkNotNull throws IllegalStateException when this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * The cast only works after setupViews has installed the adapter, so reading this earlier
     * fails.
     */
    private val adapter: DelegationAdapter<DiffItem>
        get() = binding.rvProblems.adapter as DelegationAdapter<DiffItem>

    // Stored in the fragment arguments as a Parcelable array
    private var complaintsParam by FragmentArgumentDelegate<Array<ProjectComplaint>>(
        COMPLAINTS_ARG,
        Array<ProjectComplaint>::class
    )

    /**
     * Copies the argument array into a new list on every read, so tracking and rendering each get
     * their own list.
     */
    private val complaints: List<ProjectComplaint>
        get() = complaintsParam.toList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DalvetoTheme_BottomSheet_Dialog)
        // savedInstanceState is null only on the first creation, so recreation after rotation does
        // not report the shown event again.
        if (savedInstanceState == null) {
            ProjectComplaintsTracker.trackProjectsComplaintsShown(complaints)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ProjectComplaintsFragmentBinding.inflate(inflater, container).apply {
        _binding = this
    }.root

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // itself stays alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run before renderComplaints, because renderComplaints reaches the
        // adapter through the casting getter.
        setupViews()
        renderComplaints()
    }

    private fun setupViews() {
        with(binding) {
            vHeader.setOnCloseListener { dismiss() }

            rvProblems.layoutManager = FlexboxLayoutManager(context)
            rvProblems.adapter = createDelegationAdapter(
                DiffItemCallback(),
                ProjectComplaintAdapterDelegate()
            )
        }
    }

    private fun renderComplaints() {
        // Names are compared lowercased in the device locale, so "spam" and "Advert" sort as
        // "Advert", "spam". Rows with equal lowercased names keep their input order because
        // sortedBy is stable.
        val locale = Locale.getDefault()
        val items = complaints
            .map { complaint ->
                TaskComplaintViewModel(
                    type = complaint.type,
                    name = getString(complaint.type.strRes)
                )
            }
            .sortedBy { it.name.lowercase(locale) }

        adapter.submitList(items)
    }

    companion object {
        private const val COMPLAINTS_ARG = "complaints"

        @JvmStatic
        fun getNewInstance(complaints: List<ProjectComplaint>): ProjectComplaintsFragment {
            return ProjectComplaintsFragment().also {
                // The list is stored as an array because the argument delegate keeps it in the
                // fragment's arguments bundle, which outlives recreation.
                it.complaintsParam = complaints.toTypedArray()
            }
        }
    }
}
