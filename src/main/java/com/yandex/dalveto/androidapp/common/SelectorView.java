/*
 * Spinner bound to an ordered key-to-label map that shows labels and reports keys. setData builds
 * the adapter from the map's values in insertion order. It also installs a listener that turns the
 * chosen position back into its key, while setValue goes from a key to a position. Position 0 is
 * drawn in the hint colour, treating the first entry as a placeholder.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectorView extends Spinner{

    private ChangeListener mChangeListener;
    private LinkedHashMap<String, String> mData;

    public SelectorView(Context context) {
        super(context);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeListener(ChangeListener listener){
        mChangeListener = listener;
    }

    public void setData(final LinkedHashMap<String, String> data) {
        mData = data;
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.selector_adapter, data.values().toArray(new String[0]));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(dataAdapter);
        setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The view argument can be null, so the spinner's first child is used instead. If
                // that is also null, colouring is skipped but the listener is still notified.
                TextView selectedText = view == null ? (TextView) parent.getChildAt(0) : (TextView) view;

                if (selectedText != null) {
                    if (position == 0) {
                        selectedText.setTextColor(selectedText.getCurrentHintTextColor());
                    } else {
                        selectedText.setTextColor(selectedText.getCurrentTextColor());
                    }
                }
                if (mChangeListener != null) {
                    // Keys and values follow the same LinkedHashMap order, so the label position
                    // indexes the matching key.
                    mChangeListener.changeListener((String) data.keySet().toArray()[position]);
                }

            }

            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    public interface ChangeListener{
        void changeListener(String key);
    }

    /**
     * Reads mData, so setData must have been called first. Returns false and leaves the selection
     * unchanged when the key is not present.
     */
    public boolean setValue(String key){
        boolean result = false;

        List<String> list = new ArrayList<>(mData.keySet());
        int position = list.indexOf(key);
        if( position != -1) {
            setSelection(position);
            result = true;
        }
        return result;
    }
}
