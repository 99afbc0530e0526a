/*
 * Converts skills between the domain Skill entity and the storage-side SkillDataModel. It has one
 * static function for each direction, and each copies fields by position into the target
 * constructor.
 */
package com.yandex.dalveto.androidapp.resources.skill.data;

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill;

public final class SkillsRepositoryImplKt {

    /**
     * Fields are passed by position, so reordering the constructor parameters on either class
     * would swap values of the same type with no compile error.
     */
    static SkillDataModel toDataModel(Skill skill) {
        return new SkillDataModel(
                skill.getId(),
                skill.getSkillName(),
                skill.getSkillPublicName(),
                skill.getValue(),
                skill.getRequesterName(),
                skill.getLastModifiedTs(),
                skill.getLoadTs()
        );
    }

    static Skill toSkill(SkillDataModel dataModel) {
        return new Skill(
                dataModel.getId(),
                dataModel.getSkillName(),
                dataModel.getSkillNamesMap(),
                dataModel.getValue(),
                dataModel.getRequesterNamesMap(),
                dataModel.getLastModifiedTs(),
                dataModel.getLoadTs()
        );
    }

}
