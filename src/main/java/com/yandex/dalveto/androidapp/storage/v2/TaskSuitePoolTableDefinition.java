/*
 * Maps a TaskSuitePool, together with an optional ExtTec, onto one flat row of the
 * task_suite_pools_v2 table, and rebuilds it from a Cursor positioned on such a row. Each nested
 * class owns one group of columns and pairs a toContentValues writer with a reader that looks
 * values up by column name, so the order of reads within a row does not change the result. Writes
 * flow from the top-level toContentValues down through the groups into one shared ContentValues,
 * where a later put of the same key replaces an earlier one. Reads flow from fromCursor through
 * the group readers, with active assignments and project tags supplied by the caller rather than
 * taken from the row. The two column arrays are projections that hold every column the matching
 * reader asks for.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import android.content.ContentValues;
import android.database.Cursor;

import com.yandex.dalveto.androidapp.core.persistence.BigDecimalTypeConverter;
import com.yandex.dalveto.androidapp.core.persistence.JavaDateConverter;
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.data.persistence.LanguageIdConverter;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricing;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.PricingInterval;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillPricingData;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.ProxyCommonTaskDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PersonalDataPolicy;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.converters.CurrentWorkerAgreementStatusConverter;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.converters.PurposeOfCollectionConverter;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.converters.TypeOfDataConverter;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.AcceptanceDetails;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.ActiveAssignment;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.Grade;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskDetails;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TrainingDetails;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.AvailabilityHint;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentConfig;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTec;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTrainingConfig;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepository;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Every member and nested class is static, so the class acts as a namespace of column names and
 * conversion helpers; nested groups refer directly to the outer COLUMN_ID, COLUMN_LANG and quota
 * column.
 */
public class TaskSuitePoolTableDefinition {

    public static final String TABLE_NAME = "task_suite_pools_v2";

    /**
     * Holds the pool id, and TecColumns.fromCursor reads this same column as the tec id, so the
     * pool and its tec share one stored id.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PARTNER_URL = "partner_url";
    /**
     * One write path can put this key up to three times: from the pool, then from its
     * LightweightTec, then from the ExtTec in the three-argument variant. The last put wins.
     */
    public static final String COLUMN_LANG = "lang";
    /**
     * Only the three-argument toContentValues puts this key, and it always puts 1. No reader in
     * this class looks at it.
     */
    public static final String COLUMN_EXT_TEC_INITIALIZED = "ext_tec_initialized";
    public static final String COLUMN_PROJECT_ASSIGNMENTS_QUOTA_LEFT = "project_assignments_quota_left";
    /**
     * Filled from the device clock when the values are built, not from any field of the pool.
     */
    public static final String COLUMN_LAST_UPDATE_TS = "last_update_ts";
    /**
     * Filled from the device clock by ExtTecColumns.toContentValues each time ext tec values are
     * built.
     */
    public static final String COLUMN_LAST_EXT_TEC_UPDATE_TS = "last_ext_tec_update_ts";

    /**
     * Projection for the pool readers; it contains every column that fromCursor and its nested
     * readers look up, including the tec, training, task details and personal data policy groups.
     * The instruction, specs, need_grade, last_ext_tec_update_ts and ext_tec_initialized columns
     * are not in it.
     */
    static final String[] TASK_SUITE_POOL_COLUMNS = new String[]{
            COLUMN_ID,
            COLUMN_PROJECT_ASSIGNMENTS_QUOTA_LEFT,
            COLUMN_LAST_UPDATE_TS,
            COLUMN_PARTNER_URL,
            COLUMN_LANG,
            TecColumns.COLUMN_PROJECT_ID,
            TecColumns.COLUMN_POOL_STARTED_AT,
            TecColumns.COLUMN_MAY_CONTAIN_ADULT_CONTENT,
            TecColumns.COLUMN_TITLE,
            TecColumns.COLUMN_DESCRIPTION,
            TecColumns.COLUMN_HAS_INSTRUCTIONS,
            TecColumns.COLUMN_SNAPSHOT_MAJOR_VERSION,
            TecColumns.COLUMN_SNAPSHOT_MINOR_VERSION,
            TecColumns.COLUMN_SNAPSHOT_MAJOR_VERSION_ACTUAL,
            TecColumns.COLUMN_POOL_TYPE,
            TecColumns.AssignmentConfigColumns.COLUMN_REWARD,
            TecColumns.AssignmentConfigColumns.COLUMN_MAX_DURATION_SECONDS,
            TecColumns.AssignmentConfigColumns.DynamicPricingColumns.COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT,
            TecColumns.AssignmentConfigColumns.DynamicPricingColumns.COLUMN_INTERVALS,
            TecColumns.AssignmentConfigColumns.DynamicPricingColumns.COLUMN_SKILL_ID,
            TecColumns.AssignmentConfigColumns.DynamicPricingColumns.COLUMN_SKILL_NAME,
            TecColumns.AssignmentConfigColumns.DynamicPricingColumns.COLUMN_PUBLIC_SKILL_NAME,
            TecColumns.AssignmentConfigColumns.DynamicPricingColumns.COLUMN_SKILL_VALUE,
            TecColumns.AssignmentConfigColumns.DynamicPricingColumns.COLUMN_TYPE,
            TecColumns.AssignmentConfigColumns.IssuingColumns.COLUMN_TYPE,
            TecColumns.AssignmentConfigColumns.IssuingColumns.COLUMN_TITLE_TEMPLATE,
            TecColumns.AssignmentConfigColumns.IssuingColumns.COLUMN_DESCRIPTION_TEMPLATE,
            TecColumns.TrainingConfigColumns.COLUMN_TRAINING,
            TecColumns.RequesterInfoColumns.COLUMN_ID,
            TecColumns.RequesterInfoColumns.COLUMN_NAME,
            TecColumns.RequesterInfoColumns.COLUMN_TRUSTED,
            TecColumns.ProjectMetaInfoColumns.COLUMN_BOOKMARKED,
            TecColumns.ProjectMetaInfoColumns.COLUMN_IGNORED,
            AvailabilityColumns.COLUMN_AVAILABLE,
            AvailabilityColumns.COLUMN_HINTS,
            AcceptanceDetailsColumns.COLUMN_ACCEPTANCE_RATE,
            AcceptanceDetailsColumns.COLUMN_POST_ACCEPT,
            AcceptanceDetailsColumns.COLUMN_AVERAGE_ACCEPTANCE_PERIOD_DAYS,
            TrainingDetailsColumns.COLUMN_REGULAR_POOL_REWARD,
            TrainingDetailsColumns.COLUMN_TRAINING,
            TrainingDetailsColumns.DynamicPricingColumns.COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT,
            TrainingDetailsColumns.DynamicPricingColumns.COLUMN_INTERVALS,
            TrainingDetailsColumns.DynamicPricingColumns.COLUMN_SKILL_ID,
            TrainingDetailsColumns.DynamicPricingColumns.COLUMN_SKILL_NAME,
            TrainingDetailsColumns.DynamicPricingColumns.COLUMN_PUBLIC_SKILL_NAME,
            TrainingDetailsColumns.DynamicPricingColumns.COLUMN_SKILL_VALUE,
            TrainingDetailsColumns.DynamicPricingColumns.COLUMN_TYPE,
            TaskDetailsColumns.COLUMN_AVERAGE_ACCEPTANCE_TIME_SEC,
            TaskDetailsColumns.COLUMN_AVERAGE_SUBMIT_TIME_SEC,
            TaskDetailsColumns.COLUMN_MAXIMUM_REWARD,
            TaskDetailsColumns.COLUMN_AVERAGE_REWARD,
            TaskDetailsColumns.GradeViewColumns.COLUMN_TOTAL_GRADE,
            TaskDetailsColumns.COLUMN_UHRS_PRICE_MIN,
            TaskDetailsColumns.COLUMN_UHRS_PRICE_MAX,
            PersonalDataPolicyColumns.COLUMN_IS_DATA_POLICY_CHECK_REQUIRED,
            PersonalDataPolicyColumns.COLUMN_CURRENT_WORKER_AGREEMENT_STATUS,
            PersonalDataPolicyColumns.COLUMN_POLICY_VERSION,
            PersonalDataPolicyColumns.COLUMN_LEGAL_NAME,
            PersonalDataPolicyColumns.COLUMN_LEGAL_ADDRESS,
            PersonalDataPolicyColumns.COLUMN_CONTACT_EMAIL,
            PersonalDataPolicyColumns.COLUMN_TYPE_OF_DATA,
            PersonalDataPolicyColumns.COLUMN_ADDITIONAL_TYPE_OF_DATA_INFO,
            PersonalDataPolicyColumns.COLUMN_PURPOSE_OF_COLLECTION,
            PersonalDataPolicyColumns.COLUMN_POCILY_URL,
            PersonalDataPolicyColumns.COLUMN_END_OF_PROCESSING
    };

