/*
 * Value key over the pool id and a nullable task suite id; equality compares both.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

data class PoolTaskSuiteKey(private val poolId: Long, private val taskSuiteId: String?)
