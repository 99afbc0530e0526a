/*
 * Supplies the set of bottom-sheet states that the tabs view treats as already visible, so that
 * showing the sheet can be skipped. The shared INSTANCE is passed directly as a lazy initializer.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BottomSheetVisibleStates extends Lambda implements Function0<Set<? extends Integer>> {
    public static final BottomSheetVisibleStates INSTANCE = new BottomSheetVisibleStates();

    BottomSheetVisibleStates() {
        super(0);
    }

    @Override
    public final Set<Integer> invoke() {
        // The set leaves out the hidden and settling states, so a sheet in either of those states
        // is shown again.
        return SetsKt.setOf(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_DRAGGING);
    }
}
