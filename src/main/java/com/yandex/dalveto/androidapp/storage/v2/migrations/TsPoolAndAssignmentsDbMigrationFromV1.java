/*
 * Moves the version-1 pool, assignment and pending-attachment tables into their v2 replacements
 * inside one transaction during a database upgrade. migrate creates the three v2 tables and then
 * reads each old row through a Cursor. Pool and assignment rows are rebuilt into TaskSuitePool,
 * ExtTec and AssignmentExecution models and flattened back into ContentValues by the
 * toContentValuesV11 overloads; attachment rows are copied column by column. The old tables are
 * dropped last. Pools must be migrated while task_suite_pools still exists, because the assignment
 * query joins against it.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricing;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.PricingInterval;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.ProxyCommonTaskDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightweight;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.AcceptanceDetails;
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
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.storage.v2.DbUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.TemplateUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; the private constructor below keeps it from being instantiated.
 */
public class TsPoolAndAssignmentsDbMigrationFromV1 {

    /**
     * Label passed to DbMigrationUtils.reportMigrationError so a failed migration can be told
     * apart in reports.
     */
    private static final String TAG = "DbMigrationFromV1";

    private TsPoolAndAssignmentsDbMigrationFromV1() {
    }


    /**
     * Runs only for databases older than schema 12; newVersion is used only when reporting an
     * error.
     */
    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade from 11 runs every step below, while an upgrade from 12 or later skips this
        // whole block.
        if (oldVersion < 12) {
            // All creates, copies and drops share one transaction, so the upgrade either keeps
            // everything or nothing.
            db.beginTransaction();
            try {
                createTaskSuitesV2Table(db);
                createAssignmentsV2Table(db);
                createAttachmentsV2Table(db);
                // Pools are read and written before assignments because queryAssignments joins old
                // assignments to task_suite_pools, and that join needs the table to still exist
                // until the drops below.
                migratePools(db);
                migrateAssignments(db);
                migrateAttachments(db);
                // Drops run only after every copy has finished. They remove attachments first,
                // then assignments, then pools, which deletes referencing tables before the tables
                // they point at.
                db.execSQL("DROP TABLE " + "pending_attachments");
                db.execSQL("DROP TABLE " + "assignments");
                db.execSQL("DROP TABLE " + "task_suite_pools");
                // Reached only when no step threw; without this mark, endTransaction rolls back
                // every step.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // The exception is reported but not rethrown, so the caller carries on. The
                // transaction was never marked successful, so the old tables stay in place and no
                // v2 rows are committed.
                DbMigrationUtils.reportMigrationError(TAG, oldVersion, newVersion, e);
            } finally {
                // Always ends the transaction, committing if it was marked successful above and
                // rolling back otherwise.
                db.endTransaction();
            }
        }
    }

    /**
     * IF NOT EXISTS lets this run even when the table is already present without failing the
     * migration.
     */
    static void createAssignmentsV2Table(final SupportSQLiteDatabase db) {

        // The primary key is the pair (_id, task_suite_id), so two rows with the same _id but
        // different task suites can coexist. CONFLICT_REPLACE in saveAssignmentV11 replaces only a
        // row with the same pair.
        final String ddlAttachmentTable = "CREATE TABLE IF NOT EXISTS "
                + "assignment_execution_v2"
                + " ("
                + "_id" + " VARCHAR(32)" + ", "
                + "tasks" + " TEXT" + ", "
                + "solutions" + " TEXT" + ", "
                + "task_suite_id" + " VARCHAR(32)" + ", "
                + "task_suite_title" + " TEXT" + ", "
                + "task_suite_description" + " TEXT" + ", "
                + "latitude" + " REAL" + ", "
                + "longitude" + " REAL" + ", "
                + "pool_id" + " INTEGER" + ", "
                + "comment" + " TEXT" + ", "
                + "status" + " VARCHAR(24)" + ", "
                + "reward" + " REAL" + ", "
                + "project_id" + " INTEGER" + ", "
                + "project_assignments_quota_left" + " INTEGER" + ", "
                + "submitted_time" + " INTEGER" + ", "
                + "expiration_time" + " INTEGER" + ", "
                + "last_modified_time" + " INTEGER" + ", "
                + "PRIMARY KEY (" + "_id" + ", " + "task_suite_id" + ")" + ", "
                + "FOREIGN KEY (" + "pool_id" + ") REFERENCES " + "task_suite_pools_v2" + " (" + "_id" + ")"
                + ")";

        db.execSQL(ddlAttachmentTable);

        // Adds one single-column index each on pool_id, status, project_id, last_modified_time and
        // expiration_time, built by DbUtils.createIndexSql.
        db.execSQL(DbUtils.createIndexSql(
                "assignment_execution_v2", "pool_id"));

        db.execSQL(DbUtils.createIndexSql(
                "assignment_execution_v2", "status"));

        db.execSQL(DbUtils.createIndexSql(
                "assignment_execution_v2", "project_id"));

        db.execSQL(DbUtils.createIndexSql(
                "assignment_execution_v2", "last_modified_time"));

        db.execSQL(DbUtils.createIndexSql(
                "assignment_execution_v2", "expiration_time"));
    }

    static void createAttachmentsV2Table(final SupportSQLiteDatabase db) {
        // Mirrors the six columns copied by migrateAttachments. _id is the primary key, and
        // assignment_id is declared as referencing assignment_execution_v2._id.
        final String ddlAttachmentTable = "CREATE TABLE IF NOT EXISTS " + "pending_attachments_v2" + " ("
                + "_id" + "            VARCHAR(32) PRIMARY KEY" + ","
                + "remote_id" + "      VARCHAR(32)" + ","
                + "assignment_id" + "  VARCHAR(32)" + ","
                + "field" + "          VARCHAR(64)" + ","
                + "filename" + "       TEXT" + ","
                + "tmp_file_path" + "  TEXT" + ","
                + "FOREIGN KEY (" + "assignment_id" + ") REFERENCES " + "assignment_execution_v2" + "(" + "_id" + ") "
                + ")";

        db.execSQL(ddlAttachmentTable);
    }

    static void createTaskSuitesV2Table(final SupportSQLiteDatabase db) {
        // Columns are grouped by the model object that fills them in the toContentValuesV11
        // overloads. JSON-valued parts (pricing intervals, availability hints, specs) are stored
        // as TEXT.
        String ddl = "CREATE TABLE IF NOT EXISTS " + "task_suite_pools_v2" + " ("

                // post from Dalveto
                // PostPool
                + "_id" + " INTEGER PRIMARY KEY" + ","
                + "project_assignments_quota_left" + " INTEGER" + ","

                // Lightweight Tec
                + "project_id" + " INTEGER" + ","
                + "pool_started_at" + " INTEGER" + ","
                + "may_contain_adult_content" + " INTEGER" + ","
                + "title" + " TEXT" + ","
                + "description" + " TEXT" + ","
                + "has_instructions" + " INTEGER" + ","
                + "snapshot_major_version" + " INTEGER" + ","
                + "snapshot_minor_version" + " INTEGER" + ","
                + "snapshot_major_version_actual" + " INTEGER" + ","

                // lightweight assignment config
                + "assignment_cfg_reward" + " REAL" + ","
                + "assignment_cfg_max_duration_seconds" + " INTEGER" + ","

                // lightweight assignment config pricing
                + "assignment_cfg_dynamic_pricing_def_reward" + " REAL" + ","
                + "assignment_cfg_dynamic_pricing_intervals" + " TEXT" + ","
                + "assignment_cfg_dynamic_pricing_skill_id" + " VARCHAR(32)" + ","
                + "assignment_cfg_dynamic_pricing_type" + " VARCHAR(24)" + ","

                // lightweight assignment config issuing
                + "assignment_cfg_iss_type" + " VARCHAR(24)" + ","
                + "assignment_cfg_iss_title_template" + " TEXT" + ","
                + "assignment_cfg_iss_description_template" + " TEXT" + ","

                // lightweight training config
                + "training_cfg_is_training" + " INTEGER" + ","

                // lightweight requester info
                + "requester_info_id" + " VARCHAR(32)" + ","
                + "requester_info_name" + " TEXT" + ","
                + "requester_info_trusted" + " INTEGER" + ","

                // availability
                + "availability_available" + " INTEGER" + ","
                + "availability_hints" + " TEXT" + ","

                // acceptance details
                + "acc_details_acceptance_rate" + " INTEGER" + ","
                + "acc_details_post_accept" + " INTEGER" + ","
                + "acc_details_average_acceptance_period_days" + " REAL" + ","

                // training details
                + "training_details_regular_pool_reward" + " REAL" + ","
                + "training_details_is_training" + " INTEGER" + ","

                // training details dynamic pricing
                + "training_details_dynamic_pricing_def_reward" + " REAL" + ","
                + "training_details_dynamic_pricing_intervals" + " TEXT" + ","
                + "training_details_dynamic_pricing_skill_id" + " VARCHAR(32)" + ","
                + "training_details_dynamic_pricing_type" + " VARCHAR(24)" + ","

                // extended tec
                + "instruction" + " TEXT" + ","
                + "specs" + " TEXT" + ","
                + "need_grade" + " INTEGER" + ","
                + "grade" + " FLOAT(24),"
                + "average_submit_time_sec" + " INTEGER" + ","

                // local flags
                + "last_update_ts" + " INTEGER" + ","
                + "ext_tec_initialized" + " INTEGER" // 0 / 1 if the extended tec is initialized in the pool

                + ")";

        // Creates only the table; pool rows arrive later through savePoolV11.
        db.execSQL(ddl);

        // Only project_id is indexed on the pool table; _id is already the INTEGER primary key.
        db.execSQL(DbUtils.createIndexSql(
                "task_suite_pools_v2", "project_id"));
    }

    /**
     * Reads the rows of:
     * - task_suite_pools
     * and inserts into
     * task_suite_pools_v2
     */
    public static void migratePools(SupportSQLiteDatabase db) throws ParseException, JSONException {
        // Every column of every old pool row is read; an unparseable tec or statistics JSON throws
        // and aborts the whole migration.
        Cursor c = queryPoolFullTecs(db);
        try {
            while (c.moveToNext()) {
                // One old row becomes a TaskSuitePool plus the ExtTec parsed from the same tec
                // JSON.
                PoolExtTec poolExtTec = readPoolExtTec(c);
                TaskSuitePool pool = PoolExtTec.getPool(poolExtTec);
                ExtTec extTec = PoolExtTec.getExtTec(poolExtTec);
                // Runs before saving so that whatever the rewrite leaves in the task spec is what
                // SpecsRepresentation.toJsonString serializes into the specs column.
                updateSpecAssets(extTec);
                // Uses CONFLICT_REPLACE, so a repeated pool id keeps only the last row read.
                TsPoolAndAssignmentsDbMigrationFromV1.savePoolV11(db, pool, extTec);
            }
        } finally {
            c.close();
        }
    }

    /**
     * Reads the rows of:
     * - assignments
     * - task_suite_pools
     * and inserts into
     * assignment_execution_v2
     */
    public static void migrateAssignments(SupportSQLiteDatabase db) throws ParseException, JSONException {
        // The cursor carries each assignment's own columns plus its pool's tec and quota under the
        // aliases TEC and QUOTA.
        Cursor c = queryAssignments(db);
        try {
            while (c.moveToNext()) {
                // Each row becomes an AssignmentExecution paired with its original
                // last_modified_time.
                final AssignmentExecutionData assignemntEx = readAssignmentExV2(c);
                // The old modification timestamp is carried over rather than replaced with the
                // current time.
                saveAssignmentV11(db, AssignmentExecutionData.getAssignment(assignemntEx), AssignmentExecutionData.getLastUpdateTs(assignemntEx));
            }
        } finally {
            c.close();
        }
    }

    /**
     * Copy all rows of
     * pending_attachments
     * to
     * pending_attachments_v2
     */
    public static void migrateAttachments(SupportSQLiteDatabase db) {
        // Null projection, selection and ordering mean every column of every row, in no particular
        // order.
        Cursor c = BaseTable.query(db,
                "pending_attachments",
                null,
                null,
                null,
                null,
                null,
                null);
        try {
            while (c.moveToNext()) {
                // A fresh ContentValues per row keeps values from one attachment out of the next.
                ContentValues cv = new ContentValues();
                cursorStringFieldToContentValue(c, cv, "_id");
                cursorStringFieldToContentValue(c, cv, "remote_id");
                cursorStringFieldToContentValue(c, cv, "assignment_id");
                cursorStringFieldToContentValue(c, cv, "field");
                cursorStringFieldToContentValue(c, cv, "filename");
                cursorStringFieldToContentValue(c, cv, "tmp_file_path");
                // Plain insert, so a duplicate _id conflicts with the primary key, and the outcome
                // depends on BaseTable.insert.
                BaseTable.insert(db, "pending_attachments_v2", null, cv);
            }
        } finally {
            c.close();
        }

    }

    private static void cursorStringFieldToContentValue(Cursor c, ContentValues cv, String fieldName) {
        // Reads through getNullableString, so a NULL column is written as NULL rather than turned
        // into a string.
        cv.put(fieldName, CursorUtils.getNullableString(c, fieldName));
    }

    /**
     * Resolves a task-suite title or description. With no template, the raw field is returned
     * as-is; org.json's optString gives an empty string when the field is absent.
     */
    private static String getTaskSuiteTempaltedValue(JSONObject taskSuite, String template, String fieldName) {
        String field = taskSuite.optString(fieldName);
        if (template == null) return field;
        // The template is filled from the task suite's input parameters, with the raw field passed
        // along as the third argument.
        return TemplateUtils.templateSafe(template, getInputParameters(taskSuite), field);
    }

    /**
     * Flattens an inputParameters array of name/value objects into a single object keyed by name.
     * For example, two entries named panorama_text and panorama_tolerance become one object with
     * those two keys.
     */
    private static JSONObject getInputParameters(JSONObject taskSuite) {
        //[{"name":"panorama_text","value":"Все ок"},{"name":"panorama_tolerance","value":"1.048"}]
        JSONArray jsonInputsParams = taskSuite.optJSONArray("inputParameters");
        // Returns null when the array is missing, and that null goes straight to
        // TemplateUtils.templateSafe.
        if (jsonInputsParams == null) return null;
        final JSONUtils.ObjectBuilder builder = new JSONUtils.ObjectBuilder();
        for (int i = 0; i < jsonInputsParams.length(); i++) {
            JSONObject jsonInputParameter = jsonInputsParams.optJSONObject(i);
            // Values are taken with opt, so a number or string keeps its JSON type.
            builder.put(jsonInputParameter.optString("name"), jsonInputParameter.opt("value"));
        }
        return builder.build();
    }

    @NonNull
    private static PoolExtTec readPoolExtTec(Cursor c) throws ParseException, JSONException {
        // The same tec JSON object is parsed twice: once into the lightweight tec and once into
        // the extended tec.
        final JSONObject tecJson = new JSONUtils.ObjectBuilder(CursorUtils.getString(c, "tec")).build();
        LightweightTec tec = LightweightTec.fromJson(tecJson);
        ExtTec extTec = ExtTec.fromJson(tecJson);

        // Only the acceptance rate and average period are taken from the statistics JSON;
        // postAccept comes from its own column.
        final AcceptanceDetails statistics = AcceptanceDetails.fromJson(CursorUtils.getString(c, "statistics"));

        // Availability is forced to unavailable with a single app-client hint. Task details are
        // all null and the language is UNKNOWN, so these fields start empty in v2. Quota comes
        // from the camelCase projectAssignmentsQuotaLeft column.
        final TaskSuitePool pool = new TaskSuitePool(
                tec,
                new Availability(
                        false,
                        defaultMobileAvailabilityHints()
                ),
                Collections.emptyList(),
                CursorUtils.getNullableInteger(c, "projectAssignmentsQuotaLeft"),
                new AcceptanceDetails(
                        CursorUtils.getBoolean(c, "postAccept"),
                        statistics.getAcceptanceRate(),
                        statistics.getAverageAcceptancePeriodDays()
                ),
                TrainingDetails.fromJson(CursorUtils.getString(c, "trainingConfig")),
                new TaskDetails(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                ),
                null,
                LanguageId.UNKNOWN
        );


        // Pairs the pool with the ExtTec because the pool model built here does not carry the
        // extended tec.
        return new PoolExtTec(pool, extTec);
    }

    /**
     * A single group holding a single hint: client_type EQ DALVETO_APP. Both lists are immutable
     * singletons.
     */
    private static List<List<AvailabilityHint>> defaultMobileAvailabilityHints() {
        // Returns one group containing one hint, matching the List<List<...>> shape that
        // AvailabilityHint.toJsonArrayArrayString serializes.
        return Collections.singletonList(Collections.singletonList(
                new AvailabilityHint("computed", "client_type", "EQ", "DALVETO_APP")
        ));
    }

    /**
     * Reads every column of every pool row, including tec, statistics and trainingConfig, which
     * readPoolExtTec parses.
     */
    private static Cursor queryPoolFullTecs(SupportSQLiteDatabase db) {
        return BaseTable.query(db,
                "task_suite_pools",
                null,
                null,
                null,
                null,
                null,
                null);
    }

    @NonNull
    private static AssignmentExecutionData readAssignmentExV2(Cursor c) throws ParseException, JSONException {
        // TEC and QUOTA are the aliases set in queryAssignments for the joined pool's columns.
        final String tec_c = CursorUtils.getString(c, "TEC");
        final Integer quota = CursorUtils.getNullableInteger(c, "QUOTA");

        // The task_suite JSON is used only as input for the title and description templates.
        final String tekSuiteJsonStr = CursorUtils.getString(c, "task_suite");
        final JSONObject taskSuiteJson = new JSONUtils.ObjectBuilder(tekSuiteJsonStr).build();

        final LightweightTec lightweightTec = LightweightTec.fromJson(tec_c);
        // The issuing config supplies the title and description templates used further down.
        final LightweightAssignmentIssuing issuing = lightweightTec.getAssignmentConfig().getIssuing();

        // submitted_time may be NULL for assignments never submitted; expiration_time is read as a
        // non-null long.
        final Long submittedTime = CursorUtils.getNullableLong(c, "submitted_time");
        final long expirationTime = CursorUtils.getLong(c, "expiration_time");
        // valueOfSafe maps the stored status string to the enum.
        final AssignmentExecution.Status status = AssignmentExecution.Status.valueOfSafe(CursorUtils.getString(c, "status"));

        // The status picks which single outcome timestamp is set. For a REJECTED row submitted at
        // 1000, only the rejected time is 1000 and the others are null. An EXPIRED row gets its
        // expiration time instead. A missing submission time becomes 0 in the non-null slot.
        final AssignmentLightweight assignmentLightweight = new AssignmentLightweight(
                CursorUtils.getString(c, "_id"),
                CursorUtils.getNullableString(c, "task_suite_id"),
                CursorUtils.getLong(c, "pool_id"),
                status,
                CursorUtils.getString(c, "comment"),
                new BigDecimal(CursorUtils.getDouble(c, "reward")),
                expirationTime,
                submittedTime == null ? 0 : submittedTime,
                submittedTime, // maybe null

                status == AssignmentExecution.Status.APPROVED ? submittedTime : null,
                status == AssignmentExecution.Status.REJECTED ? submittedTime : null,
                status == AssignmentExecution.Status.SKIPPED ? submittedTime : null,
                status == AssignmentExecution.Status.EXPIRED ? expirationTime : null
        );

        final String tasksJsonString = CursorUtils.getString(c, "tasks");
        // The tasks column must hold a JSON array; it is kept as a JSONArray and written back with
        // toString in toContentValuesV11.
        final JSONArray assignmentTasks = new JSONUtils.ArrayBuilder(tasksJsonString).build();

        // Solutions may be NULL in the old row and are handed as-is to
        // SolutionRepresentation.fromJsonArray.
        final List<SolutionRepresentation> solutions = SolutionRepresentation.fromJsonArray(CursorUtils.getNullableString(c, "solutions"));

        // Project id comes from the pool's tec and the quota from the pool row. The two nulls are
        // left empty, and toContentValuesV11 later writes them to the latitude and longitude
        // columns.
        final AssignmentExecution v2 = new AssignmentExecution(
                assignmentLightweight,
                assignmentTasks,
                solutions,
                getTaskSuiteTempaltedValue(taskSuiteJson, issuing.getTitleTemplate(), "taskSuiteTitle"),
                getTaskSuiteTempaltedValue(taskSuiteJson, issuing.getDescriptionTemplate(), "taskSuiteDescription"),
                null,
                null,
                lightweightTec.getProjectId(),
                quota,
                null,
                submittedTime
        );
        // The old row's modification time is kept so ordering by last_modified_time survives the
        // migration.
        final long lastTs = CursorUtils.getLong(c, "last_modified_time");
        TsPoolAndAssignmentsDbMigrationFromV1.AssignmentExecutionData assignemntEx = new TsPoolAndAssignmentsDbMigrationFromV1.AssignmentExecutionData(v2, lastTs);
        return assignemntEx;
    }

    private static Cursor queryAssignments(SupportSQLiteDatabase db) {
        // Inner join: an assignment whose pool_id has no row in task_suite_pools is not returned
        // and so is not copied.
        return db.query(""
                + String.format("SELECT ASSIGNMENT.*, TASK_SUITE_POOL.%s AS TEC, TASK_SUITE_POOL.%s AS QUOTA ",
                "tec",
                "projectAssignmentsQuotaLeft")
                + String.format(" FROM %s ASSIGNMENT ", "assignments")
                + String.format(" JOIN %s TASK_SUITE_POOL ON TASK_SUITE_POOL.%s = ASSIGNMENT.%s ",
                "task_suite_pools",
                "_id",
                "pool_id"));
    }


    /**
     * Delegates to the overload below, which tolerates a null task spec.
     */
    public static void updateSpecAssets(ExtTec extTec) {
        final SpecsRepresentation taskSpec = extTec.getTaskSpec();
        updateSpecAssets(taskSpec);
    }

    // rewrites script URLs of the local workspace host to the iframe host
    public static void updateSpecAssets(SpecsRepresentation taskSpec) {
        // A pool without a task spec is left untouched.
        if (taskSpec != null) {
            final JSONObject assetsJson = taskSpec.getViewSpec().getAssetsJson();
            // Each string in the script_urls array of the view spec's assets is passed through the
            // mapper below.
            new JSONUtils.ArrayBuilder(assetsJson.optJSONArray("script_urls"))
                    .map(new JSONUtils.ArrayBuilder.MapUpdate<String>() {
                        @Override
                        public String update(String oldUrl) {
                            return oldUrl.replace("http://workspace.local", "https://iframe.example");
                        }
                    });
        }
    }

    private static void saveAssignmentV11(SupportSQLiteDatabase db, AssignmentExecution assignment, long lastTs) {
        // CONFLICT_REPLACE overwrites an existing row with the same (_id, task_suite_id) pair.
        BaseTable.insertWithOnConflict(db,
                "assignment_execution_v2",
                null,
                toContentValuesV11(assignment, lastTs),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @NonNull
    private static ContentValues toContentValuesV11(AssignmentExecution assignment, long lastTs) {
        // Starts from a ContentValues that already holds last_modified_time, then adds every other
        // column of the assignment table.
        final ContentValues cv = newContentValuesWithLastTsV11(lastTs);
        cv.put("_id", assignment.getId());
        cv.put("tasks", assignment.getTasks().toString());
        cv.put("solutions", SolutionRepresentation.toJsonArrayString(assignment.getSolutions()));
        cv.put("task_suite_id", assignment.getTaskSuiteId());
        cv.put("task_suite_title", assignment.getTaskSuiteTitle());
        cv.put("task_suite_description", assignment.getTaskSuiteDescription());
        cv.put("latitude", assignment.getLatitude());
        cv.put("longitude", assignment.getLongitude());
        cv.put("pool_id", assignment.getPoolId());
        cv.put("comment", assignment.getComment());
        // The status is stored by enum name, which valueOfSafe reads back.
        cv.put("status", assignment.getStatus().name());
        // The BigDecimal reward is stored as a double in the REAL column.
        cv.put("reward", assignment.getReward().doubleValue());
        cv.put("project_id", assignment.getProjectId());
        cv.put("project_assignments_quota_left", assignment.getProjectAssignmentsQuotaLeft());

        // The local expiration and submission times fill the two time columns; a null submission
        // time is stored as NULL.
        cv.put("expiration_time", assignment.getLocalExpirationTime());
        cv.put("submitted_time", assignment.getLocalSubmittedTime());
        return cv;
    }

    /**
     * Kept separate so the timestamp is set before any other column.
     */
    private static ContentValues newContentValuesWithLastTsV11(long lastTs) {
        final ContentValues cv = new ContentValues();
        cv.put("last_modified_time", lastTs);
        return cv;
    }

    /**
     * Flattens the pool and its extended tec into one row and upserts it by pool id.
     */
    public static void savePoolV11(SupportSQLiteDatabase db, TaskSuitePool pool, ExtTec extTec) {
        final ContentValues v11 = new ContentValues();
        toContentValuesV11(v11, pool, extTec);

        BaseTable.insertWithOnConflict(db, "task_suite_pools_v2", null, v11, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The extended tec is written after the pool so its has_instructions value overwrites the one
     * from the lightweight tec, since ContentValues.put replaces an existing key. Rows saved this
     * way are flagged as having an initialized extended tec.
     */
    static void toContentValuesV11(ContentValues cv, TaskSuitePool pool, ExtTec extTec) {
        toContentValuesV11(cv, pool);
        toContentValuesV11(cv, extTec);
        cv.put("ext_tec_initialized", 1);
    }

    /**
     * Writes the pool's own columns, then delegates each nested model to its overload; all of them
     * share the same ContentValues.
     */
    static void toContentValuesV11(ContentValues cv, TaskSuitePool pool) {
        cv.put("_id", pool.getPoolId());
        cv.put("project_assignments_quota_left", pool.getProjectAssignmentsQuotaLeft());

        // The update time is the moment of migration, not a value from the old row.
        cv.put("last_update_ts", System.currentTimeMillis());

        toContentValuesV11(cv, pool.getLightweightTec());
        toContentValuesV11(cv, pool.getAvailability());
        toContentValuesV11(cv, pool.getAcceptanceDetails());
        // Training details are resolved through ProxyCommonTaskDataResolver.INSTANCE rather than
        // read from a plain field.
        toContentValuesV11(cv, pool.trainingDetails(ProxyCommonTaskDataResolver.INSTANCE));
        toContentValuesV11(cv, pool.getTaskDetails());
    }

    /**
     * Booleans are stored as 1 or 0 in INTEGER columns throughout these overloads.
     */
    static void toContentValuesV11(ContentValues cv, LightweightTec tec) {
        cv.put("project_id", tec.getProjectId());
        cv.put("pool_started_at", tec.getPoolStartedAt());
        cv.put("may_contain_adult_content", tec.isMayContainAdultContent() ? 1 : 0);
        cv.put("title", tec.getTitle());

        cv.put("description", tec.getDescription());
        cv.put("has_instructions", tec.hasInstructions() ? 1 : 0);
        cv.put("snapshot_major_version", tec.getSnapshotMajorVersion());
        cv.put("snapshot_minor_version", tec.getSnapshotMinorVersion());
        cv.put("snapshot_major_version_actual", tec.isSnapshotMajorVersionActual() ? 1 : 0);

        toContentValuesV11(cv, tec.getAssignmentConfig());
        toContentValuesV11(cv, tec.getTrainingConfig());
        toContentValuesV11(cv, tec.getRequesterInfo());
    }

    static void toContentValuesV11(ContentValues cv, LightweightAssignmentConfig assignmentConfig) {
        // Reward is stored as a double; the config must be non-null here.
        cv.put("assignment_cfg_reward", assignmentConfig.getReward().doubleValue());
        cv.put("assignment_cfg_max_duration_seconds", assignmentConfig.getMaxDurationSeconds());

        // With no dynamic pricing, the four pricing columns are simply not set and stay NULL in
        // the inserted row.
        toContentValuesAssignmentDynPricingV11(cv, assignmentConfig.getDynamicPricing());

        toContentValuesV11(cv, assignmentConfig.getIssuing());
    }

    static void toContentValuesV11(ContentValues cv, LightweightAssignmentIssuing assignmentIssuing) {
        // The issuing type is computed through the resolver with 0L and stored by enum name.
        cv.put("assignment_cfg_iss_type", assignmentIssuing.issuingType(ProxyCommonTaskDataResolver.INSTANCE, 0L).name());
        cv.put("assignment_cfg_iss_title_template", assignmentIssuing.getTitleTemplate());
        cv.put("assignment_cfg_iss_description_template", assignmentIssuing.getDescriptionTemplate());
    }

    static void toContentValuesV11(ContentValues cv, LightweightTrainingConfig trainingConfig) {
        cv.put("training_cfg_is_training", trainingConfig.isTraining() ? 1 : 0);
    }

    static void toContentValuesV11(ContentValues cv, LightweightRequesterInfo requesterInfo) {
        cv.put("requester_info_id", requesterInfo.getId());
        // The localized name is stored as the string from LocalizedStringConverter.serialize.
        cv.put("requester_info_name", LocalizedStringConverter.serialize(requesterInfo.getName()));
        cv.put("requester_info_trusted", requesterInfo.isTrusted() ? 1 : 0);
    }

    static void toContentValuesV11(ContentValues cv, ExtTec extTec) {
        // This value wins over the lightweight tec's has_instructions, because this overload runs
        // last in the combined pool save.
        cv.put("has_instructions", extTec.hasInstructions() ? 1 : 0);
        cv.put("instruction", extTec.getInstructions());
        // The task spec, after updateSpecAssets, is stored as a JSON string.
        cv.put("specs", SpecsRepresentation.toJsonString(extTec.getTaskSpec()));
        cv.put("need_grade", extTec.isNeedGrade() ? 1 : 0);
    }

    static void toContentValuesV11(ContentValues cv, Availability availability) {
        cv.put("availability_available", availability.isAvailable() ? 1 : 0);
        // Availability hints are stored as a JSON array of arrays, matching their grouped shape.
        cv.put("availability_hints", AvailabilityHint.toJsonArrayArrayString(availability.getHints()));
    }

    static void toContentValuesV11(ContentValues cv, AcceptanceDetails acceptanceDetails) {
        // The acceptance rate and average period come from the statistics JSON read in
        // readPoolExtTec.
        cv.put("acc_details_acceptance_rate", acceptanceDetails.getAcceptanceRate());
        cv.put("acc_details_post_accept", acceptanceDetails.isPostAccept() ? 1 : 0);
        cv.put("acc_details_average_acceptance_period_days", acceptanceDetails.getAverageAcceptancePeriodDays());
    }

    static void toContentValuesV11(ContentValues cv, TrainingDetails trainingDetails) {
        // A null regular reward is written as an explicit NULL instead of being left out.
        if (trainingDetails.getRegularPoolReward() != null) {
            cv.put("training_details_regular_pool_reward", trainingDetails.getRegularPoolReward().doubleValue());
        } else {
            cv.putNull("training_details_regular_pool_reward");
        }

        cv.put("training_details_is_training", trainingDetails.isTraining() ? 1 : 0);

        // Null regular-pool pricing leaves the four training pricing columns unset.
        toContentValuesTrainingDetaulsDynPricingV11(cv, trainingDetails.getRegularPoolDynamicPricing());
    }

    /**
     * Writes nothing when pricing is null. Otherwise the skill pricing data must be non-null,
     * because its skill id is read directly.
     */
    static void toContentValuesAssignmentDynPricingV11(ContentValues cv, DynamicPricing pricing) {
        if (pricing != null) {
            cv.put("assignment_cfg_dynamic_pricing_def_reward",
                    pricing.getDefaultRewardPerAssignment().doubleValue());
            cv.put("assignment_cfg_dynamic_pricing_intervals",
                    PricingInterval.toJsonArray(pricing.getIntervals()).toString());
            cv.put("assignment_cfg_dynamic_pricing_skill_id",
                    pricing.getSkillPricingData().getSkillId());
            cv.put("assignment_cfg_dynamic_pricing_type",
                    pricing.getType().name());
        }
    }

    /**
     * Same layout as the assignment pricing columns, but under the training_details prefix.
     */
    static void toContentValuesTrainingDetaulsDynPricingV11(ContentValues cv, DynamicPricing pricing) {
        if (pricing != null) {
            cv.put("training_details_dynamic_pricing_def_reward",
                    pricing.getDefaultRewardPerAssignment().doubleValue());

            cv.put("training_details_dynamic_pricing_intervals",
                    PricingInterval.toJsonArray(pricing.getIntervals()).toString());

            cv.put("training_details_dynamic_pricing_skill_id",
                    pricing.getSkillPricingData().getSkillId());

            cv.put("training_details_dynamic_pricing_type",
                    pricing.getType().name());
        }
    }

    /**
     * Rows migrated from v1 carry all-null task details, so the average submit time is null there
     * and no grade is written.
     */
    static void toContentValuesV11(ContentValues cv, TaskDetails taskDetails) {
        cv.put("average_submit_time_sec", taskDetails.getAverageSubmitTimeSec());
        toContentValuesV11(cv, taskDetails.getGrade());
    }

    static void toContentValuesV11(ContentValues cv, Grade grade) {
        // With no grade, the grade column is left out and stays NULL.
        if (grade != null) cv.put("grade", grade.getTotalGrade());
    }

    /**
     * Immutable pair used to return both the pool and its extended tec from readPoolExtTec; fields
     * are read through the static accessors.
     */
    private static class PoolExtTec {
        private final TaskSuitePool pool;
        private final ExtTec extTec;

        static ExtTec getExtTec(TsPoolAndAssignmentsDbMigrationFromV1.PoolExtTec input) {
            return input.extTec;
        }

        static TaskSuitePool getPool(TsPoolAndAssignmentsDbMigrationFromV1.PoolExtTec input) {
            return input.pool;
        }

        private PoolExtTec(TaskSuitePool pool, ExtTec extTec) {
            this.pool = pool;
            this.extTec = extTec;
        }
    }

    /**
     * Immutable pair of a rebuilt assignment and its original last_modified_time, passed from
     * readAssignmentExV2 to saveAssignmentV11.
     */
    private static class AssignmentExecutionData {
        private final AssignmentExecution assignment;
        private final long lastUpdateTs;


        static AssignmentExecution getAssignment(TsPoolAndAssignmentsDbMigrationFromV1.AssignmentExecutionData input) {
            return input.assignment;
        }

        static long getLastUpdateTs(TsPoolAndAssignmentsDbMigrationFromV1.AssignmentExecutionData input) {
            return input.lastUpdateTs;
        }

        private AssignmentExecutionData(AssignmentExecution assignment, long lastUpdateTs) {
            this.assignment = assignment;
            this.lastUpdateTs = lastUpdateTs;
        }
    }
}
