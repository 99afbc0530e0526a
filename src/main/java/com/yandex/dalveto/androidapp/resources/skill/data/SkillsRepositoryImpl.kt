/*
 * Persists skills and their sort order: skills go through SkillsDao, and the sort order goes into
 * SkillsSortPreferences as a string under "sort_type". Each save runs on the io scheduler and
 * turns any failure into a wrapped AssignmentErrorCode. The update streams re-read the data on
 * each invalidation signal for the skills table or the sort keys, map it to domain objects and
 * drop repeated values. The private converters map skill fields one to one, and map the sort order
 * to and from fixed string constants.
 */
package com.yandex.dalveto.androidapp.resources.skill.data

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder
import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsRepository
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as InvalidationObservables
import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.preferences.PreferenceValues
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SkillsRepositoryImpl(
    private val skillsDao: SkillsDao,
    private val skillsSortingPreferences: SkillsSortPreferences,
    private val databaseInvalidationTracker: InvalidationTracker
) : SkillsRepository {

    /**
     * This replaces the whole stored list, so saving an empty list leaves no skills; any failure
     * becomes REPLACE_LOAD_SKILLS.
     */
    override fun saveSkills(skills: List<Skill>): Completable {
        return Completable
            .fromAction { skillsDao.replaceAll(skills.map { convertToDataModel(it) }) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.REPLACE_LOAD_SKILLS.wrapCompletable())
    }

    override fun saveSorting(sorting: SkillsSortOrder): Completable {
        return Completable
            .fromAction {
                with(skillsSortingPreferences.edit()) {
                    // This writes the constant string for the enum, and sortingUpdates reads it
                    // back from the same key.
                    putString("sort_type", convertToDataModel(sorting))
                    apply()
                }
            }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.SAVE_SKILLS_SORT_ORDER.wrapCompletable())
    }

    override fun skillsUpdates(): Observable<List<Skill>> {
        return InvalidationObservables
            .observe(
                databaseInvalidationTracker,
                SkillDataModel.TABLE_NAME
            )
            .subscribeOn(Schedulers.io())
            .map {
                // Each invalidation triggers a full selectAll; distinctUntilChanged then drops a
                // list that equals the one emitted before.
                skillsDao
                    .selectAll()
                    .map { convertToDomainModel(it) }
            }
            .distinctUntilChanged()
            .onErrorResumeNext(AssignmentErrorCode.LOAD_SKILLS_ERROR.wrapObservable())
    }

    override fun sortingUpdates(): Observable<SkillsSortOrder> {
        // This listens on every entry of SkillsSortPreferences.Key, so a change to any of them
        // re-reads the stored value.
        return InvalidationObservables
            .observe(
                skillsSortingPreferences.invalidationTracker,
                *SkillsSortPreferences.Key.values()
            )
            .subscribeOn(Schedulers.io())
            .map {
                // A missing value falls back to BY_MODIFIED_DATE, while an unknown string throws
                // in convertToDomainModel and the stream ends with SKILLS_SORT_ORDER_UPDATES.
                PreferenceValues.getStringOrNull(skillsSortingPreferences, "sort_type")
                    ?.let { convertToDomainModel(it) }
                    ?: SkillsSortOrder.BY_MODIFIED_DATE
            }
            .distinctUntilChanged()
            .onErrorResumeNext(AssignmentErrorCode.SKILLS_SORT_ORDER_UPDATES.wrapObservable())
    }

    private fun convertToDataModel(skill: Skill): SkillDataModel = SkillDataModel(
        id = skill.id,
        skillName = skill.skillName,
        skillNamesMap = skill.skillPublicName,
        value = skill.value,
        requesterNamesMap = skill.requesterName,
        lastModifiedTs = skill.lastModifiedTs,
        loadTs = skill.loadTs
    )

    private fun convertToDomainModel(skill: SkillDataModel): Skill = Skill(
        id = skill.id,
        skillName = skill.skillName,
        skillPublicName = skill.skillNamesMap,
        value = skill.value,
        requesterName = skill.requesterNamesMap,
        lastModifiedTs = skill.lastModifiedTs,
        loadTs = skill.loadTs
    )

    /**
     * As an expression, this when must stay exhaustive; a new SkillsSortOrder value needs its own
     * string here and a matching branch in the reverse mapping, or reading it back throws.
     */
    private fun convertToDataModel(sorting: SkillsSortOrder): String = when (sorting) {
        SkillsSortOrder.BY_MODIFIED_DATE -> BY_MODIFIED_DATE
        SkillsSortOrder.BY_ALPHABET -> BY_ALPHABET
        SkillsSortOrder.BY_VALUE -> BY_VALUE
    }

    private fun convertToDomainModel(sorting: String): SkillsSortOrder = when (sorting) {
        BY_MODIFIED_DATE -> SkillsSortOrder.BY_MODIFIED_DATE
        BY_ALPHABET -> SkillsSortOrder.BY_ALPHABET
        BY_VALUE -> SkillsSortOrder.BY_VALUE
        else -> throw IllegalArgumentException("Unsupported sort type: $sorting")
    }

    companion object {

        /**
         * These strings are the values that get persisted, so renaming one makes stored values
         * fail to parse in convertToDomainModel.
         */
        private const val BY_MODIFIED_DATE = "BY_MODIFIED_DATE"
        private const val BY_ALPHABET = "BY_ALPHABET"
        private const val BY_VALUE = "BY_VALUE"

    }

}
