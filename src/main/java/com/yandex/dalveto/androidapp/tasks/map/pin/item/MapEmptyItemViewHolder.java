/*
 * Holds the stub row, whose loading view is looked up once at construction. showLoading, which
 * starts that view, is its only binding.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item;

import android.view.View;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.common.LoadingView;

public final class MapEmptyItemViewHolder extends BaseViewHolder {
    private final LoadingView loadingView;

    public MapEmptyItemViewHolder(final View itemView) {
        super(itemView);
        View baseLoader = itemView.findViewById(R.id.loading);
        loadingView = (LoadingView) baseLoader;
    }

    public final void showLoading() {
        loadingView.show();
    }
}
