/*
 * A linear layout manager for the achievements row that asks RecyclerView to lay out 10000 pixels
 * past the end of the visible area, so items beyond the edge are built before the user scrolls to
 * them.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PrefetchLayoutManager extends LinearLayoutManager {
    final AchievementsPreviewViewHolder holder;
    final View itemView;

    PrefetchLayoutManager(Context context, AchievementsPreviewViewHolder achievementsPreviewViewHolder, View view) {
        super(context);
        this.holder = achievementsPreviewViewHolder;
        this.itemView = view;
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // lay out extra space after the visible items so upcoming ones are ready early
        extraLayoutSpace[1] = 10000;
    }
}
