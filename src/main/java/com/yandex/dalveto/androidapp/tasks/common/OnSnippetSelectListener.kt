/*
 * Callback for a selected task snippet; the companion EMPTY is a ready do-nothing listener.
 */
package com.yandex.dalveto.androidapp.tasks.common

interface OnSnippetSelectListener {

    fun onSnippetSelected(poolId: String?)

    companion object EMPTY : OnSnippetSelectListener {
        override fun onSnippetSelected(poolId: String?) {
            // no-op
        }
    }
}
