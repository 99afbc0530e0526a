/*
 * Persists assignment executions in SQLite across three tables: one main row per assignment, plus
 * child rows for its tasks and for its solutions, linked by assignment id. save replaces the main
 * row and rewrites both child sets inside a transaction, while the update methods patch chosen
 * columns by id and usually stamp the last-modified time. Most reads first select matching ids
 * with selectAssignmentIdsByConfig, then build full objects in getByIds, which prefetches tasks
 * and solutions for each chunk of ids and hands them to fromCursor. Id and pool lists are split
 * into chunks so that no statement binds more than 999 parameters. Public methods take their
 * database from the helper, and overloads that accept a database let callers run the work inside
 * their own transaction.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.yandex.dalveto.androidapp.core.persistence.BigDecimalTypeConverter;
import com.yandex.dalveto.androidapp.core.persistence.sqlite.SQLiteUtils;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightweight;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.LightweightDoneAssignment;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.RewardChangeReason;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.ActiveAssignment;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepository;
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData;
import com.yandex.dalveto.androidapp.utils.CloseableList;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import static kotlin.collections.CollectionsKt.associateBy;
import static kotlin.collections.CollectionsKt.firstOrNull;
import static kotlin.collections.MapsKt.mapValues;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.collectCount;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.collectOneOrNull;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.collectToList;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.getBigDecimal;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.getLong;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.getNullableDouble;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.getNullableInteger;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.getNullableLong;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.getNullableString;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.getString;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.groupBy;
import static com.yandex.dalveto.androidapp.storage.v2.CursorUtils.groupByTo;
import static com.yandex.dalveto.androidapp.storage.v2.DbUtils.buildInClausePlaceholders;
import static java.util.Locale.ENGLISH;

/**
 * Owns the main assignment table and its two child tables, so every insert, delete and clear here
 * touches all three in an order that keeps children from outliving their assignment row.
 */
public class AssignmentExecutionTable {

    public static final String TABLE_NAME = "assignment_execution_v2";
    /**
     * Child table holding one JSON task per row, linked to the main table through
     * COLUMN_ASSIGNMENT_ID and rebuilt as a JSONArray on read.
     */
    public static final String TASKS_TABLE_NAME = "assignment_execution_v2_tasks";
    /**
     * Child table holding one raw solution JSON per row, linked the same way and read back as a
     * list of SolutionRepresentation.
     */
    public static final String SOLUTIONS_TABLE_NAME = "assignment_execution_v2_solutions";

    /**
     * Stamped with the current time by most writes; queries use it for age cutoffs and
     * newest-first ordering, and getSubmittedTime falls back to it.
     */
    public static final String COLUMN_LAST_MODIFIED_TIME = "last_modified_time";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TASK_SUITE_ID = "task_suite_id";
    public static final String COLUMN_TASK_SUITE_TITLE = "task_suite_title";
    public static final String COLUMN_TASK_SUITE_DESCRIPTION = "task_suite_description";
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";
    public static final String COLUMN_POOL_ID = "pool_id";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_REWARD = "reward";
    public static final String COLUMN_PROJECT_ID = "project_id";
    public static final String COLUMN_PROJECT_ASSIGNMENTS_QUOTA_LEFT = "project_assignments_quota_left";
    public static final String COLUMN_CREATED_DATE_TIME = "created_ts";
    public static final String COLUMN_SUBMITTED_DATE_TIME = "submitted_ts";
    public static final String COLUMN_ACCEPTED_DATE_TIME = "accepted_ts";
    public static final String COLUMN_REJECTED_DATE_TIME = "rejected_ts";
    public static final String COLUMN_SKIPPED_DATE_TIME = "skipped_ts";
    public static final String COLUMN_EXPIRED_DATE_TIME = "expired_ts";
    /**
     * Local expiration time in millis, compared against System.currentTimeMillis() in
     * loadAssignmentsNeedToBeExpired.
     */
    public static final String COLUMN_LOCAL_EXPIRATION_TIME = "expiration_time";
    /**
     * Local submitted time; a null or 0 here makes getSubmittedTime use the last-modified time
     * instead.
     */
    public static final String COLUMN_LOCAL_SUBMITTED_TIME = "submitted_time";
    public static final String COLUMN_COMMENT = "comment";
    /**
     * Foreign-key column present only in the tasks and solutions tables, never in the main table.
     */
    public static final String COLUMN_ASSIGNMENT_ID = "assignment_id";
    public static final String COLUMN_TASK = "task";
    public static final String COLUMN_SOLUTION = "solution";
    public static final String COLUMN_REWARD_CHANGE_REASON = "reward_change_reason";
    /**
     * Written only by updateForceSubmit and read only by isForceSubmitAllowed; toContentValues
     * does not include it.
     */
    public static final String COLUMN_ALLOW_FORCE_SUBMIT = "allow_force_submit";

    /**
     * SQLite's default limit on bound parameters per statement; chunked queries that also bind a
     * status use one less than this for ids.
     */
    private static final int MAX_QUERY_ARGS = 999;

    /**
     * Zero-length array passed to toArray only as a type hint, so toArray allocates a String array
     * of the right size.
     */
    private static final String[] EMPTY_ARGS = {};

    /**
     * Projection with the id alone, which lets selectAssignmentIdsByConfig read it as column 0.
     */
    private static final String[] COLUMNS_ID = new String[]{COLUMN_ID};

    /**
     * Source of every readable and writable database handle used by the instance methods.
     */
    private final SupportSQLiteOpenHelper mDbHelper;
    /**
     * Used only to pass through to DoneItemsLoader when loading done items.
     */
    private final ProjectTagsRepository projectTagsRepository;

    public AssignmentExecutionTable(SupportSQLiteOpenHelper dbHelper, ProjectTagsRepository projectTagsRepository) {
        mDbHelper = dbHelper;
        this.projectTagsRepository = projectTagsRepository;
    }

    /**
     * Chunk size for getByIds; each chunk binds only ids, so all 999 slots can hold ids.
     */
    private static final int SQLITE_BINDING_LIMIT = 999;

