/*
 * Gives access to skills from three places: the local repository, an in-memory cache and the
 * server. A lookup by id goes through the shared composite strategy, which receives a cache read
 * and a remote fetch. The remote fetch stores its result in the cache under the requested id.
 * sync() combines the full remote list fetch with the repository's replace method.
 */
package com.yandex.dalveto.androidapp.resources.collections.skills;

import android.database.Cursor;

import com.yandex.dalveto.androidapp.resources.skill.Skill;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.repository.SkillsRepository;
import com.yandex.dalveto.androidapp.utils.Cache;
import com.yandex.dalveto.androidapp.utils.strategy.FetchSkillByIdCompositeStrategy;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Maybe;

import java.util.List;

@WorkerScope
public class SkillsProvider {

    private final SkillsAPIRequests requests;
    private final SkillsRepository repository;
    /**
     * Keyed by remote skill id. Within this class the only writer is the remote-fetch callback in
     * fetchLocalOrRemoteById.
     */
    private final Cache<String, Skill> skillsCache = new Cache<>();

    public SkillsProvider(final SkillsAPIRequests requests, final SkillsRepository repository) {
        this.requests = requests;
        this.repository = repository;
    }

    public Single<Cursor> fetchLocal(final int disposition) {
        return repository.load(disposition);
    }

    public Single<Skill> fetchLocalOrRemoteById(final String skillId) {
        return FetchSkillByIdCompositeStrategy.INSTANCE.handle(skillId,
                Maybe.fromCallable(() -> skillsCache.get(skillId))
                        .subscribeOn(Schedulers.io())
                        .a(requests.fetch(skillId).b((Consumer<Skill>) skill -> skillsCache.put(skillId, skill))));
    }

    public Single<List<Skill>> sync() {
        return requests.fetch().a(repository::replace);
    }

}
