/*
 * Dagger module that binds the feedback model and presenter interfaces to their Impl classes, so a
 * request for either interface receives the matching implementation.
 */
package com.yandex.dalveto.androidapp.feedback.di

import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackModel
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackModelImpl
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackPresenter
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackPresenterImpl

import dagger.Binds
import dagger.Module

@Module
abstract class FeedbackModule {

    /**
     * This binding resolves only if Dagger can obtain FeedbackModelImpl from the graph, for
     * example through an injectable constructor.
     */
    @Binds
    abstract fun provideFeedbackModel(model: FeedbackModelImpl): FeedbackModel

    @Binds
    abstract fun provideFeedbackPresenter(presenter: FeedbackPresenterImpl): FeedbackPresenter
}
