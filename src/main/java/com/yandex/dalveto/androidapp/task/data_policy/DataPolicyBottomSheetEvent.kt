/*
 * One-shot signals from the presenter: open either confirm dialog, close the sheet, start the
 * task, or show an error.
 */
package com.yandex.dalveto.androidapp.task.data_policy

sealed interface DataPolicyBottomSheetEvent {

    object OpenDeclineDataPolicyDialogBottomSheet : DataPolicyBottomSheetEvent

    object OpenAcceptDataPolicyDialogBottomSheet : DataPolicyBottomSheetEvent

    object CloseBottomSheet : DataPolicyBottomSheetEvent

    object StartTask : DataPolicyBottomSheetEvent

    object ShowError : DataPolicyBottomSheetEvent
}
