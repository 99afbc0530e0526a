package com.yandex.dalveto.androidapp.task.execution.v2.workflows
