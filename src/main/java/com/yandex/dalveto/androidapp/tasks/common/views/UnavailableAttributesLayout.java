/*
 * Horizontal row holding a single reason text view; it appears only when the resolved availability
 * info says the item is unavailable, and it then shows that info's message.
 */
package com.yandex.dalveto.androidapp.tasks.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability;

public class UnavailableAttributesLayout extends LinearLayout {

    final TextView mUnavailabilityReasonView;

    public UnavailableAttributesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mUnavailabilityReasonView = (TextView)inflate(getContext(), R.layout.unavailability_reason_view, null);
        addView(mUnavailabilityReasonView);
        setOrientation(HORIZONTAL);
    }

    /**
     * availabilityInfo must be non-null. An available item collapses the row to GONE and leaves
     * the old message text as it was.
     */
    public void init(Availability.ResolvedInfo availabilityInfo) {
        if (availabilityInfo.isAvailable()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mUnavailabilityReasonView.setText(availabilityInfo.getMessage());
        }
    }
}
