package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.e0.d.m_2;

/**
 * Wraps the view only; nothing is looked up or cached.
 */
public final class LogoutViewHolder extends RecyclerView.d0 {

    public LogoutViewHolder(View view) {
        super(view);
        m_2.f(view, "view");
    }
}
