/*
 * A link URI paired with its LinkSource, made Parcelable so it can be carried between components.
 */
package com.yandex.dalveto.androidapp.deeplinks

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PendingDeepLinkData(val uri: Uri, val source: LinkSource) : Parcelable
