/*
 * A toolbar button that opens a filter and sort dialog, shows through its icon whether any
 * non-default choice is active, and reports what was applied. A click adds a new dialog through
 * the fragment's manager and registers a callback that sets the dialog's radio buttons and
 * checkboxes from sortType and bundle once its views exist. Dismissing the dialog runs
 * applyChanges, which reads the selections back, saves them to preferences and passes them to the
 * consumer. Subclasses supply the dialog, checkboxes, preferences and the mapping from a checkbox
 * id to filter state. onResume reloads both the sort type and the filters from preferences.
 */
package com.yandex.dalveto.androidapp.tasks.common.menubuttons;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.FilterSortDialog;
import com.yandex.dalveto.androidapp.preferences.SortPrefs;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.TasksListFragment;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ViewError;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FilterSortButton<F extends FilterSortButton.FiltersBundle> extends MenuButton {
    private static final String TAG = "FILTERS_DIALOG";
    private final Fragment fragment;
    private final TasksListFragment.FilterSortConsumer filterSortConsumer;
    private final List<OnClickListener> onClickListeners = new ArrayList<>();
    /**
     * Filter state shared with subclasses, which read and change it through changeCheckboxState
     * and changeState. It is saved and reloaded through its own preference methods.
     */
    protected final F bundle;
    /**
     * The last dialog shown. addDialog sets it, and dismissDialogIfPresent clears it.
     */
    private FilterSortDialog dialog;
    private SortType sortType = SortType.UNORDERED;

    protected FilterSortButton(Fragment fragment,
                               TasksListFragment.FilterSortConsumer consumer,
                               SortType sortType,
                               F bundle) {
        super(fragment.getContext());
        this.fragment = fragment;
        filterSortConsumer = consumer;
        // setSortType is final, so calling it from the constructor cannot reach a subclass
        // override.
        setSortType(sortType);
        this.bundle = bundle;

        // bundle must already be assigned here, because isDefaultState reads it.
        updateButtonView();

        // addDialog must run first, because initDialog registers its callback on the dialog field
        // that addDialog sets.
        setOnClickListener(v -> {
            addDialog();
            initDialog();
        });
    }

    private void addDialog() {
        FragmentManager fragmentManager = fragment.getFragmentManager();

        // getFragmentManager returns null when the fragment is not attached. That case is reported
        // as a view error and no dialog is shown.
        if (fragmentManager != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            dialog = createDialog();

            dialog.show(transaction, TAG);

        } else {
            ErrorReporter.report(ViewError.EMPTY_FRAGMENT_MANAGER.wrap(
                    new NullPointerException("Fragment manager is absent")
            ));
        }
    }

    /**
     * Runs when the dialog is dismissed. The checked radio id becomes the new sortType, which is
     * then saved. Next, every filter checkbox id is enabled and the unchecked ones are disabled
     * again, so each filter ends up matching its box. For example, with A checked and B unchecked,
     * A becomes true, B becomes true and then false. Finally the icon is refreshed and the
     * consumer is told.
     */
    private void applyChanges(final FilterSortDialog dialog, final RadioGroup radioGroup) {
        final int radioButtonId = radioGroup.getCheckedRadioButtonId();
        switchSortType(radioButtonId);
        // Must come after switchSortType, because reportChanges compares the new sortType with the
        // stored one before it is overwritten.
        saveToPreferences();

        // The unchecked ids are collected before any state changes.
        final Iterable<Integer> hasClosed = getUncheckedIds(dialog);

        CollectionUtils.forEach(getFilterCheckboxes(dialog),
                checkBox -> changeState(checkBox.getId(), true));
        CollectionUtils.forEach(hasClosed, ids -> changeState(ids, false));
        bundle.saveToPreferences(getContext());

        updateButtonView();
        filterSortConsumer.accept(sortType, bundle);
    }

    /**
     * Returns the ids of the checkboxes that are not checked. The list is empty when every box is
     * checked.
     */
    private Iterable<Integer> getUncheckedIds(final FilterSortDialog dialog) {
        final List<Integer> hasClosed = new ArrayList<>();
        CollectionUtils.forEach(getFilterCheckboxes(dialog),
                checkBox -> {
                    if (!checkBox.isChecked()) {
                        hasClosed.add(checkBox.getId());
                    }
                });
        return hasClosed;
    }

    /**
     * Resets the bundle and the sort to UNORDERED, then redraws the checkboxes and radio group
     * from that state. Nothing is saved here: the reset views are read back and saved by
     * applyChanges when the dialog is dismissed.
     */
    private void clearChanges(Iterable<CheckBox> checkBoxes, RadioGroup radioGroup) {
        bundle.clearState();
        setSortType(SortType.UNORDERED);
        refreshFilters(checkBoxes);
        refreshSort(radioGroup);
    }

    public void addOnClickListener(final OnClickListener listener) {
        onClickListeners.add(listener);
    }

    /**
     * Returns true only if a dialog was dismissed. Clearing the field makes a second call return
     * false.
     */
    public boolean dismissDialogIfPresent() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            return true;
        }
        return false;
    }

    /**
     * Shows each checkbox and lets the subclass set its checked state from the bundle.
     */
    protected void initFilters(Iterable<CheckBox> checkBoxes) {
        CollectionUtils.forEach(checkBoxes, cb -> {
            cb.setVisibility(VISIBLE);
            changeCheckboxState(cb);
        });
    }

    /**
     * Only makes the sort options visible. refreshSort sets which one is checked.
     */
    protected void initSortTypes(Iterable<RadioButton> radioButtons) {
        CollectionUtils.forEach(radioButtons, button -> button.setVisibility(VISIBLE));

    }

    /**
     * The work is deferred to the view-created callback because findViewById needs the dialog's
     * views to exist. The extra click listeners are called with this button only after the dialog
     * is set up, not at the moment of the click.
     */
    private void initDialog() {
        dialog.setOnViewCreatedListener((dialog1) -> {
            final RadioGroup radioGroup = (RadioGroup) dialog1.findViewById(R.id.radio_group);

            initSortTypes(getSortRadioButtons(dialog1));

            final Iterable<CheckBox> checkBoxes = getFilterCheckboxes(dialog1);

            refreshSort(radioGroup);
            initFilters(checkBoxes);
            dialog1.setTitle(getContext().getString(R.string.filters_dialog_title));

            dialog1.setupCancelButton(v -> dismissDialogIfPresent());
            dialog1.setupActionButton(getContext().getString(R.string.clear),
                    v -> clearChanges(checkBoxes, radioGroup)
            );

            // Any dismissal, including the one the cancel button triggers through
            // dismissDialogIfPresent, applies whatever is selected at that moment.
            dialog1.setOnDismissListener(dialog1Seleceted -> applyChanges(dialog1, radioGroup));

            for (View.OnClickListener onClickListener : onClickListeners) {
                onClickListener.onClick(FilterSortButton.this);
            }
        });
    }

    private void refreshFilters(final Iterable<CheckBox> checkBoxes) {
        for (final CheckBox checkBox : checkBoxes) {
            changeCheckboxState(checkBox);
        }
    }

    /**
     * Maps sortType to its radio id, for example BY_RATING checks R.id.by_rating. UNORDERED and
     * any unlisted value check R.id.unordered. switchSortType performs the reverse mapping.
     */
    private void refreshSort(final RadioGroup radioGroup) {
        switch (sortType) {
            case BY_PRICE:
                radioGroup.check(R.id.by_price);
                break;
            case BY_START_TIME:
                radioGroup.check(R.id.by_start_time);
                break;
            case BY_RATING:
                radioGroup.check(R.id.by_rating);
                break;
            case BOOKMARKED_FIRST:
                radioGroup.check(R.id.bookmarked_first);
                break;
            case UNORDERED:
            default:
                radioGroup.check(R.id.unordered);
                break;
        }
    }

    /**
     * Reports only when the sort actually changed. For example, if BY_PRICE is stored and BY_PRICE
     * is chosen, nothing is sent; if BY_RATING is chosen, reportSortStateChanged receives its
     * lower-case name.
     */
    private void reportChanges(final SortPrefs preferences) {
        final SortType mostRecentSortState = preferences.getSortType();
        if (mostRecentSortState != sortType) {
            reportSortStateChanged(sortType.getLowerCaseName());
        }
    }

    /**
     * Sends a "sort_state" event through ErrorReporter with a map holding one entry.
     */
    protected static void reportSortState(final String reportName, final String sortStateName) {
        ErrorReporter.report("sort_state", Collections.singletonMap(reportName, sortStateName));
    }

    private void saveToPreferences() {

        final SortPrefs preferences = getPrefs();

        reportChanges(preferences);

        preferences
                .edit()
                .putSortType(sortType)
                .apply();
    }

    /**
     * An unrecognised radio id, including -1 when nothing is checked, falls to UNORDERED.
     */
    private void switchSortType(final int radioButtonId) {
        switch (radioButtonId) {
            case R.id.by_price:
                setSortType(SortType.BY_PRICE);
                break;
            case R.id.by_start_time:
                setSortType(SortType.BY_START_TIME);
                break;
            case R.id.by_rating:
                setSortType(SortType.BY_RATING);
                break;
            case R.id.bookmarked_first:
                setSortType(SortType.BOOKMARKED_FIRST);
                break;
            case R.id.unordered:
            default:
                setSortType(SortType.UNORDERED);
                break;
        }
    }

    /**
     * The plain filter icon appears only when the sort is UNORDERED and the bundle is in its
     * default state. Any other combination shows the edited icon.
     */
    private void updateButtonView() {
        final int drawableId = isDefaultState()
                ? R.drawable.ic_filter_menu
                : R.drawable.ic_filter_menu_edited;

        setImageResource(drawableId);
    }

    protected boolean isDefaultState() {
        return sortType == SortType.UNORDERED && bundle.isDefaultState();
    }

    public final void setSortType(final SortType sortType) {
        this.sortType = sortType;
    }

    protected abstract void changeCheckboxState(final CheckBox checkBox);

    protected abstract void changeState(final int id, final boolean enabled);

    protected abstract FilterSortDialog createDialog();

    protected abstract Iterable<CheckBox> getFilterCheckboxes(final FilterSortDialog dialog);

    protected abstract SortPrefs getPrefs();

    protected abstract Iterable<RadioButton> getSortRadioButtons(final FilterSortDialog dialog1);

    protected abstract void reportSortStateChanged(final String appliedSortIdName);

    /**
     * Reloads the stored sort and filters and refreshes the icon. An open dialog is not touched.
     */
    public void onResume() {
        setSortType(getPrefs().getSortType());
        bundle.updateFromPreferences(getContext());
        updateButtonView();
    }

    /**
     * Contract for a filter state that can be reset, tested for defaults, and saved to or loaded
     * from preferences.
     */
    public static abstract class FiltersBundle {
        protected abstract void clearState();

        protected abstract boolean isDefaultState();

        protected abstract void saveToPreferences(final Context context);

        protected abstract void updateFromPreferences(final Context context);
    }
}
