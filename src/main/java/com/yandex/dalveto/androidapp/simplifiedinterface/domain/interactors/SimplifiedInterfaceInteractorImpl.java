package com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import j.b.v;
import j.b.w0.d;

import kotlin.e0.c.a;
import kotlin.e0.d.m_2;
import kotlin.e0.d.n_2;
import kotlin.f_2;
import kotlin.h_2;

@WorkerScope
public final class SimplifiedInterfaceInteractorImpl implements SimplifiedInterfaceInteractor {
    private final ExperimentsInteractor experimentsInteractor;
    private final f_2 simplifiedInterfaceEnabledObservableDelegate$delegate;
    private final UserHappinessRepository userHappinessRepository;

    public SimplifiedInterfaceInteractorImpl(UserHappinessRepository userHappinessRepository, ExperimentsInteractor experimentsInteractor) {
        m_2.f(userHappinessRepository, "userHappinessRepository");
        m_2.f(experimentsInteractor, "experimentsInteractor");
        this.userHappinessRepository = userHappinessRepository;
        this.experimentsInteractor = experimentsInteractor;
        // Lazily builds the shared observable: enabled only when the experiment is on and the user is a newbie
        final class SimplifiedInterfaceEnabledObservableInitializer extends n_2<v<Boolean>> implements a<v<Boolean>> {
            @Override
            public final v<Boolean> invoke() {
                d observables = d.a;
                // combineLatest emits nothing until both streams have emitted once. After that it
                // recomputes whenever either stream emits.
                v combined = v.combineLatest(SimplifiedInterfaceInteractorImpl.this.getExperimentUpdates(),
                        SimplifiedInterfaceInteractorImpl.this.getIsUserNewbieUpdates(),
                        new SimplifiedInterfaceEnabledCombineFunction());
                m_2.c(combined, "Observable.combineLatest\u2026ombineFunction(t1, t2) })");
                // distinctUntilChanged drops repeats. For example, an experiment flip while the
                // user is not a newbie yields false twice, and false goes out once. replay(1)
                // hands the latest value to late subscribers at once.
                return combined.distinctUntilChanged().replay(1).i();
            }

            SimplifiedInterfaceEnabledObservableInitializer() {
                super(0);
            }
        }
        // The delegate is built once per interactor, so every caller shares the same observable
        // and its replayed value.
        f_2 observableLazy = h_2.b(new SimplifiedInterfaceEnabledObservableInitializer());
        this.simplifiedInterfaceEnabledObservableDelegate$delegate = observableLazy;
    }

    private final v<Boolean> getExperimentUpdates() {
        return this.experimentsInteractor.simplifiedInterfaceExperimentEnabledUpdates();
    }

    private final v<Boolean> getIsUserNewbieUpdates() {
        // distinctUntilChanged here keeps repeated loads with an unchanged flag from re-running
        // the combine.
        v<Boolean> distinctUntilChanged = this.userHappinessRepository.load().map(UserIsNewbieMapper.INSTANCE).distinctUntilChanged();
        m_2.e(distinctUntilChanged, "userHappinessRepository.…  .distinctUntilChanged()");
        return distinctUntilChanged;
    }

    private final v<Boolean> getSimplifiedInterfaceEnabledObservable() {
        return (v) this.simplifiedInterfaceEnabledObservableDelegate$delegate.getValue();
    }

    @Override
    public v<Boolean> simplifiedInterfaceEnabledUpdates() {
        v<Boolean> simplifiedInterfaceEnabledObservable = getSimplifiedInterfaceEnabledObservable();
        m_2.e(simplifiedInterfaceEnabledObservable, "simplifiedInterfaceEnabledObservable");
        return simplifiedInterfaceEnabledObservable;
    }
}
