/*
 * Fills a RadioGroup with one radio button per item and checks the one whose position equals
 * initCheck. It keeps the last checked position and hands it to onCheckConfirmed when confirm is
 * called. Each later change of check reports true to onChoiceValidityChanged. View ids are
 * positions shifted by MAGIC_NUMBER, so idByNumber and numberById convert between them.
 */
package com.yandex.dalveto.androidapp.dialogs.common;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.Consumer;

/**
 * Meta data of the radiobuttons group.
 * ViewId is aplied to the buttons to make possible to find radio button by its id.
 */
public class RadioButtonsMeta implements ViewMeta<RadioGroup> {

    // random number to have relatively unique ids of radiobuttons
    public static final int MAGIC_NUMBER = 75623576;

    private final int initCheck;
    private final Iterable<? extends CharSequence> items;
    private final Consumer<Boolean> onChoiceValidityChanged;
    private final Consumer<Integer> onCheckConfirmed;

    /**
     * Holds a position, not a view id. It starts at initCheck and changes only through the group's
     * listener.
     */
    private int checkedId;

    private RadioButtonsMeta(Iterable<? extends CharSequence> items,
                             int initCheck,
                             Consumer<Integer> onCheckConfirmed,
                             Consumer<Boolean> onChoiceValidityChanged) {

        this.items = items;
        this.initCheck = initCheck;
        this.checkedId = initCheck;
        this.onCheckConfirmed = onCheckConfirmed;
        this.onChoiceValidityChanged = onChoiceValidityChanged;
    }

    public static RadioButtonsMeta from(Iterable<? extends CharSequence> items,
                                        int initCheck,
                                        Consumer<Integer> onCheckConfirmed,
                                        Consumer<Boolean> onChoiceValidityChanged) {
        return new RadioButtonsMeta(items, initCheck, onCheckConfirmed, onChoiceValidityChanged);
    }

    @Override
    public <D extends DialogInterface & DialogMeta> void setup(D dialog, RadioGroup radioGroup) {
        int radioButtonNumber = 0;
        // Positions count from 0 in iteration order. An initCheck outside that range leaves every
        // button unchecked.
        for (CharSequence item : items) {
            LayoutInflater inflater = LayoutInflater.from(radioGroup.getContext());
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.radio_item, null);
            radioButton.setText(item);
            // For example, position 2 gets id 75623578, and numberById(75623578) gives 2 back.
            radioButton.setId(idByNumber(radioButtonNumber));
            radioGroup.addView(radioButton);

            if (radioButtonNumber == initCheck) {
                radioButton.setChecked(true);
            }

            radioButtonNumber++;
        }

        // Registered after the loop, so the initial check made above does not report validity. It
        // only ever reports true.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            this.checkedId = numberById(checkedId);
            onChoiceValidityChanged.consume(true);
        });
    }

    /**
     * If the user changed nothing, this passes initCheck, which may be outside the item range.
     */
    public void confirm() {
        onCheckConfirmed.consume(checkedId);
    }

    public int idByNumber(int number) {
        return number + MAGIC_NUMBER;
    }

    public int numberById(int id) {
        return id - MAGIC_NUMBER;
    }
}
