package com.yandex.crowd.core.ui.bottomsheet

/**
 * The base of the app's bottom sheet dialogs.
 */
open class BaseBottomSheetDialogFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment()

typealias BottomSheetDialogFragment = BaseBottomSheetDialogFragment
