/*
 * Dagger factory for BookmarksTipsManager. get() pulls WhatsNewPrefs from its Provider on each
 * call and passes it to newInstance, which invokes the constructor, so every get() yields a new
 * manager object.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksTipsManager_Factory implements Factory<BookmarksTipsManager> {
  private final Provider<WhatsNewPrefs> prefsProvider;

  public BookmarksTipsManager_Factory(Provider<WhatsNewPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BookmarksTipsManager get() {
    return newInstance(prefsProvider.get());
  }

  /**
   * Only stores the Provider; the prefs are not requested until get().
   */
  public static BookmarksTipsManager_Factory create(Provider<WhatsNewPrefs> prefsProvider) {
    return new BookmarksTipsManager_Factory(prefsProvider);
  }

  /**
   * Proxies {@link BookmarksTipsManager#BookmarksTipsManager(WhatsNewPrefs)}.
   */
  public static BookmarksTipsManager newInstance(WhatsNewPrefs prefs) {
    return new BookmarksTipsManager(prefs);
  }
}
