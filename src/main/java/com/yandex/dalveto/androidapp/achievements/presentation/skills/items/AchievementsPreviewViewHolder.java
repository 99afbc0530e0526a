/*
 * Hosts a horizontal, nested list of achievements inside one row of the outer list. The
 * constructor builds the delegation adapter, a custom layout manager and a spacing decoration
 * once. bind only hands a new item list to that adapter, so the inner setup is reused across
 * rebinds.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.achievements.AchievementsItemDecoration;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.achievements.delegates.AchievementAdapterDelegate;
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder;

import com.yandex.crowd.core.adapterdelegates.AdapterDelegates;
import com.yandex.crowd.core.adapterdelegates.AdapterItem;
import com.yandex.crowd.core.adapterdelegates.DefaultAdapterDelegate;
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AchievementsPreviewViewHolder extends RecyclableViewHolder {
    private final DelegationAdapter<AdapterItem> achievementsAdapter;
    private final RecyclerView recyclerViewAchievements;

    public AchievementsPreviewViewHolder(View itemView, Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener) {
        super(itemView);
        View recyclerView1 = itemView.findViewById(R.id.recyclerViewAchievements);
        this.recyclerViewAchievements = (RecyclerView) recyclerView1;
        // The wish listener goes to the achievement delegate so item taps are reported as wishes.
        // The leading item falls to the default delegate's empty row; the decoration's offset
        // after it is the room before the first achievement.
        this.achievementsAdapter = AdapterDelegates.create(new AchievementAdapterDelegate(wishListener), new DefaultAdapterDelegate());
        RecyclerView recyclerView = this.recyclerViewAchievements;
        // The layout manager receives this holder and its item view, and it lays out extra space
        // past the visible end so off-screen achievements are ready.
        PrefetchLayoutManager prefetchLayoutManager = new PrefetchLayoutManager(itemView.getContext(), this, itemView);
        prefetchLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // When the outer list prefetches this row, the inner list prepares its first six
        // achievements in the same pass.
        prefetchLayoutManager.setInitialPrefetchItemCount(6);
        Unit unit = Unit.INSTANCE;
        recyclerView.setLayoutManager(prefetchLayoutManager);
        recyclerView.setAdapter(this.achievementsAdapter);
        // Fixed size is off, so a change in the adapter contents can trigger a full relayout of
        // the inner list.
        recyclerView.setHasFixedSize(false);
        Resources resources = itemView.getResources();
        recyclerView.addItemDecoration(new AchievementsItemDecoration(resources));
    }

    public final void bind(List<? extends AdapterItem> achievements) {
        // The new list replaces the previous one in the adapter, and the decoration and layout
        // manager set up in the constructor stay in place.
        this.achievementsAdapter.submitList((List<AdapterItem>) achievements);
    }
}
