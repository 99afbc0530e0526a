/*
 * Defines a strategy that keeps a DynamicPricingLayout; init must run before bind, because
 * subclasses read the lateinit layout in bind, and reading it unset throws.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing

import com.yandex.dalveto.androidapp.tasks.common.views.DynamicPricingLayout
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.utils.Optional

abstract class DynamicPricingBehavior {
    protected lateinit var dynamicPricingLayout: DynamicPricingLayout

    fun init(dynamicPricingLayout: DynamicPricingLayout) {
        this.dynamicPricingLayout = dynamicPricingLayout
    }

    abstract fun bind(items: List<Optional<SkillDynamicPricingData>>)

}
