package com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors;

import j.b.v;

/**
 * Emits whether the simplified interface is enabled, as that changes.
 */
public interface SimplifiedInterfaceInteractor {

    v<Boolean> simplifiedInterfaceEnabledUpdates();
}
