/*
 * Domain-side contract for experiment state: a stream of full snapshots, a synchronous read of the
 * referral state with a fallback, and a write.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.gateways;

import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ExperimentsState;
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ReferralHighlightState;

import io.reactivex.Observable;

public interface ExperimentsStateRepository {
    Observable<ExperimentsState> get();

    ReferralHighlightState getReferralExperimentState(ReferralHighlightState defaultValue);

    void setReferralHighlightState(ReferralHighlightState state);
}
