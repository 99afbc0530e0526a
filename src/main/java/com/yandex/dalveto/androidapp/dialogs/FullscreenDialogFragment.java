/*
 * Fullscreen dialog shell. onCreateView inflates a shared layout with a toolbar (title, action
 * button, back button) and places the subclass layout from getContentLayoutId inside its content
 * area. The window has no title, a transparent background and match-parent size in both
 * directions, and the size is set again in onStart. The public helpers use views found in
 * onCreateView, so they work only once the view exists, for example from a view-created callback.
 */
package com.yandex.dalveto.androidapp.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.BaseWorkerDialogFragment;
import com.yandex.dalveto.androidapp.R;

public abstract class FullscreenDialogFragment extends BaseWorkerDialogFragment {

    private View rootView;
    private ImageButton cancelButton;
    private Button actionButton;
    private TextView title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.full_screen_dialog, container, false);
        title = rootView.findViewById(R.id.navigation_bar_title);
        actionButton = rootView.findViewById(R.id.toolbar_action_button);
        cancelButton = rootView.findViewById(R.id.toolbar_back_button);
        ViewGroup contentContainer = rootView.findViewById(R.id.dialog_content);
        // Because a parent is passed, the content layout is attached to the dialog_content
        // container right away.
        inflater.inflate(getContentLayoutId(), contentContainer);

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, or the theme does
        // not apply.
        setStyle(STYLE_NORMAL, R.style.DalvetoTheme_FullscreenDialogFragment);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The layout is set again after the base onStart has shown the dialog, so the window
            // keeps its full-screen size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    protected abstract int getContentLayoutId();

    /**
     * Searches the whole shell, so it finds both the toolbar views and the ids in the subclass
     * content.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void setActionButtonVisibility(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the button's space in the toolbar.
        int visibility = isVisible ? View.VISIBLE : View.INVISIBLE;
        actionButton.setVisibility(visibility);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setupActionButton(CharSequence text, View.OnClickListener l) {
        actionButton.setText(text);
        actionButton.setOnClickListener(l);
    }

    public void setupCancelButton(View.OnClickListener l) {
        cancelButton.setOnClickListener(l);
        cancelButton.setImageResource(R.drawable.navigation_arrow);
    }

}
