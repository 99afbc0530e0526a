/*
 * Binds the fragment_project_complaints layout: a RecyclerView of problems, a title TextView and a
 * BottomSheetHeaderView, all under a LinearLayout root. inflate creates the layout and passes the
 * root to bind. bind looks up the three ids in order, throws a NullPointerException naming the
 * first one that is missing, and otherwise builds the binding.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.view.BottomSheetHeaderView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class FragmentProjectComplaintsBinding {
    @NonNull
    public final RecyclerView rvProblems;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final BottomSheetHeaderView vHeader;

    @NonNull
    private final LinearLayout rootView;

    private FragmentProjectComplaintsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvProblems, @NonNull TextView tvTitle,
            @NonNull BottomSheetHeaderView vHeader) {
        this.rootView = rootView;
        this.rvProblems = rvProblems;
        this.tvTitle = tvTitle;
        this.vHeader = vHeader;
    }

    @NonNull
    public static FragmentProjectComplaintsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one shared exit to the throw, and id keeps
        // the value from the failed lookup; for example, it holds R.id.tv_title when rv_problems
        // is found and tv_title is not.
        missingId: {
            id = R.id.rv_problems;
            RecyclerView rvProblems = (RecyclerView)ViewFinder.findChildViewById(rootView, id);
            if (rvProblems == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView)ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_header;
            BottomSheetHeaderView vHeader = (BottomSheetHeaderView)ViewFinder.findChildViewById(rootView, id);
            if (vHeader != null) {
                // Reached only when all three views are found; the root must be a LinearLayout or
                // the cast throws ClassCastException.
                return new FragmentProjectComplaintsBinding((LinearLayout) rootView, rvProblems, tvTitle, vHeader);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentProjectComplaintsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectComplaintsBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand with addView so the inflater returns the root itself;
        // a true flag with a null parent fails at addView.
        View root = layoutInflater.inflate(R.layout.fragment_project_complaints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Root as a plain View.
    @NonNull
    public View getRootView() {
        return getRoot();
    }
}
