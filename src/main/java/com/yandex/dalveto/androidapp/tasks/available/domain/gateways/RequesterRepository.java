/*
 * Storage contract for LightweightRequesterInfo lists: save and replaceAll each write a list and
 * report only completion or error, while getRequestersUpdates emits requester lists over time.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.gateways;

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface RequesterRepository {

    Completable save(final List<LightweightRequesterInfo> requesters);

    Completable replaceAll(final List<LightweightRequesterInfo> requesters);

    Observable<List<LightweightRequesterInfo>> getRequestersUpdates();
}
