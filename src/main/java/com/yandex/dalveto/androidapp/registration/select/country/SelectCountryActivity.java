/*
 * Lets the user pick a country from a searchable list and returns the choice as an activity
 * result. startForResult puts a query hint into the launching intent, and onCreate reads it back.
 * The overrides supply a SelectCountryPresenter and an adapter ordered by Country.TOP_COMPARATOR.
 * The adapter's item callback ends the activity through finishWithSelectedItem.
 */
package com.yandex.dalveto.androidapp.registration.select.country;

import android.content.Intent;
import android.os.Bundle;

import com.a.c.b.b_2;
import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.registration.select.common.SelectItemActivity;
import com.yandex.dalveto.androidapp.registration.select.common.SelectorItemsAdapter;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

import java.util.Comparator;

public class SelectCountryActivity extends SelectItemActivity<SelectorCountryItem> implements SelectCountryView {
    /**
     * Result extra holding the name() string of the chosen item's Country.Code.
     * RESULT_COUNTRY_NAME_EXTRA holds its display text.
     */
    public static final String RESULT_COUNTRY_CODE_EXTRA = "RESULT_COUNTRY_CODE_EXTRA";
    public static final String RESULT_COUNTRY_NAME_EXTRA = "RESULT_COUNTRY_NAME_EXTRA";
    public static final String QUERY_HINT_EXTRA = "QUERY_HINT_EXTRA";

    /**
     * Set in onCreate and null until then. getQueryHint covers the null case with the same country
     * string fallback.
     */
    private String queryHintValue;

    @Override
    protected SelectCountryPresenter createPresenter() {
        return new SelectCountryPresenter(this);
    }

    @Override
    protected SelectorItemsAdapter<SelectorCountryItem> buildAdapter() {
        // The method reference means a tap on an item ends the activity with that item as the
        // result.
        return new SelectorItemsAdapter<>(this, SelectorCountryItem.class, buildTopComparator(),
            this::finishWithSelectedItem);
    }

    private static Comparator<SelectorCountryItem> buildTopComparator() {
        // The lambda compares two items by the Country each one wraps, using
        // Country.TOP_COMPARATOR.
        return new b_2.b_3<>()
            .a(SelectorCountryItem.class,
                (SelectorCountryItem left, SelectorCountryItem right) -> Country.TOP_COMPARATOR.compare(left.getCountry(), right.getCountry()))
            .a();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives both the launching intent and the saved state to SavedStateUtils, with the country
        // string as the default value.
        queryHintValue = SavedStateUtils.getStringArg(getIntent(), savedInstanceState, QUERY_HINT_EXTRA, getString(R.string.country));
    }

    @Override
    protected String getQueryHint() {
        return queryHintValue != null ? queryHintValue : getString(R.string.country);
    }

    @Override
    public void finishWithSelectedItem(SelectorCountryItem item) {
        // Sends the code and the name back with RESULT_OK. finish() must follow so the caller
        // receives them.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_COUNTRY_CODE_EXTRA, item.getId().name()).putExtra(RESULT_COUNTRY_NAME_EXTRA, item.getText()));
        finish();
    }

    public static void startForResult(BaseActivity activity, int requestCode, int queryHintResId) {
        // The hint resource is turned into a string here, in the caller's context, before it goes
        // into the intent.
        activity.startActivityForResult(new Intent(activity, SelectCountryActivity.class).putExtra(QUERY_HINT_EXTRA, activity.getString(queryHintResId)), requestCode, true);
    }
}