    /**
     * Projection for ExtTecColumns.fromCursor. has_instructions here is the same column name that
     * TecColumns uses, so the tec and the ext tec read one stored flag.
     */
    static final String[] EXT_TEC_COLUMNS = new String[]{
            ExtTecColumns.COLUMN_HAS_INSTRUCTIONS,
            ExtTecColumns.COLUMN_INSTRUCTION,
            ExtTecColumns.COLUMN_SPECS,
            ExtTecColumns.COLUMN_NEED_GRADE,
            COLUMN_LAST_EXT_TEC_UPDATE_TS,
            COLUMN_LANG
    };

    /**
     * Writes the full pool row first and the ExtTec columns second. Because of this order, the ext
     * tec's has_instructions and lang values replace the ones the pool's tec put under the same
     * keys.
     */
    static void toContentValues(ContentValues cv, TaskSuitePool pool, ExtTec tec) {
        TaskSuitePoolTableDefinition.toContentValues(cv, pool);
        ExtTecColumns.toContentValues(cv, tec);
        // Marks the row as carrying ext tec data. The two-argument variant never puts this key.
        cv.put(COLUMN_EXT_TEC_INITIALIZED, 1);
    }

    /**
     * Builds the main pool columns in cv by writing the top-level fields and then delegating to
     * each group in turn. Keys written by later group calls replace same-named earlier ones; for
     * example, the lang written from the pool is overwritten by the tec's lang inside
     * TecColumns.toContentValues.
     */
    static void toContentValues(ContentValues cv, TaskSuitePool pool) {
        cv.put(COLUMN_ID, pool.getPoolId());
        cv.put(COLUMN_PROJECT_ASSIGNMENTS_QUOTA_LEFT, pool.getProjectAssignmentsQuotaLeft());
        // Taken at serialization time, so two writes of an unchanged pool still store different
        // timestamps.
        cv.put(COLUMN_LAST_UPDATE_TS, System.currentTimeMillis());
        cv.put(COLUMN_PARTNER_URL, pool.getPartnerUrl());
        // Stored in LanguageIdConverter's serialized form. Readers get it back with
        // CursorUtils.getLanguageId on the same column.
        cv.put(COLUMN_LANG, LanguageIdConverter.serialize(pool.getLang()));
        TecColumns.toContentValues(cv, pool.getLightweightTec());
        AvailabilityColumns.toContentValues(cv, pool.getAvailability());
        AcceptanceDetailsColumns.toContentValues(cv, pool.getAcceptanceDetails());
        // Training details are obtained from the pool through ProxyCommonTaskDataResolver.INSTANCE
        // rather than a plain getter. The same resolver instance is passed for the pool type, the
        // project meta info and the issuing type in the tec group.
        TrainingDetailsColumns.toContentValues(cv, pool.trainingDetails(ProxyCommonTaskDataResolver.INSTANCE));
        TaskDetailsColumns.toContentValues(cv, pool.getTaskDetails());
        // The personal data policy is written here from the pool. On read it is rebuilt inside
        // TecColumns.fromCursor and handed to the LightweightTec constructor instead.
        PersonalDataPolicyColumns.toContentValues(cv, pool.getPersonalDataPolicy());
    }

    /**
     * Rebuilds a pool from the row the cursor is on. The cursor must include the
     * TASK_SUITE_POOL_COLUMNS names, since every nested reader looks columns up by name. Active
     * assignments and project tags are not stored in this table and come from the arguments.
     */
    static TaskSuitePool fromCursor(Cursor cursor, List<ActiveAssignment> activeAssignments, ProjectTagsRepository projectTagsRepository) {
        TaskDetails taskDetails = TaskDetailsColumns.readTaskDetails(cursor);

        // The quota column is read here for the pool and read again inside
        // AssignmentConfigColumns.fromCursor, so the pool and its assignment config get the same
        // stored value.
        return new TaskSuitePool(
                TecColumns.fromCursor(cursor, projectTagsRepository),
                AvailabilityColumns.readAvailability(cursor),
                activeAssignments,
                CursorUtils.getNullableInteger(cursor, COLUMN_PROJECT_ASSIGNMENTS_QUOTA_LEFT),
                AcceptanceDetailsColumns.readAcceptanceDetails(cursor),
                TrainingDetailsColumns.readTrainingDetails(cursor),
                taskDetails,
                CursorUtils.getNullableString(cursor, COLUMN_PARTNER_URL),
                CursorUtils.getLanguageId(cursor, COLUMN_LANG)
        );
    }

