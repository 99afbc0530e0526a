/*
 * Binds the warning row of the settings list. It inflates the warning layout and accepts only
 * WarningViewModel items. On each bind it sets the description text and sends support-button
 * clicks to the listener it was given.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsAction

class WarningViewAdapterDelegate(
    private val userInteractionListener: (action: SettingsAction.UserInteraction) -> Unit
) : AdapterDelegate(R.layout.settings_warning) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = WarningViewHolder(itemView)

    override fun isForListItem(item: Any) = item is WarningViewModel

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        // These casts throw ClassCastException unless the holder came from createViewHolder and
        // the item passed isForListItem.
        val viewHolder = holder as WarningViewHolder
        val viewModel = item as WarningViewModel

        // Setting this on every bind replaces whatever listener a recycled holder carried before.
        viewHolder.btnWriteToSupport.setOnClickListener {
            userInteractionListener.invoke(SettingsAction.UserInteraction.WriteToSupportClick(false))
        }

        // A banned worker's name is formatted into the banned pattern; everyone else sees the
        // plain not-allowed text.
        ViewUtils.updateText(
            viewHolder.tvDescription,
            if (viewModel.isBanned) {
                ViewUtils.getString(
                    holder,
                    R.string.settings_banned_error_text_username_pattern,
                    viewModel.workerName
                )
            } else {
                ViewUtils.getString(holder, R.string.profile_edit_not_allowed)
            }
        )
    }
}
