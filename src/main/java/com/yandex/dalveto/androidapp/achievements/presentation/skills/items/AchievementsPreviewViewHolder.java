package com.yandex.dalveto.androidapp.achievements.presentation.skills.items;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.achievements.AchievementsItemDecoration;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.achievements.delegates.AchievementAdapterDelegate;
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter.RecyclableViewHolder;

import h.g.a.b.a.d;
import h.g.a.b.a.e_2;
import h.g.a.b.a.f_2;
import h.g.a.b.a.g_2;
import h.g.a.b.a.m.a;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Horizontal strip of achievement previews shown as one row of the outer list. Clicks on items
 * reach the screen through the wish listener.
 */
public final class AchievementsPreviewViewHolder extends RecyclableViewHolder {
    private final d<f_2> achievementsAdapter;
    private final RecyclerView recyclerViewAchievements;

    public AchievementsPreviewViewHolder(View itemView, Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener) {
        super(itemView);
        View recyclerView1 = itemView.findViewById(R.id.recyclerViewAchievements);
        this.recyclerViewAchievements = (RecyclerView) recyclerView1;
        // The wish listener goes to the achievement delegate so item taps are reported as wishes.
        this.achievementsAdapter = e_2.b(new g_2(), new AchievementAdapterDelegate(wishListener), new a());
        RecyclerView recyclerView = this.recyclerViewAchievements;
        PrefetchLayoutManager prefetchLayoutManager = new PrefetchLayoutManager(itemView.getContext(), this, itemView);
        // 0 is LinearLayoutManager.HORIZONTAL.
        prefetchLayoutManager.setOrientation(0);
        // When this row is about to scroll into the outer list, the outer prefetch creates the
        // first 6 inner items ahead of time.
        prefetchLayoutManager.setInitialPrefetchItemCount(6);
        Unit unit = Unit.INSTANCE;
        recyclerView.setLayoutManager(prefetchLayoutManager);
        recyclerView.setAdapter(this.achievementsAdapter);
        // Kept false so the strip re-measures when the number of achievements changes.
        recyclerView.setHasFixedSize(false);
        Resources resources = itemView.getResources();
        recyclerView.addItemDecoration(new AchievementsItemDecoration(resources));
    }

    public final void bind(List<? extends f_2> achievements) {
        // null and the flag 2 leave the second argument at its default, so only the new list is
        // passed in.
        d.d(this.achievementsAdapter, achievements, null, 2, null);
    }
}