    /**
     * Variant for bulk loads that picks this row's assignments out of a map keyed by pool id,
     * using the row's _id column as the key.
     */
    static TaskSuitePool fromCursor(Cursor cursor, Map<Long, List<ActiveAssignment>> assignmentsByPoolMap, ProjectTagsRepository projectTagsRepository) {
        long poolId = CursorUtils.getLong(cursor, COLUMN_ID);
        List<ActiveAssignment> assignments = assignmentsByPoolMap.get(poolId);
        // A pool with no map entry gets an empty list instead of null. For example, if id 42 is
        // absent from the map, the pool is built with Collections.emptyList().
        if (assignments == null) assignments = Collections.emptyList();
        return fromCursor(cursor, assignments, projectTagsRepository);
    }

    /**
     * Availability is stored as a flag column plus a hints column holding the string form produced
     * by AvailabilityHint.
     */
    static class AvailabilityColumns {

        static final String COLUMN_AVAILABLE = "availability_available";
        static final String COLUMN_HINTS = "availability_hints";

        static Availability readAvailability(Cursor cursor) {
            return AvailabilityColumns.fromCursor(cursor);
        }

        private static Availability fromCursor(Cursor cursor) {
            // The hints column may be NULL. The nullable string is handed as is to
            // AvailabilityHint for parsing.
            return new Availability(
                    CursorUtils.getBoolean(cursor, COLUMN_AVAILABLE),
                    AvailabilityHint.fromJsonArrayfromArrayString(CursorUtils.getNullableString(cursor, COLUMN_HINTS))
            );
        }

        static void toContentValues(ContentValues cv, Availability availability) {
            // Booleans in this table are stored as integer 1 or 0, and the reader turns them back
            // with CursorUtils.getBoolean.
            cv.put(COLUMN_AVAILABLE, availability.isAvailable() ? 1 : 0);
            cv.put(COLUMN_HINTS, AvailabilityHint.toJsonArrayArrayString(availability.getHints()));
        }
    }

    /**
     * Acceptance details use the acc_details_ names. The rate is read as a nullable integer,
     * post-accept as a 1/0 flag, and the average period as a nullable double.
     */
    static class AcceptanceDetailsColumns {

        static final String COLUMN_ACCEPTANCE_RATE = "acc_details_acceptance_rate";
        static final String COLUMN_POST_ACCEPT = "acc_details_post_accept";
        static final String COLUMN_AVERAGE_ACCEPTANCE_PERIOD_DAYS = "acc_details_average_acceptance_period_days";

        static AcceptanceDetails readAcceptanceDetails(Cursor cursor) {
            return AcceptanceDetailsColumns.fromCursor(cursor);
        }

        private static AcceptanceDetails fromCursor(Cursor cursor) {
            return new AcceptanceDetails(
                    CursorUtils.getBoolean(cursor, COLUMN_POST_ACCEPT),
                    CursorUtils.getNullableInteger(cursor, COLUMN_ACCEPTANCE_RATE),
                    CursorUtils.getNullableDouble(cursor, COLUMN_AVERAGE_ACCEPTANCE_PERIOD_DAYS)
            );
        }

        static void toContentValues(ContentValues cv, AcceptanceDetails acceptanceDetails) {
            // Put as given. The reader treats the column as nullable, so a missing rate reads back
            // as null.
            cv.put(COLUMN_ACCEPTANCE_RATE, acceptanceDetails.getAcceptanceRate());
            cv.put(COLUMN_POST_ACCEPT, acceptanceDetails.isPostAccept() ? 1 : 0);
            cv.put(COLUMN_AVERAGE_ACCEPTANCE_PERIOD_DAYS, acceptanceDetails.getAverageAcceptancePeriodDays());
        }

    }

    /**
     * Every column in this group, including its own dynamic pricing columns, carries the
     * training_details_ prefix. This keeps them apart from the assignment config pricing columns
     * that share the same suffixes.
     */
    static class TrainingDetailsColumns {

        static final String PREFIX = "training_details_";

        static final String COLUMN_TRAINING = PREFIX + "is_training";
        static final String COLUMN_REGULAR_POOL_REWARD = PREFIX + "regular_pool_reward";

        static TrainingDetails readTrainingDetails(Cursor cursor) {
            return TrainingDetailsColumns.fromCursor(cursor);
        }

        /**
         * The regular reward may be NULL, and the dynamic pricing reader returns null when no
         * pricing type is stored.
         */
        private static TrainingDetails fromCursor(Cursor cursor) {
            return new TrainingDetails(
                    CursorUtils.getBoolean(cursor, COLUMN_TRAINING),
                    CursorUtils.getNullableBigDecimal(cursor, COLUMN_REGULAR_POOL_REWARD),
                    DynamicPricingColumns.readDynamicPricing(cursor)
            );
        }

        /**
         * A missing regular reward is written with putNull, so on an update the column is cleared.
         * The pricing group below instead puts no keys at all when its value is null.
         */
        static void toContentValues(ContentValues cv, TrainingDetails trainingDetails) {
            if (trainingDetails.getRegularPoolReward() != null) {
                // Stored in BigDecimalTypeConverter's serialized form and read back with
                // CursorUtils.getNullableBigDecimal.
                cv.put(COLUMN_REGULAR_POOL_REWARD, BigDecimalTypeConverter.serialize(trainingDetails.getRegularPoolReward()));
            } else {
                cv.putNull(COLUMN_REGULAR_POOL_REWARD);
            }
            cv.put(COLUMN_TRAINING, trainingDetails.isTraining() ? 1 : 0);
            DynamicPricingColumns.toContentValues(cv, trainingDetails.getRegularPoolDynamicPricing());
        }

        /**
         * Names are written out with TrainingDetailsColumns.PREFIX; for example, COLUMN_TYPE is
         * training_details_ + dynamic_pricing_type = training_details_dynamic_pricing_type. The
         * suffixes match CommonDynamicPricingColumns but are repeated here rather than taken from
         * it.
         */
        static class DynamicPricingColumns {

            static final String COLUMN_TYPE = PREFIX + "dynamic_pricing_type";
            static final String COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT = PREFIX + "dynamic_pricing_def_reward";
            static final String COLUMN_INTERVALS = PREFIX + "dynamic_pricing_intervals";

