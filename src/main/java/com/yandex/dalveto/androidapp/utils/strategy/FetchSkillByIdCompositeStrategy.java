/*
 * Provides the single shared composite strategy for loading a Skill by key, with type SHARE and
 * item ids built by SkillIdFactory, so key 7 gives "fetch_skill_by_id: 7".
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function1;

import com.yandex.dalveto.androidapp.resources.skill.Skill;

public final class FetchSkillByIdCompositeStrategy extends SingleCompositeStrategy<Skill> {
    public static final FetchSkillByIdCompositeStrategy INSTANCE = new FetchSkillByIdCompositeStrategy();

    private FetchSkillByIdCompositeStrategy() {
        super(StrategyType.SHARE, (Function1) SkillIdFactory.INSTANCE);
    }
}
