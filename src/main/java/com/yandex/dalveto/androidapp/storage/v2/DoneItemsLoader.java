/*
 * Builds raw SQL that lists finished assignments with their pool details and per-day totals, and
 * checks whether any map-selector tasks or done map-selector tasks exist. loadDoneItems puts
 * together three nested SELECT strings from small builder helpers. loadItemsAndRewardsSum then
 * joins each assignment row with the totals for its day, appends the filter and sort fragments
 * held in a LoadOptions, and wraps the cursor in a CursorList that maps rows through
 * DoneItemCursorReader. The column alias constants tie the SQL aliases to the names the reader
 * looks up, so both sides must change together.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.LightweightDoneAssignment;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepository;
import com.yandex.dalveto.androidapp.tasks.common.PoolType;
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData;
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneTasksFilters;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.CursorList;

import decimal.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class DoneItemsLoader {
    /**
     * Result column aliases are written into the generated SQL with AS and read back by name in
     * DoneItemCursorReader. Renaming one side alone leaves the reader looking for a column the
     * query no longer produces.
     */
    private static final String RES_COLUMN_DAYS_COUNT = "DAYS_COUNT";
    private static final String RES_COLUMN_LANG = "LANG";
    private static final String RES_COLUMN_STATUS_APPROVED = "APPROVED_STATUS";
    private static final String RES_COLUMN_STATUS_REJECTED = "REJECTED_STATUS";
    private static final String RES_COLUMN_STATUS_EXPIRED = "EXPIRED_STATUS";
    private static final String RES_COLUMN_STATUS_SUBMITTING = "SUBMITTING_STATUS";
    private static final String RES_COLUMN_STATUS_SUBMITTED = "SUBMITTED_STATUS";
    private static final String RES_COLUMN_LAST_TIME = "LAST_TIME";
    private static final String RES_COLUMN_POOL_TYPE = "POOL_TYPE";
    private static final String RES_COLUMN_ISS_TYPE = "ISS_TYPE";
    private static final String RES_COLUMN_IS_TRAINING = "IS_TRAINING";
    private static final String RES_COLUMN_PARTNER_URL = "PARTNER_TASK_URL";
    private static final String RES_COLUMN_PROJECT_TITLE = "PROJECT_TITLE";

    /**
     * Alias for the pool's average_acceptance_time_sec column; the reader fetches it under this
     * name as a nullable integer.
     */
    private static final String RES_COLUMN_AVERAGE_ACCEPTANCE_TIME_SEC = "ACCEPTANCE_PERIOD_DAYS";

    /**
     * Per-day sums of approved and submitted rewards, produced by the grouped query and copied
     * onto every item row of that day.
     */
    private static final String RES_APPROVED_COLUMN_SUM_REWARD = "APPROVED_SUM_REWARD";
    private static final String RES_BLOCKED_COLUMN_SUM_REWARD = "BLOCKED_SUM_REWARD";

    /**
     * Per-assignment reward columns in the inner flag query hold the assignment's reward when its
     * status matches and zero otherwise. They are only summed, never read directly.
     */
    private static final String RES_COLUMN_BLOCKED_REWARD = "SUBMITTED_REWARD";
    private static final String RES_COLUMN_APPROVED_REWARD = "APPROVED_REWARD";

    /**
     * Alias of the outer item subquery; sort and filter fragments from LoadOptions refer to
     * columns through it, so it must match the FROM alias used in loadItemsAndRewardsSum.
     */
    private static final String ITEMS_SELECTION_ALIAS = "ITEMS";
    private static final String DEFAULT_SORT_CLAUSE;

    static {
        // Resolves to "ITEMS.LAST_TIME DESC ", newest first, and is used by the Builder when no
        // sort was requested.
        DEFAULT_SORT_CLAUSE = String.format("%s.%s DESC ", ITEMS_SELECTION_ALIAS, RES_COLUMN_LAST_TIME);
    }

    private DoneItemsLoader() {
    }

    /**
     * Drops rows whose status is ACTIVE, SKIPPING, SKIPPED, FINISHING or FINISHED. loadDoneItems
     * appends this same clause to both the item query and the flag query, so the exclusion holds
     * for the list and the day totals alike.
     */
    private static String buildWhereClause() {
        return String.format(
                " WHERE ASSIGNMENT.%s not in ('%s', '%s', '%s', '%s', '%s')",
                "status",
                AssignmentExecution.Status.ACTIVE.name(),
                AssignmentExecution.Status.SKIPPING.name(),
                AssignmentExecution.Status.SKIPPED.name(),
                AssignmentExecution.Status.FINISHING.name(),
                AssignmentExecution.Status.FINISHED.name()
        );

    }

    /**
     * Turns a millisecond timestamp expression into a whole day number by dividing by 24, 60, 60
     * and 1000 in turn. With integer values SQLite truncates at each step, e.g. 90000000 → 3750000
     * → 62500 → 1041 → 1, so timestamps in the same 86400000 ms span share a number used for
     * grouping.
     */
    private static String buildDaysCountSelection(String recentAction) {
        return String.format("(%s / 24 / 60 / 60 / 1000)", recentAction);
    }

    /**
     * Dates a row by submitted_time when it is set and non-zero, otherwise by last_modified_time,
     * so assignments without a submit time still get a date.
     */
    private static String buildLastTimeSelection() {
        return String.format(
                "CASE WHEN ASSIGNMENT.%s IS NULL OR ASSIGNMENT.%s = 0 THEN ASSIGNMENT.%s ELSE ASSIGNMENT.%s END",
                "submitted_time",
                "submitted_time",
                "last_modified_time",
                "submitted_time");
    }

    /**
     * Gives a 0/1 flag per row for one status; summing it per day in the grouped query yields how
     * many assignments of that day have the status.
     */
    private static String buildStatusIndicatorSelection(AssignmentExecution.Status status) {
        return String.format("CASE WHEN ASSIGNMENT.%s = '%s' THEN 1 ELSE 0 END",
                "status",
                status.name());
    }

    /**
     * The row's reward when the status is APPROVED, otherwise 0.00, so SUM over a day adds only
     * approved rewards.
     */
    private static String buildApprovedRewardSelection() {
        return String.format("CASE WHEN ASSIGNMENT.%s = '%s' THEN ASSIGNMENT.%s ELSE \"0.00\" END",
                "status",
                AssignmentExecution.Status.APPROVED.name(),
                "reward");
    }

    /**
     * Same shape as the approved selection but keyed on SUBMITTED, which after per-day summing
     * becomes the blocked total.
     */
    private static String buildSubmittedRewardSelection() {
        return String.format("CASE WHEN ASSIGNMENT.%s = '%s' THEN ASSIGNMENT.%s ELSE \"0.00\" END",
                "status",
                AssignmentExecution.Status.SUBMITTED.name(),
                "reward");
    }

    /**
     * loadOptions must not be null, because its static accessors dereference it. Each returned row
     * pairs one assignment with the totals of all assignments dated on the same day, ordered by
     * the LoadOptions sort fragment.
     */
    static CursorList<DoneCursorData> loadDoneItems(SupportSQLiteDatabase database, LoadOptions loadOptions, ProjectTagsRepository projectTagsRepository) {
        //@formatter:off

        final String lastTimeSelection = buildLastTimeSelection();
        // The day number embeds the whole CASE expression, so it is computed from the same date
        // that LAST_TIME shows.
        final String daysCount = buildDaysCountSelection(lastTimeSelection);
        final String approvedRewardSelection = buildApprovedRewardSelection();
        final String submittedRewardSelection = buildSubmittedRewardSelection();
        final String whereSelection = buildWhereClause();

        // Item query selecting every assignment column plus pool title, issuing type, acceptance
        // time, pool type, training flag, partner URL and language, joined on pool_id. An
        // assignment whose pool_id has no row in task_suite_pools_v2 is dropped by the inner JOIN.
        String allAssignesSelectionFormat = "SELECT ASSIGNMENT.*, " +
                String.format(" TASK_SUITE_POOL.%s AS %s, ", "title", RES_COLUMN_PROJECT_TITLE) +
                String.format(" TASK_SUITE_POOL.%s AS %s, ", "assignment_cfg_iss_type", RES_COLUMN_ISS_TYPE) +
                String.format(" TASK_SUITE_POOL.%s AS %S, ", "average_acceptance_time_sec", RES_COLUMN_AVERAGE_ACCEPTANCE_TIME_SEC) +
                String.format(" TASK_SUITE_POOL.%s AS %S, ", "pool_type", RES_COLUMN_POOL_TYPE) +
                String.format(" TASK_SUITE_POOL.%s AS %S, ", "training_cfg_is_training", RES_COLUMN_IS_TRAINING) +
                String.format(" TASK_SUITE_POOL.%s AS %S, ", "partner_url", RES_COLUMN_PARTNER_URL) +
                String.format(" TASK_SUITE_POOL.%s AS %S, ", "lang", RES_COLUMN_LANG) +
                String.format(" %s AS %s, ", lastTimeSelection, RES_COLUMN_LAST_TIME) +
                String.format(" %s AS %s ", daysCount, RES_COLUMN_DAYS_COUNT) +
                String.format(" FROM %s ASSIGNMENT ", "assignment_execution_v2") +
                String.format(" JOIN %s TASK_SUITE_POOL ", "task_suite_pools_v2") +
                String.format(" ON TASK_SUITE_POOL.%s = ASSIGNMENT.%s ",
                        "_id",
                        "pool_id") +
                whereSelection;

        // Flag query producing one row per assignment with its day number, the two conditional
        // rewards and five status flags. It reads assignment_execution_v2 alone, so the day totals
        // also count assignments that the item query drops for lack of a pool.
        final String allAssignesWithStatusesSelection = String.format("SELECT %s AS %s, ", daysCount, RES_COLUMN_DAYS_COUNT) +
                String.format(" %s AS %s, ", approvedRewardSelection, RES_COLUMN_APPROVED_REWARD) +
                String.format(" %s AS %s, ", submittedRewardSelection, RES_COLUMN_BLOCKED_REWARD) +
                String.format(" %s AS %s, ", buildStatusIndicatorSelection(AssignmentExecution.Status.APPROVED), RES_COLUMN_STATUS_APPROVED) +
                String.format(" %s AS %s, ", buildStatusIndicatorSelection(AssignmentExecution.Status.REJECTED), RES_COLUMN_STATUS_REJECTED) +
                String.format(" %s AS %s, ", buildStatusIndicatorSelection(AssignmentExecution.Status.EXPIRED), RES_COLUMN_STATUS_EXPIRED) +
                String.format(" %s AS %s, ", buildStatusIndicatorSelection(AssignmentExecution.Status.SUBMITTING), RES_COLUMN_STATUS_SUBMITTING) +
                String.format(" %s AS %s ", buildStatusIndicatorSelection(AssignmentExecution.Status.SUBMITTED), RES_COLUMN_STATUS_SUBMITTED) +
                String.format(" FROM %s ASSIGNMENT ", "assignment_execution_v2") +
                whereSelection;

        // Collapses the flag query to one row per day number by summing rewards and flags. The
        // status sums reuse the flag aliases as their names, which is what the outer SELECT and
        // the reader ask for.
        final String groupedByDaysCountSelection = String.format("SELECT %s, ", RES_COLUMN_DAYS_COUNT) +
                String.format(" SUM(%s) AS %s, ", RES_COLUMN_APPROVED_REWARD, RES_APPROVED_COLUMN_SUM_REWARD) +
                String.format(" SUM(%s) AS %s, ", RES_COLUMN_BLOCKED_REWARD, RES_BLOCKED_COLUMN_SUM_REWARD) +
                String.format(" SUM(%s) AS %s, ", RES_COLUMN_STATUS_APPROVED, RES_COLUMN_STATUS_APPROVED) +
                String.format(" SUM(%s) AS %s, ", RES_COLUMN_STATUS_REJECTED, RES_COLUMN_STATUS_REJECTED) +
                String.format(" SUM(%s) AS %s, ", RES_COLUMN_STATUS_EXPIRED, RES_COLUMN_STATUS_EXPIRED) +
                String.format(" SUM(%s) AS %s, ", RES_COLUMN_STATUS_SUBMITTING, RES_COLUMN_STATUS_SUBMITTING) +
                String.format(" SUM(%s) AS %s ", RES_COLUMN_STATUS_SUBMITTED, RES_COLUMN_STATUS_SUBMITTED) +
                String.format(" FROM (%s) ", allAssignesWithStatusesSelection) +
                String.format(" GROUP BY %s", RES_COLUMN_DAYS_COUNT);

        // Joining on DAYS_COUNT copies the same day totals onto every item of that day. Filters
        // from loadOptions are applied after the join, so they narrow the listed items but not the
        // totals.
        final CursorList<DoneCursorData> result = loadItemsAndRewardsSum(database, allAssignesSelectionFormat, groupedByDaysCountSelection, loadOptions, projectTagsRepository);
        return result;
        //@formatter:on
    }

    @NonNull
    private static CursorList<DoneCursorData> loadItemsAndRewardsSum(SupportSQLiteDatabase database, String allAssignesSelection, String daysCountSummerizedRewards, LoadOptions loadOptions, ProjectTagsRepository repository) {
        //@formatter:off
        CursorList<DoneCursorData> result;
        // A null argument array means no status filter was set, so the query runs without bound
        // values. Otherwise the ? placeholders in the status IN clause are bound to the status
        // names. Both branches build the same SQL text.
        if(LoadOptions.getFilterSelectionArgs(loadOptions) ==  null){
            result = new CursorList<>(database.query(
                    " SELECT " + ITEMS_SELECTION_ALIAS + ".*, " +
                            String.format(" DAY_STATS.%s AS %s, ", RES_APPROVED_COLUMN_SUM_REWARD,
                                    RES_APPROVED_COLUMN_SUM_REWARD) +
                            String.format(" DAY_STATS.%s AS %s, ", RES_BLOCKED_COLUMN_SUM_REWARD,
                                    RES_BLOCKED_COLUMN_SUM_REWARD) +

                            String.format(" DAY_STATS.%s AS %s, ", RES_COLUMN_STATUS_APPROVED,
                                    RES_COLUMN_STATUS_APPROVED) +
                            String.format(" DAY_STATS.%s AS %s, ", RES_COLUMN_STATUS_REJECTED,
                                    RES_COLUMN_STATUS_REJECTED) +
                            String.format(" DAY_STATS.%s AS %s, ", RES_COLUMN_STATUS_EXPIRED,
                                    RES_COLUMN_STATUS_EXPIRED) +
                            String.format(" DAY_STATS.%s AS %s, ", RES_COLUMN_STATUS_SUBMITTING,
                                    RES_COLUMN_STATUS_SUBMITTING) +
                            String.format(" DAY_STATS.%s AS %s ", RES_COLUMN_STATUS_SUBMITTED,
                                    RES_COLUMN_STATUS_SUBMITTED) +

                            String.format(" FROM (%s) %s ", allAssignesSelection, ITEMS_SELECTION_ALIAS) +
                            String.format(" JOIN (%s) DAY_STATS ", daysCountSummerizedRewards) +
                            String.format(" ON DAY_STATS.%s = %s.%s ", RES_COLUMN_DAYS_COUNT, ITEMS_SELECTION_ALIAS, RES_COLUMN_DAYS_COUNT) +
                            LoadOptions.getFilterClauses(loadOptions) +
                            LoadOptions.getSortClauses(loadOptions)

                    ),
                    cursor -> new DoneItemCursorReader().read(cursor, repository)
            );
        }else{
            result = new CursorList<>(database.query(
                    " SELECT " + ITEMS_SELECTION_ALIAS + ".*, " +
                            String.format(" DAY_STATS.%s AS %s, ", RES_APPROVED_COLUMN_SUM_REWARD,
                                    RES_APPROVED_COLUMN_SUM_REWARD) +
                            String.format(" DAY_STATS.%s AS %s, ", RES_BLOCKED_COLUMN_SUM_REWARD,
                                    RES_BLOCKED_COLUMN_SUM_REWARD) +

                            String.format(" DAY_STATS.%s AS %s, ", RES_COLUMN_STATUS_APPROVED,
                                    RES_COLUMN_STATUS_APPROVED) +
                            String.format(" DAY_STATS.%s AS %s, ", RES_COLUMN_STATUS_REJECTED,
                                    RES_COLUMN_STATUS_REJECTED) +
                            String.format(" DAY_STATS.%s AS %s, ", RES_COLUMN_STATUS_EXPIRED,
                                    RES_COLUMN_STATUS_EXPIRED) +
                            String.format(" DAY_STATS.%s AS %s, ", RES_COLUMN_STATUS_SUBMITTING,
                                    RES_COLUMN_STATUS_SUBMITTING) +
                            String.format(" DAY_STATS.%s AS %s ", RES_COLUMN_STATUS_SUBMITTED,
                                    RES_COLUMN_STATUS_SUBMITTED) +

                            String.format(" FROM (%s) %s ", allAssignesSelection, ITEMS_SELECTION_ALIAS) +
                            String.format(" JOIN (%s) DAY_STATS ", daysCountSummerizedRewards) +
                            String.format(" ON DAY_STATS.%s = %s.%s ", RES_COLUMN_DAYS_COUNT, ITEMS_SELECTION_ALIAS, RES_COLUMN_DAYS_COUNT) +
                            LoadOptions.getFilterClauses(loadOptions) +
                            LoadOptions.getSortClauses(loadOptions),
                    LoadOptions.getFilterSelectionArgs(loadOptions)
            ),
                    cursor -> new DoneItemCursorReader().read(cursor, repository)
            );
        }

        return result;
    }


    //@formatter:on

    static boolean hasMapTasks(SupportSQLiteDatabase database) {
        // True when at least one assignment, whatever its status, shares a project_id with a pool
        // whose issuing type is MAP_SELECTOR. The join is on project rather than pool_id, so any
        // map-selector pool of the project counts.
        final String query = String.format("SELECT %s.%s FROM %s " +
                        "INNER JOIN %s " +
                        "ON %s.%s=%s.%s " +
                        "WHERE %s='%s' " +
                        "LIMIT 1",
                //Selected project_id
                "assignment_execution_v2", "project_id",

                //From
                "assignment_execution_v2",

                //Inner join tasksuite pool
                "task_suite_pools_v2",

                //project_id == project_id
                "assignment_execution_v2", "project_id",
                "task_suite_pools_v2", "project_id",

                "assignment_cfg_iss_type", LightweightAssignmentIssuing.IssuingType.MAP_SELECTOR.name()
        );

        return queryHasElements(query, database);
    }

    /**
     * Like hasMapTasks but restricted to assignments with status APPROVED or SUBMITTED; the
     * project match uses an IN subquery over map-selector pools instead of a join.
     */
    static boolean hasDoneMapTasks(SupportSQLiteDatabase database) {
        final String projectIdsWithMapPoolSelection = String.format("SELECT %s FROM %s WHERE %s = '%s'",
                "project_id",
                "task_suite_pools_v2",
                "assignment_cfg_iss_type",
                LightweightAssignmentIssuing.IssuingType.MAP_SELECTOR.name());

        final String query = String.format("SELECT %s FROM %s WHERE (%s = '%s' or %s = '%s') AND %s in (%s) LIMIT 1",
                "_id",
                "assignment_execution_v2",
                "status", AssignmentExecution.Status.APPROVED.name(),
                "status", AssignmentExecution.Status.SUBMITTED.name(),
                "project_id", projectIdsWithMapPoolSelection);

        return queryHasElements(query, database);
    }

    /**
     * Wraps the query in COUNT(*), so a LIMIT 1 inside makes the count 0 or 1. A null cursor or an
     * empty result yields false, and an opened cursor is closed before returning.
     */
    private static boolean queryHasElements(String query, SupportSQLiteDatabase database){

        boolean result = false;
        Cursor cursor = database.query("SELECT COUNT(*) FROM (" + query + ") ");

        if (cursor != null) {
            int count = 0;
            if(cursor.moveToFirst()){
                count =  cursor.getInt(0);
            }
            cursor.close();

            if (count > 0) {
                result = true;
            }
        }
        return result;
    }

    static String getDefaultSortClause() {
        return DEFAULT_SORT_CLAUSE;
    }

    /**
     * Maps one joined row to DoneCursorData by the alias constants above, so the row must come
     * from the query built in loadItemsAndRewardsSum.
     */
    private static class DoneItemCursorReader {

        /**
         * Besides decoding columns, it asks the repository for project tags on every row read,
         * using the project id of the assignment just decoded.
         */
        public DoneCursorData read(Cursor cursor, ProjectTagsRepository repository) {
            final LightweightDoneAssignment lastAssignment = readLightweightDoneAssignment(cursor);
            final String projectTitle = readProjectTitle(cursor);
            final long recentAction = readLastTime(cursor);
            final LightweightAssignmentIssuing.IssuingType issuingType = readIssyingType(cursor);
            final Integer averageAcceptanceTime = readAverageAcceptanceTimeSec(cursor);
            final long daysCount = readDaysCount(cursor);
            final BigDecimal approvedSumReward = readSumReward(cursor);
            final BigDecimal blockedSumReward = readBlockedSumReward(cursor);
            final Map<AssignmentExecution.Status, Integer> assignmentsCount = readAssignmentsCount(cursor);
            final PoolType poolType = readPoolType(cursor);
            final boolean isTraining = readIsTraining(cursor);
            final boolean isPartnerTask = readIsPartnerTask(cursor);
            final LanguageId lang = readLang(cursor);
            return new DoneCursorData(
                    lastAssignment,
                    projectTitle,
                    recentAction,
                    issuingType,
                    averageAcceptanceTime,
                    daysCount,
                    approvedSumReward,
                    blockedSumReward,
                    assignmentsCount,
                    poolType,
                    isTraining,
                    repository.loadProjectTags(lastAssignment.getProjectId()),
                    isPartnerTask,
                    lang
            );
        }

        private String readProjectTitle(Cursor cursor) {
            return CursorUtils.getString(cursor, DoneItemsLoader.RES_COLUMN_PROJECT_TITLE);
        }

        private long readLastTime(Cursor cursor) {
            return CursorUtils.getLong(cursor, DoneItemsLoader.RES_COLUMN_LAST_TIME);
        }

        private LightweightAssignmentIssuing.IssuingType readIssyingType(Cursor cursor) {
            return LightweightAssignmentIssuing.IssuingType.valueOfSafe(CursorUtils.getString(cursor, DoneItemsLoader.RES_COLUMN_ISS_TYPE));
        }

        /**
         * The column holds the whole day's approved total, not this assignment's reward; the value
         * passes through DecimalUtils.round with 2.
         */
        private BigDecimal readSumReward(Cursor cursor) {
            return DecimalUtils.round(CursorUtils.getBigDecimal(cursor, DoneItemsLoader.RES_APPROVED_COLUMN_SUM_REWARD), 2);
        }

        private BigDecimal readBlockedSumReward(Cursor cursor) {
            return DecimalUtils.round(CursorUtils.getBigDecimal(cursor, DoneItemsLoader.RES_BLOCKED_COLUMN_SUM_REWARD), 2);
        }

        private Integer readAverageAcceptanceTimeSec(Cursor cursor) {
            return CursorUtils.getNullableInteger(cursor, DoneItemsLoader.RES_COLUMN_AVERAGE_ACCEPTANCE_TIME_SEC);
        }

        private long readDaysCount(Cursor cursor) {
            return CursorUtils.getLong(cursor, DoneItemsLoader.RES_COLUMN_DAYS_COUNT);
        }

        /**
         * A NULL pool_type yields null without calling PoolType.from.
         */
        private PoolType readPoolType(Cursor cursor) {
            final String string = CursorUtils.getNullableString(cursor, DoneItemsLoader.RES_COLUMN_POOL_TYPE);
            return string == null ? null : PoolType.from(string);
        }

        private boolean readIsTraining(Cursor cursor) {
            return CursorUtils.getBoolean(cursor, DoneItemsLoader.RES_COLUMN_IS_TRAINING);
        }

        /**
         * Whether the task is a partner task is decided only from the pool's partner URL. That URL
         * may be NULL and is handed on unchanged.
         */
        private boolean readIsPartnerTask(Cursor cursor) {
            final String url = CursorUtils.getNullableString(cursor, DoneItemsLoader.RES_COLUMN_PARTNER_URL);
            return TaskSuitePool.isPartnerTaskByPartnerUrl(url);
        }

        private LanguageId readLang(Cursor cursor) {
            return CursorUtils.getLanguageId(cursor, DoneItemsLoader.RES_COLUMN_LANG);
        }

        /**
         * Reads the assignment's own columns, which are present because the item query selects
         * ASSIGNMENT.*.
         */
        private LightweightDoneAssignment readLightweightDoneAssignment(Cursor cursor) {
            return AssignmentExecutionTable.readLightweightDoneAssignment(cursor);
        }

        /**
         * Fills counts for the five statuses that the grouped query sums; these are day totals,
         * and any status without a flag column has no entry in the map.
         */
        private Map<AssignmentExecution.Status, Integer> readAssignmentsCount(Cursor cursor) {
            final Map<AssignmentExecution.Status, Integer> result = new EnumMap<>(AssignmentExecution.Status.class);
            result.put(AssignmentExecution.Status.APPROVED, CursorUtils.getInt(cursor, RES_COLUMN_STATUS_APPROVED));
            result.put(AssignmentExecution.Status.REJECTED, CursorUtils.getInt(cursor, RES_COLUMN_STATUS_REJECTED));
            result.put(AssignmentExecution.Status.EXPIRED, CursorUtils.getInt(cursor, RES_COLUMN_STATUS_EXPIRED));
            result.put(AssignmentExecution.Status.SUBMITTING, CursorUtils.getInt(cursor, RES_COLUMN_STATUS_SUBMITTING));
            result.put(AssignmentExecution.Status.SUBMITTED, CursorUtils.getInt(cursor, RES_COLUMN_STATUS_SUBMITTED));
            return result;
        }
    }

    /**
     * Holds ready-made SQL fragments appended verbatim after the JOIN. sortClauses always starts
     * with " ORDER BY ", filterClauses is empty or starts with " WHERE ", and filterSelectionArgs
     * supplies values for the status placeholders.
     */
    public static class LoadOptions {

        @NonNull
        private final String sortClauses;

        @NonNull
        private final String filterClauses;

        private final String[] filterSelectionArgs;

        private LoadOptions(@NonNull String sortClauses, @NonNull String filterClauses, String[] filterSelectionArgs) {
            this.sortClauses = sortClauses;
            this.filterClauses = filterClauses;
            this.filterSelectionArgs = filterSelectionArgs;
        }

        static String getSortClauses(LoadOptions loadOptions) {
            return loadOptions.sortClauses;
        }

        static String getFilterClauses(LoadOptions loadOptions) {
            return loadOptions.filterClauses;
        }

        static String[] getFilterSelectionArgs(LoadOptions loadOptions) {
            return loadOptions.filterSelectionArgs;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * No filters and the default order, giving " ORDER BY ITEMS.LAST_TIME DESC " and an empty
         * filter fragment.
         */
        public static LoadOptions empty() {
            return builder().build();
        }

        public enum SortDirection {
            ASC,
            DESC
        }

        /**
         * Groups raw statuses into the categories a user can toggle; isShow reads the matching
         * flag from DoneTasksFilters. SUBMITTING also lists ACTIVE, SKIPPING and FINISHING, and
         * EXPIRED lists SKIPPED and FINISHED. The base WHERE clause already excludes those
         * statuses, so they never match a loaded row.
         */
        public static enum StatusGroup {
            SUBMITTING(AssignmentExecution.Status.SUBMITTING, AssignmentExecution.Status.SKIPPING, AssignmentExecution.Status.EXPIRING, AssignmentExecution.Status.ACTIVE, AssignmentExecution.Status.FINISHING, AssignmentExecution.Status.UNKNOWN) {
                @Override
                public boolean isShow(DoneTasksFilters filters) {
                    return filters.isShowSubmitting();
                }
            },
            EXPIRED(AssignmentExecution.Status.EXPIRED, AssignmentExecution.Status.SKIPPED, AssignmentExecution.Status.FINISHED) {
                @Override
                public boolean isShow(DoneTasksFilters filters) {
                    return filters.isShowExpired();
                }
            },
            SUBMITTED(AssignmentExecution.Status.SUBMITTED) {
                @Override
                public boolean isShow(DoneTasksFilters filters) {
                    return filters.isShowSubmitted();
                }
            },
            REJECTED(AssignmentExecution.Status.REJECTED) {
                @Override
                public boolean isShow(DoneTasksFilters filters) {
                    return filters.isShowRejected();
                }
            },
            APPROVED(AssignmentExecution.Status.APPROVED) {
                @Override
                public boolean isShow(DoneTasksFilters filters) {
                    return filters.isShowApproved();
                }
            };

            private final List<AssignmentExecution.Status> mStatuses;

            StatusGroup(AssignmentExecution.Status... statuses) {
                mStatuses = Arrays.asList(statuses);
            }

            public abstract boolean isShow(DoneTasksFilters filters);

            /**
             * Concatenates each group's statuses in the given order without removing duplicates;
             * e.g. [SUBMITTED, EXPIRED] gives SUBMITTED, EXPIRED, SKIPPED, FINISHED.
             */
            public static List<AssignmentExecution.Status> flatten(List<StatusGroup> statusGroups) {
                final List<AssignmentExecution.Status> result = new ArrayList<>();
                for (StatusGroup group : statusGroups) {
                    result.addAll(group.mStatuses);
                }
                return result;
            }
        }

        /**
         * Collects sort and filter parts and turns them into SQL text in build; sort clauses take
         * effect in the order they were added.
         */
        public static class Builder {

            @NonNull
            private final List<String> sortClauses = new ArrayList<>();
            @NonNull
            private final List<String> filterByRewardClauses = new ArrayList<>();
            /**
             * Stays null until filterByStatus is called; a later call replaces the clause and
             * arguments instead of combining them.
             */
            private String filterByStatusClause = null;
            private List<String> filterByStatusSelectionArgs = null;

            public Builder() {
            }

            public Builder sortByDate(SortDirection direction) {
                return sortByResColumn(direction, RES_COLUMN_LAST_TIME);
            }

            public Builder sortByReward(SortDirection direction) {
                // Casting the reward to REAL makes the ordering numeric: as text "10.5" sorts
                // before "9.0", as numbers it sorts after.
                final String sortClause = String.format(Locale.ENGLISH, "CAST(%s.%s as REAL) %s", ITEMS_SELECTION_ALIAS, "reward", direction.name());
                sortClauses.add(sortClause);
                return this;
            }

            private Builder sortByResColumn(SortDirection direction, String columnName) {
                sortClauses.add(ITEMS_SELECTION_ALIAS + "." + columnName + " " + direction.name());
                return this;
            }

            public Builder filterByMinReward(BigDecimal min) {
                // Inlines the bound through BigDecimal.toString rather than a placeholder, so only
                // the status filter uses selection arguments; min and max conditions are ANDed
                // together.
                final String rewardCondition = String.format(Locale.ENGLISH, "CAST(%s.%s as REAL) >= %s", ITEMS_SELECTION_ALIAS, "reward", min.toString());
                filterByRewardClauses.add(rewardCondition);
                return this;
            }

            public Builder filterByMaxReward(BigDecimal max) {
                final String rewardCondition = String.format(Locale.ENGLISH, "CAST(%s.%s as REAL) <= %s", ITEMS_SELECTION_ALIAS, "reward", max.toString());
                filterByRewardClauses.add(rewardCondition);
                return this;
            }

            public Builder filterByStatus(StatusGroup... groups) {
                return filterByStatus(Arrays.asList(groups));
            }

            public Builder filterByStatus(List<StatusGroup> statusGroups) {
                final List<AssignmentExecution.Status> statuses = StatusGroup.flatten(statusGroups);
                // Creates one placeholder per flattened status, bound to the names from toNames in
                // the same order. For example, the APPROVED and REJECTED groups give two
                // placeholders bound to "APPROVED" and "REJECTED".
                filterByStatusClause = ITEMS_SELECTION_ALIAS + ".status in (" + DbUtils.buildInClausePlaceholders(statuses.size()) + ")";
                filterByStatusSelectionArgs = AssignmentExecution.Status.toNames(statuses);
                return this;
            }

            /**
             * Reward conditions come first, then the status condition, all joined with AND. For
             * example, filterByMinReward(1) plus filterByStatus(APPROVED) yields " WHERE
             * CAST(ITEMS.reward as REAL) >= 1 AND ITEMS.status in (...)".
             */
            public LoadOptions build() {
                final List<String> filterClauses = new ArrayList<>();
                if (!filterByRewardClauses.isEmpty()) {
                    filterClauses.addAll(filterByRewardClauses);
                }
                if (filterByStatusClause != null) {
                    filterClauses.add(filterByStatusClause);
                }

                // Sort clauses are joined by commas; e.g. sortByReward(DESC) then sortByDate(ASC)
                // gives " ORDER BY CAST(ITEMS.reward as REAL) DESC, ITEMS.LAST_TIME ASC". With
                // none added, the default newest-first clause is used.
                final String sortClausesString = " ORDER BY " +
                        (sortClauses.isEmpty() ? DEFAULT_SORT_CLAUSE : TextUtils.join(", ", sortClauses));
                final String filterClausesString = filterClauses.isEmpty() ? "" : " WHERE " + TextUtils.join(" AND ", filterClauses);
                final String[] filterSelectionArgs = CollectionUtils.toArray(filterByStatusSelectionArgs);
                return new LoadOptions(sortClausesString, filterClausesString, filterSelectionArgs);
            }
        }
    }
}
