/*
 * Abstract fragment that inflates a common frame, puts a subclass's content view into it and
 * manages the views around that content: an optional app bar view in the host RootActivity's
 * AppBarLayout, one tracked notification view and a loading indicator. The view tree is built on
 * the first onCreateView and returned again on later calls. The app bar view is attached in
 * onViewCreated and detached, together with the notification, in onDestroyView. Subclasses supply
 * the content through createContentView and the title through getTitle, which onActivityCreated
 * hands to setTitle.
 */
package com.yandex.dalveto.androidapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.utils.FragmentExtensionsKt;

public abstract class MainContentFragment extends BaseWorkerFragment {

    private FrameLayout contentContainer;
    private FrameLayout notificationsContainer;
    /**
     * Set only by the first onCreateView, so showLoading and hideLoading need that call to have
     * run first, and getLoadingViewSwitcher returns null before it.
     */
    private LoadingView loadingView;
    private View rootView;

    private View contentView;
    /**
     * The notification view currently added to notificationsContainer, or null when none is
     * tracked.
     */
    private View appBarNotification;
    private LoadingViewSwitcher loadingViewSwitcher;

    private void addAppBarView() {
        ViewGroup appBarLayout = getAppBarLayout();
        View appBarView = getAppBarView();
        if (appBarLayout != null && appBarView != null) {
            appBarLayout.addView(appBarView);
        }
    }

    /**
     * Returns null when the host is not a RootActivity, which makes adding and removing the app
     * bar view do nothing; requireActivity throws if the fragment has no activity.
     */
    private AppBarLayout getAppBarLayout() {
        FragmentActivity activity = requireActivity();
        if (activity instanceof RootActivity) {
            return ((RootActivity) activity).getAppBarLayout();
        }
        return null;
    }

    /**
     * Removes whatever getAppBarView returns at this moment, so an override must return the same
     * instance it returned in onViewCreated, or the earlier view stays in the app bar.
     */
    private void removeAppBarView() {
        ViewGroup appBarLayout = getAppBarLayout();
        View appBarView = getAppBarView();
        if (appBarLayout != null && appBarView != null) {
            appBarLayout.removeView(appBarView);
        }
    }

    protected void hideLoading() {
        loadingView.hide();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentExtensionsKt.setTitle(this, getTitle());
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // rootView is never cleared, so after onDestroyView a later onCreateView returns the same
        // tree, and createContentView runs only once per fragment instance.
        if (this.rootView == null) {
            this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.main_content_fragment, viewGroup, false);
            this.loadingView = (LoadingView) this.rootView.findViewById(R.id.loading);
            this.loadingViewSwitcher = new LoadingViewSwitcher(this.loadingView);
            FrameLayout frameLayout = (FrameLayout) this.rootView.findViewById(R.id.main_container);
            this.contentContainer = frameLayout;
            View createContentView = createContentView(layoutInflater, frameLayout);
            this.contentView = createContentView;
            // Index 0 puts the content first among main_container's children, sized MATCH_PARENT
            // for both width and height.
            this.contentContainer.addView(createContentView, 0, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.notificationsContainer = (FrameLayout) this.rootView.findViewById(R.id.notifications_container);
            // The content view always ends up with a real id, either from its
            // layout or a generated one.
            if (this.contentView.getId() == View.NO_ID) {
                this.contentView.setId(View.generateViewId());
            }
        }
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        removeAppBarNotification();
        removeAppBarView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        addAppBarView();
    }

    public void removeAppBarNotification() {
        View view = this.appBarNotification;
        if (view != null) {
            // The child count check skips removeView on an empty container; the field is cleared
            // either way, so the next setAppBarNotification adds its view without removing
            // anything.
            if (this.notificationsContainer.getChildCount() > 0) {
                this.notificationsContainer.removeView(this.appBarNotification);
            }
            this.appBarNotification = null;
        }
    }

    public void setAppBarNotification(View view) {
        // Setting the view already tracked does nothing, and a different view replaces it. A null
        // view throws NullPointerException from equals, and the container must already exist, so
        // this needs onCreateView first.
        if (!view.equals(this.appBarNotification)) {
            removeAppBarNotification();
            this.appBarNotification = view;
            this.notificationsContainer.addView(view);
        }
    }

    protected void showLoading() {
        this.loadingView.show();
    }

    protected abstract View createContentView(LayoutInflater layoutInflater, ViewGroup container);

    protected View getAppBarView() {
        return null;
    }

    public LoadingViewSwitcher getLoadingViewSwitcher() {
        return this.loadingViewSwitcher;
    }

    public abstract String getTitle();

    public boolean onBackPressed() {
        return false;
    }
}
