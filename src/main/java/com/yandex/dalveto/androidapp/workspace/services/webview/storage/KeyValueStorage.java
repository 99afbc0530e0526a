/*
 * Reactive key-value store contract in which get may complete empty when a key has no value.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface KeyValueStorage {

    Maybe<String> get(String key);

    Completable put(String key, String value);

    Completable delete(String key);
}
