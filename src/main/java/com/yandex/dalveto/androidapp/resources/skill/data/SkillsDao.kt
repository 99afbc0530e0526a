/*
 * Storage access for skill rows; replaceAll swaps the stored set by deleting everything first,
 * then inserting.
 */
package com.yandex.dalveto.androidapp.resources.skill.data

interface SkillsDao {

    fun selectAll(): List<SkillDataModel>

    fun insert(skills: List<SkillDataModel>)

    fun deleteAll()

    fun replaceAll(skills: List<SkillDataModel>) {
        deleteAll()
        insert(skills)
    }

}
