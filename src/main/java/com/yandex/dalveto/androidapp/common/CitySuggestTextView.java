/*
 * Autocomplete field that suggests city names for a selected country. It stays disabled until
 * setCountry receives a non-null country, and switching between two different countries clears the
 * text. After each edit the text watcher schedules a lookup 500 ms later. That lookup disposes
 * earlier queries and asks CityRegionsProvider for up to 10 names containing the typed text,
 * delivering results to setData on the main thread.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;

public class CitySuggestTextView extends SuggestTextView {

    @Nullable
    private CityRegionsProvider mCityRegionsProvider;
    @Nullable
    private Country mCountry;
    private Handler cityAutocompleteHandler = new Handler();

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public CitySuggestTextView(Context context) {
        this(context, null);
    }

    public CitySuggestTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoCompleteTextViewStyle);
    }

    public CitySuggestTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setEnabled(false);
        setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes running queries so their results are not delivered to a detached view.
        subscriptions.clear();
    }

    @Override
    public void setChangeListener(SuggestTextView.OnTextChangeListener listener) {
        class CityRegionsTextWatcher extends SuggestTextView.SuggestTextWatcher {
            protected CityRegionsTextWatcher(SuggestTextView.OnTextChangeListener mTextChangeListener) {
                super(mTextChangeListener);
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                super.afterTextChanged(editable);

                cityAutocompleteHandler.removeMessages(0);

                cityAutocompleteHandler.postDelayed(() -> {
                    // Drops any earlier query still in flight, so older text cannot overwrite
                    // suggestions for newer text.
                    subscriptions.clear();

                    // Without a country or a provider, no lookup is made and the current
                    // suggestions stay as they are.
                    if (mCountry != null && mCityRegionsProvider != null) {
                        subscriptions.add(
                                mCityRegionsProvider
                                        .fetch()
                                        .country(mCountry.getCode())
                                        .namePart(editable.toString())
                                        .limit(10)
                                        .runRx()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(CitySuggestTextView.this::setData,
                                                throwable -> {
                                                    // On failure the suggestions are emptied and the
                                                    // dropdown is closed instead of passing the error
                                                    // on.
                                                    setData(Collections.emptyList());
                                                    dismissDropDown();
                                                }));
                    }
                }, 500L);
            }
        }
        addTextChangedListener(new CityRegionsTextWatcher(listener));

    }

    public void setCityRegionsProvider(@NonNull CityRegionsProvider cityRegionsProvider) {
        mCityRegionsProvider = cityRegionsProvider;
    }

    public void setCountry(@Nullable Country country) {
        if (country != null) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }

        // Text is reset only when changing from one non-null country to a different one. A first
        // assignment, or clearing to null, keeps the typed text.
        if (mCountry != null && country != null && !country.equals(mCountry)) {
            setValue("");
        }

        mCountry = country;
    }
}
