/*
 * Stores task suite pools in the SQLite table task_suite_pools_v2 and reads them back, combining
 * each loaded row with active-assignment info from AssignmentExecutionTable and with
 * ProjectTagsRepository. Public methods take a readable or writable database from the helper and
 * pass it to private overloads, which build the where clauses and ContentValues. Rows carry an
 * ext_tec_initialized flag. upsertPool inserts new pools with that flag at 0, and the instruction,
 * ext tec and specs loaders return only rows where it is 1. Bulk refresh goes through updatePools,
 * which writes all pools in one transaction and then updates project tags.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.ProxyCommonTaskDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.CurrentWorkerAgreementStatus;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.converters.CurrentWorkerAgreementStatusConverter;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTecData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.InstructionsData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepository;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class TaskSuitePoolsTable {

    private static final String TABLE_NAME = "task_suite_pools_v2";

    /**
     * Gives a fresh readable or writable database on each public call, so a single call is the
     * unit of work except inside updatePools, which opens its own transaction.
     */
    private final SupportSQLiteOpenHelper dbHelper;
    /**
     * Supplies the active-assignment data that fromCursor needs for every loaded pool, and the
     * active assignments counted by loadActiveMapAssignmentsCount.
     */
    private final AssignmentExecutionTable assignmentExecutionTable;
    /**
     * Passed into fromCursor when rows are read, and told the new tags of each pool's project
     * after updatePools writes the pools.
     */
    private final ProjectTagsRepository projectTagsRepository;

    public TaskSuitePoolsTable(SupportSQLiteOpenHelper dbHelper, AssignmentExecutionTable assignmentExecutionTable, ProjectTagsRepository projectTagsRepository) {
        this.dbHelper = dbHelper;
        this.assignmentExecutionTable = assignmentExecutionTable;
        this.projectTagsRepository = projectTagsRepository;
    }

    /**
     * Removes the row whose _id equals poolId. If no such row exists, nothing changes and no error
     * is raised.
     */
    public void delete(long poolId) {
        SupportSQLiteDatabase db = dbHelper.getWritableDatabase();
        delete(db, poolId);
    }

    protected void clear() {
        dbHelper.getWritableDatabase().delete(TABLE_NAME, null, null); // delete all records
    }

    /**
     * Counts every row in the table, whatever its ext_tec_initialized flag.
     */
    public long getNumberOfPools() {
        SupportSQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        return BaseTable.queryNumEntries(readableDatabase, TABLE_NAME);
    }

    public List<TaskSuitePool> load(Iterable<Long> poolIds) {
        return load(dbHelper.getReadableDatabase(), poolIds);
    }

    public LongSparseArray<TaskSuitePool> loadAll() {
        return loadAll(dbHelper.getReadableDatabase());
    }

    public InstructionsData loadInstruction(long poolId) {
        return loadInstruction(dbHelper.getReadableDatabase(), poolId);
    }

    public ExtTecData loadExtTec(long poolId) {
        return loadExtTec(dbHelper.getReadableDatabase(), poolId);
    }

    public SpecsData loadSpecs(long poolId) {
        return loadSpecs(dbHelper.getReadableDatabase(), poolId);
    }

    public TaskSuitePool load(long poolId) {
        return load(dbHelper.getReadableDatabase(), poolId);
    }

    public void save(TaskSuitePool taskSuitePool, ExtTec extTec) {
        SupportSQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        save(writableDatabase, taskSuitePool, extTec);
    }

    public void update(long poolId, ExtTec extTec) {
        SupportSQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        update(writableDatabase, poolId, extTec);
    }

    public void update(long poolId, TaskSuitePool taskSuitePool) {
        SupportSQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        update(writableDatabase, poolId, taskSuitePool);
    }

    public void update(long poolId, SpecsRepresentation specsRepr) {
        SupportSQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        update(writableDatabase, poolId, specsRepr);
    }

    public void updateProjectQuotaLeft(long projectId, Integer quotaLeft){
        SupportSQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        updateProjectQuotaLeft(writableDatabase, projectId, quotaLeft);
    }

    /**
     * Writes the serialized AGREED or DISAGREED status to every row with this project_id, so all
     * pools of the project change together. A project with no stored pools leaves the table
     * unchanged.
     */
    public void updateDataPolicyStatus(long projectId, boolean hasAgreed) {
        ContentValues values = new ContentValues();

        CurrentWorkerAgreementStatus status = hasAgreed ? CurrentWorkerAgreementStatus.AGREED : CurrentWorkerAgreementStatus.DISAGREED;
        String strValue = CurrentWorkerAgreementStatusConverter.serialize(status);
        values.put("current_worker_agreement_status", strValue);

        BaseTable.update(
                dbHelper.getWritableDatabase(), TABLE_NAME, values, String.format(Locale.ENGLISH, "%s=%d", "project_id", projectId), null);
    }

    /**
     * Counts active assignments that belong to map-selector pools. Matching pool ids go into a
     * set, and each active execution whose pool id is in that set is counted. Example: pools 1 and
     * 2 use MAP_SELECTOR and the active executions are for pools 1, 1 and 3, so the result is 2.
     */
    public int loadActiveMapAssignmentsCount() {
        SupportSQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();

        Cursor poolCursor = BaseTable.query(readableDatabase, TABLE_NAME, new String[]{"_id"},
                String.format(Locale.ENGLISH, "%s=?", "assignment_cfg_iss_type"),
                new String[]{LightweightAssignmentIssuing.IssuingType.MAP_SELECTOR.name()}, null, null, null);

        final Set<Long> poolIds = new HashSet<>(CursorUtils.collectToList(poolCursor, cursor -> CursorUtils.getLong(cursor, "_id")));

        List<AssignmentExecution> executions = assignmentExecutionTable.loadActiveAssignments();

        return CollectionUtils.filter(executions,
                execution -> poolIds.contains(execution.getPoolId())).size();
    }

    /**
     * The pool rows are written first, inside one transaction. Project tags are updated
     * afterwards, outside that transaction, so a failure while updating tags does not roll back
     * the pool rows. The iterable is walked twice, so it must be one that can be iterated again.
     */
    public void updatePools(Iterable<TaskSuitePool> taskSuitePools, boolean isInvalidateSpecs) {
        updatePools(dbHelper.getWritableDatabase(), taskSuitePools, isInvalidateSpecs);

        for (TaskSuitePool taskSuitePool : taskSuitePools) {
            projectTagsRepository.updateProjectTags(taskSuitePool.getProjectId(),
                    taskSuitePool.getLightweightTec().projectMetaInfo(ProxyCommonTaskDataResolver.INSTANCE).getProjectTags());
        }
    }

    /**
     * Active-assignment info for every pool is loaded once, before the query, and the same map is
     * shared by all rows. Results are keyed by _id in ascending order.
     */
    private LongSparseArray<TaskSuitePool> loadAll(SupportSQLiteDatabase db) {

        Map activeAssignmentsInfo = assignmentExecutionTable.loadActiveAssignmentsInfoByPoolId();

        final String orderBy = "_id asc";
        Cursor cursor = BaseTable.query(
                db, TABLE_NAME,
                TaskSuitePoolTableDefinition.TASK_SUITE_POOL_COLUMNS,
                null, null, null, null,
                orderBy
        );
        return CursorUtils.collectToSparseById(
                cursor,
                cr -> CursorUtils.getLong(cr, "_id"),
                cr -> TaskSuitePoolTableDefinition.fromCursor(cr, activeAssignmentsInfo, projectTagsRepository),
                true
        );
    }

    /**
     * The ids are joined with commas into an IN clause. For example, [7, 3] gives " _id in (7,3)
     * ". Results come back in ascending _id order rather than input order, an id given twice
     * yields one pool, and ids with no row are simply absent.
     */
    private List<TaskSuitePool> load(SupportSQLiteDatabase db, Iterable<Long> poolIds) {

        Map activeAssignmentsInfo = assignmentExecutionTable.loadActiveAssignmentsInfoByPoolId(poolIds);

        final String selection = String.format(Locale.ENGLISH, " %s in (%s) ",
                "_id",
                TextUtils.join(",", poolIds));
        final String orderBy = "_id" +
                " asc";
        Cursor cursor = BaseTable.query(
                db, TABLE_NAME,
                TaskSuitePoolTableDefinition.TASK_SUITE_POOL_COLUMNS,
                selection, null, null, null,
                orderBy
        );
        return CursorUtils.collectToList(cursor, cr -> TaskSuitePoolTableDefinition.fromCursor(cr, activeAssignmentsInfo, projectTagsRepository));
    }

    /**
     * Returns null when no row has this _id. Active-assignment info is fetched only when a row is
     * found, through the same db. The cursor is closed in finally on every path, including when
     * fromCursor throws.
     */
    private TaskSuitePool load(SupportSQLiteDatabase db, long poolId) {

        String selection = String.format(Locale.ENGLISH, "%s=%d",
                "_id",
                poolId);
        String limit = "1";

        Cursor cursor = BaseTable.query(db,
                TABLE_NAME,
                TaskSuitePoolTableDefinition.TASK_SUITE_POOL_COLUMNS,
                selection, null, null, null, null, limit);

        try {
            if (cursor.moveToFirst()) {
                return TaskSuitePoolTableDefinition.fromCursor(cursor,
                        assignmentExecutionTable.loadActiveAssignmentsInfo(db, poolId), projectTagsRepository);
            }
        } finally {
            cursor.close();
        }

        return null;
    }

    /**
     * Returns null when the pool is missing or its ext_tec_initialized is not 1. That includes any
     * pool first inserted by upsertPool and not written with that flag since.
     */
    private static ExtTecData loadExtTec(SupportSQLiteDatabase db, long poolId) {
        final String selection = String.format(Locale.ENGLISH, "%s=%d and %s=%d",
                "_id",
                poolId,
                "ext_tec_initialized", 1);
        String limit = "1";
        Cursor cursor = BaseTable.query(db,
                TABLE_NAME,
                TaskSuitePoolTableDefinition.EXT_TEC_COLUMNS,
                selection, null, null, null, null, limit);
        return CursorUtils.collectOneOrNull(cursor, cr -> new ExtTecData(
                TaskSuitePoolTableDefinition.ExtTecColumns.fromCursor(cr),
                CursorUtils.getLong(cr, "last_ext_tec_update_ts")
        ));
    }

    /**
     * Reads only the specs JSON and its timestamp. It is restricted to rows whose
     * ext_tec_initialized is 1, as in loadExtTec, so it returns null when there is no matching
     * row.
     */
    private static SpecsData loadSpecs(SupportSQLiteDatabase db, long poolId) {
        final String[] columns = new String[]{
                "specs",
                "last_ext_tec_update_ts"
        };
        final String selection = String.format(Locale.ENGLISH, "%s=%d and %s=%d",
                "_id",
                poolId,
                "ext_tec_initialized", 1);
        String limit = "1";
        Cursor cursor = BaseTable.query(db,
                TABLE_NAME,
                columns,
                selection, null, null, null, null, limit);
        return CursorUtils.collectOneOrNull(cursor, cr -> new SpecsData(
                SpecsRepresentation.fromJsonString(CursorUtils.getNullableString(cr, "specs")),
                CursorUtils.getLong(cr, "last_ext_tec_update_ts")
        ));
    }

    /**
     * Uses the same ext_tec_initialized = 1 filter as the other ext-tec loaders. The instruction
     * text may be null even when a row is returned.
     */
    private InstructionsData loadInstruction(SupportSQLiteDatabase db, long poolId) {
        final String[] columns = new String[]{
                "has_instructions",
                "instruction",
                "last_ext_tec_update_ts"
        };
        final String selection = String.format(Locale.ENGLISH, "%s=%d and %s=%d",
                "_id",
                poolId,
                "ext_tec_initialized", 1);
        String limit = "1";
        Cursor cursor = BaseTable.query(db,
                TABLE_NAME,
                columns,
                selection, null, null, null, null, limit);
        return CursorUtils.collectOneOrNull(cursor, cr -> new InstructionsData(
                CursorUtils.getBoolean(cr, "has_instructions"),
                CursorUtils.getNullableString(cr, "instruction"),
                CursorUtils.getLong(cr, "last_ext_tec_update_ts")));
    }

    /**
     * Updates every row of the project, not one pool. A null quotaLeft is put into ContentValues
     * as is, so the column is set to null.
     */
    private void updateProjectQuotaLeft(SupportSQLiteDatabase db, long projectId, Integer quotaLeft){
        ContentValues cv = new ContentValues();
        cv.put("project_assignments_quota_left",
                quotaLeft);

        String where = String.format(Locale.ENGLISH, "%s=%d",
                "project_id",
                projectId);

        BaseTable.update(db, TABLE_NAME, cv, where, null);
    }

    /**
     * Writes only the columns that ExtTecColumns places into values. Other columns of the pool row
     * are left as they are, and a missing pool id updates nothing.
     */
    private static void update(SupportSQLiteDatabase db, long poolId, ExtTec extTec) {
        ContentValues values = new ContentValues();
        TaskSuitePoolTableDefinition.ExtTecColumns.toContentValues(values, extTec);
        String where = String.format(Locale.ENGLISH, "%s=%d",
                "_id",
                poolId);
        BaseTable.update(db, TABLE_NAME, values, where, null);
    }

    /**
     * Matches the row by the poolId argument, not by taskSuitePool.getPoolId(), so callers must
     * pass the id of the row to overwrite. Nothing is inserted when no row matches.
     */
    private void update(SupportSQLiteDatabase db, long poolId, TaskSuitePool taskSuitePool) {
        ContentValues values = new ContentValues();
        TaskSuitePoolTableDefinition.toContentValues(values, taskSuitePool);
        String where = String.format(Locale.ENGLISH, "%s=%d",
                "_id",
                poolId);
        BaseTable.update(db, TABLE_NAME, values, where, null);
    }

    /**
     * Replaces only the specs column with the serialized JSON of specsRepr.
     */
    private static void update(SupportSQLiteDatabase db, long poolId, SpecsRepresentation specsRepr) {
        ContentValues values = new ContentValues();
        final String specsJson = SpecsRepresentation.toJsonString(specsRepr);
        values.put("specs", specsJson);

        String where = String.format(Locale.ENGLISH, "%s=%d",
                "_id",
                poolId);
        BaseTable.update(db, TABLE_NAME, values, where, null);
    }

    /**
     * Unlike upsertPool, this builds values from both the pool and its ext tec. It inserts with
     * the conflictReplace constant passed as the conflict-handling argument.
     */
    private static void save(SupportSQLiteDatabase db, TaskSuitePool taskSuitePool, ExtTec extTec) {
        ContentValues values = new ContentValues();
        TaskSuitePoolTableDefinition.toContentValues(values, taskSuitePool, extTec);
        BaseTable.insertWithOnConflict(
                db,
                TABLE_NAME, null, values, conflictReplace);
    }

    /**
     * Either all upserts and the optional delete take effect, or none do. If anything throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the work back. The delete runs
     * before the upserts, so a deleted pool that is still in the input comes back as a new insert
     * with its flag at 0. A deleted pool that is not in the input stays gone.
     */
    private void updatePools(SupportSQLiteDatabase db, Iterable<TaskSuitePool> taskSuitePools, boolean isInvalidateSpecs) {
        db.beginTransaction();
        try {
            if (isInvalidateSpecs) {
                // drop pools whose ext tec has not been loaded yet
                final String extTecWhere = String.format(Locale.ENGLISH, "%s = 0", "ext_tec_initialized");
                db.delete(TABLE_NAME, extTecWhere, null);
            }

            for (TaskSuitePool taskSuitePool : taskSuitePools) {
                upsertPool(db, taskSuitePool);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void delete(SupportSQLiteDatabase db, long poolId) {
        String where = String.format(Locale.ENGLISH, "%s=%d",
                "_id",
                poolId);
        db.delete(TABLE_NAME, where, null);
    }

    /**
     * Passed to insertWithOnConflict in save as the conflict-handling argument.
     */
    private static final int conflictReplace = 5;

    /**
     * Tries an update first, so an existing row keeps every column that values does not carry. An
     * insert happens only when the update matched zero rows.
     */
    private void upsertPool(SupportSQLiteDatabase db, TaskSuitePool taskSuitePool) {
        ContentValues values = new ContentValues();
        TaskSuitePoolTableDefinition.toContentValues(values, taskSuitePool);

        String where = String.format(Locale.ENGLISH, "%s=%d",
                "_id",
                taskSuitePool.getPoolId());

        // new pools are inserted with their ext tec marked as not yet loaded
        int updatedRows = BaseTable.update(db, TABLE_NAME, values, where, null);
        if (updatedRows == 0) {
            values.put("ext_tec_initialized", 0);
            BaseTable.insert(db, TABLE_NAME, null, values);
        }
    }
}
