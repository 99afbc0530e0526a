/*
 * Contract for copying labelled plain text to the clipboard as a deferred Completable.
 */
package com.yandex.dalveto.androidapp.core.utils

import io.reactivex.Completable

interface ClipboardService { fun copyToClipboard(label: String, text: String): Completable }
