/*
 * A button container that shows whether the item is bookmarked and sends taps to its presenter as
 * FavoritesClicked events. bind(this) returns a Disposable that is kept in presenterSubscription.
 * Binding happens on attach, or when a presenter is set while attached. The subscription is
 * disposed on detach or when the presenter is cleared. Each rendered state sets the loading
 * indicator and chooses a filled or outline icon and label.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites

import android.content.Context
import android.util.AttributeSet
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.button.ProgressButtonContainer
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.FavoritesControlsViewBinding
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.properties.Delegates

class FavoritesControlsView : ProgressButtonContainer,
    MviView<FavoritesControlsPresenter.State, Nothing> {

    // Binds as soon as a presenter is set while attached; drops the subscription when cleared.
    var presenter: FavoritesControlsPresenter? by Delegates.observable(null) { _, _, newValue ->
        when {
            // A presenter set before attach is not bound here; onAttachedToWindow binds it later.
            newValue != null && isAttachedToWindow -> {
                bindPresenter()
            }

            newValue == null -> {
                unbindPresenter()
            }
        }
    }

    /**
     * Starts out disposed, so an unbind before the first bind has nothing to release.
     */
    private var presenterSubscription: Disposable = Disposables.disposed()

    override val actions: Subject<FavoritesControlsPresenter.UiEvent> =
        PublishSubject.create<FavoritesControlsPresenter.UiEvent>()

    private val viewBinding: FavoritesControlsViewBinding by lazy { FavoritesControlsViewBinding.bind(this) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    internal fun bindPresenter() {
        val newPresenterSubscription = presenter?.bind(this)
        if (newPresenterSubscription != null) {
            // Releases the old binding before keeping the new one, so reassigning the presenter
            // while attached leaves only one subscription driving render.
            if (!presenterSubscription.isDisposed) presenterSubscription.dispose()
            presenterSubscription = newPresenterSubscription
        }
    }

    internal fun unbindPresenter() {
        presenterSubscription.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindPresenter()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindPresenter()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Taps made while nothing subscribes to actions are dropped, because a PublishSubject does
        // not replay events.
        viewBinding.btnFavorites.setOnClickListener {
            actions.onNext(FavoritesControlsPresenter.UiEvent.FavoritesClicked)
        }
    }

    override fun render(state: FavoritesControlsPresenter.State) {
        super.render(state)
        viewBinding.root.setLoading(state.isLoading)

        val iconRes: Int
        val textRes: Int
        // For example, isBookmarked true gives the filled icon with the bookmarked label, and
        // false gives the outline icon with the add label.
        if (state.isBookmarked) {
            iconRes = R.drawable.ic_bookmark_filled
            textRes = R.string.regular_task_suggest_task_bookmarked
        } else {
            iconRes = R.drawable.ic_bookmark_outline
            textRes = R.string.add_to_bookmarks
        }

        viewBinding.btnFavorites.setIconResource(iconRes)
        viewBinding.btnFavorites.setText(textRes)
    }
}
