/*
 * Holds the checkbox of a language row, found once by id at creation; the cast assumes the
 * checkBoxLanguage view in the layout is a CheckBox.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

public final class LanguagesViewHolder extends RecyclerView.ViewHolder {
    private final CheckBox checkBoxLang;

    public LanguagesViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.checkBoxLanguage);
        this.checkBoxLang = (CheckBox) findViewById;
    }

    public final CheckBox getCheckBoxLang() {
        return this.checkBoxLang;
    }
}
