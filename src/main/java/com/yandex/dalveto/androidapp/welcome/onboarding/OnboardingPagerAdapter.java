/*
 * Feeds the onboarding ViewPager with one inflated page per OnboardingPageData constant.
 * instantiateItem builds a page, adds it to the container and returns the view itself as the page
 * key; isViewFromObject matches views against those keys and destroyItem removes them again.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.yandex.dalveto.androidapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends PagerAdapter {

    private final Context context;

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return OnboardingPageData.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return Intrinsics.areEqual(view, obj);
    }

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager asks only for positions 0 to getCount() minus 1, which keeps this index inside
        // values().
        OnboardingPageData onboardingPageData = OnboardingPageData.values()[position];
        // Inflates with attachToRoot false so the view is added exactly once, by the explicit
        // addView below.
        View itemLayout = LayoutInflater.from(this.context).inflate(R.layout.onboarding_screen_item, container, false);
        View imageView = itemLayout.findViewById(R.id.image);
        ((ImageView) imageView).setImageResource(onboardingPageData.getImageResId());
        ((TextView) itemLayout.findViewById(R.id.title)).setText(onboardingPageData.getTitleResId());
        ((TextView) itemLayout.findViewById(R.id.description)).setText(onboardingPageData.getDescriptionResId());
        // The image view's tag holds the drawable id as a decimal string, so code given only the
        // view can tell which image it shows.
        imageView.setTag(String.valueOf(onboardingPageData.getImageResId()));
        container.addView(itemLayout);
        return itemLayout;
    }
}
