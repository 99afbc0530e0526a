package com.yandex.dalveto.androidapp.resources.collections.skills;

import android.database.Cursor;

import com.yandex.dalveto.androidapp.resources.skill.Skill;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.repository.SkillsRepository;
import com.yandex.dalveto.androidapp.utils.Cache;
import com.yandex.dalveto.androidapp.utils.strategy.FetchSkillByIdCompositeStrategy;

import io.b.aa;
import io.b.d.g_2;
import io.b.i.a_2;
import io.b.l;

import java.util.List;

/**
 * Serves skills by id from an in-memory cache or the server, and replaces the stored list on sync.
 */
@WorkerScope
public class SkillsProvider {

    private final SkillsAPIRequests requests;
    private final SkillsRepository repository;
    /**
     * Filled only by remote lookups by id; sync() does not write to it.
     */
    private final Cache<String, Skill> skillsCache = new Cache<>();

    public SkillsProvider(final SkillsAPIRequests requests, final SkillsRepository repository) {
        this.requests = requests;
        this.repository = repository;
    }

    public aa<Cursor> fetchLocal(final int disposition) {
        return repository.load(disposition);
    }

    public aa<Skill> fetchLocalOrRemoteById(final String skillId) {
        // The cache is read inside a lambda, so the lookup happens when the chain runs rather than
        // here. A skill from the server is stored under the requested id, not an id read from the
        // skill.
        return FetchSkillByIdCompositeStrategy.INSTANCE.handle(skillId,
                l.b(() -> skillsCache.get(skillId))
                        .b(a_2.b())
                        .a(requests.fetch(skillId).b((g_2<Skill>) skill -> skillsCache.put(skillId, skill))));
    }

    public aa<List<Skill>> sync() {
        // The repository receives the full fetched list, and the same list is emitted.
        return requests.fetch().a(repository::replace);
    }

}