            static final String COLUMN_SKILL_ID = PREFIX + "dynamic_pricing_skill_id";
            static final String COLUMN_SKILL_NAME = PREFIX + "dynamic_pricing_skill_name";
            static final String COLUMN_PUBLIC_SKILL_NAME = PREFIX + "dynamic_pricing_public_skill_name";
            static final String COLUMN_SKILL_VALUE = PREFIX + "dynamic_pricing_skill_value";

            static DynamicPricing readDynamicPricing(Cursor cursor) {
                return DynamicPricingColumns.fromCursor(cursor);
            }

            /**
             * Returns null when the stored type is NULL, which means no pricing was written for
             * the row. Otherwise it rebuilds the default reward, the type, the intervals and
             * optional skill data from the same row.
             */
            private static DynamicPricing fromCursor(Cursor cursor) {

                final DynamicPricing.Type type = DynamicPricing.Type.valueOfSafe(CursorUtils.getString(cursor, COLUMN_TYPE));

                // A NULL type column marks absent pricing, because the writer puts the type every
                // time it writes any pricing column.
                if (cursor.isNull(cursor.getColumnIndex(COLUMN_TYPE))) return null;

                // The default reward and intervals use the non-nullable getters, relying on the
                // writer having stored them together with the type. Intervals are parsed from the
                // JSON array string written by PricingInterval.toJsonArray.
                return new DynamicPricing(
                        CursorUtils.getBigDecimal(cursor, COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT),
                        type,
                        PricingInterval.fromJsonArrayString(CursorUtils.getString(cursor, COLUMN_INTERVALS)),
                        DynamicPricing.createSkillPricingIfApplicable(type, () -> {
                            // Skill data is rebuilt only when the skill id column has a value. The
                            // writer fills the four skill columns only when the pricing carried
                            // SkillPricingData. This supplier is passed to
                            // createSkillPricingIfApplicable together with the parsed type.
                            if (CursorUtils.hasValue(cursor, COLUMN_SKILL_ID)) {
                                return new SkillPricingData(
                                        CursorUtils.getLong(cursor, COLUMN_SKILL_ID),
                                        CursorUtils.getNullableString(cursor, COLUMN_SKILL_NAME),
                                        LocalizedStringConverter.deserialize(CursorUtils.getString(cursor, COLUMN_PUBLIC_SKILL_NAME)),
                                        CursorUtils.getInt(cursor, COLUMN_SKILL_VALUE)
                                );
                            }
                            // No stored skill id means no SkillPricingData is built.
                            return null;
                        }));
            }

            /**
             * A null pricing puts no keys, so this call leaves these columns untouched in cv.
             * Otherwise the type is stored by its enum name, the intervals as a JSON array string,
             * and the default reward in BigDecimalTypeConverter form.
             */
            static void toContentValues(ContentValues cv, DynamicPricing dynamicPricing) {
                if (dynamicPricing != null) {
                    cv.put(COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT, BigDecimalTypeConverter.serialize(dynamicPricing.getDefaultRewardPerAssignment()));
                    cv.put(COLUMN_INTERVALS, PricingInterval.toJsonArray(dynamicPricing.getIntervals()).toString());
                    // Storing name() pairs with DynamicPricing.Type.valueOfSafe on the read side.
                    cv.put(COLUMN_TYPE, dynamicPricing.getType().name());
                    final SkillPricingData skillPricingData = dynamicPricing.getSkillPricingData();
                    if (skillPricingData != null) {
                        cv.put(COLUMN_SKILL_ID, skillPricingData.getSkillId());
                        cv.put(COLUMN_SKILL_NAME, skillPricingData.getSkillName());
                        // The public skill name is a localized value serialized to a string; the
                        // reader reverses it with LocalizedStringConverter.deserialize.
                        cv.put(COLUMN_PUBLIC_SKILL_NAME, LocalizedStringConverter.serialize(skillPricingData.getSkillPublicName()));
                        cv.put(COLUMN_SKILL_VALUE, skillPricingData.getSkillValue());
                    }
                }
            }
        }
    }

    /**
     * Columns for the lightweight tec part of the pool. Its reader also pulls the shared _id and
     * lang columns and the whole personal data policy group, so a tec can be rebuilt only from a
     * cursor carrying the full pool projection.
     */
    static class TecColumns {

        static final String COLUMN_PROJECT_ID = "project_id";
        static final String COLUMN_POOL_STARTED_AT = "pool_started_at";
        static final String COLUMN_MAY_CONTAIN_ADULT_CONTENT = "may_contain_adult_content";
        static final String COLUMN_TITLE = "title";
        static final String COLUMN_DESCRIPTION = "description";
        static final String COLUMN_HAS_INSTRUCTIONS = "has_instructions";
        static final String COLUMN_SNAPSHOT_MAJOR_VERSION = "snapshot_major_version";
        static final String COLUMN_SNAPSHOT_MINOR_VERSION = "snapshot_minor_version";
        static final String COLUMN_SNAPSHOT_MAJOR_VERSION_ACTUAL = "snapshot_major_version_actual";
        static final String COLUMN_POOL_TYPE = "pool_type";

        static LightweightTec fromCursor(Cursor cursor, ProjectTagsRepository projectTagsRepository) {
            // The project id is read once here for the tec. ProjectMetaInfoColumns reads it again
            // because it needs the id to load tags.
            long projectId = CursorUtils.getLong(cursor, COLUMN_PROJECT_ID);
            // The pool start time and pool type are read as nullable values. Title, description
            // and the snapshot versions use non-nullable getters, matching a writer that always
            // puts them.
            return new LightweightTec(
                    CursorUtils.getLong(cursor, COLUMN_ID),
                    projectId,
                    CursorUtils.getNullableLong(cursor, COLUMN_POOL_STARTED_AT),
                    CursorUtils.getBoolean(cursor, COLUMN_MAY_CONTAIN_ADULT_CONTENT),
                    CursorUtils.getString(cursor, COLUMN_TITLE),
                    CursorUtils.getString(cursor, COLUMN_DESCRIPTION),
                    CursorUtils.getBoolean(cursor, COLUMN_HAS_INSTRUCTIONS),
                    CursorUtils.getInt(cursor, COLUMN_SNAPSHOT_MAJOR_VERSION),
                    CursorUtils.getInt(cursor, COLUMN_SNAPSHOT_MINOR_VERSION),
                    CursorUtils.getBoolean(cursor, COLUMN_SNAPSHOT_MAJOR_VERSION_ACTUAL),
                    CursorUtils.getNullableString(cursor, COLUMN_POOL_TYPE),
                    AssignmentConfigColumns.readAssignmentConfig(cursor),
                    TrainingConfigColumns.readTrainingConfig(cursor),
                    RequesterInfoColumns.readRequesterInfo(cursor),
                    ProjectMetaInfoColumns.readProjectMetaInfo(cursor, projectTagsRepository),
                    CursorUtils.getLanguageId(cursor, COLUMN_LANG),
                    PersonalDataPolicyColumns.readPersonalDataPolicy(cursor)
            );
        }

