/*
 * Filter/sort dialog whose content area holds the bottom_done_filter_sort_view layout.
 */
package com.yandex.dalveto.androidapp.dialogs;

import com.yandex.dalveto.androidapp.R;

public class DoneFilterSortDialog extends FilterSortDialog {

    @Override
    protected int getContentLayoutId() {
        return R.layout.bottom_done_filter_sort_view;
    }
}
