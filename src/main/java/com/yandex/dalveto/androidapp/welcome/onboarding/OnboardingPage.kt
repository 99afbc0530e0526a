/*
 * Describes each onboarding screen as a fixed set of Android resources. Every page has a main
 * button label and a decoration drawable. The common pages also have title, description and image
 * resources, while Performance has only the two shared ones. Each page is a singleton object in a
 * sealed hierarchy, so `when` checks over pages can be exhaustive, and code can tell common pages
 * apart from Performance by type.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

import com.yandex.dalveto.androidapp.R

internal sealed class OnboardingPage(open val buttonResId: Int, open val decorationResId: Int) {

    /**
     * The button and decoration values are overridden here and also passed to the parent
     * constructor, so reads through OnboardingPage and through CommonOnboardingPage return the
     * same resource.
     */
    sealed class CommonOnboardingPage(
        val titleResId: Int,
        val descriptionResId: Int,
        val imageResId: Int,
        override val buttonResId: Int,
        override val decorationResId: Int,
    ) : OnboardingPage(buttonResId, decorationResId) {

        object Street : CommonOnboardingPage(
            titleResId = R.string.onboarding_street_title,
            descriptionResId = R.string.onboarding_street_content,
            imageResId = R.drawable.onboarding_street_icon,
            buttonResId = R.string.ok,
            decorationResId = R.drawable.onboarding_decoration_fourth,
        )

        object Tasks : CommonOnboardingPage(
            titleResId = R.string.onboarding_tasks_title,
            descriptionResId = R.string.onboarding_tasks_description,
            imageResId = R.drawable.onboarding_tasks_icon,
            buttonResId = R.string.onboarding_tasks_button,
            decorationResId = R.drawable.onboarding_decoration_second,
        )

        object Notifications : CommonOnboardingPage(
            titleResId = R.string.onboarding_notifications_title,
            descriptionResId = R.string.empty,
            imageResId = R.drawable.onboarding_notifications_icon,
            buttonResId = R.string.onboarding_notifications_button,
            decorationResId = R.drawable.onboarding_decoration_third,
        )

        object Quality : CommonOnboardingPage(
            titleResId = R.string.onboarding_quality_title,
            descriptionResId = R.string.onboarding_quality_description,
            imageResId = R.drawable.onboarding_quality_icon,
            buttonResId = R.string.onboarding_quality_button,
            decorationResId = R.drawable.onboarding_decoration_fifth,
        )
    }

    /**
     * Has only button and decoration resources, so code that renders this page cannot use the
     * title, description or image fields of common pages.
     */
    object Performance : OnboardingPage(
        buttonResId = R.string.onboarding_performance_done_button,
        decorationResId = R.drawable.onboarding_decoration_first,
    )
}