        /**
         * Writes the tec's own columns plus lang, then delegates to its four sub-groups. The
         * personal data policy is not written here; the outer toContentValues writes it from the
         * pool.
         */
        static void toContentValues(ContentValues cv, LightweightTec tec) {
            cv.put(COLUMN_PROJECT_ID, tec.getProjectId());
            cv.put(COLUMN_POOL_STARTED_AT, tec.getPoolStartedAt());
            cv.put(COLUMN_MAY_CONTAIN_ADULT_CONTENT, tec.isMayContainAdultContent() ? 1 : 0);
            cv.put(COLUMN_TITLE, tec.getTitle());
            cv.put(COLUMN_DESCRIPTION, tec.getDescription());

            // This has_instructions key is replaced by the ExtTec value when the three-argument
            // toContentValues is used, because that variant writes ext tec columns afterwards.
            cv.put(COLUMN_HAS_INSTRUCTIONS, tec.hasInstructions() ? 1 : 0);
            cv.put(COLUMN_SNAPSHOT_MAJOR_VERSION, tec.getSnapshotMajorVersion());
            cv.put(COLUMN_SNAPSHOT_MINOR_VERSION, tec.getSnapshotMinorVersion());
            cv.put(COLUMN_SNAPSHOT_MAJOR_VERSION_ACTUAL, tec.isSnapshotMajorVersionActual() ? 1 : 0);
            // The pool type is obtained through the resolver rather than read from a stored field,
            // and it is read back as a nullable string.
            cv.put(COLUMN_POOL_TYPE, tec.poolType(ProxyCommonTaskDataResolver.INSTANCE));
            // This put replaces the lang the outer toContentValues wrote from the pool a moment
            // earlier.
            cv.put(COLUMN_LANG, LanguageIdConverter.serialize(tec.getLang()));

            AssignmentConfigColumns.toContentValues(cv, tec.getAssignmentConfig());
            TrainingConfigColumns.toContentValues(cv, tec.getTrainingConfig());
            RequesterInfoColumns.toContentValues(cv, tec.getRequesterInfo());
            // Only the bookmarked and ignored flags are stored. Project tags are never written
            // here and are reloaded from ProjectTagsRepository on every read.
            ProjectMetaInfoColumns.toContentValues(cv, tec.projectMetaInfo(ProxyCommonTaskDataResolver.INSTANCE));
        }

        /**
         * Assignment config columns start with assignment_cfg_, and the nested pricing and issuing
         * groups prepend the same prefix to their own names.
         */
        static class AssignmentConfigColumns {

            static final String PREFIX = "assignment_cfg_";

            static final String COLUMN_REWARD = PREFIX + "reward";
            static final String COLUMN_MAX_DURATION_SECONDS = PREFIX + "max_duration_seconds";

            static LightweightAssignmentConfig readAssignmentConfig(Cursor cursor) {
                return AssignmentConfigColumns.fromCursor(cursor);
            }

            /**
             * The quota comes from the unprefixed top-level quota column, so the tec's assignment
             * config and the pool carry one shared value.
             */
            private static LightweightAssignmentConfig fromCursor(Cursor cursor) {
                return new LightweightAssignmentConfig(
                        CursorUtils.getBigDecimal(cursor, COLUMN_REWARD),
                        DynamicPricingColumns.readDynamicPricing(cursor),
                        CursorUtils.getLong(cursor, COLUMN_MAX_DURATION_SECONDS),
                        IssuingColumns.readIssuing(cursor),
                        CursorUtils.getNullableInteger(cursor, COLUMN_PROJECT_ASSIGNMENTS_QUOTA_LEFT)
                );
            }

            /**
             * The quota is not written here. Only the outer toContentValues puts that column, and
             * it takes the value from the pool.
             */
            static void toContentValues(ContentValues cv, LightweightAssignmentConfig assignmentConfig) {
                // The reward is always serialized. The reader uses the non-nullable getBigDecimal
                // for it.
                cv.put(COLUMN_REWARD, BigDecimalTypeConverter.serialize(assignmentConfig.getReward()));
                cv.put(COLUMN_MAX_DURATION_SECONDS, assignmentConfig.getMaxDurationSeconds());
                DynamicPricingColumns.toContentValues(cv, assignmentConfig.getDynamicPricing());
                IssuingColumns.toContentValues(cv, assignmentConfig.getIssuing());
            }

            /**
             * Names are AssignmentConfigColumns.PREFIX plus the shared suffixes. For example,
             * COLUMN_TYPE is assignment_cfg_ + dynamic_pricing_type =
             * assignment_cfg_dynamic_pricing_type.
             */
            static class DynamicPricingColumns {

                static final String COLUMN_TYPE = PREFIX + CommonDynamicPricingColumns.COLUMN_TYPE;
                static final String COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT = PREFIX + CommonDynamicPricingColumns.COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT;
                static final String COLUMN_INTERVALS = PREFIX + CommonDynamicPricingColumns.COLUMN_INTERVALS;

                static final String COLUMN_SKILL_ID = PREFIX + CommonDynamicPricingColumns.COLUMN_SKILL_ID;
                static final String COLUMN_SKILL_NAME = PREFIX + CommonDynamicPricingColumns.COLUMN_SKILL_NAME;
                static final String COLUMN_PUBLIC_SKILL_NAME = PREFIX + CommonDynamicPricingColumns.COLUMN_PUBLIC_SKILL_NAME;
                static final String COLUMN_SKILL_VALUE = PREFIX + CommonDynamicPricingColumns.COLUMN_SKILL_VALUE;

                static DynamicPricing readDynamicPricing(Cursor cursor) {
                    return DynamicPricingColumns.fromCursor(cursor);
                }

