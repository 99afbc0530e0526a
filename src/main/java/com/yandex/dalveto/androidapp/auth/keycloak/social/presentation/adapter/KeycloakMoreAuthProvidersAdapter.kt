/*
 * Adapter delegate for the single "show more providers" row. It claims only the
 * ShowMoreProvidersItem singleton, inflates a fixed layout with an empty holder, and makes the
 * whole row call the listener it was given.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R

class KeycloakMoreAuthProvidersAdapter(
    private val showMoreProvidersListener: () -> Unit
) :
    LayoutAdapterDelegate(R.layout.auth_keycloak_social_more_providers_item) {

    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(view) {}

    override fun isForListItem(item: Any): Boolean = item is ShowMoreProvidersItem

    /**
     * The click listener is reset on every bind, so a recycled holder always calls this adapter's
     * listener. Item and payloads are not read.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder.itemView.setOnClickListener { showMoreProvidersListener.invoke() }
    }

    object ShowMoreProvidersItem : AdapterItem
}
