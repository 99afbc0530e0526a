/*
 * Shows the documents verification row: the text depends on the verification status and whether a
 * form was submitted before, and the action button is shown or hidden to match. Button clicks go
 * out as SettingsAction.UserInteraction.VerificationFillOutFormClick through the listener given to
 * the constructor.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsAction

/**
 * userInteractionListener receives user actions from this row; the delegate keeps no other state.
 */
class DocumentsViewAdapterDelegate(
    private val userInteractionListener: (SettingsAction.UserInteraction) -> Unit
) : LayoutAdapterDelegate(R.layout.settings_documents) {

    override fun isForListItem(item: Any): Boolean {
        return item is DocumentsViewModel
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return DocumentsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val viewHolder = holder as DocumentsViewHolder
        val viewModel = item as DocumentsViewModel
        // The click listener is set on every bind, so a recycled holder reports clicks through
        // this delegate's listener.
        viewHolder.btnFillOutForm.setOnClickListener {
            userInteractionListener.invoke(SettingsAction.UserInteraction.VerificationFillOutFormClick)
        }
        // AVAILABLE and REQUIRED get the same handling, differing only by whether a previous
        // submission date exists.
        when (item.verificationStatus) {
            VerificationStatus.AVAILABLE,
            VerificationStatus.REQUIRED -> {
                // With lastVerificationForumSumitAt non-null, for example REQUIRED with a past
                // date, the invalid-form text is shown; with null, the plain available text is
                // shown; in both cases the button becomes visible.
                ViewUtils.updateText(
                    viewHolder.tvDescription,
                    ViewUtils.getString(
                        holder,
                        if (viewModel.lastVerificationForumSumitAt != null) {
                            R.string.profile_verification_status_available_invalid
                        } else {
                            R.string.profile_verification_status_available
                        }
                    )
                )
                ViewUtils.updateVisibility(
                    viewHolder.btnFillOutForm,
                    View.VISIBLE
                )
            }
            // While verification is pending the button is hidden, so the form cannot be filled
            // again.
            VerificationStatus.WAITING_FOR_VERIFICATION -> {
                ViewUtils.updateText(
                    viewHolder.tvDescription,
                    ViewUtils.getString(holder, R.string.profile_verification_status_waiting)
                )
                ViewUtils.updateVisibility(
                    viewHolder.btnFillOutForm,
                    View.GONE
                )
            }
            else -> {
            }
        }
    }
}
