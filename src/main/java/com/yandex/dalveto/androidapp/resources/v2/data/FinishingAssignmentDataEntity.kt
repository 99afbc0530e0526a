/*
 * Holds whether an assignment was online when submitted, plus record creation time.
 */
package com.yandex.dalveto.androidapp.resources.v2.data

data class FinishingAssignmentDataEntity(
        val assigmentId: String,
        val wasOnlineWhenSubbmited: Boolean,
        val recordCreationTimestamp: Long
)
