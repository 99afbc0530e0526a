/*
 * Gives each item in a RecyclerView a gap on its right whose size is read once, in whole pixels,
 * from the dimension resource R.dimen.S.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items.achievements;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

/**
 * Adds a fixed spacing to the right of every achievement item.
 */
public final class AchievementsItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public AchievementsItemDecoration(Resources resources) {
        this.space = resources.getDimensionPixelSize(R.dimen.S);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left, top and bottom stay zero, so the last item also gets the gap after it.
        outRect.set(0, 0, space, 0);
    }
}
