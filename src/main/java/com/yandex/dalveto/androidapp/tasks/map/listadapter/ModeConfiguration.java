/*
 * An immutable pairing of an adapter that accepts populateFrom and a PaddingItemDecoration, handed
 * out unchanged through the getters.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import androidx.recyclerview.widget.RecyclerView;

public class ModeConfiguration {
    /**
     * The wildcards let one configuration hold an adapter for any item and view-holder type.
     */
    final private AdapterWithPopulateFrom<?, ? extends RecyclerView.ViewHolder> adapter;
    final private PaddingItemDecoration itemDecoration;

    public ModeConfiguration(
            PaddingItemDecoration itemDecoration,
            AdapterWithPopulateFrom<?, ? extends RecyclerView.ViewHolder> adapter
    ) {
        this.itemDecoration = itemDecoration;
        this.adapter = adapter;
    }

    public AdapterWithPopulateFrom<?, ? extends RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    public PaddingItemDecoration getItemDecoration() {
        return this.itemDecoration;
    }
}
