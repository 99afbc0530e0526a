package com.yandex.dalveto.androidapp.settings.photos;

import io.reactivex.functions.BiFunction;

/**
 * Adds one file's size to the running total.
 */
class SizeSumCombiner implements BiFunction<Long, Long, Long> {

    @Override
    public Long apply(Long total, Long size) {
        return total + size;
    }
}
