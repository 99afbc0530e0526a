/*
 * Builds a single-line EditText in code and keeps the whole view hidden until showSearch runs.
 * searchOpen guards showSearch and closeSearch, so the SearchViewListener hears only real changes
 * of state. Text changes, whether typed or set in code, reach onQueryTextChange through the
 * TextWatcher. onQueryTextSubmit fires only from an editor action or from setQuery with submit
 * set. Both listeners are nullable and checked at every call, so they can be swapped at any time.
 */
package com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A search field laid over the toolbar: hidden until shown, from a menu item or in code, and
 * telling its listeners of each change of the query and of its submission.
 */
public class MaterialSearchView extends FrameLayout {

    /**
     * The return values of both methods are ignored by this view.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText queryView;
    @Nullable
    private OnQueryTextListener queryTextListener;
    @Nullable
    private SearchViewListener searchViewListener;
    /**
     * True between showSearch and closeSearch. It starts false, matching the view starting GONE.
     */
    private boolean searchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        queryView = new EditText(context);
        queryView.setSingleLine(true);
        queryView.setInputType(InputType.TYPE_CLASS_TEXT);
        queryView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any editor action submits, not only IME_ACTION_SEARCH. Returning true marks the action
        // as handled.
        queryView.setOnEditorActionListener((view, actionId, event) -> {
            submit();
            return true;
        });
        addView(queryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(@Nullable OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(@Nullable SearchViewListener listener) {
        searchViewListener = listener;
    }

    /**
     * The menu item that opens the search.
     */
    public void setMenuItem(MenuItem menuItem) {
        // Replaces any click listener the item already had. A click opens the search and is
        // reported as handled.
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /**
     * Puts the query in the field, and submits it when submit is set.
     */
    public void setQuery(@Nullable CharSequence query, boolean submit) {
        // A null query is treated as empty text.
        CharSequence text = query == null ? "" : query;
        // The text is set only when it differs, so setting the same query twice neither fires
        // onQueryTextChange nor moves the cursor. When it is set, the cursor goes to the end:
        // after "abc" it sits at 3.
        if (!text.toString().equals(queryView.getText().toString())) {
            queryView.setText(text);
            queryView.setSelection(text.length());
        }
        // Submit runs even when the text did not change, and it reads the field's current text.
        if (submit) {
            submit();
        }
    }

    public void showSearch() {
        // If the search is already open, this returns without refocusing or notifying, so repeated
        // menu clicks report shown only once.
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        setVisibility(VISIBLE);
        queryView.requestFocus();
        // Focus is requested first, so the keyboard is asked to show for the field that now has
        // focus.
        keyboard().showSoftInput(queryView, 0);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    /**
     * Hides the field and clears its query.
     */
    public void closeSearch() {
        // Nothing happens when the search is already closed, so the closed callback fires only
        // once per close.
        if (!searchOpen) {
            return;
        }
        searchOpen = false;
        // The field is cleared before it is hidden, which can report an empty query through
        // onQueryTextChange while a listener is set.
        queryView.setText(null);
        queryView.clearFocus();
        keyboard().hideSoftInputFromWindow(queryView.getWindowToken(), 0);
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    /**
     * Sends the field's text as it is now. With no listener set, the submission is dropped.
     */
    private void submit() {
        if (queryTextListener != null) {
            queryTextListener.onQueryTextSubmit(queryView.getText().toString());
        }
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
