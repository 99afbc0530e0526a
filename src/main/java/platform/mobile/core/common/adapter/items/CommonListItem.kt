package platform.mobile.core.common.adapter.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem

/**
 * Items that a list may hold beside its own: LEADING is the room before the first item of a
 * horizontal list.
 */
enum class CommonListItem : AdapterItem {
    LEADING
}
