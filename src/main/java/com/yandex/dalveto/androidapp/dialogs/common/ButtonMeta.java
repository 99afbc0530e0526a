package com.yandex.dalveto.androidapp.dialogs.common;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.utils.Consumer;

/**
 * ViewMeta of the button which sets a listener and optionally dismisses dialog in its onClickListener.
 * <p>
 * When initializing the meta you should provide a DialogInterface.OnClickListener. This listener is called
 * when the button is clicked if one is not null.
 * It is necessary to display some text in the button. You can easily provide it using {@link TextViewMeta}.
 * If you build your dialog with {@link DalvetoDialog.Builder}, you can simply use its
 * methods {@link DalvetoDialog.Builder#setPositiveButton(int, DialogInterface.OnClickListener)}
 * or {@link DalvetoDialog.Builder#setNegativeButton(int, DialogInterface.OnClickListener)}.
 * <p>
 * ButtonMeta can be disabled. In this case the button will be disabled visually and unclickable.
 * By default buttons are enabled.
 * <p>
 * ButtonMeta is the only meta that needs to have reference to dialog to perform dismissing. This logic is hidden,
 * you only need to provide an already created DialogInterface.
 * Each dialog has a consumer which dismisses this dialog and one boolean flag to specify if this consumer should be called on button clicks.
 * The flag can be set when building dialogs using {@link DalvetoDialog.Builder#setDismissOnButtonClick(boolean)}.
 */
@SuppressWarnings("unchecked")
public class ButtonMeta implements ViewMeta<TextView> {

    private final int buttonId;
    private final boolean isEnabledByDefault;

    private final DialogInterface.OnClickListener onClickListener;
    private final TextViewMeta textViewMeta;
    /**
     * Set only once setup has run. Until then setEnabled calls are dropped.
     */
    private Consumer<Boolean> buttonStateConsumer;

    public ButtonMeta(DialogInterface.OnClickListener onClickListener, TextViewMeta textViewMeta, int buttonId) {
        this(onClickListener, textViewMeta, buttonId, true);
    }

    public ButtonMeta(DialogInterface.OnClickListener onClickListener, TextViewMeta textViewMeta, int buttonId, boolean isEnabledByDefault) {
        this.onClickListener = onClickListener;
        this.textViewMeta = textViewMeta;
        this.buttonId = buttonId;
        this.isEnabledByDefault = isEnabledByDefault;
    }

    @Override
    public <D extends DialogInterface & DialogMeta> void setup(D dialog, TextView button) {
        textViewMeta.setup(dialog, button);
        // The client listener runs before dismissal, so it can still read the dialog's views while
        // the dialog is open.
        button.setOnClickListener(view -> {
            DialogInterface.OnClickListener onClickListener = this.onClickListener;

            if (onClickListener != null) {
                onClickListener.onClick(dialog, buttonId);
            }

            // The dismissal rule comes from the dialog, not from this button. The same button
            // behaves differently in dialogs with different flags.
            DialogMeta meta = (DialogMeta) dialog;
            if (meta.dismissOnButtonClick()) {
                meta.dismissConsumer().consume(dialog);
            }

        });

        // Runs on every setup, so it resets the button to isEnabledByDefault and drops any state
        // set earlier through setEnabled.
        button.setEnabled(isEnabledByDefault);
        this.buttonStateConsumer = button::setEnabled;
    }

    /**
     * Does nothing before setup. Afterwards it toggles the last view passed to setup.
     */
    public void setEnabled(boolean isEnabled) {
        if (buttonStateConsumer != null) {
            buttonStateConsumer.consume(isEnabled);
        }
    }
}
