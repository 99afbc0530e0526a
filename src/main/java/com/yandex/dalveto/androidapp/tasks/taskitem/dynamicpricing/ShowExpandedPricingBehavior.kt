/*
 * Same as the collapsed strategy, except that it passes true to setUp before handing the pricing
 * items to the layout's init.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.utils.Optional

class ShowExpandedPricingBehavior: DynamicPricingBehavior() {

    override fun bind(items: List<Optional<SkillDynamicPricingData>>) {
        dynamicPricingLayout.setUp(true)
        dynamicPricingLayout.init(items)
    }
}
