/*
 * Holds attached views with one value each in a LinkedHashMap, so walks follow attach order and
 * re-attaching a view replaces its value without moving it.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.view.View;

import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.Supplier;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttachedViewsCollector<T> {
    private final Map<View, T> attachedSnippetsMap = new LinkedHashMap<>();

    public void forEachUntil(Consumer<Map.Entry<View, T>> consumer, Supplier<Boolean> whileSupplier) {
        for (Map.Entry<View, T> attached : attachedSnippetsMap.entrySet()) {
            // Tested before each entry: once it returns true, that entry and all later ones are
            // skipped.
            if (whileSupplier.get()) {
                break;
            }
            consumer.consume(attached);
        }
    }

    public void onViewAttached(View view, T value) {
        attachedSnippetsMap.put(view, value);
    }

    public void onViewDetached(View view) {
        attachedSnippetsMap.remove(view);
    }
}
