/*
 * Renders each LanguagesViewModel row as a checkbox labelled with the language's names, and
 * reports clicks to the listener as ChangeCheckedState wishes.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.profile.presentation.language.LanguageSelectionAction;

import h.g.a.b.a.h_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanguagesAdapterDelegate extends h_2 {
    /**
     * Receives every wish raised from a row; this delegate sends only checkbox toggles.
     */
    final Function1<LanguageSelectionAction.Wish, Unit> userInteractionListener;

    public LanguagesAdapterDelegate(Function1<? super LanguageSelectionAction.Wish, Unit> userInteractionListener) {
        super(R.layout.list_item_language);
        this.userInteractionListener = (Function1<LanguageSelectionAction.Wish, Unit>) userInteractionListener;
    }

    @Override
    public boolean isForListItem(Object data) {
        return data instanceof LanguagesViewModel;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new LanguagesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data, List<? extends Object> payloads) {
        LanguagesViewHolder viewHolder = (LanguagesViewHolder) holder;
        LanguagesViewModel item = (LanguagesViewModel) data;
        CheckBox checkBoxLang = viewHolder.getCheckBoxLang();
        // The listener is set on each bind so that a recycled holder reports the language it
        // currently shows. On a click the checkbox has already toggled, so isChecked gives the new
        // state.
        checkBoxLang.setOnClickListener(view -> userInteractionListener.invoke(
                new LanguageSelectionAction.Wish.ChangeCheckedState(item.getLang().getLocale(), checkBoxLang.isChecked())));
        checkBoxLang.setText(LanguagesAdapterDelegateKt.toFormattedString(item.getLang()));
        // setChecked does not fire the click listener, so restoring the stored state while binding
        // sends no wish.
        checkBoxLang.setChecked(item.isChecked());
    }
}
