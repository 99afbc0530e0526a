/*
 * Adapts the shared filter/sort menu button to the done-tasks list. The constructor seeds the base
 * class with the saved done sort type and a DoneFiltersBundle read from done filter prefs.
 * changeCheckboxState copies bundle flags into the dialog's five status checkboxes, and
 * changeState copies a toggled checkbox back into the bundle. Both switch on the same five view
 * ids, so an id added to one must be added to the other. The dialog offers two sort choices.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.filtersort;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.dialogs.DoneFilterSortDialog;
import com.yandex.dalveto.androidapp.dialogs.FilterSortDialog;
import com.yandex.dalveto.androidapp.preferences.SortPrefs;
import com.yandex.dalveto.androidapp.tasks.common.TasksListFragment;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;

import java.util.Arrays;

public class DoneFilterSortButton extends FilterSortButton<DoneFiltersBundle> {

    public DoneFilterSortButton(Fragment fragment, TasksListFragment.FilterSortConsumer callback) {
        // Prefs are read through fragment.getContext(), so the fragment must already be attached
        // when this button is built. DoneTasksFragment builds it in onCreateView.
        super(fragment,
                callback,
                getDoneSortPrefs(fragment.getContext()).getSortType(),
                DoneFiltersBundle.fromPrefs(fragment.getContext()));
    }

    @NonNull
    private static SortPrefs getDoneSortPrefs(Context context) {
        return PreferencesModule.getDoneSortPrefs(context);
    }

    @Override
    protected void changeCheckboxState(CheckBox checkbox) {
        // An id outside these five leaves the checkbox as it is, with no error.
        switch (checkbox.getId()) {
            case R.id.show_submitting:
                checkbox.setChecked(bundle.isSubmitting());
                break;
            case R.id.show_approved:
                checkbox.setChecked(bundle.isApproved());
                break;
            case R.id.show_rejected:
                checkbox.setChecked(bundle.isRejected());
                break;
            case R.id.show_expired:
                checkbox.setChecked(bundle.isExpired());
                break;
            case R.id.show_submitted:
                checkbox.setChecked(bundle.isSubmitted());
                break;
        }
    }

    @Override
    protected void changeState(int id, boolean checked) {
        // Unknown ids are ignored, so a checkbox missing here toggles on screen but never reaches
        // the bundle or prefs.
        switch (id) {
            case R.id.show_submitting:
                bundle.setSubmitting(checked);
                break;
            case R.id.show_approved:
                bundle.setApproved(checked);
                break;
            case R.id.show_rejected:
                bundle.setRejected(checked);
                break;
            case R.id.show_expired:
                bundle.setExpired(checked);
                break;
            case R.id.show_submitted:
                bundle.setSubmitted(checked);
                break;
        }
    }

    @Override
    protected FilterSortDialog createDialog() {
        return new DoneFilterSortDialog();
    }

    @Override
    public Iterable<CheckBox> getFilterCheckboxes(FilterSortDialog dialog) {
        // The casts are not checked against the dialog layout. An id bound to a view that is not a
        // CheckBox throws ClassCastException here.
        return Arrays.asList((CheckBox) dialog.findViewById(R.id.show_submitting),
                (CheckBox) dialog.findViewById(R.id.show_expired),
                (CheckBox) dialog.findViewById(R.id.show_submitted),
                (CheckBox) dialog.findViewById(R.id.show_rejected),
                (CheckBox) dialog.findViewById(R.id.show_approved));
    }

    @Override
    protected SortPrefs getPrefs() {
        // This fetches the prefs object on each call rather than caching it, so it always goes
        // through the current context.
        return getDoneSortPrefs(getContext());
    }

    @Override
    protected Iterable<RadioButton> getSortRadioButtons(FilterSortDialog dialog) {
        // Only price order and no order are offered for done tasks.
        return Arrays.asList((RadioButton) dialog.findViewById(R.id.by_price),
                (RadioButton) dialog.findViewById(R.id.unordered));
    }

    @Override
    protected void reportSortStateChanged(String state) {
        // The "done" tag separates these sort reports from those of other task lists.
        reportSortState("done", state);
    }

}
