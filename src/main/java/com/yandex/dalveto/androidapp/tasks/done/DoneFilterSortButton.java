package com.yandex.dalveto.androidapp.tasks.done;

import android.content.Context;
import android.support.v4.app.j;
import android.widget.CheckBox;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.DoneFilterSortDialog;
import com.yandex.dalveto.androidapp.dialogs.FilterSortDialog;
import com.yandex.dalveto.androidapp.preferences.SortPrefs;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.tasks.common.TasksListFragment;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;

import java.util.Arrays;

public class DoneFilterSortButton extends FilterSortButton<DoneFiltersBundle> {

    /**
     * The sort type and the filters are read before the base constructor runs, so they come from a
     * static helper and a static factory rather than from instance methods.
     */
    public DoneFilterSortButton(j fragment, TasksListFragment.FilterSortConsumer filterConsumer) {
        super(fragment, filterConsumer,
                getDoneSortPrefs(fragment.getContext()).getSortType(),
                DoneFiltersBundle.fromPrefs(fragment.getContext())
        );
    }

    private static SortPrefs getDoneSortPrefs(Context context) {
        return DalvetoSharedPreferences.getDoneSortPrefs(context);
    }

    @Override
    protected void changeCheckboxState(final CheckBox cb) {
        // Copies one flag from the bundle onto the checkbox with the same id; an id outside the
        // five status ids leaves the box untouched.
        switch (cb.getId()) {
            case R.id.show_submitting: {
                cb.setChecked(bundle.isSubmitting());
                break;
            }
            case R.id.show_submitted: {
                cb.setChecked(bundle.isSubmitted());
                break;
            }
            case R.id.show_approved: {
                cb.setChecked(bundle.isApproved());
                break;
            }
            case R.id.show_rejected: {
                cb.setChecked(bundle.isRejected());
                break;
            }
            case R.id.show_expired: {
                cb.setChecked(bundle.isExpired());
                break;
            }
        }
    }

    @Override
    protected void changeState(int viewId, boolean newState) {
        // Mirror of changeCheckboxState: the new checked state goes into the bundle flag for that
        // view id, and unknown ids change nothing.
        switch (viewId) {
            case R.id.show_submitting: {
                bundle.setSubmitting(newState);
                break;
            }
            case R.id.show_submitted: {
                bundle.setSubmitted(newState);
                break;
            }
            case R.id.show_approved: {
                bundle.setApproved(newState);
                break;
            }
            case R.id.show_rejected: {
                bundle.setRejected(newState);
                break;
            }
            case R.id.show_expired: {
                bundle.setExpired(newState);
                break;
            }
        }
    }

    @Override
    protected FilterSortDialog createDialog() {
        return new DoneFilterSortDialog();
    }

    @Override
    public Iterable<CheckBox> getCheckboxes(final FilterSortDialog dlg) {
        // These five boxes are exactly the ids that both switches handle, so every box returned
        // can be synced in either direction.
        return Arrays.asList(
                (CheckBox) dlg.findViewById(R.id.show_submitting),
                (CheckBox) dlg.findViewById(R.id.show_expired),
                (CheckBox) dlg.findViewById(R.id.show_submitted),
                (CheckBox) dlg.findViewById(R.id.show_rejected),
                (CheckBox) dlg.findViewById(R.id.show_approved));
    }

    @Override
    protected SortPrefs getPrefs() {
        return getDoneSortPrefs(getContext());
    }

    @Override
    protected void reportSortStateChanged(String sortState) {
        reportSortState("done", sortState);
    }

}
