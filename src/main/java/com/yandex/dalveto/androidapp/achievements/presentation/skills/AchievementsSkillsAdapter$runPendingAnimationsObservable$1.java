package com.yandex.dalveto.androidapp.achievements.presentation.skills;

import java.util.Observable;

public final class AchievementsSkillsAdapter$runPendingAnimationsObservable$1 extends Observable {
    AchievementsSkillsAdapter$runPendingAnimationsObservable$1() {
    }

    public final void notifyRunPendingAnimations() {
        // Must come first, because without it notifyObservers does nothing.
        setChanged();
        notifyObservers();
    }
}
