/*
 * Dialog states held in OtherItemsData, with None as its default; only HasMinVersion and
 * HasMaxVersion carry a DialogAction.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

import update.VersionAction as DialogAction

sealed interface OtherDialog {
    object None : OtherDialog
    object UpdateAndroidOsSoft : OtherDialog
    object UpdateAndroidOsStrict : OtherDialog
    object ActualVersion : OtherDialog
    object Feedback : OtherDialog
    class HasMinVersion(val action: DialogAction) : OtherDialog
    class HasMaxVersion(val action: DialogAction) : OtherDialog
}
