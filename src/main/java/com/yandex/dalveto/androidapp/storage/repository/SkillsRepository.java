package com.yandex.dalveto.androidapp.storage.repository;

import android.database.Cursor;

import c.e.b.h;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError;
import com.yandex.dalveto.androidapp.resources.skill.Skill;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.skill.SkillsTable;

import io.b.aa;
import io.b.af;
import io.b.b_2;
import io.b.i.a_2;

import java.util.List;
import java.util.concurrent.Callable;

@WorkerScope
public final class SkillsRepository {
    private final SkillsTable skillsTable;

    public SkillsRepository(SkillsTable skillsTable) {
        h.b(skillsTable, "skillsTable");
        this.skillsTable = skillsTable;
    }

    /**
     * Nothing here closes the returned Cursor, so whoever consumes it must close it. limit goes to
     * the table as given, with no range check here.
     */
    public final aa<Cursor> load(final int limit) {
        return aa.c((Callable) new Callable<Cursor>() {
            @Override
            public Cursor call() {
                return skillsTable.load(limit);
            }
        }).b(a_2.b()).f(DatabaseError.LOAD_SKILLS_ERROR.wrapSingle());
    }

    /**
     * The result is the same skills list that was written, not a re-read. The list is captured by
     * reference, so edits made before run() executes are what get written.
     */
    public final aa<List<Skill>> replace(final List<? extends Skill> skills) {
        h.b(skills, "skills");
        return b_2.a((io.b.d.a_2) new io.b.d.a_2() {
            @Override
            public void run() {
                skillsTable.replace(skills);
            }
        }).b(a_2.b()).a(DatabaseError.REPLACE_LOAD_SKILLS.wrapCompletable()).a((af) aa.b((Object) skills));
    }
}
