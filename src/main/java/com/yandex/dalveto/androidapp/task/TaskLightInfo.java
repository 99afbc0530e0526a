/*
 * Carries the pool id, project id, project title, assignment id and requester info between screens
 * as a Parcelable, for example as the Intent extra in TaskDoneActivity. from takes these values
 * from a TaskSuitePool, and patch returns a copy with new ids but the same title and requester.
 * writeToParcel and CREATOR must handle the fields in the same order: two longs, two strings, then
 * the requester.
 */
package com.yandex.dalveto.androidapp.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;

public class TaskLightInfo implements Parcelable{

    private final String mAssignmentId;
    private final long mPoolId;
    private final long mProjectId;
    private final String mProjectTitle;
    private final LightweightRequesterInfo mRequesterInfo;

    public TaskLightInfo(long poolId, long projectId, String projectTitle, String assignmentId, LightweightRequesterInfo requesterInfo) {
        mPoolId = poolId;
        mProjectId = projectId;
        mProjectTitle = projectTitle;
        mAssignmentId = assignmentId;
        mRequesterInfo = requesterInfo;
    }

    /**
     * Title and requester info both come from the pool's lightweight spec.
     */
    public static TaskLightInfo from(TaskSuitePool taskSuitePool, String assignmentId) {
        return new TaskLightInfo(taskSuitePool.getPoolId(),
                taskSuitePool.getProjectId(),
                taskSuitePool.getLightweightTec().getTitle(),
                assignmentId,
                taskSuitePool.getLightweightTec().getRequesterInfo());
    }

    public String getInitialAssignmentId() {
        return mAssignmentId;
    }

    public long getInitialPoolId() {
        return mPoolId;
    }

    public long getProjectId() {
        return mProjectId;
    }

    public String getProjectTitle() {
        return mProjectTitle;
    }

    public LightweightRequesterInfo getRequesterInfo() {
        return mRequesterInfo;
    }

    /**
     * Returns a new instance and leaves this one unchanged. The title and requester stay from the
     * first pool, so they describe that pool even after the ids change.
     */
    public TaskLightInfo patch(long poolId, long projectId, String assignmentId) {
        return new TaskLightInfo(poolId, projectId, mProjectTitle, assignmentId, mRequesterInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match createFromParcel exactly, or the fields are read shifted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(mPoolId);
        parcel.writeLong(mProjectId);
        parcel.writeString(mProjectTitle);
        parcel.writeString(mAssignmentId);
        parcel.writeParcelable(mRequesterInfo, 0);

    }

    public static final Creator<TaskLightInfo> CREATOR = new Creator<TaskLightInfo>() {
        @Override
        public TaskLightInfo createFromParcel(Parcel parcel) {
            long poolId = parcel.readLong();
            long projectId = parcel.readLong();
            String projectTitle = parcel.readString();
            String assignmentId = parcel.readString();
            // Uses the requester class's own loader so the nested Parcelable can be rebuilt.
            LightweightRequesterInfo requesterInfo = parcel.readParcelable(LightweightRequesterInfo.class.getClassLoader());

            return new TaskLightInfo(poolId, projectId, projectTitle, assignmentId, requesterInfo);
        }

        @Override
        public TaskLightInfo[] newArray(int i) {
            return new TaskLightInfo[i];
        }
    };
}
