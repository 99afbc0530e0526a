package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.skill.SkillsTable;

import javax.a.a_2;

/**
 * Every get() wraps a table freshly obtained from the provider in a new SkillsRepository.
 */
public final class SkillsRepository_Factory implements b_2<SkillsRepository> {
    private final a_2<SkillsTable> skillsTableProvider;

    public SkillsRepository_Factory(a_2<SkillsTable> skillsTableProvider) {
        this.skillsTableProvider = skillsTableProvider;
    }

    @Override // javax.a.a_2
    public SkillsRepository get() {
        return new SkillsRepository(this.skillsTableProvider.get());
    }

    public static b_2<SkillsRepository> create(a_2<SkillsTable> skillsTableProvider) {
        return new SkillsRepository_Factory(skillsTableProvider);
    }
}