    /**
     * Builds a full AssignmentExecution from the cursor's current row, taking its tasks and
     * solutions from maps that the caller prefetched and keyed by assignment id. An id absent from
     * either map gets an empty JSONArray or an empty list, so an assignment with no child rows
     * still loads. Status and reward change reason go through valueOfSafe, and the submitted time
     * comes from getSubmittedTime.
     */
    public static AssignmentExecution fromCursor(Cursor cursor, Map<String, JSONArray> tasks, Map<String, List<SolutionRepresentation>> solutions) {
        String id = getString(cursor, COLUMN_ID);

        JSONArray assignmentTasks = tasks.get(id);
        // Absent from the map means no task rows were found for this id; an empty array keeps the
        // constructor from receiving null.
        if (assignmentTasks == null) assignmentTasks = new JSONArray();

        List<SolutionRepresentation> assignmentSolutions = solutions.get(id);
        if (assignmentSolutions == null) assignmentSolutions = Collections.emptyList();

        return new AssignmentExecution(
                new AssignmentLightweight(
                        id,
                        getNullableString(cursor, COLUMN_TASK_SUITE_ID),
                        getLong(cursor, COLUMN_POOL_ID),
                        AssignmentExecution.Status.valueOfSafe(getString(cursor, COLUMN_STATUS)),
                        getString(cursor, COLUMN_COMMENT),
                        getBigDecimal(cursor, COLUMN_REWARD),
                        getLong(cursor, COLUMN_LOCAL_EXPIRATION_TIME),
                        getLong(cursor, COLUMN_CREATED_DATE_TIME),
                        getNullableLong(cursor, COLUMN_SUBMITTED_DATE_TIME),
                        getNullableLong(cursor, COLUMN_ACCEPTED_DATE_TIME),
                        getNullableLong(cursor, COLUMN_REJECTED_DATE_TIME),
                        getNullableLong(cursor, COLUMN_SKIPPED_DATE_TIME),
                        getNullableLong(cursor, COLUMN_EXPIRED_DATE_TIME)
                ),
                assignmentTasks,
                assignmentSolutions,
                getNullableString(cursor, COLUMN_TASK_SUITE_TITLE),
                getNullableString(cursor, COLUMN_TASK_SUITE_DESCRIPTION),
                getNullableDouble(cursor, COLUMN_LATITUDE),
                getNullableDouble(cursor, COLUMN_LONGITUDE),
                getLong(cursor, COLUMN_PROJECT_ID),
                getNullableInteger(cursor, COLUMN_PROJECT_ASSIGNMENTS_QUOTA_LEFT),
                RewardChangeReason.valueOfSafe(getNullableString(cursor, COLUMN_REWARD_CHANGE_REASON)),
                getSubmittedTime(cursor)
        );
    }

    /**
     * Stamps the last-modified column with the current wall-clock time as the base of a write.
     */
    @NonNull
    private static ContentValues newContentValuesWithLastTs() {
        return newContentValuesWithLastTs(System.currentTimeMillis());
    }