                /**
                 * Checks the type column for NULL before parsing it, and returns null for a row
                 * whose config had no pricing.
                 */
                private static DynamicPricing fromCursor(Cursor cursor) {
                    if (cursor.isNull(cursor.getColumnIndex(COLUMN_TYPE))) return null;

                    final DynamicPricing.Type type = DynamicPricing.Type.valueOfSafe(
                            CursorUtils.getString(cursor, COLUMN_TYPE)
                    );

                    // The default reward and intervals are read with non-nullable getters. This
                    // holds because the writer stores them in the same call that stores the type.
                    return new DynamicPricing(
                            CursorUtils.getBigDecimal(cursor, COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT),
                            type,
                            PricingInterval.fromJsonArrayString(CursorUtils.getString(cursor, COLUMN_INTERVALS)),
                            DynamicPricing.createSkillPricingIfApplicable(type, () -> {
                                // Skill pricing is rebuilt only when a skill id is stored. The
                                // supplier is passed with the type to
                                // createSkillPricingIfApplicable.
                                if (CursorUtils.hasValue(cursor, COLUMN_SKILL_ID)) {
                                    return new SkillPricingData(
                                            CursorUtils.getLong(cursor, COLUMN_SKILL_ID),
                                            CursorUtils.getNullableString(cursor, COLUMN_SKILL_NAME),
                                            LocalizedStringConverter.deserialize(CursorUtils.getString(cursor, COLUMN_PUBLIC_SKILL_NAME)),
                                            CursorUtils.getInt(cursor, COLUMN_SKILL_VALUE)
                                    );
                                }
                                return null;
                            }));
                }

                /**
                 * Same layout as the training details pricing writer, but under assignment_cfg_
                 * names. A null pricing writes nothing, and the skill columns are written only
                 * with skill data.
                 */
                static void toContentValues(ContentValues cv, DynamicPricing dynamicPricing) {
                    if (dynamicPricing != null) {
                        cv.put(COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT, BigDecimalTypeConverter.serialize(dynamicPricing.getDefaultRewardPerAssignment()));
                        cv.put(COLUMN_INTERVALS, PricingInterval.toJsonArray(dynamicPricing.getIntervals()).toString());
                        cv.put(COLUMN_TYPE, dynamicPricing.getType().name());

                        final SkillPricingData skillPricingData = dynamicPricing.getSkillPricingData();
                        if (skillPricingData != null) {
                            cv.put(COLUMN_SKILL_ID, skillPricingData.getSkillId());
                            cv.put(COLUMN_SKILL_NAME, skillPricingData.getSkillName());
                            cv.put(COLUMN_PUBLIC_SKILL_NAME, LocalizedStringConverter.serialize(skillPricingData.getSkillPublicName()));
                            cv.put(COLUMN_SKILL_VALUE, skillPricingData.getSkillValue());
                        }
                    }
                }
            }

            /**
             * The issuing type is stored by its enum name and read back with
             * IssuingType.valueOfSafe. Both templates may be NULL.
             */
            static class IssuingColumns {

                static final String COLUMN_TYPE = PREFIX + "iss_type";
                static final String COLUMN_TITLE_TEMPLATE = PREFIX + "iss_title_template";
                static final String COLUMN_DESCRIPTION_TEMPLATE = PREFIX + "iss_description_template";

                static LightweightAssignmentIssuing readIssuing(Cursor cursor) {
                    return IssuingColumns.fromCursor(cursor);
                }

                private static LightweightAssignmentIssuing fromCursor(Cursor cursor) {
                    return new LightweightAssignmentIssuing(
                            LightweightAssignmentIssuing.IssuingType.valueOfSafe(CursorUtils.getString(cursor, COLUMN_TYPE)),
                            CursorUtils.getNullableString(cursor, COLUMN_TITLE_TEMPLATE),
                            CursorUtils.getNullableString(cursor, COLUMN_DESCRIPTION_TEMPLATE)
                    );
                }

                static void toContentValues(ContentValues cv, LightweightAssignmentIssuing issuing) {
                    // The stored type is the name() of whatever issuingType returns for the
                    // resolver and 0L, not a field copied directly.
                    cv.put(COLUMN_TYPE, issuing.issuingType(ProxyCommonTaskDataResolver.INSTANCE, 0L).name());
                    cv.put(COLUMN_TITLE_TEMPLATE, issuing.getTitleTemplate());
                    cv.put(COLUMN_DESCRIPTION_TEMPLATE, issuing.getDescriptionTemplate());
                }

            }
        }

        /**
         * A single 1/0 flag named training_cfg_is_training. It is a different column from
         * training_details_is_training in TrainingDetailsColumns.
         */
        static class TrainingConfigColumns {

            static final String COLUMN_TRAINING = "training_cfg_is_training";

            static LightweightTrainingConfig readTrainingConfig(Cursor cursor) {
                return TrainingConfigColumns.fromCursor(cursor);
            }

            private static LightweightTrainingConfig fromCursor(Cursor cursor) {
                return new LightweightTrainingConfig(
                        CursorUtils.getBoolean(cursor, COLUMN_TRAINING)
                );
            }

            static void toContentValues(ContentValues cv, LightweightTrainingConfig trainingDetails) {
                cv.put(COLUMN_TRAINING, trainingDetails.isTraining() ? 1 : 0);
            }
        }

        /**
         * The requester id and trusted flag are stored directly. The name is a localized value
         * turned into a string by LocalizedStringConverter on write and parsed back on read.
         */
        static class RequesterInfoColumns {

            static final String COLUMN_ID = "requester_info_id";
            static final String COLUMN_NAME = "requester_info_name";
            static final String COLUMN_TRUSTED = "requester_info_trusted";

            static LightweightRequesterInfo readRequesterInfo(Cursor cursor) {
                return RequesterInfoColumns.fromCursor(cursor);
            }

            private static LightweightRequesterInfo fromCursor(Cursor cursor) {
                // The id and name are read with non-nullable getString, matching a writer that
                // always puts both.
                return new LightweightRequesterInfo(
                        CursorUtils.getString(cursor, COLUMN_ID),
                        LocalizedStringConverter.deserialize(CursorUtils.getString(cursor, COLUMN_NAME)),
                        CursorUtils.getBoolean(cursor, COLUMN_TRUSTED)
                );
            }

            static void toContentValues(ContentValues cv, LightweightRequesterInfo requesterInfo) {
                cv.put(COLUMN_ID, requesterInfo.getId());
                cv.put(COLUMN_NAME, LocalizedStringConverter.serialize(requesterInfo.getName()));
                cv.put(COLUMN_TRUSTED, requesterInfo.isTrusted() ? 1 : 0);
            }

        }

        /**
         * Bookmarked and ignored are 1/0 flags stored under unprefixed column names.
         */
        static class ProjectMetaInfoColumns {

            static final String COLUMN_BOOKMARKED = "bookmarked";
            static final String COLUMN_IGNORED = "ignored";

            static ProjectMetaInfo readProjectMetaInfo(Cursor cursor, ProjectTagsRepository projectTagsRepository) {
                return ProjectMetaInfoColumns.fromCursor(cursor, projectTagsRepository);
            }

