/*
 * Supplies the background location channel label, reusing the settings screen's title string
 * resource, read from the Context each call.
 */
package com.yandex.dalveto.androidapp.utils.notifications

import android.content.Context
import com.yandex.dalveto.androidapp.R

internal object BackgroundLocationChannelName : (Context) -> CharSequence {
    override fun invoke(context: Context): CharSequence =
        context.getString(R.string.settings__background_location__title)
}
