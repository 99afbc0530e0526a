/*
 * Loads skills from SkillsTable as a Cursor and replaces the stored list, both wrapped in RxJava
 * types that run on the IO scheduler and map failures through DatabaseError entries. load defers
 * the table query until subscription; replace runs the table replace as an Action and returns a
 * Single built around the list it was given.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError;
import com.yandex.dalveto.androidapp.resources.skill.Skill;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.skill.SkillsTable;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.functions.Action;

@WorkerScope
public final class SkillsRepository {
    private final SkillsTable skillsTable;

    public SkillsRepository(SkillsTable skillsTable) {
        Intrinsics.checkParameterIsNotNull(skillsTable, "skillsTable");
        this.skillsTable = skillsTable;
    }

    /**
     * The Cursor from the table goes straight to the subscriber, which then owns it and has to
     * close it; limit is passed on unchecked.
     */
    public final Single<Cursor> load(final int limit) {
        return Single.fromCallable((Callable) new Callable<Cursor>() {
            @Override
            public Cursor call() {
                return skillsTable.load(limit);
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DatabaseError.LOAD_SKILLS_ERROR.wrapSingle());
    }

    /**
     * The list handed to Single.just is the caller's own list, not one read back from the table.
     */
    public final Single<List<Skill>> replace(final List<? extends Skill> skills) {
        Intrinsics.checkParameterIsNotNull(skills, "skills");
        return Completable.a((Action) new Action() {
            @Override
            public void run() {
                skillsTable.replace(skills);
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DatabaseError.REPLACE_LOAD_SKILLS.wrapCompletable()).a((SingleSource) Single.just((Object) skills));
    }
}
