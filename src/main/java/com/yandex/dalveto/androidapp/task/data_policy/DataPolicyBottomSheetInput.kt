/*
 * Parcelable fragment argument that carries the task suite pool id.
 */
package com.yandex.dalveto.androidapp.task.data_policy

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DataPolicyBottomSheetInput(
    val taskSuitePoolId: Long
) : Parcelable
