/*
 * Dagger component contract that exposes the offline cache presenter and a builder to create it.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.di;

import com.yandex.dalveto.androidapp.workspace.offlinecache.presentation.OfflineCachePresenter;

public interface OfflineCacheComponent {

    OfflineCachePresenter presenter();

    interface Builder {

        OfflineCacheComponent build();
    }
}
