/*
 * Shows a card dialog that cannot be cancelled, with a title, a description, a main button and an
 * optional secondary button, each filled by its meta. The dialog serves as the DialogMeta for
 * those buttons, so every button click ends in dismiss(). showAwaitDismiss shows the dialog and
 * returns a Completable that completes once it is dismissed.
 */
package com.yandex.dalveto.androidapp.dialogs.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.Consumer;

import reporting.ErrorReporter;

import io.reactivex.Completable;

import io.reactivex.subjects.CompletableSubject;

public class TooltipDialog extends AlertDialog implements DialogMeta {

    public TooltipDialog(Context context,
                         TextViewMeta title,
                         TextViewMeta description,
                         ButtonMeta mainButton,
                         @Nullable ButtonMeta secondaryButton) {

        super(context);
        // Back press and outside touches do not close it; only a button or code can.
        super.setCancelable(false);

        View view = initView(context, title, description, mainButton, secondaryButton);

        super.setView(view);
    }

    private View initView(Context context,
                          TextViewMeta title,
                          TextViewMeta description,
                          ButtonMeta mainButton,
                          @Nullable ButtonMeta secondaryButton) {

        // Views are inflated and filled in the constructor, before the dialog is shown.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.tooltip_card_dialog, null);

        View content = dialogView.findViewById(R.id.content);

        TextView titleView = content.findViewById(R.id.title);
        // The title view is always made visible.
        titleView.setVisibility(View.VISIBLE);
        title.setup(this, titleView);

        TextView descriptionView = content.findViewById(R.id.description);
        description.setup(this, descriptionView);

        Button mainButtonView = content.findViewById(R.id.main_button);
        mainButton.setup(this, mainButtonView);

        Button secondaryButtonView = content.findViewById(R.id.secondary_button);
        // With no secondary meta the second button is hidden rather than set up.
        if (secondaryButton == null) {
            secondaryButtonView.setVisibility(View.GONE);
        } else {
            secondaryButtonView.setVisibility(View.VISIBLE);
            secondaryButton.setup(this, secondaryButtonView);
        }

        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated card's own background
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            ErrorReporter.report(new NullPointerException("window is null"), "WifiOnlyDialog#initView");
        }

        return dialogView;
    }

    @Override
    public Consumer<DialogInterface> dismissConsumer() {
        // Always dismiss directly, and dismissOnButtonClick below is always true.
        return DialogInterface::dismiss;
    }

    @Override
    public boolean dismissOnButtonClick() {
        return true;
    }


    /**
     * Shows dialog and return completable that will complete when user dismissed this dialog
     *
     * @return completable which has been subscribed on dismiss event
     */
    public Completable showAwaitDismiss() {
        CompletableSubject completableSubject = CompletableSubject.create();
        // Replaces any dismiss listener set earlier, and is attached before show so no dismissal
        // is missed.
        setOnDismissListener((d) -> completableSubject.onComplete());

        super.show();

        // hide() gives callers a read-only Completable. The subject keeps its completion, so
        // subscribers arriving after dismissal complete at once.
        return completableSubject.hide();
    }
}
