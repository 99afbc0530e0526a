/*
 * A profile widget that shows the user's chosen languages as removable rows and lets the user add
 * more through a suggestion field. It inflates its layout in init and loads the full language
 * catalog off the main thread into the suggestion view. Picking a suggestion or tapping a row's
 * remove button changes the held list in place, rebuilds every row and notifies the listener.
 * setLanguages fills the rows without notifying anyone. setChangeListener must be called before
 * the user edits anything, because user edits call the listener without a null check.
 */
package com.yandex.dalveto.androidapp.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.SuggestTextView;
import com.yandex.dalveto.androidapp.resources.retained.languages.Language;
import com.yandex.dalveto.androidapp.resources.retained.languages.Languages;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public class LanguagesView extends RelativeLayout {
    private LinearLayout mCurrentLanguagesView;
    private OnLanguagesChangeListener mChangeListener;
    /**
     * After setLanguages runs, this field is the caller's own list object, so additions and
     * removals change that list too. The list must therefore be mutable.
     */
    private List<Language> languages = new ArrayList<>();

    /**
     * This container holds the catalog load so it can be cancelled when the view leaves the
     * window.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();


    public LanguagesView(final Context context) {
        super(context);
        init();
    }

    public LanguagesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LanguagesView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.languages, this);
        mCurrentLanguagesView = (LinearLayout)findViewById(R.id.current_languages);

        final SuggestTextView suggestView = (SuggestTextView)findViewById(R.id.add_language);
        preloadLanguages(suggestView);

        // The hint is captured once, before any focus change, so blurring can restore the original
        // text after focusing clears it.
        final CharSequence hint = suggestView.getHint();

        // On focus the hint is hidden and the text grows from 16sp to 18sp. Losing focus reverses
        // both changes.
        suggestView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                suggestView.setHint("");
                suggestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            else {
                suggestView.setHint(hint);
                suggestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        });
        suggestView.setChangeListener((text, item) -> {
            // A null item means the user typed text without choosing a catalog entry, so nothing
            // is added.
            if (item != null) {
                // Nothing checks for duplicates, so picking the same language twice adds a second
                // row.
                languages.add((Language) item);
                updateLanguages(languages, false);
                // Clearing the field after a pick readies it for the next language.
                suggestView.setValue("");
            }
        });
    }

    private void preloadLanguages(final SuggestTextView suggestView) {
        // Languages.fetch runs on the IO scheduler and the result is delivered on the main thread,
        // because setData touches the view. A failed load is reported as a non-fatal error, and
        // the suggestion list is then left without data.
        subscriptions.add(Single.fromCallable(() -> Languages.fetch(getContext()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(suggestView::setData,
                                e -> AnalyticUtils.reportFilteredNonFatal(e)
                        )
        );

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes a pending load so its callback never reaches a detached view. Unlike
        // dispose, it leaves the container able to accept new subscriptions.
        subscriptions.clear();
    }


    public void setChangeListener(final OnLanguagesChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public void setLanguages(final List<Language> languages) {
        this.languages = languages;
        // Passing true skips the listener, so filling in saved data does not look like a user
        // edit.
        updateLanguages(this.languages, true);
    }

    public void updateLanguages(
            final List<Language> languages,
            final boolean initialize
    ) {
        if (!initialize) {
            // The listener gets the same live list the view holds, not a copy.
            mChangeListener.onChange(languages);
        }
        // Every row is rebuilt from scratch on each change. A list of 3 items shows 3 rows after
        // adding or removing.
        mCurrentLanguagesView.removeAllViews();
        for (final Language language : languages) {
            final View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.languages_language, mCurrentLanguagesView, false);
            ((TextView)view.findViewById(R.id.language)).setText(language.toString());
            // Each row's click handler captures its own Language object.
            view.findViewById(R.id.remove_lang).setOnClickListener(v -> {
                    // remove(Object) deletes the first element equal to this language. With
                    // duplicates, tapping either row removes only the earlier one.
                    LanguagesView.this.languages.remove(language);
                    updateLanguages(LanguagesView.this.languages, false);
                }
            );
            mCurrentLanguagesView.addView(view);
        }
    }

    public interface OnLanguagesChangeListener {
        void onChange(List<Language> languages);
    }
}