            /**
             * Combines the row's flags with tags fetched for the row's project id. Each pool read
             * therefore makes one loadProjectTags call on the repository.
             */
            private static ProjectMetaInfo fromCursor(Cursor cursor, ProjectTagsRepository projectTagsRepository) {
                long projectId = CursorUtils.getLong(cursor, COLUMN_PROJECT_ID);
                return new ProjectMetaInfo(
                        projectId,
                        CursorUtils.getBoolean(cursor, COLUMN_BOOKMARKED),
                        CursorUtils.getBoolean(cursor, COLUMN_IGNORED),
                        projectTagsRepository.loadProjectTags(projectId)
                );
            }

            static void toContentValues(ContentValues cv, ProjectMetaInfo projectMetaInfo) {
                cv.put(COLUMN_BOOKMARKED, projectMetaInfo.isBookmarked() ? 1 : 0);
                cv.put(COLUMN_IGNORED, projectMetaInfo.isIgnored() ? 1 : 0);
            }

        }

    }

    /**
     * Extended tec columns. They are written only by the three-argument toContentValues and read
     * with the EXT_TEC_COLUMNS projection.
     */
    static class ExtTecColumns {

        /**
         * Same column name as TecColumns.COLUMN_HAS_INSTRUCTIONS, so the tec and the ext tec share
         * one stored flag; whichever is written last sets it.
         */
        static final String COLUMN_HAS_INSTRUCTIONS = "has_instructions";
        static final String COLUMN_INSTRUCTION = "instruction";
        static final String COLUMN_SPECS = "specs";
        static final String COLUMN_NEED_GRADE = "need_grade";

        /**
         * Rebuilds an ExtTec from the row. The instruction and specs may be NULL, and specs are
         * parsed from the JSON string written by SpecsRepresentation.toJsonString.
         */
        static ExtTec fromCursor(Cursor cursor) {
            return new ExtTec(
                    CursorUtils.getBoolean(cursor, COLUMN_HAS_INSTRUCTIONS),
                    CursorUtils.getNullableString(cursor, COLUMN_INSTRUCTION),
                    SpecsRepresentation.fromJsonString(CursorUtils.getNullableString(cursor, COLUMN_SPECS)),
                    CursorUtils.getBoolean(cursor, COLUMN_NEED_GRADE),
                    CursorUtils.getLanguageId(cursor, COLUMN_LANG)
            );
        }

        static void toContentValues(ContentValues cv, ExtTec extTec) {
            // Refreshed with the current time on every ext tec write. The pool's last_update_ts is
            // stamped separately by the outer toContentValues.
            cv.put(COLUMN_LAST_EXT_TEC_UPDATE_TS, System.currentTimeMillis());
            cv.put(COLUMN_HAS_INSTRUCTIONS, extTec.hasInstructions() ? 1 : 0);
            cv.put(COLUMN_INSTRUCTION, extTec.getInstructions());
            cv.put(COLUMN_SPECS, SpecsRepresentation.toJsonString(extTec.getTaskSpec()));
            cv.put(COLUMN_NEED_GRADE, extTec.isNeedGrade() ? 1 : 0);
            // Written last in the three-argument path, so the ext tec's language is the one stored
            // for the row.
            cv.put(COLUMN_LANG, LanguageIdConverter.serialize(extTec.getLang()));
        }
    }

    /**
     * Statistics columns for the pool. Every value is read as nullable, and the grade is delegated
     * to GradeViewColumns.
     */
    static class TaskDetailsColumns {

        static final String COLUMN_AVERAGE_ACCEPTANCE_TIME_SEC = "average_acceptance_time_sec";
        static final String COLUMN_AVERAGE_SUBMIT_TIME_SEC = "average_submit_time_sec";

        static final String COLUMN_MAXIMUM_REWARD = "maximum_reward";
        static final String COLUMN_AVERAGE_REWARD = "average_reward";

        static final String COLUMN_UHRS_PRICE_MIN = "uhrs_price_min";
        static final String COLUMN_UHRS_PRICE_MAX = "uhrs_price_max";

        static TaskDetails readTaskDetails(Cursor cursor) {
            return TaskDetailsColumns.fromCursor(cursor);
        }

        private static TaskDetails fromCursor(Cursor cursor) {
            // The constructor takes the submit time before the acceptance time, which is the
            // reverse of the column declaration order.
            return new TaskDetails(
                    GradeViewColumns.readGrade(cursor),
                    CursorUtils.getNullableLong(cursor, COLUMN_AVERAGE_SUBMIT_TIME_SEC),
                    CursorUtils.getNullableLong(cursor, COLUMN_AVERAGE_ACCEPTANCE_TIME_SEC),
                    CursorUtils.getNullableBigDecimal(cursor, COLUMN_MAXIMUM_REWARD),
                    CursorUtils.getNullableBigDecimal(cursor, COLUMN_AVERAGE_REWARD),
                    CursorUtils.getNullableBigDecimal(cursor, COLUMN_UHRS_PRICE_MIN),
                    CursorUtils.getNullableBigDecimal(cursor, COLUMN_UHRS_PRICE_MAX)
            );
        }

        /**
         * The two times are put as given. The four BigDecimal amounts are put only when non-null,
         * so a null amount leaves its key out of cv instead of storing NULL, unlike the regular
         * pool reward in TrainingDetailsColumns.
         */
        static void toContentValues(ContentValues cv, TaskDetails taskDetails) {
            cv.put(COLUMN_AVERAGE_ACCEPTANCE_TIME_SEC, taskDetails.getAverageAcceptanceTimeSec());
            cv.put(COLUMN_AVERAGE_SUBMIT_TIME_SEC, taskDetails.getAverageSubmitTimeSec());

            // A single local is reused for each of the four amounts in turn; each is serialized
            // with BigDecimalTypeConverter.
            BigDecimal reward = taskDetails.getMaximumReward();
            if (reward != null) {
                cv.put(COLUMN_MAXIMUM_REWARD, BigDecimalTypeConverter.serialize(reward));
            }

            reward = taskDetails.getAverageReward();
            if (reward != null) {
                cv.put(COLUMN_AVERAGE_REWARD, BigDecimalTypeConverter.serialize(reward));
            }

            reward = taskDetails.getUhrsPriceMin();
            if (reward != null) {
                cv.put(COLUMN_UHRS_PRICE_MIN, BigDecimalTypeConverter.serialize(reward));
            }

            reward = taskDetails.getUhrsPriceMax();
            if (reward != null) {
                cv.put(COLUMN_UHRS_PRICE_MAX, BigDecimalTypeConverter.serialize(reward));
            }


            // The grade group writes last and puts nothing when the grade is null.
            GradeViewColumns.toContentValues(cv, taskDetails.getGrade());
        }

