/*
 * Shows one fixed list row from auth_keycloak_enter_new_phone_item for the marker object Item.
 * Tapping the row's title calls clickListener, and binding does nothing because the row carries no
 * data.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R

class EnterNewPhoneAdapterDelegate(
    private val clickListener: () -> Unit
) : LayoutAdapterDelegate(R.layout.auth_keycloak_enter_new_phone_item) {
    override fun isForListItem(item: Any) = item is Item

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        // The listener is set once when the holder is created, so recycled rows keep it without
        // being bound again.
        itemView.findViewById<View>(R.id.title).setOnClickListener { clickListener.invoke() }
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) = Unit

    object Item : AdapterItem
}
