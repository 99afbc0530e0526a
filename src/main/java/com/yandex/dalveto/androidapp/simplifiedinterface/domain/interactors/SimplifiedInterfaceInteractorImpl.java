/*
 * Publishes whether the simplified interface is on, as the AND of the experiment flag stream and a
 * newbie flag taken from the user happiness state. The constructor only stores both sources and
 * wraps the stream builder in a Lazy. Nothing is built until simplifiedInterfaceEnabledUpdates is
 * first called, and every call after that returns the same shared Observable.
 */
package com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import io.reactivex.Observable;
import io.reactivex.rxkotlin.Observables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

@WorkerScope
public final class SimplifiedInterfaceInteractorImpl implements SimplifiedInterfaceInteractor {
    private final ExperimentsInteractor experimentsInteractor;
    /**
     * Holds the combined stream, built on the first getValue; Kotlin's default lazy is
     * synchronized, so concurrent first calls still build one instance.
     */
    private final Lazy simplifiedInterfaceEnabledObservableDelegate;
    private final UserHappinessRepository userHappinessRepository;

    public SimplifiedInterfaceInteractorImpl(UserHappinessRepository userHappinessRepository, ExperimentsInteractor experimentsInteractor) {
        Intrinsics.checkNotNullParameter(userHappinessRepository, "userHappinessRepository");
        Intrinsics.checkNotNullParameter(experimentsInteractor, "experimentsInteractor");
        this.userHappinessRepository = userHappinessRepository;
        this.experimentsInteractor = experimentsInteractor;
        // Lazily builds the shared observable: enabled only when the experiment is on and the user is a newbie
        final class SimplifiedInterfaceEnabledObservableInitializer extends Lambda<Observable<Boolean>> implements Function0<Observable<Boolean>> {
            @Override
            public final Observable<Boolean> invoke() {
                Observables observables = Observables.INSTANCE;
                // combineLatest emits nothing until both sources have emitted once, then
                // recomputes on each emission from either. For example, experiment true with
                // newbie false gives false, and a later newbie true gives true.
                Observable combined = Observable.combineLatest(SimplifiedInterfaceInteractorImpl.this.getExperimentUpdates(),
                        SimplifiedInterfaceInteractorImpl.this.getIsUserNewbieUpdates(),
                        new SimplifiedInterfaceEnabledCombineFunction());
                Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest\u2026ombineFunction(t1, t2) })");
                // distinctUntilChanged drops repeats such as a second true. replay(1).refCount
                // shares one upstream subscription among current subscribers and hands each late
                // subscriber the last value at once.
                return combined.distinctUntilChanged().replay(1).refCount();
            }

            SimplifiedInterfaceEnabledObservableInitializer() {
                super(0);
            }
        }
        Lazy observableLazy = LazyKt.lazy(new SimplifiedInterfaceEnabledObservableInitializer());
        this.simplifiedInterfaceEnabledObservableDelegate = observableLazy;
    }

    private final Observable<Boolean> getExperimentUpdates() {
        return this.experimentsInteractor.simplifiedInterfaceExperimentEnabledUpdates();
    }

    private final Observable<Boolean> getIsUserNewbieUpdates() {
        // A missing newbie value maps to false. distinctUntilChanged keeps happiness updates that
        // leave the flag unchanged from reaching combineLatest.
        Observable<Boolean> distinctUntilChanged = this.userHappinessRepository.stateUpdates().map(UserIsNewbieMapper.INSTANCE).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "userHappinessRepository.…  .distinctUntilChanged()");
        return distinctUntilChanged;
    }

    private final Observable<Boolean> getSimplifiedInterfaceEnabledObservable() {
        // The first call here runs the initializer; later calls return the cached Observable.
        return (Observable) this.simplifiedInterfaceEnabledObservableDelegate.getValue();
    }

    @Override
    public Observable<Boolean> simplifiedInterfaceEnabledUpdates() {
        Observable<Boolean> simplifiedInterfaceEnabledObservable = getSimplifiedInterfaceEnabledObservable();
        Intrinsics.checkNotNullExpressionValue(simplifiedInterfaceEnabledObservable, "simplifiedInterfaceEnabledObservable");
        return simplifiedInterfaceEnabledObservable;
    }
}
