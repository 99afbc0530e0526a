/*
 * Holds the title TextView of a language list header row, looked up once when the holder is built
 * so that binding can reuse it without another search.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

public final class LanguagesHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView textViewTitle;

    public LanguagesHeaderViewHolder(View view) {
        super(view);
        View findViewById = this.itemView.findViewById(R.id.textViewTitle);
        this.textViewTitle = (TextView) findViewById;
    }

    public final TextView getTextViewTitle() {
        return this.textViewTitle;
    }
}
