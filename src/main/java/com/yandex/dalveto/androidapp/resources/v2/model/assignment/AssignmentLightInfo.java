/*
 * Immutable snapshot of one assignment that merges fields reported by the server with two timing
 * values kept on the device. fromLocalAndRemote builds it from two sources: id, status, comment,
 * reward and the server timestamps come from an AssignmentLightweight. The local expiration and
 * submission times come from an AssignmentExecution. Getters return the stored values unchanged.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.assignment;

import java.math.BigDecimal;

public class AssignmentLightInfo {

    private final String mAssignmentId;

    private final AssignmentExecution.Status mStatus;

    private final String mComment;

    private final BigDecimal mReward;


    //local part
    private final long localExpirationTime;
    /**
     * Boxed Long, so it may be null. localExpirationTime and the created timestamp, by contrast,
     * are primitive and always hold a number.
     */
    private final Long localSubmittedTime;

    private final long mCreatedTs;

    private final Long mSubmittedTs;

    private final Long mAcceptedTs;

    private final Long mRejectedTs;

    private final Long mSkippedTs;

    private final Long mExpiredTs;


    /**
     * Stores every argument without checks. Eight of the parameters are long or Long, so arguments
     * passed in the wrong order still compile.
     */
    public AssignmentLightInfo(final String assignmentId, final AssignmentExecution.Status status,
                               final String comment, final BigDecimal reward, final long localExpirationTime,
                               final Long localSubmittedTime, final long createdTs, final Long submittedTs,
                               final Long acceptedTs, final Long rejectedTs, final Long skippedTs,
                               final Long expiredTs) {
        mAssignmentId = assignmentId;
        mStatus = status;
        mComment = comment;
        mReward = reward;
        this.localExpirationTime = localExpirationTime;
        this.localSubmittedTime = localSubmittedTime;
        mCreatedTs = createdTs;
        mSubmittedTs = submittedTs;
        mAcceptedTs = acceptedTs;
        mRejectedTs = rejectedTs;
        mSkippedTs = skippedTs;
        mExpiredTs = expiredTs;

    }

    /**
     * Returns AssignmentLightInfo extended with Local part data
     */
    public static AssignmentLightInfo fromLocalAndRemote(final AssignmentExecution lp,
                                                         final AssignmentLightweight rp) {
        // Only the two local times are read from lp. The other ten values, including the status,
        // are taken from rp.
        return new AssignmentLightInfo(rp.getId(), rp.getStatus(), rp.getComment(), rp.getReward(),
                lp.getLocalExpirationTime(), lp.getLocalSubmittedTime(), rp.getCreatedTs(),
                rp.getSubmittedTs(), rp.getAcceptedTs(), rp.getRejectedTs(), rp.getSkippedTs(),
                rp.getExpiredTs());
    }

    public Long getAcceptedTs() {
        return mAcceptedTs;
    }


    public String getAssignmentId() {
        return mAssignmentId;
    }


    public String getComment() {
        return mComment;
    }


    /**
     * Primitive, so unlike the other server timestamps it can never be null.
     */
    public long getCreatedTs() {
        return mCreatedTs;
    }

    public Long getExpiredTs() {
        return mExpiredTs;
    }

    public long getLocalExpirationTime() {
        return localExpirationTime;
    }

    public Long getLocalSubmittedTime() {
        return localSubmittedTime;
    }

    public Long getRejectedTs() {
        return mRejectedTs;
    }


    public BigDecimal getReward() {
        return mReward;
    }


    public Long getSkippedTs() {
        return mSkippedTs;
    }


    public AssignmentExecution.Status getStatus() {
        return mStatus;
    }


    public Long getSubmittedTs() {
        return mSubmittedTs;
    }
}
