/*
 * Receives a project's quota by id; the quota is an Integer, and AssignmentsUpdateReceiver passes
 * null when the fetch returns none.
 */
package com.yandex.dalveto.androidapp.tasks.common;

public interface UpdateProjectQuotaCallback {
    void update(long projectId, Integer projectQuota);
}
