/*
 * Exposes the feedback presenter and a Builder whose build call produces the component.
 */
package com.yandex.dalveto.androidapp.feedback.di

import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackPresenter

interface FeedbackComponent {
    val presenter: FeedbackPresenter

    interface Builder {
        fun build(): FeedbackComponent
    }
}
