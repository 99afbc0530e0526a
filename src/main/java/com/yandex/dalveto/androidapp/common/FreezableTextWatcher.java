/*
 * Text watcher that forwards each finished edit to a consumer unless it is frozen, so code can set
 * the text itself without having it echoed back. Only afterTextChanged reports, and freezing is a
 * plain flag toggled around a block.
 */
package com.yandex.dalveto.androidapp.common;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.dalveto.androidapp.utils.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Usages:
 * editText.addTextChangedListener(new FreezableTextWatcher(this::textUpdaterConsumer))
 * void textUpdaterConsumer(String text) {
 *     freezableTW.withFreezing {
 *          // i.e. set text here with blocked change notifications
 *          editText.setText(text)
 *     }
 * }
 */
public final class FreezableTextWatcher implements TextWatcher {

    private final Consumer<CharSequence> consumer;
    private boolean isFrozen = false;

    public FreezableTextWatcher(Consumer<CharSequence> consumer) {
        this.consumer = consumer;
    }

    public FreezableTextWatcher(Function1<? super CharSequence, Unit> consumer) {
        // Adapts a Kotlin lambda to the Consumer interface, so both constructors share one path.
        this((Consumer<CharSequence>) consumer::invoke);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is reported as an empty string, so the consumer never receives null.
        if(!isFrozen) consumer.consume(s == null ? "" : s);
    }

    public boolean isFrozen() {
        return isFrozen;
    }

    public void setFrozen(boolean frozen) {
        isFrozen = frozen;
    }


    /**
     * The flag is set before the block and cleared after it, so text changes made synchronously
     * inside the block are not reported.
     */
    public void withFreezing(Function0<Unit> block) {
        setFrozen(true);
        block.invoke();
        setFrozen(false);
    }

    public void withFreezing(Runnable block) {
        setFrozen(true);
        block.run();
        setFrozen(false);
    }

}
