/*
 * Immutable record of one file attachment for an assignment field, holding an optional remote id,
 * a local id, a file name and a temporary file path; changes go through patch, which builds a new
 * instance.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

public class Attachment {

    private final String mRemoteId;

    private final String mLocalId;

    private final String mAssignmentId;

    private final String mField;

    private final String mFilename;

    private final String mTmpFilePath;

    public Attachment(String remoteId,
                      String localId,
                      String assignmentId,
                      String field,
                      String filename,
                      String tmpFilePath) {
        mRemoteId = remoteId;
        mLocalId = localId;
        mAssignmentId = assignmentId;
        mField = field;
        mFilename = filename;
        mTmpFilePath = tmpFilePath;
    }

    public String getAssignmentId() {
        return mAssignmentId;
    }

    public String getField() {
        return mField;
    }

    /**
     * Never returns null: a missing file name comes back as an empty string.
     */
    public String getFilename() {
        return getFilename("");
    }

    public String getFilename(String defValue) {
        return mFilename != null ? mFilename : defValue;
    }

    /**
     * Prefers the remote id and falls back to the local id only when the remote id is null.
     */
    public String getIdOrLocalId() {
        String id = getRemoteId();
        return id == null ? getLocalId() : id;
    }

    public String getLocalId() {
        return mLocalId;
    }

    public String getRemoteId() {
        return mRemoteId;
    }

    public String getTmpFilePath() {
        return mTmpFilePath;
    }

    /**
     * The remote id is always replaced, even by null, while a null new file name keeps the current
     * one; the other four fields are carried over.
     */
    public Attachment patch(String newRemoteId, String newFilename) {
        return new Attachment(newRemoteId,
                mLocalId,
                mAssignmentId,
                mField,
                newFilename == null ? mFilename : newFilename,
                mTmpFilePath);
    }
}
