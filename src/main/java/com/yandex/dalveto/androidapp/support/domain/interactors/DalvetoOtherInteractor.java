/*
 * Supplies the Other screen's sections through Observable.fromCallable, so GetSectionsCallable
 * runs on each subscription and its list is emitted once before completion.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.support.domain.entities.OtherSection;

import io.reactivex.Observable;

import java.util.List;

public final class DalvetoOtherInteractor implements OtherInteractor {
    @Override
    public Observable<List<OtherSection>> getSections() {
        Observable sections = Observable.fromCallable(GetSectionsCallable.INSTANCE);
        return sections;
    }
}
