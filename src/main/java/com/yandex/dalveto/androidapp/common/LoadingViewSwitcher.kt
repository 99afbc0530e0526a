/*
 * Shows the loading view while any counted action runs and hides it when the count reaches zero.
 */
package com.yandex.dalveto.androidapp.common

class LoadingViewSwitcher(
    private var loading: LoadingView? = null
) : CountedLongActionListener() {

    fun attach(loading: LoadingView) {
        this.loading = loading
        // Brings a newly attached view in line with the current count.
        update()
    }

    override fun update(count: Int) {
        if (count > 0) {
            loading?.show()
        } else {
            loading?.hide()
        }
    }

    fun detach() {
        loading = null
    }
}
