/*
 * Gives typed access to the ten child views of the dialog_map_task_suggestion layout, whose root
 * is a ConstraintLayout. Callers get an instance from inflate, which inflates the layout and hands
 * its root to bind, or by calling bind on a view tree that already exists. bind resolves each
 * child by ID while recording which ID it is working on. It throws a NullPointerException naming
 * the first child not found; otherwise getRoot returns the root view that was bound.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class DialogMapTaskSuggestionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvTaskDescription;

    @NonNull
    public final TextView tvTaskGroupTitle;

    @NonNull
    public final TextView tvTaskTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout vgButtons;

    @NonNull
    public final FrameLayout vgMapContainer;

    /**
     * Private, so bind is the only caller, and it passes references it has already checked for
     * null.
     */
    private DialogMapTaskSuggestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnStart, @NonNull ScrollView svContent,
            @NonNull TextView tvNote, @NonNull TextView tvTaskDescription,
            @NonNull TextView tvTaskGroupTitle, @NonNull TextView tvTaskTitle,
            @NonNull TextView tvTitle, @NonNull LinearLayout vgButtons,
            @NonNull FrameLayout vgMapContainer) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnStart = btnStart;
        this.svContent = svContent;
        this.tvNote = tvNote;
        this.tvTaskDescription = tvTaskDescription;
        this.tvTaskGroupTitle = tvTaskGroupTitle;
        this.tvTaskTitle = tvTaskTitle;
        this.tvTitle = tvTitle;
        this.vgButtons = vgButtons;
        this.vgMapContainer = vgMapContainer;
    }

    @NonNull
    public static DialogMapTaskSuggestionBinding bind(@NonNull View rootView) {
        // Updated just before every lookup, so after a failed lookup it still holds that lookup's
        // ID for the error message.
        int id;
        // Any null lookup skips the rest of this labelled block and drops through to the throw; a
        // full set of views reaches the return inside it.
        missingId: {
            // The order of these lookups decides which ID is reported. If btn_start and
            // vg_map_container were both absent, the exception would name btn_start, because that
            // check fails first and stops the search.
            id = R.id.btn_cancel;
            Button btnCancel = ViewFinder.find(rootView, R.id.btn_cancel);
            if (btnCancel != null) {
                id = R.id.btn_start;
                Button btnStart = ViewFinder.find(rootView, R.id.btn_start);
                if (btnStart != null) {
                    id = R.id.sv_content;
                    ScrollView svContent = ViewFinder.find(rootView, R.id.sv_content);
                    if (svContent != null) {
                        id = R.id.tv_note;
                        TextView tvNote = ViewFinder.find(rootView, R.id.tv_note);
                        if (tvNote != null) {
                            id = R.id.tv_task_description;
                            TextView tvTaskDescription = ViewFinder.find(rootView, R.id.tv_task_description);
                            if (tvTaskDescription != null) {
                                id = R.id.tv_task_group_title;
                                TextView tvTaskGroupTitle = ViewFinder.find(rootView, R.id.tv_task_group_title);
                                if (tvTaskGroupTitle != null) {
                                    id = R.id.tv_task_title;
                                    TextView tvTaskTitle = ViewFinder.find(rootView, R.id.tv_task_title);
                                    if (tvTaskTitle != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = ViewFinder.find(rootView, R.id.tv_title);
                                        if (tvTitle != null) {
                                            id = R.id.vg_buttons;
                                            LinearLayout vgButtons = ViewFinder.find(rootView, R.id.vg_buttons);
                                            if (vgButtons != null) {
                                                id = R.id.vg_map_container;
                                                FrameLayout vgMapContainer = ViewFinder.find(rootView, R.id.vg_map_container);
                                                if (vgMapContainer != null) {
                                                    // The cast requires the bound root to be a
                                                    // ConstraintLayout; any other view type fails here
                                                    // with ClassCastException after all child lookups
                                                    // succeeded.
                                                    return new DialogMapTaskSuggestionBinding((ConstraintLayout) rootView, btnCancel, btnStart, svContent, tvNote, tvTaskDescription, tvTaskGroupTitle, tvTaskTitle, tvTitle, vgButtons, vgMapContainer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the recorded numeric ID into its resource name, such as package:id/btn_start,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMapTaskSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMapTaskSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root; parent is passed
        // only so that root gets matching layout parameters.
        View root = inflater.inflate(R.layout.dialog_map_task_suggestion, parent, false);
        // A true flag requires a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
