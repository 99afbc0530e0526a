/*
 * A ListAdapter base that adds one required entry point, populateFrom, so callers can push a
 * ListUpdateInfo into any subclass without knowing its item or holder types.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterWithPopulateFrom<T, VH extends RecyclerView.ViewHolder>
        extends ListAdapter<T, VH> {

    protected AdapterWithPopulateFrom(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);

    }

    abstract public void populateFrom(ListUpdateInfo listUpdateInfo);


}
