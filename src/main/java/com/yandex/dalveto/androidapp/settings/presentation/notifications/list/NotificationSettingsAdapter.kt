/*
 * Shows a RecyclerView list of IdentifiedListItem entries in which each entry supplies its own id,
 * its view type and the binding of its holder, so the adapter only creates holders and forwards
 * calls to the items. ListAdapter diffs each submitted list with the callback from
 * createDiffCallback, which leaves both comparisons to the items. In onCreateViewHolder the view
 * type int is mapped back to an ItemType, and each type inflates its own layout and gets the click
 * callback it needs: itemClickListener for items, pushClickListener for the disabled-push row and
 * none for categories.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.core.recyclerview.IdentifiedListItem
import com.yandex.dalveto.androidapp.settings.PreferenceCategory
import com.yandex.dalveto.androidapp.settings.RoutingPreference

/**
 * Адаптер для группировки настроек PUSH-нотификаций.
 */
class NotificationSettingsAdapter(
    private val itemClickListener: (com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification) -> Unit,
    private val pushClickListener: () -> Unit
) : ListAdapter<IdentifiedListItem, BaseViewHolder>(createDiffCallback()) {

    init {
        // Stable ids have to be turned on before any observer is registered, so this happens in
        // init. It relies on getId being unique across the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).getId()

    override fun getItemViewType(position: Int): Int = getItem(position).getViewType()

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position).bindViewHolder(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // An int that matches no ItemType, for example 3, throws IllegalStateException here. The
        // when below needs no else branch because it covers every enum constant.
        val itemType = ItemType.withId(viewType)

        return when (itemType) {
            ItemType.CATEGORY -> CategoryViewHolder(inflateCategory(parent))
            ItemType.ITEM -> ItemViewHolder(inflateItem(parent), itemClickListener)
            ItemType.DISABLED_PUSH -> DisabledPushViewHolder(
                inflateDisabledPush(parent),
                pushClickListener
            )
        }
    }

    /**
     * The parent is passed only so the view gets the right layout params, and attachToRoot is
     * false because RecyclerView attaches the view itself. The cast throws ClassCastException if
     * the layout root is not a PreferenceCategory.
     */
    private fun inflateCategory(parent: ViewGroup) =
        LayoutInflater.from(parent.context).inflate(
            R.layout.preferences_category,
            parent,
            false
        ) as PreferenceCategory

    private fun inflateDisabledPush(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(
            R.layout.preference_disabled_push,
            parent,
            false
        )

    private fun inflateItem(parent: ViewGroup) =
        LayoutInflater.from(parent.context).inflate(
            R.layout.preference_route,
            parent,
            false
        ) as RoutingPreference

    /**
     * Тип вью в нашем адаптере - категория (заголовок блока настроек), элемент настройки или плашка о том,
     * что PUSH-уведомления отключены в системе
     */
    enum class ItemType(val id: Int) {
        CATEGORY(0),
        ITEM(1),
        DISABLED_PUSH(2);

        companion object {
            fun withId(id: Int): ItemType {
                val item = values().find {
                    it.id == id
                }

                return if (item != null) {
                    item
                } else {
                    throw IllegalStateException("Unknown ItemTypeId: $id")
                }
            }
        }
    }

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<IdentifiedListItem> =
            object : DiffUtil.ItemCallback<IdentifiedListItem>() {
                override fun areItemsTheSame(oldItem: IdentifiedListItem, newItem: IdentifiedListItem) =
                    oldItem.exactlyMatches(newItem)

                override fun areContentsTheSame(
                    oldItem: IdentifiedListItem,
                    newItem: IdentifiedListItem
                ) =
                    oldItem.sameAs(newItem)

                // A non-null payload for each changed item lets the item animator rebind the old
                // holder in place instead of cross-fading to a new one. The two-argument
                // onBindViewHolder above ignores the payload and rebinds the whole item.
                override fun getChangePayload(
                    oldItem: IdentifiedListItem,
                    newItem: IdentifiedListItem
                ): Any {
                    return Any()
                }
            }
    }
}
