package com.yandex.dalveto.androidapp.di;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.profile.di.route.ProfileComponent;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

/**
 * Класс для создания и управления компонентами.
 */
public interface InjectManager {

    /**
     * Инитит компонент воркера
     *
     * @param userManager - инфа о статусе пользователя
     */
    WorkerManager initWorkerComponent(UserManager userManager);

    /**
     * Возвращает инициализированный компонт воркера.
     */
    WorkerComponent getWorkerComponent();

    /**
     * зануляет все воркерские инстансы, чтоб пересоздать в актуальном состоянии
     */
    void resetWorkerComponent();

    /**
     * Возвращает инициализированный главный компонет без привязки к роуту
     */
    @NonNull
    DalvetoApplicationComponent getMainComponent();

    /**
     * Holds whatever was last passed to initProfileComponent, and null before that or after
     * resetProfileComponent.
     */
    ProfileComponent getProfileComponent();

    /**
     * Unlike the worker component, the profile component is built by the caller and only stored
     * here.
     */
    void initProfileComponent(@NonNull ProfileComponent profileComponent);

    void resetProfileComponent();
}
