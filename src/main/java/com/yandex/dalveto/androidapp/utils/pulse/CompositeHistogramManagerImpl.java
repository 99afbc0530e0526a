package com.yandex.dalveto.androidapp.utils.pulse;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.jvm.functions.Function1;

/**
 * Контроллер сбора данных по логически сгруппированным гистограммам.
 * Позволяет параллельно проводить измерения.
 * Управление измерением производится по уникальному string-id.
 * При отсутствии измерения по запрошенному id
 * будет создан новый экземпляр [HistogramManager],
 * используя который и будет записана итоговая информация
 * по измерениям в гистограмму.
 */
final class CompositeHistogramManagerImpl implements CompositeHistogramManager {

    private final Function1<String, HistogramManager> managerFactory;
    private final ConcurrentHashMap<String, HistogramManager> managerById;

    public CompositeHistogramManagerImpl(Function1<? super String, ? extends HistogramManager> managerFactory) {
        this.managerFactory = (Function1<String, HistogramManager>) managerFactory;
        this.managerById = new ConcurrentHashMap<>();
    }

    @Override
    public void start(String id, String tag) {
        ConcurrentMap<String, HistogramManager> managerById = this.managerById;

        // Calling get first avoids building a manager when one already exists. If two threads
        // race, putIfAbsent keeps the first manager and the other new one is dropped unstarted, so
        // both threads start the same instance.
        HistogramManager manager = managerById.get(id);
        if (manager == null) {
            // The tag is used only when a manager is created. A later start with the same id and a
            // different tag reuses the existing manager.
            HistogramManager newManager = managerFactory.invoke(tag);
            HistogramManager existingManager = managerById.putIfAbsent(id, newManager);
            manager = existingManager != null ? existingManager : newManager;
        }

        manager.start();
    }

    @Override
    public void stop(String id) {
        // Removing the entry means the next start with this id creates a fresh manager from the
        // factory. Stopping an unknown id does nothing.
        HistogramManager manager = managerById.remove(id);
        if (manager != null) {
            manager.stop();
        }
    }
}