        /**
         * Only the total grade is persisted, as a nullable double in the unprefixed grade column.
         */
        static class GradeViewColumns {

            static final String COLUMN_TOTAL_GRADE = "grade";

            static Grade readGrade(Cursor cursor) {
                return GradeViewColumns.fromCursor(cursor);
            }

            private static Grade fromCursor(Cursor cursor) {
                // A Grade object is always returned; its total is null when the column is NULL.
                return new Grade(
                        CursorUtils.getNullableDouble(cursor, COLUMN_TOTAL_GRADE)
                );
            }

            static void toContentValues(ContentValues cv, Grade grade) {
                if (grade != null) {
                    cv.put(COLUMN_TOTAL_GRADE, grade.getTotalGrade());
                }
            }
        }
    }

    /**
     * Personal data policy columns, written from the pool and read inside TecColumns.fromCursor.
     * The agreement status, type of data and purpose of collection pass through their converters
     * as strings.
     */
    static class PersonalDataPolicyColumns {

        static final String COLUMN_IS_DATA_POLICY_CHECK_REQUIRED = "is_data_policy_check_required";
        static final String COLUMN_CURRENT_WORKER_AGREEMENT_STATUS = "current_worker_agreement_status";

        static final String COLUMN_POLICY_VERSION = "policy_version";
        static final String COLUMN_LEGAL_NAME = "legal_name";
        static final String COLUMN_LEGAL_ADDRESS = "legal_address";
        static final String COLUMN_CONTACT_EMAIL = "contact_email";
        static final String COLUMN_TYPE_OF_DATA = "type_of_data";
        static final String COLUMN_ADDITIONAL_TYPE_OF_DATA_INFO = "additional_type_of_data_info";
        static final String COLUMN_PURPOSE_OF_COLLECTION = "purpose_of_collection";
        static final String COLUMN_POCILY_URL = "policy_url";
        static final String COLUMN_END_OF_PROCESSING = "end_of_processing";

        static PersonalDataPolicy readPersonalDataPolicy(Cursor cursor) {
            return PersonalDataPolicyColumns.fromCursor(cursor);
        }

        /**
         * Always builds a PersonalDataPolicy, even for a row where the writer got null and put
         * none of these columns.
         */
        private static PersonalDataPolicy fromCursor(Cursor cursor) {
            // The end of processing is read as a long timestamp and turned into a date with
            // JavaDateConverter, the inverse of convertToTimestamp in the writer.
            return new PersonalDataPolicy(
                    CursorUtils.getBoolean(cursor, COLUMN_IS_DATA_POLICY_CHECK_REQUIRED),
                    CurrentWorkerAgreementStatusConverter.deserialize(CursorUtils.getString(cursor, COLUMN_CURRENT_WORKER_AGREEMENT_STATUS)),
                    CursorUtils.getInt(cursor, COLUMN_POLICY_VERSION),
                    CursorUtils.getString(cursor, COLUMN_LEGAL_NAME),
                    CursorUtils.getString(cursor, COLUMN_LEGAL_ADDRESS),
                    CursorUtils.getString(cursor, COLUMN_CONTACT_EMAIL),
                    TypeOfDataConverter.deserialize(CursorUtils.getString(cursor, COLUMN_TYPE_OF_DATA)),
                    CursorUtils.getString(cursor, COLUMN_ADDITIONAL_TYPE_OF_DATA_INFO),
                    PurposeOfCollectionConverter.deserialize(CursorUtils.getString(cursor, COLUMN_PURPOSE_OF_COLLECTION)),
                    CursorUtils.getString(cursor, COLUMN_POCILY_URL),
                    JavaDateConverter.convertToDate(CursorUtils.getLong(cursor, COLUMN_END_OF_PROCESSING))
            );
        }

        /**
         * A null policy writes nothing. When a policy is present, the check-required flag is put
         * as a Boolean rather than the 1/0 integers used by the other groups.
         */
        static void toContentValues(ContentValues cv, PersonalDataPolicy personalDataPolicy) {
            if (personalDataPolicy != null) {
                cv.put(COLUMN_IS_DATA_POLICY_CHECK_REQUIRED, personalDataPolicy.isDataPolicyCheckRequired());
                cv.put(COLUMN_CURRENT_WORKER_AGREEMENT_STATUS, CurrentWorkerAgreementStatusConverter.serialize(personalDataPolicy.getCurrentWorkerAgreementStatus()));
                cv.put(COLUMN_POLICY_VERSION, personalDataPolicy.getPolicyVersion());
                cv.put(COLUMN_LEGAL_NAME, personalDataPolicy.getLegalName());
                cv.put(COLUMN_LEGAL_ADDRESS, personalDataPolicy.getLegalAddress());
                cv.put(COLUMN_CONTACT_EMAIL, personalDataPolicy.getContactEmail());
                cv.put(COLUMN_TYPE_OF_DATA, TypeOfDataConverter.serialize(personalDataPolicy.getTypeOfData()));
                cv.put(COLUMN_ADDITIONAL_TYPE_OF_DATA_INFO, personalDataPolicy.getAdditionalTypeOfDataInfo());
                cv.put(COLUMN_PURPOSE_OF_COLLECTION, PurposeOfCollectionConverter.serialize(personalDataPolicy.getPurposeOfCollection()));
                cv.put(COLUMN_POCILY_URL, personalDataPolicy.getPolicyUrl());
                // The end of processing is written as a timestamp only when present; otherwise the
                // key is left out of cv.
                if (personalDataPolicy.getEndOfProcessing() != null) {
                    cv.put(COLUMN_END_OF_PROCESSING, JavaDateConverter.convertToTimestamp(personalDataPolicy.getEndOfProcessing()));
                }
            }
        }
    }

    /**
     * Shared name suffixes that AssignmentConfigColumns.DynamicPricingColumns prefixes with
     * assignment_cfg_. The training details pricing group spells out the same suffixes after
     * training_details_.
     */
    interface CommonDynamicPricingColumns {

        String COLUMN_TYPE = "dynamic_pricing_type";
        String COLUMN_DEFAULT_REWARD_PER_ASSIGNMENT = "dynamic_pricing_def_reward";
        String COLUMN_INTERVALS = "dynamic_pricing_intervals";

        String COLUMN_SKILL_ID = "dynamic_pricing_skill_id";
        String COLUMN_SKILL_NAME = "dynamic_pricing_skill_name";
        String COLUMN_PUBLIC_SKILL_NAME = "dynamic_pricing_public_skill_name";
        String COLUMN_SKILL_VALUE = "dynamic_pricing_skill_value";


    }

}
