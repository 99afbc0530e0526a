/*
 * Supplies the badge update channel label by formatting its string resource with the app name,
 * both read from the Context.
 */
package com.yandex.dalveto.androidapp.utils.notifications

import android.content.Context
import com.yandex.dalveto.androidapp.R

internal object BadgeUpdateChannelName : (Context) -> CharSequence {
    override fun invoke(context: Context): CharSequence =
        context.getString(R.string.badge_update_channel_title, context.getString(R.string.app_name))
}
