/*
 * Draws the footer entry of the language list as a blank spacer whose height comes from the
 * max_snippet_button_height dimension.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.recyclerview.SpaceViewHolder;

import h.g.a.b.a.a;

import java.util.List;

public final class FooterAdapterDelegate extends a {

    @Override
    public boolean isForListItem(Object data) {
        return data instanceof FooterViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        return new SpaceViewHolder(context, R.dimen.max_snippet_button_height);
    }

    /**
     * There is nothing to bind: the spacer shows no data, so its look is fully set when the holder
     * is created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data, List<? extends Object> payloads) {
    }
}
