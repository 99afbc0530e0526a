/*
 * Value object for one row of the available-tasks list: a pool group, a ref uuid, the active task
 * suite id and a list of optional dynamic pricing entries. It is created only through the nested
 * Builder, whose fluent setters fill the fields before build() passes them to the private
 * constructor. All four fields are final, but the list is kept as given, not copied.
 */
package com.yandex.dalveto.androidapp.tasks.available;

import android.support.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.utils.Optional;

import java.util.Collections;
import java.util.List;

public class AvailableListItemData {
    @NonNull
    private final String activeTaskSuiteId;
    @NonNull
    private final List<Optional<SkillDynamicPricingData>> dynamicPricing;
    @NonNull
    private final TaskSuitePoolsGroup group;
    @NonNull
    private final String refUuid;

    /**
     * Private, so instances come only from Builder.build().
     */
    private AvailableListItemData(
        @NonNull TaskSuitePoolsGroup group,
        @NonNull String refUuid,
        @NonNull String activeTaskSuiteId,
        @NonNull List<Optional<SkillDynamicPricingData>> dynamicPricing) {
        this.group = group;
        this.refUuid = refUuid;
        this.activeTaskSuiteId = activeTaskSuiteId;
        this.dynamicPricing = dynamicPricing;
    }

    @NonNull
    public String getActiveTaskSuiteId() {
        return activeTaskSuiteId;
    }

    @NonNull
    public List<Optional<SkillDynamicPricingData>> getDynamicPricing() {
        return dynamicPricing;
    }

    @NonNull
    public TaskSuitePoolsGroup getGroup() {
        return group;
    }

    @NonNull
    public String getRefUuid() {
        return refUuid;
    }

    /**
     * Setters return the same builder for chaining. A builder can call build() repeatedly, and the
     * resulting objects share whatever list was set.
     */
    public static class Builder {
        private String activeTaskSuiteId;
        /**
         * Defaults to Collections.emptyList(), which is immutable, so a result built without
         * setDynamicPricing returns a list that rejects add or remove.
         */
        private List<Optional<SkillDynamicPricingData>> dynamicPricing = Collections.emptyList();
        private TaskSuitePoolsGroup group;
        private String refUuid;

        @NonNull
        public AvailableListItemData build() {
            // Precondition: group, refUuid and activeTaskSuiteId must be set first; build() copies
            // the fields as they are and checks nothing, whatever the NonNull annotations say.
            return new AvailableListItemData(group, refUuid, activeTaskSuiteId, dynamicPricing);
        }

        @NonNull
        public Builder setActiveTaskSuiteId(@NonNull String activeTaskSuiteId) {
            this.activeTaskSuiteId = activeTaskSuiteId;
            return this;
        }

        @NonNull
        public Builder setDynamicPricing(@NonNull List<Optional<SkillDynamicPricingData>> dynamicPricing) {
            this.dynamicPricing = dynamicPricing;
            return this;
        }

        @NonNull
        public Builder setGroup(@NonNull TaskSuitePoolsGroup group) {
            this.group = group;
            return this;
        }

        @NonNull
        public Builder setRefUuid(@NonNull String refUuid) {
            this.refUuid = refUuid;
            return this;
        }
    }

}
