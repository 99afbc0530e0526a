/*
 * Decides when to show the available and unavailable task hints on list snippets. Each attached
 * snippet view is recorded with its availability. A tooltip is tried on attach only when the last
 * state value was 0 and no tooltip is active, and each 0 from the state stream rescans the
 * recorded views. The two should-show flags are read once from HintsTracker at construction and
 * cleared when the user closes the matching tooltip, so a closed hint is not offered again by this
 * instance.
 */
package com.yandex.dalveto.androidapp.support.hints;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;
import com.yandex.dalveto.androidapp.R;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_TASK;
import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_UNAVAILABLE_TASK;

public class AvailableSnippetTooltipsManager extends ManagerWithActiveViewAccess<Boolean> {

    private final AvailableSnippetTooltips availableSnippetTooltips;
    private final OnHintCloseCallback onHintCloseCallback;
    private boolean shouldShowAvailableHint;
    private boolean shouldShowUnavailableHint;

    /**
     * Last state seen from the stream; it starts at 0, so views attached before the first emission
     * can already get a hint.
     */
    private int actualState = 0;

    public AvailableSnippetTooltipsManager(
            Fragment fragment,
            ViewGroup containerToDraw,
            OnHintCloseCallback onHintCloseCallback,
            Observable<Integer> stateStatusObservable) {

        this.availableSnippetTooltips = new AvailableSnippetTooltips(fragment, containerToDraw);
        this.onHintCloseCallback = onHintCloseCallback;

        // The flags are cached here, so later changes to the stored hint state are not seen by
        // this instance.
        this.shouldShowAvailableHint = HintsTracker.shouldShow(fragment.getContext(), HINT_TASK);
        this.shouldShowUnavailableHint = HintsTracker.shouldShow(fragment.getContext(), HINT_UNAVAILABLE_TASK);

        // hints are looked up again once the state becomes 0
        stateStatusObservable.doOnNext((Consumer<Integer>) state -> actualState = state)
                .filter((Predicate<Integer>) state -> state == 0)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(state -> findNewHintToShow());
    }

    /**
     * Drops the active tooltip when adapter items are removed, without searching for a
     * replacement.
     */
    public void onAdapterItemsRemoved() {
        removeActiveHint();
    }

    @Override
    public void onViewAttached(View view, Boolean available) {
        super.onViewAttached(view, available);
        // Super runs first so the view is recorded even when no hint is shown now, letting a later
        // rescan reach it.
        if (actualState != 0 || hasActiveTooltip()) {
            return;
        }
        showHintIfNeeded(view, available);
    }

    @Override
    protected void showHintIfNeeded(View view, Boolean available) {
        // available and !available exclude each other, so one call shows at most one tooltip.
        if (shouldShowAvailableHint && available) {
            setActiveTooltip(
                    availableSnippetTooltips.showAvailableTaskTooltip(
                            view,
                            () -> {
                                // Closing does not rescan; the next hint waits for another attach
                                // or for the state stream to emit 0.
                                shouldShowAvailableHint = false;
                                removeActiveHint();
                                onHintCloseCallback.onClose();
                            }),
                    HintsEvent.HINT_TASK);
        }

        if (shouldShowUnavailableHint && !available) {
            // The unavailable hint is anchored on the snippet's unavailable_attrs child rather
            // than on the whole snippet.
            setActiveTooltip(
                    availableSnippetTooltips.showUnavailableTaskTooltip(
                            view.findViewById(R.id.unavailable_attrs),
                            () -> {
                                shouldShowUnavailableHint = false;
                                removeActiveHint();
                                onHintCloseCallback.onClose();
                            }),
                    HintsEvent.HINT_UNAVAILABLE_TASK);
        }
    }

}
