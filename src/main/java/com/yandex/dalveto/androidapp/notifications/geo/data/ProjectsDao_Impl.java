/*
 * Room data access for the project_tracking table, which maps a project id to a ProjectStatus. The
 * status is stored as an integer produced by ProjectsStatusConverter, and the same converter
 * encodes the status in queries so the stored values and the query arguments match. Single and
 * batch inserts replace any conflicting row. Deletes work by one id or by a list of ids, and
 * deleteAndReplace wraps the interface's default body in one transaction. Every write commits only
 * when its statement completes.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.yandex.dalveto.androidapp.notifications.geo.data.converters.ProjectsStatusConverter;
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus;
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectsStatusData;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectsDao_Impl implements ProjectsDao {
    private final RoomDatabase __db;
    /**
     * One adapter serves both insertOrReplace and insertOrReplaceAll. Its bind method writes
     * project id at position 1 and the encoded status at position 2.
     */
    private final EntityInsertionAdapter __insertionAdapterOfProjectsStatusData;
    /**
     * Reusable compiled DELETE for a single project id. deleteById acquires it, binds the id, and
     * releases it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public ProjectsDao_Impl(@NonNull RoomDatabase databaseGeneratedTables) {
        this.__db = databaseGeneratedTables;
        this.__insertionAdapterOfProjectsStatusData = new EntityInsertionAdapter(databaseGeneratedTables) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement repartitionStandard, @NonNull Object data) {
                bind(repartitionStandard, (ProjectsStatusData) data);
            }

            protected void bind(SupportSQLiteStatement repartitionStandard, ProjectsStatusData data) {
                repartitionStandard.bindLong(1, data.getProjectId());
                // The status enum becomes an integer through ProjectsStatusConverter before
                // binding. selectProjectIdsByStatus relies on the same mapping to find rows.
                repartitionStandard.bindLong(2, (long) ProjectsStatusConverter.INSTANCE.toDataInt(data.getStatus()));
            }

            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE makes inserting a row whose key conflicts with an existing row
                // replace that row instead of failing.
                return "INSERT OR REPLACE INTO `project_tracking` (`project_id`,`status`) VALUES (?,?)";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(databaseGeneratedTables) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM project_tracking WHERE project_id = ?";
            }
        };
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao
    public void deleteAndReplace(List<Long> list, List<ProjectsStatusData> statusData) {
        this.__db.beginTransaction();
        try {
            // The interface's default deleteAndReplace body runs inside this transaction, so all
            // its steps commit together or roll back together.
            ProjectsDao.DefaultImpls.deleteAndReplace(this, list, statusData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao
    public void deleteAllById(List<Long> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        // Placeholders are built at call time from the list size. For example, ids [4, 9] give
        // "DELETE FROM project_tracking WHERE project_id in (?,?)".
        builder.append("DELETE FROM project_tracking WHERE project_id in (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        int i = 1;
        for (Long projectId : list) {
            // A null element binds SQL NULL, which matches no row in an IN test, so that element
            // deletes nothing.
            if (projectId == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, projectId.longValue());
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao
    public void deleteById(long projectId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
        // The id is bound before the try, so the bound value is in place when the statement
        // executes inside the transaction.
        statement.bindLong(1, projectId);
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Returns the shared statement for reuse even if the transaction throws.
            this.__preparedStmtOfDeleteById.release(statement);
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao
    public void insertOrReplace(ProjectsStatusData data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfProjectsStatusData.insert(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao
    public void insertOrReplaceAll(List<ProjectsStatusData> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter inserts each element in turn. Because all of them run inside one
            // transaction, a failing element rolls back the elements before it.
            this.__insertionAdapterOfProjectsStatusData.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao
    public List<Long> selectProjectIdsByStatus(ProjectStatus projectStatus) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT project_id FROM project_tracking WHERE status = ?", 1);
        // Encodes the requested status with the same converter used on insert, so the WHERE clause
        // compares integers.
        query.bindLong(1, (long) ProjectsStatusConverter.INSTANCE.toDataInt(projectStatus));
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only project_id is selected, so column 0 is read. A NULL value becomes a null
                // element in the returned list.
                arrayList.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
