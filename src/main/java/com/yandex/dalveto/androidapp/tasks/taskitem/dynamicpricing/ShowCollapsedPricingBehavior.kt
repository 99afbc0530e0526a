/*
 * Strategy that calls setUp(false) on the layout and then hands it the pricing items through init,
 * in that order.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.utils.Optional

class ShowCollapsedPricingBehavior: DynamicPricingBehavior() {

    override fun bind(items: List<Optional<SkillDynamicPricingData>>) {
        dynamicPricingLayout.setUp(false)
        dynamicPricingLayout.init(items)
    }
}
