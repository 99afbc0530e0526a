/*
 * Adapts the shared filter-and-sort toolbar button to the available-tasks screen by mapping five
 * dialog checkbox ids, one to one, onto the boolean flags of an AvailableFiltersBundle.
 * changeCheckboxState copies a flag from the bundle into its checkbox, and changeState copies a
 * toggled checkbox back into the bundle. getCheckboxes looks up those same five boxes in the
 * dialog. The starting sort type and filter bundle are read from the available-screen preferences
 * at construction, and sort changes are reported under the "available" key.
 */
package com.yandex.dalveto.androidapp.tasks.available;

import android.content.Context;
import android.support.v4.app.j;
import android.view.View;
import android.widget.CheckBox;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.AvailableFilterSortDialog;
import com.yandex.dalveto.androidapp.dialogs.FilterSortDialog;
import com.yandex.dalveto.androidapp.preferences.SortPrefs;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.tasks.common.TasksListFragment;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;

import java.util.Arrays;

public class AvailableFilterSortButton extends FilterSortButton<AvailableFiltersBundle> {

    /**
     * Only controls whether the adult checkbox is shown; the bundle keeps and persists its adult
     * flag either way.
     */
    private final boolean isAdultContentEnabled;

    public AvailableFilterSortButton(
            j fragment,
            TasksListFragment.FilterSortConsumer onSortFilterChanged,
            boolean isAdultContentEnabled) {
        // The sort type and bundle are computed inside the super(...) argument list, where only
        // static methods and constructor parameters may be used, so the adult flag comes from the
        // parameter, not the field.
        super(fragment, onSortFilterChanged,
                getAvailableSortPrefs(fragment.getContext()).getSortType(),
                AvailableFiltersBundle.fromPrefs(fragment.getContext(), isAdultContentEnabled));
        this.isAdultContentEnabled = isAdultContentEnabled;
    }

    /**
     * Static because it is called from the constructor's super(...) arguments, before the instance
     * exists; getPrefs reuses it so both read the same preference store.
     */
    private static SortPrefs getAvailableSortPrefs(Context context) {
        return DalvetoSharedPreferences.getAvailableSortPrefs(context);
    }

    @Override
    protected void changeCheckboxState(CheckBox checkBox) {
        // Ids not listed here fall to default and leave the checkbox untouched.
        switch (checkBox.getId()) {
            case R.id.show_map_tasks:
                checkBox.setChecked(bundle.isMapTask());
                break;
            case R.id.show_training:
                checkBox.setChecked(bundle.isTraining());
                break;
            case R.id.show_postaccept:
                checkBox.setChecked(bundle.isPostAccept());
                break;
            case R.id.show_adult:
                checkBox.setChecked(bundle.hasAdultContent());
                // Hiding uses GONE, so the box takes no layout space, yet it is still checked from
                // the stored adult flag just above.
                if (!isAdultContentEnabled) {
                    checkBox.setVisibility(View.GONE);
                }
                break;
            case R.id.show_unavailable:
                checkBox.setChecked(bundle.isUnavailable());
                break;
            default:
                break;
        }
    }

    @Override
    protected void changeState(int id, boolean checked) {
        // Mirrors changeCheckboxState with the same five ids, writing into the bundle instead of
        // the view; unknown ids are ignored.
        switch (id) {
            case R.id.show_map_tasks:
                bundle.setMapTask(checked);
                break;
            case R.id.show_training:
                bundle.setTraining(checked);
                break;
            case R.id.show_postaccept:
                bundle.setPostAccept(checked);
                break;
            case R.id.show_adult:
                bundle.setAdultContent(checked);
                break;
            case R.id.show_unavailable:
                bundle.setUnavailable(checked);
                break;
            default:
                break;
        }
    }

    @Override
    protected FilterSortDialog createDialog() {
        return new AvailableFilterSortDialog();
    }

    @Override
    public Iterable<CheckBox> getCheckboxes(FilterSortDialog dialog) {
        // Each lookup is cast without a check, so a dialog layout lacking one of these ids puts a
        // null into this fixed-size list.
        return Arrays.asList(
                (CheckBox) dialog.findViewById(R.id.show_training),
                (CheckBox) dialog.findViewById(R.id.show_unavailable),
                (CheckBox) dialog.findViewById(R.id.show_map_tasks),
                (CheckBox) dialog.findViewById(R.id.show_postaccept),
                (CheckBox) dialog.findViewById(R.id.show_adult)
        );
    }

    @Override
    protected SortPrefs getPrefs() {
        // Read at call time through the button's context, whereas the constructor reads the same
        // preferences through the fragment's context.
        return getAvailableSortPrefs(getContext());
    }

    @Override
    protected void reportSortStateChanged(String newState) {
        // The "available" key keeps this screen's sort reports apart from those of other task
        // lists.
        reportSortState("available", newState);
    }
}
