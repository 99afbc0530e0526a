@file:JvmName("ExtensionsKt")

package com.yandex.dalveto.androidapp.utils

import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Produces text from given res id with html markup (by [HtmlCompat])
 */
fun TextView.setTextHtml(@StringRes res: Int) = this.setTextHtml(context.getString(res))

/**
 * Produces formatted text from given res id with html markup (by [HtmlCompat])
 */
fun TextView.setTextHtml(@StringRes res: Int, vararg formatArgs: Any) =
    this.setTextHtml(context.getString(res, *formatArgs))

/**
 * Produces text from string with html markup (by [HtmlCompat]):
 * and enables links by [BetterLinkMovementMethod]
 */
fun TextView.setTextHtml(string: String) {
    // Legacy mode separates block elements with blank lines.
    text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Works on the text already set, so it must run after the assignment.
    BetterLinkMovementMethod.linkifyHtml(this)
}
