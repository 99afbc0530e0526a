/*
 * Joins the reward and timer hint contracts into one type.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view

interface Hints : ChangedRewardHints, TimerHints
