package com.yandex.dalveto.androidapp.feedback.presentation;

import android.content.Context;

import sf.e_2;

import zg.a_2;

/**
 * modelProvider and contextProvider have the same declared type. Their order in create() must not
 * be swapped.
 */
public final class FeedbackPresenterImpl_Factory implements e_2 {
    private final a_2 modelProvider;

    private final a_2 contextProvider;

    public FeedbackPresenterImpl_Factory(a_2 modelProvider,
                                         a_2 contextProvider) {
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FeedbackPresenterImpl get() {
        return newInstance((FeedbackModel) modelProvider.get(), (Context) contextProvider.get());
    }

    public static FeedbackPresenterImpl_Factory create(a_2 modelProvider,
                                                       a_2 contextProvider) {
        return new FeedbackPresenterImpl_Factory(modelProvider, contextProvider);
    }

    public static FeedbackPresenterImpl newInstance(FeedbackModel model, Context context) {
        return new FeedbackPresenterImpl(model, context);
    }
}
