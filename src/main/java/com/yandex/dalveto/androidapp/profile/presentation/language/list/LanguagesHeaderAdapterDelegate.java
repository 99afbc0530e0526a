/*
 * Renders the section headers of the language list. The title text depends on whether the section
 * is POPULAR or ALL, and the title view's height switches between a full and a compact pixel size.
 * Both sizes are read from dimension resources each time a holder is created and kept in not-null
 * delegated properties, which onBindViewHolder reads. RecyclerView creates a holder through this
 * delegate before binding one, so the heights are set before any bind reads them.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

import h.g.a.b.a.h_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LanguagesHeaderAdapterDelegate extends h_2 {
    // Property references used by the not-null delegates below.
    static final KProperty[] $$delegatedProperties;
    /**
     * These are Kotlin not-null delegates: reading one before it is set throws
     * IllegalStateException.
     */
    private final ReadWriteProperty heightCompactDelegate = Delegates.INSTANCE.notNull();
    private final ReadWriteProperty heightFullDelegate = Delegates.INSTANCE.notNull();

    static {
        // Index 0 holds the compact property and index 1 the full one. The accessors below use
        // these indices, so the array order must match.
        MutablePropertyReference1Impl heightCompactProperty = new MutablePropertyReference1Impl(LanguagesHeaderAdapterDelegate.class, "heightCompact", "getHeightCompact()I", 0);
        Reflection.mutableProperty1(heightCompactProperty);
        MutablePropertyReference1Impl heightFullProperty = new MutablePropertyReference1Impl(LanguagesHeaderAdapterDelegate.class, "heightFull", "getHeightFull()I", 0);
        Reflection.mutableProperty1(heightFullProperty);
        $$delegatedProperties = new KProperty[]{heightCompactProperty, heightFullProperty};
    }

    public LanguagesHeaderAdapterDelegate() {
        super(R.layout.list_item_header);
    }

    @Override
    public boolean isForListItem(Object data) {
        return data instanceof LanguagesHeaderViewModel;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        // Resolved to pixels here; every holder creation writes the same values again.
        setHeightCompact(itemView.getResources().getDimensionPixelSize(R.dimen.list_header_height_compact));
        setHeightFull(itemView.getResources().getDimensionPixelSize(R.dimen.list_header_height));
        return new LanguagesHeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data, List<? extends Object> payloads) {
        LanguagesHeaderViewHolder headerViewHolder = (LanguagesHeaderViewHolder) viewHolder;
        LanguagesHeaderViewModel headerViewModel = (LanguagesHeaderViewModel) data;
        int titleRes;
        // ALL maps to the regular title and POPULAR to the popular one; the default branch throws
        // only if a new section constant is added.
        switch (headerViewModel.getSection()) {
            case ALL:
                titleRes = R.string.select_languages_header_regular;
                break;
            case POPULAR:
                titleRes = R.string.select_languages_header_popular;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        headerViewHolder.getTextViewTitle().setText(titleRes);
        int desiredHeight;
        switch (headerViewModel.getHeigth()) {
            case FULL:
                desiredHeight = getHeightFull();
                break;
            case COMPACT:
                desiredHeight = getHeightCompact();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        TextView $this$applyHeight$iv = headerViewHolder.getTextViewTitle();
        // Layout params are changed only when the height differs, so rebinding a holder that
        // already has the right height skips relayout. A holder last bound as COMPACT and now
        // bound as FULL gets the new height and a layout request.
        if ($this$applyHeight$iv.getLayoutParams().height != desiredHeight) {
            $this$applyHeight$iv.getLayoutParams().height = desiredHeight;
            $this$applyHeight$iv.requestLayout();
            $this$applyHeight$iv.invalidate();
        }
    }

    private final void setHeightCompact(int i) {
        this.heightCompactDelegate.setValue(this, $$delegatedProperties[0], Integer.valueOf(i));
    }

    private final int getHeightCompact() {
        return ((Number) this.heightCompactDelegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    private final void setHeightFull(int i) {
        this.heightFullDelegate.setValue(this, $$delegatedProperties[1], Integer.valueOf(i));
    }

    private final int getHeightFull() {
        return ((Number) this.heightFullDelegate.getValue(this, $$delegatedProperties[1])).intValue();
    }
}
