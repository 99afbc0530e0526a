/*
 * Adapts the settings DAO to the reactive SettingRepository interface. Add and find wrap one
 * blocking DAO call each in a Completable or a Maybe, and every chain passes Schedulers.io().
 * getAll rereads the whole table on the io scheduler each time the observable built from the
 * invalidation tracker for notification_tracking_settings emits. Each stream replaces errors with
 * a DatabaseError specific to its operation. Setting carries only the package name and tracking
 * type, so the uid never leaves this class.
 */
package com.yandex.dalveto.androidapp.notificationtracking.data;

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError;
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.Setting;
import com.yandex.dalveto.androidapp.notificationtracking.domain.gateways.SettingRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SettingRepositoryImpl implements SettingRepository {

    private final NotificationTrackingSettingDao settingDao;
    /**
     * Supplies the change signal that drives re-reads in getAll.
     */
    private final DataSourceInvalidationTracker invalidationTracker;

    public SettingRepositoryImpl(final NotificationTrackingSettingDao settingDao,
                                 final DataSourceInvalidationTracker invalidationTracker) {
        this.settingDao = settingDao;
        this.invalidationTracker = invalidationTracker;
    }

    @Override
    public Completable add(final Setting setting) {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Passing uid 0 makes the DAO insert leave key assignment to the database; the
                // DAO's REPLACE strategy then handles a conflicting row.
                final NotificationTrackingSettingDataModel model = new NotificationTrackingSettingDataModel(0, setting.getPackageName(), setting.getTrackingType());
                settingDao.insert(model);
            }
        }).R(Schedulers.io()).onErrorResumeNext(DatabaseError.ADD_NOTIFICATION_TRACKING_SETTING.wrapCompletable());
    }

    @Override
    public Maybe<Setting> find(final String packageName) {
        return Maybe.fromCallable(new Callable<Setting>() {
            @Override
            public final Setting call() {
                // When no row matches, this returns null, and Maybe.fromCallable turns that into
                // an empty completion rather than an error.
                return getByPackageNameInternal(packageName);
            }
        }).M(Schedulers.io()).onErrorResumeNext(DatabaseError.FIND_NOTIFICATION_TRACKING_SETTING_BY_PACKAGE.wrapMaybe());
    }

    @Override
    public Observable<List<Setting>> getAll() {
        // The value emitted by the tracker is ignored; every emission triggers a full table read.
        return RxAdapter.createObservable(invalidationTracker, "notification_tracking_settings")
                .observeOn(Schedulers.io())
                .map(new Function<Object, List<Setting>>() {
                    @Override
                    public final List<Setting> apply(final Object it) {
                        return getAllInternal();
                    }
                }).onErrorResumeNext(DatabaseError.GET_ALL_NOTIFICATION_TRACKING_SETTINGS.wrapObservable());
    }

    /**
     * Converts every model in DAO order; an empty table gives an empty list.
     */
    private final List<Setting> getAllInternal() {
        final List<NotificationTrackingSettingDataModel> models = settingDao.selectAll();
        final List<Setting> settings = new ArrayList<>(models.size());
        for (NotificationTrackingSettingDataModel model : models) {
            settings.add(toSetting(model));
        }
        return settings;
    }

    private final Setting getByPackageNameInternal(String packageName) {
        final NotificationTrackingSettingDataModel setting = settingDao.selectByPackageName(packageName);
        if (setting != null) return toSetting(setting);
        return null;
    }

    /**
     * Drops the uid, so two rows that differ only by uid map to equal-looking Settings.
     */
    private final Setting toSetting(NotificationTrackingSettingDataModel setting) {
        return new Setting(setting.getPackageName(), setting.getTrackingType());
    }

}
