package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the response text into the classification by calling parse on the enclosing
 * ProjectClassificationApiRequestsImpl; parse errors propagate from here.
 */
final class ProjectClassificationApiRequestsImpl$fetch$3$1 extends Lambda<ProjectClassificationResponse> implements Function1<String, ProjectClassificationResponse> {
    final ProjectClassificationApiRequestsImpl$fetch$3 this$0;

    ProjectClassificationApiRequestsImpl$fetch$3$1(ProjectClassificationApiRequestsImpl$fetch$3 outer) {
        super(1);
        this.this$0 = outer;
    }

    @Override
    public final ProjectClassificationResponse invoke(String it) {
        return this.this$0.this$0.parse(it);
    }
}
