/*
 * Marks the end of the language list as a single stateless item. areItemsTheSame is true for any
 * FooterViewModel, so the footer counts as the same row across list updates; the other comparisons
 * are left to f_2.a.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list;

import h.g.a.b.a.f_2;

public final class FooterViewModel implements f_2 {
    public static final FooterViewModel INSTANCE = new FooterViewModel();

    private FooterViewModel() {
    }

    @Override
    public boolean areContentsTheSame(f_2 newItem) {
        return f_2.a.a(this, newItem);
    }

    @Override
    public boolean areItemsTheSame(f_2 newItem) {
        return newItem instanceof FooterViewModel;
    }

    @Override
    public Object getChangePayload(f_2 newItem) {
        return f_2.a.c(this, newItem);
    }

    @Override
    public long getItemId() {
        return f_2.a.d(this);
    }
}
