package com.yandex.dalveto.androidapp.money.activities.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of the wallets grid: each card keeps half of each padding on every side, so two
 * neighbouring cards stand a whole padding apart.
 */
class WalletPaddingItemDecoration(
    private val horizontalPadding: Int,
    private val verticalPadding: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val horizontal = horizontalPadding / 2
        val vertical = verticalPadding / 2
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
