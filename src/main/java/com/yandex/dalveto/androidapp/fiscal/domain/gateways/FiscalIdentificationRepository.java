/*
 * Gateway streaming fiscal identification status updates; the caller picks a CachePolicy for each
 * subscription.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.gateways;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;

import io.reactivex.Observable;

public interface FiscalIdentificationRepository {
    Observable<FiscalIdentificationStatus> identificationStatusUpdates(CachePolicy policy);
}
