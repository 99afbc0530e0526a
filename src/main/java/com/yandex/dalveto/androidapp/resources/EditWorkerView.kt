/*
 * A view contract that supplies a standard error view and shows toasts by string resource.
 */
package com.yandex.dalveto.androidapp.resources

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView

interface EditWorkerView {
    fun createStandardErrorView(): StandardErrorsView
    fun showToast(resourceId: Int)
}
