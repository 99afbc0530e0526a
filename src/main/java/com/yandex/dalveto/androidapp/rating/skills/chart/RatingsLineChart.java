/*
 * Draws a RatingsChart as one line with x-axis labels in day.month form. Styling that never
 * changes runs once from the constructor, while setData redoes the per-series work on each call:
 * the y-axis maximum, the label list, the line data, the visible window and the scroll position.
 * Each entry becomes a point whose x is its list index. The x-axis formatter turns that index back
 * into the matching dd.MM label, so entries and labels must stay in the same order.
 */
package com.yandex.dalveto.androidapp.rating.skills.chart;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.a.b_2;
import android.util.AttributeSet;

import com.a.a.a.c.e_2;
import com.a.a.a.d.h;
import com.a.a.a.d.i;
import com.a.a.a.e.j;
import com.a.a.a.e.k;
import com.a.a.a.f.d_2;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.rating.RatingsChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RatingsLineChart extends e_2 {

    /**
     * Largest visible x span, in index steps; shorter series show their full span instead.
     */
    private static final int CHART_X_VISIBLE_RANGE = 6;
    /**
     * Fixed y maximum, used only for RELATIVE charts.
     */
    private static final float RELATIVE_Y_MAX_IN_PERCENTS = 100f;

    public RatingsLineChart(Context context) {
        this(context, null);
    }

    public RatingsLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingsLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupChartView(context);

    }

    private i getYAxis() {
        return getAxisLeft();
    }

    /**
     * Truncates the axis value to an index and looks that index up. For example, with 3 labels,
     * 2.7 gives the third label, while 3.0 or -1 gives an empty string.
     */
    private d_2 newIndexLabelsFormatter(final List<String> labels) {
        return (value, axis) -> {
            int index = (int) value;
            return (index >= 0 && index < labels.size()) ? labels.get(index) : "";
        };
    }

    private void setupChartView(Context context) {
        setNoDataText(context.getString(R.string.rating_chart_no_data_text));
        setNoDataTextColor(b_2.c(context, R.color.text_light));

        setHighlightPerTapEnabled(false);
        setHighlightPerDragEnabled(false);
        setScaleEnabled(false);

        getLegend().b(false);
        getDescription().b(false);
        getAxisRight().b(false);

        h xAxis = getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.a(false);
        xAxis.a(b_2.c(context, R.color.grey_light3));
        xAxis.a(35f);
        xAxis.b(1f);
        xAxis.f(12f);
        xAxis.d(b_2.c(context, R.color.text_light));

        i leftAxis = getYAxis();
        leftAxis.a(false);
        leftAxis.a(Color.LTGRAY);
        leftAxis.f(12f);
        leftAxis.b(4);
    }

    private k setupDataSet(k dataSet) {
        dataSet.a(false);
        dataSet.b(false);
        dataSet.a(k.a_2.HORIZONTAL_BEZIER);
        dataSet.b(b_2.c(getContext(), R.color.rating_chart_end_color));
        dataSet.c(true);
        dataSet.b(0f);
        dataSet.a(b_2.a(getContext(), R.drawable.ratings_chart));
        return dataSet;
    }

    private void setupVisibleXRange(int entriesSize) {
        // More than 6 entries give a window of 6 steps; otherwise the window is entriesSize - 1,
        // the full first-to-last span (4 entries give 3). setData never calls this with fewer than
        // 2 entries, so the value is at least 1.
        int visibleRange = entriesSize > CHART_X_VISIBLE_RANGE ? CHART_X_VISIBLE_RANGE : entriesSize - 1;
        setVisibleXRangeMinimum(visibleRange);
        setVisibleXRangeMaximum(visibleRange);
    }

    private void setupXLabelsFormat(RatingsChart ratingsChart) {
        getXAxis().a(newIndexLabelsFormatter(toLabels(ratingsChart)));
    }

    private void setupYLabelsFormat(RatingsChart.Type type) {
        i yAxis = getYAxis();
        yAxis.b(1f);
        if (type == RatingsChart.Type.RELATIVE) {
            yAxis.c(RELATIVE_Y_MAX_IN_PERCENTS);
        } else {
            yAxis.s();
        }
    }

    /**
     * x is the entry's position, not its timestamp, so points are evenly spaced whatever the gaps
     * between dates.
     */
    private List<com.a.a.a.e.i> toEntryList(RatingsChart ratingsChart) {
        List<com.a.a.a.e.i> entries = new ArrayList<>(ratingsChart.size());
        int i = 0;
        for (RatingsChart.DateValue dateValue : ratingsChart.getEntries()) {
            entries.add(new com.a.a.a.e.i(i, Double.valueOf(dateValue.getValue()).floatValue()));
            i++;
        }
        return entries;
    }

    private List<String> toLabels(RatingsChart ratingsChart) {
        List<RatingsChart.DateValue> dateValues = ratingsChart.getEntries();
        List<String> labels = new ArrayList<>(dateValues.size());
        // Timestamps are read as epoch milliseconds and formatted in the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM", Locale.getDefault());
        for (RatingsChart.DateValue dateValue : dateValues) {
            labels.add(sdf.format(new Date(dateValue.getTs())));
        }
        return labels;
    }

    private j toLineData(RatingsChart ratingsChart) {
        k dataSet = new k(
                toEntryList(ratingsChart),
                ""
        );

        return new j(setupDataSet(dataSet));
    }

    public void setData(RatingsChart ratingsChart) {
        // Fewer than two entries clear the data and redraw instead of plotting; this also keeps
        // setupVisibleXRange from getting a width of 0 or less.
        if (ratingsChart == null || ratingsChart.size() <= 1) {
            super.setData(null);
            invalidate();
            return;
        }

        setupYLabelsFormat(ratingsChart.getType());
        setupXLabelsFormat(ratingsChart);

        // Calls the inherited overload taking j, not this method.
        setData(toLineData(ratingsChart));

        setupVisibleXRange(ratingsChart.size());
        // Moves the view to the last index (10 entries give x = 9), so the final entry is in view
        // after each update.
        moveViewToX(ratingsChart.size() - 1);
    }
}
