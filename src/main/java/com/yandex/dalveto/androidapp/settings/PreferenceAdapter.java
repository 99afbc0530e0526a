/*
 * Adapter for a preference group that clears padding on the parent view and on each new row's item
 * view, so preference rows sit flush with the list edges.
 */
package com.yandex.dalveto.androidapp.settings;

import android.support.v7.preference.PreferenceGroup;
import android.support.v7.preference.h;
import android.support.v7.preference.l;
import android.view.ViewGroup;

public class PreferenceAdapter extends h {

    public PreferenceAdapter(PreferenceGroup preferenceGroup) {
        super(preferenceGroup);
    }

    @Override
    public l onCreateViewHolder(ViewGroup parent, int viewType) {
        l holder = super.onCreateViewHolder(parent, viewType);
        // Reset on every holder creation, which is harmless because it always writes the same
        // zeros.
        parent.setPadding(0, 0, 0, 0);
        holder.itemView.setPadding(0, 0, 0, 0);
        return holder;
    }
}
