/*
 * Lets the user search the cities of one country and return the chosen one to the caller. A caller
 * starts it with startForResult, which puts the country enum name in the intent. onCreate reads
 * that name back from the intent or from saved state and stores it in country. Only then does it
 * let the base class build the adapter and presenter, because createPresenter passes country on to
 * the presenter and its model. Tapping a city, or submitting a query that matches exactly one,
 * ends in finishWithSelectedItem, which returns the region id and name with RESULT_OK.
 */
package com.yandex.dalveto.androidapp.registration.select.city;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a.c.b.SortedAdapter;
import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.registration.select.common.SelectItemActivity;
import com.yandex.dalveto.androidapp.registration.select.common.SelectorItemsAdapter;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

import java.util.Comparator;

public class SelectCityActivity extends SelectItemActivity<SelectorCityItem> implements SelectCityView {
    public static final String RESULT_CITY_REGION_ID_EXTRA = "RESULT_CITY_REGION_ID_EXTRA";
    public static final String RESULT_CITY_NAME_EXTRA = "RESULT_CITY_NAME_EXTRA";
    public static final String COUNTRY_CODE_EXTRA = "RESULT_CITY_REGION_ID_EXTRA";

    /**
     * The lambda given to the builder orders items by String.compareTo on their texts, which
     * compares UTF-16 code units rather than using locale collation.
     */
    private static Comparator<SelectorCityItem> buildComparator() {
        return new SortedAdapter.Builder<SelectorCityItem>()
                .a(SelectorCityItem.class, (first, second) -> first.getText().compareTo(second.getText())).a();
    }

    public static void startForResult(BaseActivity activity, int requestCode, @NonNull Country.Code countryId) {
        Intent intent = new Intent(activity, SelectCityActivity.class)
                .putExtra(COUNTRY_CODE_EXTRA, countryId.name());
        activity.startActivityForResult(intent, requestCode, true);
    }

    private Country.Code country;

    @Override
    protected SelectorItemsAdapter<SelectorCityItem> buildAdapter() {
        return new SelectorItemsAdapter<>(this, SelectorCityItem.class, buildComparator(), this::finishWithSelectedItem);
    }

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter(this, country);
    }

    @Override
    public void finishWithSelectedItem(SelectorCityItem item) {
        final Intent data = new Intent()
                .putExtra(RESULT_CITY_REGION_ID_EXTRA, item.getId())
                .putExtra(RESULT_CITY_NAME_EXTRA, item.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected String getQueryHint() {
        return getString(R.string.city);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The value comes from the intent extra on first launch and from the saved bundle after
        // recreation. It is null when neither holds the key, and then the screen closes without
        // building any views, adapter or presenter.
        @Nullable final String countryName = SavedStateUtils.getStringArg(getIntent(), savedInstanceState, COUNTRY_CODE_EXTRA);
        if (countryName != null) {
            // valueOf throws IllegalArgumentException for a name that is not a Country.Code
            // constant; startForResult writes name(), which valueOf can read back. This must run
            // before super.onCreate, which calls createPresenter.
            country = Country.Code.valueOf(countryName);
            super.onCreate(savedInstanceState);
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(COUNTRY_CODE_EXTRA, country.name());
    }
}
