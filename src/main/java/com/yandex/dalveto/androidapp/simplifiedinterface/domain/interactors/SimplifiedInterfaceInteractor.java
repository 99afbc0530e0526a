/*
 * Publishes a stream telling whether the simplified interface is enabled.
 */
package com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors;

import io.reactivex.Observable;

public interface SimplifiedInterfaceInteractor {

    Observable<Boolean> simplifiedInterfaceEnabledUpdates();
}
