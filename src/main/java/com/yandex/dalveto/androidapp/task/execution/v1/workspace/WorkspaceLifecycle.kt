package com.yandex.dalveto.androidapp.task.execution.v1.workspace

import android.content.Intent
import android.os.Bundle

// What a workspace LifecycleHandler does by default: parts that keep no state and start no
// activities for a result have nothing to do here.

fun LifecycleHandler.onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

fun LifecycleHandler.onSaveInstanceState(outState: Bundle) = Unit
