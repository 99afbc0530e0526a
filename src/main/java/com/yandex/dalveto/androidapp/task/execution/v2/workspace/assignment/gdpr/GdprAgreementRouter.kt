/*
 * Shows and dismisses the GDPR details bottom sheet on the task activity, finding it again by a
 * fixed fragment tag.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr

import com.uber.rib.core.ViewRouter
import com.yandex.dalveto.androidapp.resources.gdpr.presentation.GDPRDetailsBottomSheetDialog
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity

class GdprAgreementRouter(
    view: GdprAgreementView,
    interactor: GdprAgreementInteractor,
    component: GdprAgreementBuilder.Component,
    private val activity: TaskActivity
) : ViewRouter<GdprAgreementView, GdprAgreementInteractor>(
    view,
    interactor,
    component
) {
    /**
     * A getter, so the activity's current fragment manager is read on each use.
     */
    private val fragmentManager get() = activity.supportFragmentManager

    companion object {
        private const val GDPR_INFO_TAG = "gdpr_info_bottom_sheet"
    }

    fun attachGdprInfo() {
        GDPRDetailsBottomSheetDialog.newInstance
            .show(fragmentManager, GDPR_INFO_TAG)
    }

    /**
     * Does nothing if no fragment has the tag or it has another type; dismissAllowingStateLoss
     * still works after the activity saved its state.
     */
    fun detachGdprInfo() {
        fragmentManager.findFragmentByTag(GDPR_INFO_TAG)?.let {
            (it as? GDPRDetailsBottomSheetDialog)?.dismissAllowingStateLoss()
        }
    }

    /**
     * Dismisses the sheet when this router detaches, so it does not outlive the RIB.
     */
    override fun willDetach() {
        super.willDetach()

        detachGdprInfo()
    }
}
