/*
 * Describes each onboarding page as a fixed triple of Android resource ids: a title string, a
 * description string and an image drawable. The pager adapter reads the constants by position, so
 * the enum itself is the page list.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding;

import com.yandex.dalveto.androidapp.R;

public enum OnboardingPageData {

    /**
     * Declaration order is the display order: MAP is page 0 and MONEY page 3, because the adapter
     * indexes values() with the pager position.
     */
    MAP(
            R.string.onboarding_map_page_title,
            R.string.onboarding_map_page_description,
            R.drawable.onboarding_image_map
    ),
    STREET(
            R.string.onboarding_street_page_title,
            R.string.onboarding_street_page_description,
            R.drawable.onboarding_image_street
    ),
    HOME(
            R.string.onboarding_home_page_title,
            R.string.onboarding_home_page_description,
            R.drawable.onboarding_image_home
    ),
    MONEY(
            R.string.onboarding_money_page_title,
            R.string.onboarding_money_page_description,
            R.drawable.onboarding_image_money
    );

    private final int titleResId;
    private final int descriptionResId;
    private final int imageResId;

    OnboardingPageData(int titleResId, int descriptionResId, int imageResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.imageResId = imageResId;
    }

    public final int getDescriptionResId() {
        return this.descriptionResId;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
