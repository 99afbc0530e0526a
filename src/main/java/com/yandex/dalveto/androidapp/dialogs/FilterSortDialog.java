/*
 * Adds two optional callbacks to the fullscreen dialog shell. One runs right after the shell and
 * content layout are inflated, and the other runs when the dialog is dismissed. Each callback
 * receives the dialog itself, so outside code can look up views and set the title or buttons
 * without subclassing.
 */
package com.yandex.dalveto.androidapp.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.utils.Consumer;

/**
 * Обертка для фильтра/сортировки. Позволяет добавить слушатели событий.
 */
public abstract class FilterSortDialog extends FullscreenDialogFragment {

    /**
     * Both listeners stay null until their setters are called, and a null listener is skipped.
     */
    private Consumer<FilterSortDialog> onDismissListener;
    private Consumer<FilterSortDialog> onViewCreatedListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent inflates and looks up the views first, so the callback below can already call
        // findViewById and the toolbar setters.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (onViewCreatedListener != null) {
            onViewCreatedListener.consume(this);
        }

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (onDismissListener != null) {
            // Runs before the base dismissal handling in super.onDismiss.
            onDismissListener.consume(this);
        }
        super.onDismiss(dialog);
    }

    /**
     * Установить слушатель onDismissListener.
     *
     * @param consumerOnDismiss слушатель события.
     */
    public void setOnDismissListener(Consumer<FilterSortDialog> consumerOnDismiss) {
        this.onDismissListener = consumerOnDismiss;
    }

    /**
     * Установить слушатель события onViewCreated
     *
     * @param consumerOnViewCreated слушатель события. Внутри можно выполнять инициализацию интерфейса.
     */
    public void setOnViewCreatedListener(Consumer<FilterSortDialog> consumerOnViewCreated) {
        this.onViewCreatedListener = consumerOnViewCreated;
    }
}
