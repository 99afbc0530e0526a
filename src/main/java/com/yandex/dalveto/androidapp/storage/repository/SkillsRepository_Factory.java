/*
 * Supplies SkillsRepository objects to Dagger from a stored Provider of SkillsTable; create only
 * wraps the provider.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.skill.SkillsTable;

import javax.inject.Provider;

public final class SkillsRepository_Factory implements Factory<SkillsRepository> {
    private final Provider<SkillsTable> skillsTableProvider;

    public SkillsRepository_Factory(Provider<SkillsTable> skillsTableProvider) {
        this.skillsTableProvider = skillsTableProvider;
    }

    @Override // Provider
    public SkillsRepository get() {
        // Builds a new repository per call with a freshly resolved table; nothing is cached here.
        return new SkillsRepository(this.skillsTableProvider.get());
    }

    public static Factory<SkillsRepository> create(Provider<SkillsTable> skillsTableProvider) {
        return new SkillsRepository_Factory(skillsTableProvider);
    }
}
