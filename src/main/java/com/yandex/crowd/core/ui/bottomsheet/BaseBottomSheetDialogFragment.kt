package com.yandex.crowd.core.ui.bottomsheet

/**
 * The base of the app's bottom sheet dialogs.
 */
open class BaseBottomSheetDialogFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /**
     * The widest a bottom sheet is laid out, as Material caps it.
     */
    protected val maxBottomSheetWidth: Int
        get() = resources.getDimensionPixelSize(com.google.android.material.R.dimen.material_bottom_sheet_max_width)
}

typealias BottomSheetDialogFragment = BaseBottomSheetDialogFragment
