@file:JvmName("BookmarkedNotificationHandlerKt")

package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications

import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey

// Class name of the step, kept as a string so it can be saved in a bundle
internal val StepKey.uniqueString: String
    get() = this::class.java.name
