/*
 * Declares an abstract binding whose only member maps a DalvetoApplicationComponent to the
 * AntifraudDependencies it exposes.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;

import common.library.core.base.di.AntifraudDependencies;

public abstract class DalvetoApplicationDependenciesModule {

    public abstract AntifraudDependencies antifraudDependencies(DalvetoApplicationComponent component);

}
