/*
 * Static helpers for wallet card text fields: adapting a change callback to a TextWatcher, hiding
 * view groups, setting text with the caret at the end, keeping an editable field starting with a
 * fixed prefix and capped in length, and full-string regex checks.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.money.activities.views.WalletView;

import java.util.regex.Pattern;

public class CardViewUtils {
    private CardViewUtils() {
    }

    @NonNull
    public static TextWatcher asTextWatcher(final WalletView.ChangedListener text) {
        // Only afterTextChanged reaches the callback, once per edit.
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                text.afterChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }
        };
    }

    /**
     * Tolerates nulls: a null array and null entries are skipped. GONE also takes the views out of
     * layout.
     */
    public static void hideViews(ViewGroup... views) {
        if (views != null) {
            for (ViewGroup view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    private static void moveCursorToEnd(TextView view) {
        Editable text = view.getEditableText();
        // getEditableText is null for non-editable text views, and then the caret is left alone.
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * Each call adds another watcher to the view. Text that is empty or lacks the prefix is first
     * replaced by the bare prefix.
     */
    public static void setConstantPrefixAndLength(final TextView textView, final String prefix, final int maxRealTextLength) {
        String textValue = textView.getText().toString();
        if (textValue.isEmpty() || !textValue.startsWith(prefix)) {
            setTextWithCursorEnd(textView, prefix);
        }
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public synchronized void afterTextChanged(Editable s) {
                // Setting text here re-enters this watcher; the loop ends because the replacement
                // starts with the prefix and fits the limit. Deleting into the prefix resets the
                // field to the bare prefix and drops the rest. Example: with prefix "+7" and limit
                // 10, "+712345678901" has 11 characters after the prefix and is cut to its first
                // 12 characters. A limit of 0 or less turns the cap off.
                String text = s.toString();
                if (!text.startsWith(prefix)) {
                    setTextWithCursorEnd(textView, prefix);
                } else if (maxRealTextLength > 0 && s.length() - prefix.length() > maxRealTextLength) {
                    text = text.substring(0, prefix.length() + maxRealTextLength);
                    setTextWithCursorEnd(textView, text);
                }
            }
        });
    }

    public static void setTextWithCursorEnd(TextView view, String text) {
        view.setText(text);
        moveCursorToEnd(view);
    }

    public static boolean validateWithPattern(final Pattern pattern, CharSequence charSequence) {
        return pattern.matcher(charSequence).matches();
    }
}
