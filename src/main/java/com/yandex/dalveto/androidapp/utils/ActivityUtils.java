/*
 * Static helpers for activities: a liveness check, search-view and toolbar setup, and orientation
 * handling. In landscape the toolbar container is hidden unless forced, and the window is made
 * fullscreen. The four-argument setupOrientation runs the view step first, then the window step.
 */
package com.yandex.dalveto.androidapp.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.yandex.dalveto.androidapp.R;

public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Treats a null activity as destroyed. It also reports true while the activity is finishing,
     * before it is actually destroyed.
     */
    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Keeps the search view expanded and shrinks its magnifier icon to nothing. If the layout has
     * no such icon, the view is only expanded.
     */
    public static void removeSearchBarIcon(SearchView searchView) {
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);

        ImageView magImage = searchView.findViewById(R.id.search_mag_icon);
        if (magImage != null) {
            magImage.setAdjustViewBounds(true);
            // setMaxWidth only takes effect when adjustViewBounds is true, which the line above
            // ensures.
            magImage.setMaxWidth(0);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            magImage.setLayoutParams(linearLayoutParams);
            magImage.setImageDrawable(null);
        }
    }

    public static void setFullscreenEnabled(@NonNull AppCompatActivity activity, boolean enabled) {
        Window window = activity.getWindow();
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Example: landscape with force false hides the toolbar container and sets fullscreen, while
     * portrait shows the container and clears fullscreen.
     */
    public static void setupOrientation(
        @NonNull AppCompatActivity activity,
        @NonNull View toolbarContainerView,
        @NonNull Configuration configuration,
        boolean force) {
        setupOrientation(toolbarContainerView, configuration, force);
        setupOrientation(activity, configuration);
    }

    /**
     * The view found by the id is cast to Toolbar, so an id that names another view type throws
     * ClassCastException.
     */
    public static Toolbar setupToolbar(@NonNull AppCompatActivity activity, int toolbarResId) {
        Toolbar toolbar = (Toolbar) activity.findViewById(toolbarResId);
        return setupToolbar(activity, toolbar);
    }

    /**
     * The view must already have layout params, because they are read and changed in place rather
     * than created here.
     */
    public static void setupOrientation(@NonNull View toolbarContainerView, @NonNull Configuration configuration, boolean force) {
        boolean isLandscape = ConfigurationUtils.isLandscape(configuration);
        toolbarContainerView.setVisibility((!force && isLandscape) ? View.GONE : View.VISIBLE);

        // Landscape uses the fixed toolbar_height instead, which matters when
        // force keeps it shown.
        int toolbarHeight = isLandscape ? toolbarContainerView.getResources().getDimensionPixelSize(R.dimen.toolbar_height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams toolbarContainerLayoutParams = toolbarContainerView.getLayoutParams();
        toolbarContainerLayoutParams.height = toolbarHeight;
        toolbarContainerView.setLayoutParams(toolbarContainerLayoutParams);
    }

    /**
     * Installs the toolbar as the action bar and shows the up arrow when an action bar results.
     * The same toolbar is returned so calls can be chained.
     */
    public static Toolbar setupToolbar(@NonNull AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        return toolbar;
    }

    public static void setupOrientation(@NonNull AppCompatActivity activity, @NonNull Configuration configuration) {
        boolean isLandscape = ConfigurationUtils.isLandscape(configuration);
        setFullscreenEnabled(activity, isLandscape);
    }

}
