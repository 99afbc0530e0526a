/*
 * Strategy whose bind ignores the pricing items and only hides the layout given to init.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.utils.Optional

class HideDynamicPricingBehavior: DynamicPricingBehavior() {

    override fun bind(items: List<Optional<SkillDynamicPricingData>>) {
        dynamicPricingLayout.hide()
    }
}
