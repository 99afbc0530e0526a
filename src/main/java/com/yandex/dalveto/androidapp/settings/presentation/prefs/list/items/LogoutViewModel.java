package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items;

import h.g.a.b.a.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutViewModel implements f_2 {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final LogoutViewModel INSTANCE = new LogoutViewModel();

    private LogoutViewModel() {
    }

    @Override
    public long getItemId() {
        return f_2.a.d(this);
    }

    @Override
    public boolean areContentsTheSame(f_2 diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "other");
        return f_2.a.a(this, diffItem);
    }

    /**
     * Any other instance of this type counts as the same row, since only INSTANCE can exist.
     */
    @Override
    public boolean areItemsTheSame(f_2 diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "other");
        return diffItem instanceof LogoutViewModel;
    }

    @Override
    public Object getChangePayload(f_2 diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "other");
        return f_2.a.c(this, diffItem);
    }
}
