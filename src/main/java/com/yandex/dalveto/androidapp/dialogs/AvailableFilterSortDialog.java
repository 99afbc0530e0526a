/*
 * A FilterSortDialog whose content layout is bottom_available_filter_sort_view; everything else
 * comes from the superclass.
 */
package com.yandex.dalveto.androidapp.dialogs;

import com.yandex.dalveto.androidapp.R;

public class AvailableFilterSortDialog extends FilterSortDialog {

    @Override
    protected int getContentLayoutId() {
        return R.layout.bottom_available_filter_sort_view;
    }
}
