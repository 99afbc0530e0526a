package com.yandex.dalveto.androidapp.app.persistence;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class StatisticsDao_Impl implements StatisticsDao {
    private final RoomDatabase __db;

    public StatisticsDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
