/*
 * Renders the self-employed tax card. For each SelfEmployedStatus it picks an HTML description and
 * decides which of three buttons show, and it wires those buttons to SettingsAction clicks. A
 * button is shown only when it is given a nonzero string resource, and zero hides it, so each
 * status controls visibility through the resources it passes to renderButtons. Listeners are set
 * on all three buttons on every bind, whether or not each button ends up visible.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.core.utils.getString
import com.yandex.dalveto.androidapp.core.utils.updateText
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsAction
import html.HtmlText
import me.saket.bettermovementmethod.BetterLinkMovementMethod

internal class TaxViewAdapterDelegate(
    private val userInteractionListener: (action: SettingsAction.UserInteraction) -> Unit
) : AdapterDelegate(R.layout.settings_tax) {

    override fun isForListItem(item: Any): Boolean {
        return item is TaxViewModel
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return TaxViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        holder as TaxViewHolder
        item as TaxViewModel

        // The status is read from the item captured at this bind, so a tap acts on the state that
        // was last bound. The EULA and waiting states lead to the become flow, BLOCKED leads to
        // receipts, and the remaining statuses ignore the tap.
        holder.btnPrimaryAction.setOnClickListener {
            // Reading a property off the when makes it an expression. The compiler then demands a
            // branch for every SelfEmployedStatus, so a new status cannot be left out silently.
            when (item.selfEmployedStatus) {
                SelfEmployedStatus.CAN_ACCEPT_EULA,
                SelfEmployedStatus.MUST_ACCEPT_EULA,
                SelfEmployedStatus.FNS_REGISTRATION_WAITING_APPROVE,
                SelfEmployedStatus.FNS_BIND_WAITING_ACCEPT ->
                    userInteractionListener(SettingsAction.UserInteraction.SelfEmployedBecomeClick)
                SelfEmployedStatus.BLOCKED ->
                    userInteractionListener(SettingsAction.UserInteraction.SelfEmployedViewReceiptsClick)
                SelfEmployedStatus.REGISTERED,
                SelfEmployedStatus.NOT_AVAILABLE -> {}
            }.checkRemainingBranches
        }

        // This button is visible only for FNS_REGISTRATION_WAITING_APPROVE with a reason in
        // UNBOUND_REASONS. In every other state its resource is zero and it stays hidden.
        holder.btnSecondaryAction.setOnClickListener {
            userInteractionListener(SettingsAction.UserInteraction.WriteToSupportClick(isForSelfEmployed = true))
        }

        // Only the REGISTERED status passes tertiaryRes, so this button appears only there.
        holder.btnThirdAction.setOnClickListener {
            userInteractionListener(SettingsAction.UserInteraction.SelfEmployedUnbindClick)
        }

        when (item.selfEmployedStatus) {
            SelfEmployedStatus.CAN_ACCEPT_EULA -> {
                renderDescription(holder, R.string.profile_self_employed_status_can_accept_eula)
                renderButtons(holder, R.string.profile_self_employed_status_start)
            }
            SelfEmployedStatus.MUST_ACCEPT_EULA -> {
                renderDescription(holder, R.string.profile_self_employed_status_must_accept_eula)
                renderButtons(holder, R.string.profile_self_employed_status_start)
            }
            SelfEmployedStatus.FNS_REGISTRATION_WAITING_APPROVE -> {
                // For example, reason MANUAL_UNBOUND gives the unbound message plus the support
                // button. Any other reason gives the plain message and 0, which hides the
                // secondary button.
                val (messageRes, buttonRes) =
                    if (item.selfEmployedStatusChangeReason in UNBOUND_REASONS) {
                        R.string.profile_self_employed_status_fns_registration_waiting_approve_unbound to
                            R.string.write_to_support_button
                    } else {
                        R.string.profile_self_employed_status_fns_registration_waiting_approve to 0
                    }
                renderDescription(holder, messageRes)
                renderButtons(holder, R.string.profile_self_employed_status_start, buttonRes)
            }
            SelfEmployedStatus.FNS_BIND_WAITING_ACCEPT -> {
                renderDescription(holder, R.string.profile_self_employed_status_fns_bind_waiting_accept)
                renderButtons(holder, R.string.profile_self_employed_status_continue)
            }
            SelfEmployedStatus.BLOCKED -> {
                renderDescription(holder, R.string.profile_self_employed_status_blocked)
                renderButtons(holder, R.string.profile_self_employed_status_view_receipts)
            }
            SelfEmployedStatus.REGISTERED -> {
                renderDescription(holder, R.string.profile_self_employed_status_registered)
                // There is no primary action here; only the unbind button is shown.
                renderButtons(holder, tertiaryRes = R.string.profile_self_employed_status_unbind)
            }
            // Nothing is offered: the description is cleared and every button is hidden.
            SelfEmployedStatus.NOT_AVAILABLE -> {
                holder.tvDescription.text = ""
                renderButtons(holder)
            }
        }
    }

    /**
     * When res is nonzero, the button is shown with the resolved text. Otherwise it is set to
     * GONE, so it also takes no layout space.
     */
    private fun renderButton(
        holder: TaxViewHolder,
        button: Button,
        @StringRes res: Int
    ) {
        if (res != 0) {
            button.updateVisibility(View.VISIBLE)
            button.text = holder.itemView.resources.getString(res)
        } else {
            button.updateVisibility(View.GONE)
        }
    }

    /**
     * Every resource defaults to 0, so a call lists only the buttons a status wants and hides the
     * others; renderButtons(holder) hides all three.
     */
    private fun renderButtons(
        holder: TaxViewHolder,
        @StringRes primaryRes: Int = 0,
        @StringRes secondaryRes: Int = 0,
        @StringRes tertiaryRes: Int = 0
    ) = with(holder) {
        renderButton(
            holder = this,
            button = btnPrimaryAction,
            res = primaryRes
        )
        renderButton(
            holder = this,
            button = btnSecondaryAction,
            res = secondaryRes
        )
        renderButton(
            holder = this,
            button = btnThirdAction,
            res = tertiaryRes
        )
    }

    private fun renderDescription(
        holder: TaxViewHolder,
        @StringRes res: Int
    ) {
        // The string resource is parsed as HTML, so markup in the translated text becomes styled
        // spans and links.
        val htmlStringRes = HtmlText.fromHtml(holder.getString(res))
        // BetterLinkMovementMethod is attached to the description only when updateText returns
        // true.
        if (holder.tvDescription.updateText(htmlStringRes)) {
            BetterLinkMovementMethod.linkifyHtml(holder.tvDescription)
        }
    }
}
