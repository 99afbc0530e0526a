/*
 * Spaces RecyclerView items by a fixed horizontal inset and overlaps neighbours vertically by
 * pulling each item's top and bottom in by half the divider height.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.tasks.map.taskselector.ListManagerInitValues;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOffset;
    private final int mHalfDividerHeight;

    private PaddingItemDecoration(int offset, int halfDividerHeight) {
        mOffset = offset;
        mHalfDividerHeight = halfDividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With a half height of 4 px, each edge moves 4 px and two adjacent items overlap by 8 px.
        outRect.top = -mHalfDividerHeight;
        outRect.bottom = -mHalfDividerHeight;
        outRect.left = mOffset;
        outRect.right = mOffset;
    }

    /**
     * Unpacks the offset and half height from the pair into the private constructor.
     */
    public PaddingItemDecoration(ListManagerInitValues.OffsetHalfHeightPair pair) {
        this(pair.getOffset(), pair.getHalfHeight());
    }
}
