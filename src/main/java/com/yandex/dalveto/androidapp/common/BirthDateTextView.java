/*
 * Shows a date as day, month name and year and lets the user pick one in a date-picker dialog.
 * setFragmentManager must be called before clicks do anything, because it attaches the
 * DatePickerFragment and the click handler that shows it. A date picked in the dialog goes from
 * the fragment's onDateSet through the view's listener into setAndUpdate, which updates the text
 * and notifies the outside listener. setDate takes the same path and also passes the date to the
 * fragment, so the next dialog opens on it.
 */
package com.yandex.dalveto.androidapp.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.DateFormatFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthDateTextView extends AppCompatTextView {
    /**
     * Null until setFragmentManager; setDate skips it then, and the stored mDate is copied into
     * the fragment later.
     */
    @Nullable
    private DatePickerFragment mFragment;
    @Nullable
    private Date mDate;
    @Nullable
    private OnDateSetListener onDateSetListener;
    @Nullable
    private Runnable onShowListener;

    private final SimpleDateFormat dateFormat = DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_NAME_YEAR);

    public BirthDateTextView(Context context) {
        super(context);
        setTextIsSelectable(true);
    }

    public BirthDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }

    public BirthDateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextIsSelectable(true);
    }

    @NonNull
    private OnDateSetListener getOnDateSetListener() {
        // Each call yields a new listener that routes the fragment's picks into setAndUpdate.
        return date -> setAndUpdate(date);
    }

    /**
     * A null date clears the text; the outside listener fires for programmatic setDate calls as
     * well as for picks in the dialog.
     */
    private void setAndUpdate(@Nullable Date date) {
        this.mDate = date;
        setText(date == null ? "" : dateFormat.format(date));
        if (onDateSetListener != null) {
            onDateSetListener.onDateSet(date);
        }
    }

    public void setDate(@Nullable Date birthDate) {
        if (mFragment != null) {
            mFragment.setDate(birthDate);
        }
        setAndUpdate(birthDate);
    }

    public void setFragmentManager(@NonNull FragmentManager fragmentManager) {
        // Each call takes the fragment restored under the dialog tag, or a new one, and replaces the
        // click listener; the current date is copied into the fragment.
        final Fragment restored = fragmentManager.findFragmentByTag("datePicker");
        mFragment = restored instanceof DatePickerFragment
                ? (DatePickerFragment) restored : new DatePickerFragment();
        mFragment.setOnDateSetListener(getOnDateSetListener());
        mFragment.setDate(mDate);
        // Dismissing an already shown dialog before show keeps a single dialog under the tag;
        // onShowListener runs right after the show request.
        setOnClickListener(v -> {
            final DatePickerFragment dialogFragment = mFragment;
            if (dialogFragment.isDialogShown()) {
                dialogFragment.dismiss();
            }
            dialogFragment.show(fragmentManager, "datePicker");
            if (onShowListener != null) {
                onShowListener.run();
            }
        });
    }

    public void setOnDateSetListener(@Nullable OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    public void setOnShowListener(@Nullable Runnable onShowListener) {
        this.onShowListener = onShowListener;
    }

    public interface OnDateSetListener {
        void onDateSet(@Nullable Date date);
    }

    /**
     * Dialog fragment that rebuilds a DatePickerDialog on each creation from the last known date
     * and hands each pick to its listener as a Date.
     */
    public static class DatePickerFragment extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

        @Nullable
        private OnDateSetListener mListener;
        @Nullable
        private Calendar mSelectedDate = null;
        @Nullable
        private Date mDate;
        /**
         * Tracks only calls to this object's show and dismiss.
         */
        private boolean isDialogShown = false;

        @NonNull
        private DatePickerDialog createBirthDateDialog(final Calendar date) {
            final Context context = getContext();
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    context,
                    R.style.DatePickerStyle,
                    this,
                    date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH));
            // Dates after the current moment cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return datePickerDialog;
        }

        /**
         * Reaches the private mDelegate field of the DatePicker by reflection and calls its
         * setCurrentView method with 1; any failure, such as the field or method not existing, is
         * swallowed and leaves the picker in its default view.
         */
        private void openYearView(DatePicker datePicker) {
            try {
                final String delegateField = "mDelegate";

                Field datePickerField = datePicker.getClass().getDeclaredField(delegateField);
                datePickerField.setAccessible(true);
                Object datePickerFieldAdapter = datePickerField.get(datePicker);
                Method setCurrentLocaleMethod =
                        datePickerFieldAdapter.getClass().getDeclaredMethod("setCurrentView", int.class);
                setCurrentLocaleMethod.setAccessible(true);
                setCurrentLocaleMethod.invoke(datePickerFieldAdapter, 1);
            } catch (Exception exception) {
                // do nothing
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
            isDialogShown = false;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A date passed through setDate wins; otherwise the date from an earlier pick in this
            // fragment is reused, and with neither the dialog opens on today and openYearView is
            // applied.
            if (mDate != null) {
                if (mSelectedDate == null) {
                    mSelectedDate = Calendar.getInstance();
                }
                mSelectedDate.setTime(mDate);
            }
            DatePickerDialog datePickerDialog = createBirthDateDialog(mSelectedDate == null? Calendar.getInstance() : mSelectedDate);

            if (mSelectedDate == null) {
                openYearView(datePickerDialog.getDatePicker());
            }

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            if (mSelectedDate == null) {
                mSelectedDate = Calendar.getInstance();
            }
            // Months are zero-based in both DatePicker and Calendar, so they pass through
            // unchanged; the time of day is kept from mSelectedDate, e.g. a calendar created at
            // 14:30 yields the picked day at 14:30.
            mSelectedDate.set(year, month, dayOfMonth);
            if (mListener != null) {
                mListener.onDateSet(mSelectedDate.getTime());
            }
        }

        @Override
        public void show(@NonNull FragmentManager fm, String tag) {
            super.show(fm, tag);
            isDialogShown = true;
        }

        public boolean isDialogShown() {
            return isDialogShown;
        }

        public void setDate(@Nullable Date date) {
            this.mDate = date;
        }

        public void setOnDateSetListener(@Nullable OnDateSetListener listener) {
            this.mListener = listener;
        }
    }
}