    /**
     * Starting point for writes: callers add their own columns to this ContentValues, so the
     * timestamp always goes out in the same statement.
     */
    private static ContentValues newContentValuesWithLastTs(long lastTs) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_LAST_MODIFIED_TIME, lastTs);
        return cv;
    }

    /**
     * Reads a reduced view of the current row with no tasks or solutions; the cursor must expose
     * every column read here, or the lookup by name fails.
     */
    public static LightweightDoneAssignment readLightweightDoneAssignment(Cursor cursor) {
        return new LightweightDoneAssignment(
                getString(cursor, COLUMN_ID),
                getLong(cursor, COLUMN_POOL_ID),
                getLong(cursor, COLUMN_PROJECT_ID),
                AssignmentExecution.Status.valueOfSafe(getString(cursor, COLUMN_STATUS)),
                getString(cursor, COLUMN_COMMENT),
                getBigDecimal(cursor, COLUMN_REWARD),
                getLong(cursor, COLUMN_LOCAL_EXPIRATION_TIME),
                getNullableString(cursor, COLUMN_TASK_SUITE_TITLE),
                getLong(cursor, COLUMN_CREATED_DATE_TIME)
        );
    }

    /**
     * Applies the same column values to many ids, 100 per UPDATE statement, all inside one
     * transaction so that a throw in any batch rolls back the earlier ones. For example, 250 ids
     * run as three statements covering 0–99, 100–199 and 200–249, and the return value is the sum
     * of their affected-row counts. An empty list returns 0 without opening a transaction.
     */
    private long updateValuesBatch(SupportSQLiteDatabase db, List<String> assignmentIds, ContentValues cv) {
        if (!assignmentIds.isEmpty()) {

            int batchSize = 100;
            long result = 0L;
            db.beginTransaction();
            try {
                for (int i = 0; i < assignmentIds.size(); i += batchSize) {
                    // subList is a view of the caller's list; Math.min clamps the last batch so it
                    // never runs past the end.
                    List<String> assignmentBatch = assignmentIds.subList(i, Math.min(assignmentIds.size(), i + batchSize));

                    int cnt = BaseTable.update(
                            db,
                            TABLE_NAME,
                            cv,
                            String.format(ENGLISH, "%s in (%s)", COLUMN_ID, buildInClausePlaceholders(assignmentBatch.size())),
                            assignmentBatch.toArray(new String[]{})
                    );
                    // Ids that match no row add 0, so the total can be smaller than the number of
                    // ids passed in.
                    result += (long)cnt;
                }
                // Reached only when every batch finished without throwing; without it,
                // endTransaction rolls everything back.
                db.setTransactionSuccessful();
            }
            finally {
                db.endTransaction();
            }

            return result;
        }
        return 0;
    }

    /**
     * Updates the single row with this id; the affected-row count is dropped, so an unknown id is
     * a silent no-op.
     */
    private static void updateValuesById(SupportSQLiteDatabase db, String assignmentId, ContentValues cv) {
        BaseTable.update(
                db,
                TABLE_NAME,
                cv,
                String.format("%s=?", COLUMN_ID),
                new String[] {assignmentId}
        );
    }

    /**
     * Uses the writable database; save(AssignmentExecution, db) opens its own transaction around
     * the row and its children.
     */
    public void save(final AssignmentExecution assignmentExecution) {
        save(assignmentExecution, mDbHelper.getWritableDatabase());
    }

    /**
     * Wraps every item in one executeInTransaction call, so that the per-item saves below run on
     * the same transactional db handle.
     */
    public void save(final List<AssignmentExecution> assignmentExecutions) {
        SQLiteUtils.executeInTransaction(mDbHelper.getWritableDatabase(), db -> {
            for (AssignmentExecution assignmentExecution : assignmentExecutions) {
                save(assignmentExecution, db);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Same as the three-argument form with updateLastTs set to true.
     */
    public void update(AssignmentLightInfo assignment) {
        update(mDbHelper.getWritableDatabase(), assignment);
    }

    public void update(SupportSQLiteDatabase db, AssignmentLightInfo assignment) {
        update(db, assignment, true);
    }

    public void update(AssignmentLightInfo assignment, boolean updateLastTs) {
        update(mDbHelper.getWritableDatabase(), assignment, updateLastTs);
    }

    /**
     * Overwrites status, comment, reward, local times and server timestamps for one id, leaving
     * title, location, pool, project, tasks and solutions untouched. Passing updateLastTs as false
     * leaves last-modified unchanged, so age cutoffs and newest-first ordering still see the row
     * at its old time.
     */
    public static void update(
            SupportSQLiteDatabase db,
            AssignmentLightInfo assignment, boolean updateLastTs) {
        ContentValues cv = updateLastTs ? newContentValuesWithLastTs() : new ContentValues();
        cv.put(COLUMN_STATUS, assignment.getStatus().name());
        cv.put(COLUMN_COMMENT, assignment.getComment());
        // Reward is stored in its serialized form; fromCursor reads it back through getBigDecimal.
        cv.put(COLUMN_REWARD, BigDecimalTypeConverter.serialize(assignment.getReward()));
        cv.put(COLUMN_LOCAL_SUBMITTED_TIME, assignment.getLocalSubmittedTime());
        cv.put(COLUMN_LOCAL_EXPIRATION_TIME, assignment.getLocalExpirationTime());

        cv.put(COLUMN_CREATED_DATE_TIME, assignment.getCreatedTs());
        cv.put(COLUMN_SUBMITTED_DATE_TIME, assignment.getSubmittedTs());
        cv.put(COLUMN_ACCEPTED_DATE_TIME, assignment.getAcceptedTs());
        cv.put(COLUMN_REJECTED_DATE_TIME, assignment.getRejectedTs());
        cv.put(COLUMN_SKIPPED_DATE_TIME, assignment.getSkippedTs());
        cv.put(COLUMN_EXPIRED_DATE_TIME, assignment.getExpiredTs());

        updateValuesById(db, assignment.getAssignmentId(), cv);
    }

    /**
     * Status-only update; goes through the private overload, which also stamps the last-modified
     * time.
     */
    public void update(String assignmentExecutionId, AssignmentExecution.Status status) {
        update(mDbHelper.getWritableDatabase(), assignmentExecutionId, status);
    }

    private void update(SupportSQLiteDatabase db, String assignmentExecutionId, AssignmentExecution.Status status) {
        ContentValues contentValues = newContentValuesWithLastTs();
        contentValues.put(COLUMN_STATUS, status.name());
        updateValuesById(db, assignmentExecutionId, contentValues);
    }

    public void update(String assignmentExecutionId, AssignmentExecution.Status status, long submittedTime) {
        update(mDbHelper.getWritableDatabase(), assignmentExecutionId, status, submittedTime);
    }

    /**
     * Sets status and local submitted time together with a fresh last-modified stamp, all in one
     * UPDATE for the given id.
     */
    public void update(
            SupportSQLiteDatabase db,
            String assignmentExecutionId, AssignmentExecution.Status status, long submittedTime) {
        ContentValues contentValues = newContentValuesWithLastTs();
        contentValues.put(COLUMN_STATUS, status.name());
        contentValues.put(COLUMN_LOCAL_SUBMITTED_TIME, submittedTime);
        updateValuesById(db, assignmentExecutionId, contentValues);
    }

    /**
     * Writable-database form of the batch status plus submitted-time update; returns how many rows
     * changed.
     */
    public long updateBatch(
            List<String> assignmentIds,
            AssignmentExecution.Status status,
            long submittedTime
    ) {
        return updateBatch(mDbHelper.getWritableDatabase(), assignmentIds, status, submittedTime);
    }

    /**
     * Builds one ContentValues shared by all batches, so every id gets the same status, submitted
     * time and last-modified stamp.
     */
    public long updateBatch(
            SupportSQLiteDatabase db,
            List<String> assignmentIds,
            AssignmentExecution.Status status,
            long submittedTime
    ) {
        ContentValues contentValues = newContentValuesWithLastTs();
        contentValues.put(COLUMN_STATUS, status.name());
        contentValues.put(COLUMN_LOCAL_SUBMITTED_TIME, submittedTime);

        return updateValuesBatch(db, assignmentIds, contentValues);
    }

    /**
     * Writable-database form of the status-only batch update.
     */
    public long updateStatusBatch(List<String> assignmentIds, AssignmentExecution.Status status) {
        return updateStatusBatch(mDbHelper.getWritableDatabase(), assignmentIds, status);
    }

    /**
     * Like updateBatch, but leaves the local submitted time as it was.
     */
    public long updateStatusBatch(
            SupportSQLiteDatabase db,
            List<String> assignmentIds, AssignmentExecution.Status status) {
        ContentValues cv = newContentValuesWithLastTs();
        cv.put(COLUMN_STATUS, status.name());
        return updateValuesBatch(db, assignmentIds, cv);
    }

    /**
     * Loads one full assignment by id with LIMIT 1; the mapper fetches that id's tasks and
     * solutions from the same db before building the object. The result is whatever
     * collectOneOrNull yields for the cursor.
     */
    private AssignmentExecution getById(SupportSQLiteDatabase db, String assignmentExecutionId) {
        return collectOneOrNull(
                BaseTable.query(
                        db,
                        TABLE_NAME,
                        null,
                        String.format(Locale.ENGLISH, "%s=?", COLUMN_ID),
                        new String[]{assignmentExecutionId},
                        null, null, null, "1"
                ),
                cursor -> {
                    List<String> assoIds = Collections.singletonList(assignmentExecutionId);
                    Map<String, JSONArray> tasks = selectTasksByAssignmentIds(db, assoIds);
                    Map<String, List<SolutionRepresentation>> solutions = selectSolutionsByAssignmentIds(db, assoIds);
                    return fromCursor(cursor, tasks, solutions);
                }
        );
    }

    /**
     * Read-only lookup of a single full assignment; findLastByTaskSuiteId reaches the same private
     * method with its own db.
     */
    public AssignmentExecution getById(String assignmentExecutionId) {
        return getById(mDbHelper.getReadableDatabase(), assignmentExecutionId);
    }

    public List<ActiveAssignment> loadActiveAssignmentsInfo(long poolId) {
        return loadActiveAssignmentsInfo(mDbHelper.getReadableDatabase(), poolId);
    }

    /**
     * Pool id is a long, so it is formatted straight into the SQL as a number and only the status
     * is bound; the raw List cast adapts collectToList's element type to ActiveAssignment.
     */
    public List<ActiveAssignment> loadActiveAssignmentsInfo(SupportSQLiteDatabase db, long poolId) {
        return (List) collectToList(
                BaseTable.query(
                        db,
                        TABLE_NAME,
                        new String[] {COLUMN_ID},
                        String.format(Locale.ENGLISH, "%s=%d and %s=?", COLUMN_POOL_ID, poolId, COLUMN_STATUS),
                        new String[] {AssignmentExecution.Status.ACTIVE.name()},
                        null, null, null),
                this::readActiveAssignmentInfo
        );
    }

    /**
     * An empty pool list selects active assignments across every pool.
     */
    public Map<Long, List<ActiveAssignment>> loadActiveAssignmentsInfoByPoolId() {
        return loadActiveAssignmentsInfoByPoolId(Collections.emptyList());
    }

    /**
     * Groups ids of ACTIVE assignments by pool, running one query per chunk of pool ids and
     * merging every chunk into the same result map. Chunks hold 998 pool ids because the status
     * takes one slot: 2000 pools give chunks of 998, 998 and 4, that is three queries binding 999,
     * 999 and 5 arguments.
     */
    public Map<Long, List<ActiveAssignment>> loadActiveAssignmentsInfoByPoolId(Iterable<Long> poolsIds) {
        SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        Map<Long, List<ActiveAssignment>> result = new HashMap<>();

        // one argument of each query is taken by the status
        List<List<Long>> poolsBatches = CollectionsKt.chunked(poolsIds, MAX_QUERY_ARGS - 1);
        // chunked on an empty input returns no chunks, so without this single empty chunk the loop
        // would run zero times and return nothing.
        if (poolsBatches.isEmpty()) {
            // no pools given: a single query over all active assignments
            poolsBatches = Collections.singletonList(Collections.<Long>emptyList());
        }

        for (List<Long> poolsBatch : poolsBatches) {
            groupByTo(
                    result, BaseTable.query(
                            db,
                            TABLE_NAME,
                            new String[] {COLUMN_ID, COLUMN_POOL_ID},
                            buildSelectionForLoadActiveAssignmentsInfo(poolsBatch),
                            buildSelectionArgsForLoadActiveAssignmentsInfo(poolsBatch),
                            (String) null, null, null
                    ),
                    cursor -> getLong(cursor, COLUMN_POOL_ID),
                    this::readActiveAssignmentInfo
            );
        }

        return result;
    }

    /**
     * Must stay in step with buildSelectionArgsForLoadActiveAssignmentsInfo: the status
     * placeholder comes first, then one placeholder per pool id.
     */
    private String buildSelectionForLoadActiveAssignmentsInfo(List<Long> poolsIds) {
        if (poolsIds.isEmpty()) {
            return String.format(Locale.ENGLISH, "%s = ?", COLUMN_STATUS);
        }

        return String.format(Locale.ENGLISH, "%s = ? and %s in (%s)",
                            COLUMN_STATUS,
                            COLUMN_POOL_ID,
                            DbUtils.buildInClausePlaceholders(poolsIds.size())
        );
    }

    /**
     * Puts ACTIVE at index 0, then the pool ids as strings; pools [7, 9] give ["ACTIVE", "7",
     * "9"], matching the status placeholder and the two IN placeholders.
     */
    private String[] buildSelectionArgsForLoadActiveAssignmentsInfo(List<Long> poolsIds) {
        String[] args = new String[poolsIds.size() + 1];

        args[0] =  AssignmentExecution.Status.ACTIVE.name();

        for (int i = 0; i < poolsIds.size(); i++) {
            args[i + 1] = String.valueOf(poolsIds.get(i));
        }

        return args;
    }

    @NonNull
    private ActiveAssignment readActiveAssignmentInfo(Cursor cursor) {
        return new ActiveAssignment(getString(cursor, COLUMN_ID));
    }

    /**
     * Ids of every row whose status is ACTIVE, in the order the query returns them.
     */
    private List<String> queryActiveAssignmentIds(SupportSQLiteDatabase db) {
        return selectAssignmentIdsByConfig(
                db,
                String.format("%s=?", COLUMN_STATUS),
                new String[] {AssignmentExecution.Status.ACTIVE.name()}
        );
    }

    /**
     * Convenience form with no ordering and no limit.
     */
    private List<String> selectAssignmentIdsByConfig(SupportSQLiteDatabase db, String selection, String[] args) {
        return selectAssignmentIdsByConfig(db, selection, args, null, null);
    }

    /**
     * Runs an id-only query on the main table; because the projection is COLUMNS_ID, column 0 is
     * the id.
     */
    private List<String> selectAssignmentIdsByConfig(SupportSQLiteDatabase db, String selection, String[] args, String orderBy, String limit) {
        return collectToList(
                BaseTable.query(
                        db,
                        TABLE_NAME,
                        COLUMNS_ID,
                        selection,
                        args,
                        null, null, orderBy, limit
                ),
                cursor -> cursor.getString(0)
        );
    }

    /**
     * Two-step load: collect the active ids, then build full objects through getByIds.
     */
    public List<AssignmentExecution> loadActiveAssignments() {
        SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        return getByIds(db, queryActiveAssignmentIds(db));
    }

    /**
     * Same load as loadActiveAssignments, keyed by assignment id.
     */
    public Map<String, AssignmentExecution> loadActiveAssignmentsById() {
        SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        List activeAssignmentIds = queryActiveAssignmentIds(db);

        return associateBy(
                getByIds(db, activeAssignmentIds),
                AssignmentExecution::getId
        );
    }

    /**
     * Counts how many of the given ids belong to ACTIVE rows, 998 ids per query because the status
     * takes one slot. Within one chunk a repeated id matches its row once, but a repeated id that
     * falls into two chunks is counted in each. An empty list returns 0 with no query.
     */
    public int loadActiveAssignmentsCountFromListed(@NotNull List<String> assignments) {
        int count = 0;
        int size = assignments.size();

        if (size == 0) {
            return 0;
        }

        // one argument of each query is taken by the status
        for (int i = 0; i < size; i += MAX_QUERY_ARGS - 1) {
            List<String> assignmentBatch = assignments.subList(i, Math.min(size, i + MAX_QUERY_ARGS - 1));
            count += countActiveAssignments(assignmentBatch);
        }

        return count;
    }

    /**
     * Loads every active id and counts them in memory rather than issuing COUNT(*).
     */
    public int loadActiveAssignmentsCount() {
        return queryActiveAssignmentIds(mDbHelper.getReadableDatabase()).size();
    }

    /**
     * toArray into an array one longer than the batch fills the first slots with ids and leaves
     * the last null, which is then set to ACTIVE. A batch [a, b, c] gives [a, b, c, ACTIVE],
     * matching the IN placeholders followed by the status placeholder.
     */
    private int countActiveAssignments(List<String> batch) {
        String[] args = batch.toArray(new String[batch.size()+1]);
        args[args.length - 1] = AssignmentExecution.Status.ACTIVE.name();

        int count = 0;

        try (Cursor cursor = mDbHelper.getReadableDatabase().query(
                String.format(
                        "SELECT COUNT(*) FROM %1$s WHERE %2$s IN (%3$s) AND %4$s=?",
                        TABLE_NAME, COLUMN_ID, buildInClausePlaceholders(batch.size()), COLUMN_STATUS
                ),
                args)) {

            // A COUNT(*) query returns one row; if moveToFirst still fails, the count stays 0.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }

        }

        return count;
    }

    /**
     * Selects ids whose last-modified time is before now minus the duration; with 86400000 ms that
     * means rows untouched for more than a day. The cutoff is formatted into the SQL, so no
     * arguments are bound.
     */
    public List<String> loadAssignmentIdsOlderThen(long durationMillis) {
        long time = System.currentTimeMillis() - durationMillis;

        return selectAssignmentIdsByConfig(
                mDbHelper.getReadableDatabase(),
                String.format(Locale.ENGLISH, "%s < %d", COLUMN_LAST_MODIFIED_TIME, time),
                null
        );
    }

    public boolean isForceSubmitAllowed(String assignmentId) {
        Boolean result = collectOneOrNull(
                BaseTable.query(
                        mDbHelper.getReadableDatabase(),
                        TABLE_NAME,
                        new String[]{COLUMN_ALLOW_FORCE_SUBMIT},
                        String.format(Locale.ENGLISH, "%s=?", COLUMN_ID),
                        new String[]{assignmentId},
                        null, null, null, "1"
                ),
                cursor -> CursorUtils.getBoolean(cursor, COLUMN_ALLOW_FORCE_SUBMIT)
        );

        // No row, or a null from the mapper, is treated as not allowed.
        if (result != null) {
            return result;
        }

        return false;
    }

    /**
     * Deletes the task and solution rows before the main row, all in one transaction, so a failure
     * leaves none of the three half-deleted.
     */
    public void deleteById(String assignmentId) {
        SQLiteUtils.executeInTransaction(mDbHelper.getWritableDatabase(), db -> {
            deleteTasksByAssignmentId(db, assignmentId);
            deleteSolutionsByAssignmentId(db, assignmentId);
                    db.delete(
                            TABLE_NAME,
                            String.format(ENGLISH, "%s=?", COLUMN_ID),
                            new String[]{assignmentId}
                    );
            return Unit.INSTANCE;
        });
    }

    /**
     * Changes only the force-submit flag and does not stamp the last-modified time.
     */
    public void updateForceSubmit(@NotNull String assignmentId, boolean isForceSubmitAllowed) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_ALLOW_FORCE_SUBMIT, isForceSubmitAllowed);
        updateValuesById(mDbHelper.getWritableDatabase(), assignmentId, cv);
    }

    /**
     * Finds the id with the newest last-modified time for this task suite, then loads it in full;
     * with no match the method returns null.
     */
    public AssignmentExecution findLastByTaskSuiteId(String taskSuiteId) {
        SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        String assignmentId = firstOrNull(
                selectAssignmentIdsByConfig(
                        db,
                        String.format("%s=?", COLUMN_TASK_SUITE_ID),
                        new String[] {taskSuiteId},
                        COLUMN_LAST_MODIFIED_TIME + " DESC",
                        "1"
                )
        );
        return assignmentId != null ? getById(db, assignmentId) : null;
    }

    /**
     * Selects every SUBMITTED assignment regardless of age, plus REJECTED ones modified after now
     * minus the timeout; with 60000 ms that means rejected within the last minute. The two bound
     * arguments fill the two status placeholders in order, SUBMITTED first.
     */
    public Map<String, AssignmentExecution> findSubmittedOnPostAccept(long timeoutMillis) {
        long threshold = System.currentTimeMillis() - timeoutMillis;

        SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        List<String> assignmentIds = selectAssignmentIdsByConfig(
                db,
                String.format(ENGLISH, "%s=? OR (%s > %d AND %s = ?)", COLUMN_STATUS, COLUMN_LAST_MODIFIED_TIME, threshold, COLUMN_STATUS),
                new String[] {
                    AssignmentExecution.Status.SUBMITTED.name(), AssignmentExecution.Status.REJECTED.name()
                }
        );

        return CollectionsKt.associateBy(
                getByIds(db, assignmentIds),
                AssignmentExecution::getId
        );

    }

    /**
     * Assignments in the four in-flight statuses, keyed by id; the four placeholders take the four
     * names in order.
     */
    public Map<String, AssignmentExecution> getPendingAssignments() {
        SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        List<String> ids = selectAssignmentIdsByConfig(
                db,
                String.format("%s in (?,?,?,?)", COLUMN_STATUS),
                new String[] {
                    AssignmentExecution.Status.SUBMITTING.name(),
                    AssignmentExecution.Status.SKIPPING.name(),
                    AssignmentExecution.Status.EXPIRING.name(),
                    AssignmentExecution.Status.FINISHING.name()
                }
        );

        return CollectionsKt.associateBy(getByIds(db, ids), AssignmentExecution::getId);
    }

    /**
     * Assignments whose local expiration is already past and whose status is ACTIVE or one of the
     * four in-flight statuses; the current time is formatted into the SQL and the five statuses
     * are bound.
     */
    public List<AssignmentExecution> loadAssignmentsNeedToBeExpired() {
        SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        long now = System.currentTimeMillis();
        List<String> ids = selectAssignmentIdsByConfig(
                db,
                String.format(Locale.ENGLISH, "%s < %d AND %s in (?, ?, ?, ?, ?)",
                    COLUMN_LOCAL_EXPIRATION_TIME,
                    now,
                    COLUMN_STATUS
                ),
                new String[]{
                    AssignmentExecution.Status.ACTIVE.name(),
                    AssignmentExecution.Status.SUBMITTING.name(),
                    AssignmentExecution.Status.SKIPPING.name(),
                    AssignmentExecution.Status.EXPIRING.name(),
                    AssignmentExecution.Status.FINISHING.name()
                }
        );
        return getByIds(db, ids);
    }

    /**
     * Maps each pool id to the ids of its assignments that are ACTIVE or in flight; a pool with no
     * such rows has no entry.
     */
    public LongSparseArray<List<String>> loadNonTerminalAssignmentIds() {
        SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        LongSparseArray<List<String>> result;
        Cursor cursor = BaseTable.query(
                db,
                TABLE_NAME,
                new String[]{COLUMN_POOL_ID, COLUMN_ID},
                String.format("%s in (?,?,?,?,?)", COLUMN_STATUS),
                new String[]{
                        AssignmentExecution.Status.ACTIVE.name(),
                        AssignmentExecution.Status.SUBMITTING.name(),
                        AssignmentExecution.Status.SKIPPING.name(),
                        AssignmentExecution.Status.EXPIRING.name(),
                        AssignmentExecution.Status.FINISHING.name()
                },
                null, null, null
        );
        try {
            result = new LongSparseArray<>();

            while (cursor.moveToNext()) {
                long poolId = getLong(cursor, COLUMN_POOL_ID);

                List<String> ids = result.get(poolId);
                // First row seen for a pool creates its list; later rows append, keeping cursor
                // order within each pool.
                if (ids == null) {
                    ids = new ArrayList<>();
                    result.put(poolId, ids);
                }
                ids.add(getString(cursor, COLUMN_ID));
            }
        } finally {
            // Closed in finally so that an exception while reading does not leak the cursor.
            cursor.close();
        }
        return result;
    }

    /**
     * Counts all rows for the pool, whatever their status.
     */
    public int loadByPoolIdCount(long poolId) {
        return collectCount(
                BaseTable.query(
                        mDbHelper.getReadableDatabase(),
                        TABLE_NAME,
                        new String[]{COLUMN_ID},
                        String.format(Locale.ENGLISH, "%s=%d", COLUMN_POOL_ID, poolId),
                        null,
                        null,
                        null,
                        null
                )
        );
    }

    /**
     * Counts only the ACTIVE rows for the pool; the pool id is formatted inline and the status is
     * bound.
     */
    public int loadActiveCountByPoolId(long poolId) {
        return collectCount(
                BaseTable.query(
                        mDbHelper.getReadableDatabase(),
                        TABLE_NAME,
                        new String[]{COLUMN_ID},
                        String.format(Locale.ENGLISH, "%s=%d and %s=?", COLUMN_POOL_ID, poolId, COLUMN_STATUS),
                        new String[] {AssignmentExecution.Status.ACTIVE.name()},
                        null,
                        null,
                        null
                )
        );
    }

    /**
     * Counts a project's rows with last-modified at or after the given time and a status from the
     * list. The arguments go project id, time, then statuses: [SUBMITTED, ACCEPTED] gives four
     * arguments, matching two fixed placeholders and two IN placeholders.
     */
    public int loadAssignmentsCount(long projectId, long fromLastModifiedTime, List<AssignmentExecution.Status> statuses) {
        String where = String.format(Locale.ENGLISH, "%s = ? and %s >= ? and %s in (%s)",
                COLUMN_PROJECT_ID, COLUMN_LAST_MODIFIED_TIME, COLUMN_STATUS, DbUtils.buildInClausePlaceholders(statuses.size()));
        String[] args = new String[statuses.size() + 2];
        args[0] = String.valueOf(projectId);
        args[1] = String.valueOf(fromLastModifiedTime);
        for (int i = 0; i < statuses.size(); ++i) {
            args[i + 2] = statuses.get(i).name();
        }

        return collectCount(
                BaseTable.query(
                        mDbHelper.getReadableDatabase(),
                        TABLE_NAME,
                        new String[]{COLUMN_ID},
                        where,
                        args,
                        null, null, null
                )
        );
    }

    /**
     * Counts a project's rows in a single status; the project id is formatted into the SQL and
     * only the status is bound.
     */
    public int loadAssignmentsCount(long projectId, AssignmentExecution.Status status) {
        String where = String.format(Locale.ENGLISH, "%s=%d and %s=?",
                COLUMN_PROJECT_ID,
                projectId,
                COLUMN_STATUS);
        String[] args = new String[] {status.name()};

        return collectCount(
                BaseTable.query(
                        mDbHelper.getReadableDatabase(),
                        TABLE_NAME,
                        new String[]{COLUMN_ID},
                        where,
                        args,
                        null, null, null)
        );
    }

    /**
     * Keys the non-terminal assignments by task suite id, so that when several share a suite the
     * most recently modified one is kept.
     */
    public Map<String, AssignmentExecution> loadActualAssignmentsByTaskSuiteId() {
        SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = String.format(
                "%s in (?,?,?,?,?)",
                COLUMN_STATUS
        );
        String[] args = new String[] {
                AssignmentExecution.Status.ACTIVE.name(),
                AssignmentExecution.Status.SUBMITTING.name(),
                AssignmentExecution.Status.EXPIRING.name(),
                AssignmentExecution.Status.SKIPPING.name(),
                AssignmentExecution.Status.FINISHING.name()
        };
        // Ascending order matters: associateBy keeps the last element for a repeated key, so the
        // newest row per task suite wins.
        String orderBy = COLUMN_LAST_MODIFIED_TIME + " ASC";

        List<String> ids = selectAssignmentIdsByConfig(
                db,
                selection,
                args,
                orderBy,
                (String)null
        );

        // getByIds returns rows in query order, not in id order, so this index is used to rebuild
        // the last-modified ordering below.
        Map<String, AssignmentExecution> byId = CollectionsKt.associateBy(
                getByIds(db, ids), AssignmentExecution::getId
        );
        List<AssignmentExecution> ordered = new ArrayList<>(ids.size());
        for (String id : ids) {
            AssignmentExecution assignment = byId.get(id);
            // An id can vanish between the id query and the full load; it is skipped instead of
            // adding null.
            if (assignment != null) {
                ordered.add(assignment);
            }
        }

        return CollectionsKt.associateBy(
                ordered, (t) -> t.getTaskSuiteId()
        );
    }

    /**
     * Delegates to DoneItemsLoader with a readable db and the tag repository; the caller owns the
     * returned CloseableList.
     */
    public CloseableList<DoneCursorData> loadDoneItems(DoneItemsLoader.LoadOptions options) {
        return DoneItemsLoader.loadDoneItems(mDbHelper.getReadableDatabase(), options, projectTagsRepository);
    }

    /**
     * Delegates to DoneItemsLoader on a readable database.
     */
    public boolean hasDoneMapTasks() {
        return DoneItemsLoader.hasDoneMapTasks(mDbHelper.getReadableDatabase());
    }

    public boolean hasMapTasks() {
        return DoneItemsLoader.hasMapTasks(mDbHelper.getReadableDatabase());
    }

    /**
     * Empties both child tables before the main table, inside one transaction.
     */
    protected void clear() {
        SQLiteUtils.executeInTransaction(mDbHelper.getWritableDatabase(), db -> {
            db.delete(TASKS_TABLE_NAME, null, null);
            db.delete(SOLUTIONS_TABLE_NAME, null, null);
            db.delete(TABLE_NAME, null, null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Counts every row in the main table, whatever its status.
     */
    public long getNumberOfAssignments() {
        return BaseTable.queryNumEntries(mDbHelper.getReadableDatabase(), TABLE_NAME);
    }

    /**
     * Stamps the assignment's last-modified time and replaces all of its solutions in one
     * transaction; tasks stay as they were.
     */
    public void updateSolutions(String assignmentExecutionId, List<SolutionRepresentation> solutions) {
        SQLiteUtils.executeInTransaction(mDbHelper.getWritableDatabase(), db -> {
            updateValuesById(db, assignmentExecutionId, newContentValuesWithLastTs());
            save(db, solutions, assignmentExecutionId);
            return Unit.INSTANCE;
        });
    }

    /**
     * Uses the local submitted time when present and nonzero; for a null or 0 it returns the
     * last-modified time instead, so a row never yet submitted locally reports when it was last
     * written.
     */
    private static long getSubmittedTime(Cursor cursor) {
        Long submittedTime = CursorUtils.getNullableLong(cursor, COLUMN_LOCAL_SUBMITTED_TIME);
        if(submittedTime == null || submittedTime == 0){
            submittedTime = getLong(cursor, COLUMN_LAST_MODIFIED_TIME);
        }
        return submittedTime;
    }

    @NonNull
    private static ContentValues toContentValues(AssignmentExecution it, long lastTS) {
        ContentValues result = newContentValuesWithLastTs(lastTS);
        result.put(COLUMN_ID, it.getId());
        result.put(COLUMN_TASK_SUITE_ID, it.getTaskSuiteId());
        result.put(COLUMN_TASK_SUITE_TITLE, it.getTaskSuiteTitle());
        result.put(COLUMN_TASK_SUITE_DESCRIPTION, it.getTaskSuiteDescription());
        result.put(COLUMN_LATITUDE, it.getLatitude());
        result.put(COLUMN_LONGITUDE, it.getLongitude());
        result.put(COLUMN_POOL_ID, (it.getPoolId()));
        result.put(COLUMN_COMMENT, it.getComment());
        result.put(COLUMN_STATUS, it.getStatus().name());
        result.put(COLUMN_REWARD, BigDecimalTypeConverter.serialize(it.getReward()));
        result.put(COLUMN_PROJECT_ID, (it.getProjectId()));
        result.put(COLUMN_PROJECT_ASSIGNMENTS_QUOTA_LEFT, it.getProjectAssignmentsQuotaLeft());
        result.put(COLUMN_LOCAL_EXPIRATION_TIME, (it.getLocalExpirationTime()));
        result.put(COLUMN_LOCAL_SUBMITTED_TIME, it.getLocalSubmittedTime());
        result.put(COLUMN_CREATED_DATE_TIME, it.getCreatedTs());
        result.put(COLUMN_SUBMITTED_DATE_TIME, it.getSubmittedTs());
        result.put(COLUMN_ACCEPTED_DATE_TIME, it.getAcceptedTs());
        result.put(COLUMN_REJECTED_DATE_TIME, it.getRejectedTs());
        result.put(COLUMN_SKIPPED_DATE_TIME, it.getSkippedTs());
        result.put(COLUMN_EXPIRED_DATE_TIME, it.getExpiredTs());
        result.put(COLUMN_REWARD_CHANGE_REASON, RewardChangeReason.toStringSafe(it.getRewardChangeReason()));

        return result;
    }

    /**
     * Inserts with CONFLICT_REPLACE, so an existing row with the same id is replaced whole, then
     * rewrites its tasks and solutions; all three steps share one transaction.
     */
    private void save(AssignmentExecution assignmentExecution, SupportSQLiteDatabase db) {
        SQLiteUtils.executeInTransaction(
                db,
                db_ -> {
                    BaseTable.insertWithOnConflict(
                            db_,
                            TABLE_NAME,
                            null,
                            toContentValues(assignmentExecution, System.currentTimeMillis()),
                            SQLiteDatabase.CONFLICT_REPLACE
                    );
                    save(db_, assignmentExecution.getTasks(), assignmentExecution.getId());
                    save(db_, assignmentExecution.getSolutions(), assignmentExecution.getId());
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Deletes the assignment's task rows first, then inserts one row per array element, so a
     * repeated save never duplicates tasks. The single ContentValues keeps the assignment id set
     * once and has its task column overwritten on each pass.
     */
    private void save(SupportSQLiteDatabase db, JSONArray tasks, String assignmentExecutionId) {
        SQLiteUtils.executeInTransaction(
                db,
                db_ -> {
                    deleteTasksByAssignmentId(db_, assignmentExecutionId);

                    ContentValues cv = new ContentValues();
                    cv.put(COLUMN_ASSIGNMENT_ID, assignmentExecutionId);


                    int i;

                    for (i = 0; i < tasks.length(); ++i) {
                        JSONObject task = tasks.optJSONObject(i);
                        if (task != null) {
                            cv.put(COLUMN_TASK, task.toString());
                        }

                        db_.insert(TASKS_TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, cv);
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Same delete-then-insert pattern for solutions, storing each solution's raw JSON as a string;
     * an empty list just clears the old rows.
     */
    private void save(SupportSQLiteDatabase db, List<SolutionRepresentation> solutions, String assignmentExecutionId) {
        SQLiteUtils.executeInTransaction(db, db_ -> {
            deleteSolutionsByAssignmentId(db_, assignmentExecutionId);

            ContentValues cv = new ContentValues();
            cv.put(COLUMN_ASSIGNMENT_ID, assignmentExecutionId);

            for (SolutionRepresentation solution : solutions) {
                cv.put(COLUMN_SOLUTION, solution.getRawJson().toString());
                db_.insert(SOLUTIONS_TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, cv);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Removes all task rows of one assignment; called before reinserting tasks and when an
     * assignment is deleted.
     */
    private void deleteTasksByAssignmentId(SupportSQLiteDatabase db, String assignmentId) {
        db.delete(
                TASKS_TABLE_NAME,
                String.format(
                        "%s=?",
                        COLUMN_ASSIGNMENT_ID
                ),
                new String[]{assignmentId}
        );
    }

    /**
     * Removes all solution rows of one assignment, for the same two callers.
     */
    private void deleteSolutionsByAssignmentId(SupportSQLiteDatabase db, String assignmentId) {
        db.delete(
                SOLUTIONS_TABLE_NAME,
                String.format("%s=?", COLUMN_ASSIGNMENT_ID),
                new String[]{assignmentId}
        );
    }

    /**
     * Loads full assignments in chunks of 999 ids; each chunk's placeholders and arguments drive
     * three queries, for tasks, solutions and main rows, and the main rows are appended to one
     * result list. For example, 1500 ids run as chunks of 999 and 501. Ids with no main row are
     * simply absent, and the order follows each query, not the input.
     */
    private List<AssignmentExecution> getByIds(SupportSQLiteDatabase db, Collection<String> assignmentIds) {
        List<AssignmentExecution> result = new ArrayList<>(assignmentIds.size());

        for (List<String> chunk : CollectionsKt.chunked(assignmentIds, SQLITE_BINDING_LIMIT)) {
            String inClause = buildInClausePlaceholders(chunk.size());
            // The same array is bound to all three queries, so the task, solution and main-row
            // selections cover identical ids.
            String[] inArgs = chunk.toArray(EMPTY_ARGS);

            Map<String, JSONArray> tasks = selectTasksByAssignmentIds(db, inClause, inArgs);
            Map<String, List<SolutionRepresentation>> solutions = selectSolutionsByAssignmentIds(db, inClause, inArgs);

            collectToList(
                    result,
                    BaseTable.query(
                            db,
                            TABLE_NAME,
                            null,
                            String.format(ENGLISH, "%s in (%s)", COLUMN_ID, inClause),
                            inArgs,
                            null, null, null
                    ),
                    cursor -> fromCursor(cursor, tasks, solutions));
        }

        return result;
    }


    /**
     * List form, used for a single id by getById.
     */
    private Map<String, JSONArray> selectTasksByAssignmentIds(SupportSQLiteDatabase db, List<String> assignmentIds) {
        return selectTasksByAssignmentIds(db, buildInClausePlaceholders(assignmentIds.size()), assignmentIds.toArray(EMPTY_ARGS));
    }

    /**
     * Groups the task rows by assignment id into lists of JSON objects, then wraps each list in a
     * JSONArray so fromCursor can look them up by id.
     */
    private Map<String, JSONArray> selectTasksByAssignmentIds(SupportSQLiteDatabase db, String assignmentIdsInClause, String[] assignmentIds) {
        Map<String, List<JSONObject>> groups = groupBy(
                BaseTable.query(
                        db,
                        TASKS_TABLE_NAME,
                        null,
                        String.format(ENGLISH, "%s in (%s)", COLUMN_ASSIGNMENT_ID, assignmentIdsInClause),
                        assignmentIds,
                        null, null, null
                ),
                cursor -> getString(cursor, COLUMN_ASSIGNMENT_ID),
                cursor -> JSONUtils.toJsonObject(getString(cursor, COLUMN_TASK))
        );

        return mapValues(
                groups,
                it -> new JSONArray(it.getValue())
        );
    }

    /**
     * List form, used for a single id by getById.
     */
    private Map<String, List<SolutionRepresentation>> selectSolutionsByAssignmentIds(SupportSQLiteDatabase db, List<String> assignmentIds) {
        return selectSolutionsByAssignmentIds(db, buildInClausePlaceholders(assignmentIds.size()), assignmentIds.toArray(EMPTY_ARGS));
    }

    /**
     * Groups the solution rows by assignment id, wrapping each stored JSON string in a
     * SolutionRepresentation.
     */
    private Map<String, List<SolutionRepresentation>> selectSolutionsByAssignmentIds(SupportSQLiteDatabase db, String assignmentIdsInClause, String[] assignmentIds) {
        return groupBy(
                BaseTable.query(
                        db,
                        SOLUTIONS_TABLE_NAME,
                        null,
                        String.format(ENGLISH, "%s in (%s)", COLUMN_ASSIGNMENT_ID, assignmentIdsInClause),
                        assignmentIds,
                        null, null, null
                ),
                cursor -> getString(cursor, COLUMN_ASSIGNMENT_ID),
                cursor -> new SolutionRepresentation(JSONUtils.toJsonObject(getString(cursor, COLUMN_SOLUTION)))
        );
    }
}
