/*
 * Models the closed set of data-policy bottom-sheet actions as UiEvent clicks plus a SideEffect
 * that carries the policy details.
 */
package com.yandex.dalveto.androidapp.task.data_policy

import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PurposeOfCollection
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.TypeOfData
import java.util.Date

sealed interface DataPolicyBottomSheetAction {
    /**
     * Each event is a singleton object, so a when over UiEvent can check all four exhaustively
     * without else.
     */
    sealed interface UiEvent: DataPolicyBottomSheetAction {
        object BottomSheetClickAcceptButton : UiEvent
        object BottomSheetClickDeclineButton : UiEvent
        object AcceptDialogClickAcceptButton : UiEvent
        object DeclineDialogClickDeclineButton : UiEvent
    }
    sealed interface SideEffect: DataPolicyBottomSheetAction {
        /**
         * Only endOfProcessing may be null, and every other field must be supplied.
         */
        data class UpdateDataPolicy(
            val policyUrl: String,
            val legalName: String,
            val legalAddress: String,
            val typeOfData: List<TypeOfData>,
            val additionalTypeOfDataInfo: String,
            val purposeOfCollection: PurposeOfCollection,
            val endOfProcessing: Date?,
            val contactEmail: String,
        ) : SideEffect
    }
}
