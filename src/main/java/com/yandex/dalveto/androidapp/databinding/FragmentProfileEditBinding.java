/*
 * Binds the views of the fragment_profile_edit layout to typed final fields, so callers reach the
 * save button, the tooltip card, the personal-data and document fields, the phone-number field,
 * the scroll view and the loading view without repeated lookups. Either inflate overload creates
 * the layout and hands its root to bind. bind resolves each required id in a fixed order and
 * builds the instance through the private constructor. It throws a NullPointerException naming the
 * first id it cannot resolve, so an instance it returns has every field non-null.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.design.view.ConfigurableScrollView;
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationBirthdateFieldView;
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationClickableFieldView;
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationInputFieldView;

import views.ViewFinder;

/**
 * Instances are created only through bind, and every field is final and set once, so the
 * references stay fixed for the life of the binding.
 */
public final class FragmentProfileEditBinding {
    @NonNull
    public final Button buttonSave;

    @NonNull
    public final Button buttonTooltipAccept;

    @NonNull
    public final CardView cardViewTooltip;

    @NonNull
    public final ConstraintLayout constraintLayoutProfileEdit;

    @NonNull
    public final RegistrationBirthdateFieldView fieldBirthdate;

    @NonNull
    public final RegistrationClickableFieldView fieldCountry;

    @NonNull
    public final RegistrationInputFieldView fieldFirstName;

    @NonNull
    public final RegistrationClickableFieldView fieldGender;

    @NonNull
    public final RegistrationClickableFieldView fieldIdentityDocument;

    @NonNull
    public final RegistrationInputFieldView fieldLastName;

    @NonNull
    public final RegistrationClickableFieldView fieldTaxpayer;

    /**
     * Same object as rootView: bind casts the root to FrameLayout and passes it in both positions,
     * so this field and getRoot() return one view.
     */
    @NonNull
    public final FrameLayout frameLayoutProfileEdit;

    /**
     * Both Group helpers are looked up like any other child, so the layout must declare both ids
     * or bind fails.
     */
    @NonNull
    public final Group groupCommon;

    @NonNull
    public final Group groupDocuments;

    @NonNull
    public final Guideline guidelineBegin;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final AppCompatTextView labelDocuments;

    @NonNull
    public final AppCompatTextView labelPersonalInfo;

    @NonNull
    public final AppCompatTextView labelPhoneNumber;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RegistrationClickableFieldView phoneNumber;

    @NonNull
    public final ConfigurableScrollView scrollViewProfileEdit;

    @NonNull
    public final TextView tooltipText;

    @NonNull
    public final TextView tooltipTitle;

    /**
     * The view bind was called with, cast to FrameLayout; it is kept private and exposed through
     * getRoot() and getRootView().
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only stores its arguments and does no lookups or checks, so the non-null guarantee rests on
     * bind, its sole caller.
     */
    private FragmentProfileEditBinding(@NonNull FrameLayout rootView, @NonNull Button buttonSave,
            @NonNull Button buttonTooltipAccept, @NonNull CardView cardViewTooltip,
            @NonNull ConstraintLayout constraintLayoutProfileEdit,
            @NonNull RegistrationBirthdateFieldView fieldBirthdate,
            @NonNull RegistrationClickableFieldView fieldCountry, @NonNull RegistrationInputFieldView fieldFirstName,
            @NonNull RegistrationClickableFieldView fieldGender,
            @NonNull RegistrationClickableFieldView fieldIdentityDocument,
            @NonNull RegistrationInputFieldView fieldLastName, @NonNull RegistrationClickableFieldView fieldTaxpayer,
            @NonNull FrameLayout frameLayoutProfileEdit, @NonNull Group groupCommon, @NonNull Group groupDocuments,
            @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
            @NonNull AppCompatTextView labelDocuments, @NonNull AppCompatTextView labelPersonalInfo,
            @NonNull AppCompatTextView labelPhoneNumber, @NonNull LoadingView loadingView,
            @NonNull RegistrationClickableFieldView phoneNumber, @NonNull ConfigurableScrollView scrollViewProfileEdit,
            @NonNull TextView tooltipText, @NonNull TextView tooltipTitle) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.buttonTooltipAccept = buttonTooltipAccept;
        this.cardViewTooltip = cardViewTooltip;
        this.constraintLayoutProfileEdit = constraintLayoutProfileEdit;
        this.fieldBirthdate = fieldBirthdate;
        this.fieldCountry = fieldCountry;
        this.fieldFirstName = fieldFirstName;
        this.fieldGender = fieldGender;
        this.fieldIdentityDocument = fieldIdentityDocument;
        this.fieldLastName = fieldLastName;
        this.fieldTaxpayer = fieldTaxpayer;
        this.frameLayoutProfileEdit = frameLayoutProfileEdit;
        this.groupCommon = groupCommon;
        this.groupDocuments = groupDocuments;
        this.guidelineBegin = guidelineBegin;
        this.guidelineEnd = guidelineEnd;
        this.labelDocuments = labelDocuments;
        this.labelPersonalInfo = labelPersonalInfo;
        this.labelPhoneNumber = labelPhoneNumber;
        this.loadingView = loadingView;
        this.phoneNumber = phoneNumber;
        this.scrollViewProfileEdit = scrollViewProfileEdit;
        this.tooltipText = tooltipText;
        this.tooltipTitle = tooltipTitle;
    }

    @NonNull
    public static FragmentProfileEditBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it still names the view that
        // failed, which the message below reports.
        int id;
        // Labelled block used as an early exit: each failed lookup breaks out to the throw below,
        // and only a complete set of views reaches the return inside it. Lookups run in the order
        // written, so if several views are missing only the first one in that order is reported.
        missingId: {
            id = R.id.buttonSave;
            // The cast assumes the view under this id is a Button; a view of another type under
            // the same id makes it throw ClassCastException, and the same holds for every cast
            // below.
            Button buttonSave = (Button)ViewFinder.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.buttonTooltipAccept;
            Button buttonTooltipAccept = (Button)ViewFinder.findChildViewById(rootView, id);
            if (buttonTooltipAccept == null) {
                break missingId;
            }

            id = R.id.cardViewTooltip;
            CardView cardViewTooltip = (CardView)ViewFinder.findChildViewById(rootView, id);
            if (cardViewTooltip == null) {
                break missingId;
            }

            id = R.id.constraintLayoutProfileEdit;
            ConstraintLayout constraintLayoutProfileEdit = (ConstraintLayout)ViewFinder.findChildViewById(rootView, id);
            if (constraintLayoutProfileEdit == null) {
                break missingId;
            }

            id = R.id.fieldBirthdate;
            RegistrationBirthdateFieldView fieldBirthdate = (RegistrationBirthdateFieldView)ViewFinder.findChildViewById(rootView, id);
            if (fieldBirthdate == null) {
                break missingId;
            }

            id = R.id.fieldCountry;
            RegistrationClickableFieldView fieldCountry = (RegistrationClickableFieldView)ViewFinder.findChildViewById(rootView, id);
            if (fieldCountry == null) {
                break missingId;
            }

            id = R.id.fieldFirstName;
            RegistrationInputFieldView fieldFirstName = (RegistrationInputFieldView)ViewFinder.findChildViewById(rootView, id);
            if (fieldFirstName == null) {
                break missingId;
            }

            id = R.id.fieldGender;
            RegistrationClickableFieldView fieldGender = (RegistrationClickableFieldView)ViewFinder.findChildViewById(rootView, id);
            if (fieldGender == null) {
                break missingId;
            }

            id = R.id.fieldIdentityDocument;
            RegistrationClickableFieldView fieldIdentityDocument = (RegistrationClickableFieldView)ViewFinder.findChildViewById(rootView, id);
            if (fieldIdentityDocument == null) {
                break missingId;
            }

            id = R.id.fieldLastName;
            RegistrationInputFieldView fieldLastName = (RegistrationInputFieldView)ViewFinder.findChildViewById(rootView, id);
            if (fieldLastName == null) {
                break missingId;
            }

            id = R.id.fieldTaxpayer;
            RegistrationClickableFieldView fieldTaxpayer = (RegistrationClickableFieldView)ViewFinder.findChildViewById(rootView, id);
            if (fieldTaxpayer == null) {
                break missingId;
            }

            // The root itself, not a child, so there is no lookup and no null check; a root that
            // is not a FrameLayout throws ClassCastException here, after the eleven lookups above
            // have already run.
            FrameLayout frameLayoutProfileEdit = (FrameLayout)rootView;

            id = R.id.groupCommon;
            Group groupCommon = (Group)ViewFinder.findChildViewById(rootView, id);
            if (groupCommon == null) {
                break missingId;
            }

            id = R.id.groupDocuments;
            Group groupDocuments = (Group)ViewFinder.findChildViewById(rootView, id);
            if (groupDocuments == null) {
                break missingId;
            }

            id = R.id.guidelineBegin;
            Guideline guidelineBegin = (Guideline)ViewFinder.findChildViewById(rootView, id);
            if (guidelineBegin == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline)ViewFinder.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.labelDocuments;
            AppCompatTextView labelDocuments = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
            if (labelDocuments == null) {
                break missingId;
            }

            id = R.id.labelPersonalInfo;
            AppCompatTextView labelPersonalInfo = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
            if (labelPersonalInfo == null) {
                break missingId;
            }

            id = R.id.labelPhoneNumber;
            AppCompatTextView labelPhoneNumber = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
            if (labelPhoneNumber == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = (LoadingView)ViewFinder.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            RegistrationClickableFieldView phoneNumber = (RegistrationClickableFieldView)ViewFinder.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.scrollViewProfileEdit;
            ConfigurableScrollView scrollViewProfileEdit = (ConfigurableScrollView)ViewFinder.findChildViewById(rootView, id);
            if (scrollViewProfileEdit == null) {
                break missingId;
            }

            id = R.id.tooltipText;
            TextView tooltipText = (TextView)ViewFinder.findChildViewById(rootView, id);
            if (tooltipText == null) {
                break missingId;
            }

            id = R.id.tooltipTitle;
            TextView tooltipTitle = (TextView)ViewFinder.findChildViewById(rootView, id);
            // The last check is inverted so that success returns from inside the block; a null
            // tooltipTitle falls through to the throw with id still set to R.id.tooltipTitle.
            if (tooltipTitle != null) {
                // frameLayoutProfileEdit is passed twice, once as rootView and once for the field
                // of the same name.
                return new FragmentProfileEditBinding(frameLayoutProfileEdit, buttonSave, buttonTooltipAccept, cardViewTooltip, constraintLayoutProfileEdit, fieldBirthdate, fieldCountry, fieldFirstName, fieldGender, fieldIdentityDocument, fieldLastName, fieldTaxpayer, frameLayoutProfileEdit, groupCommon, groupDocuments, guidelineBegin, guidelineEnd, labelDocuments, labelPersonalInfo, labelPhoneNumber, loadingView, phoneNumber, scrollViewProfileEdit, tooltipText, tooltipTitle);
            }
        }
        // Example: if fieldGender is absent, id is R.id.fieldGender when the break happens, so the
        // message ends with the resource name getResourceName returns for that id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public FrameLayout getRoot() {
        // Returns the exact view passed to bind, typed as FrameLayout.
        return rootView;
    }

    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than passed on: with false, LayoutInflater returns
        // the inflated root itself, which bind needs, while a non-null parent still supplies its
        // layout params.
        View root = layoutInflater.inflate(R.layout.fragment_profile_edit, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; the view is added before bind runs, so a failing bind leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Root as a plain View.
    @NonNull
    public View getRootView() {
        // Delegates to getRoot(), so both accessors return the same object.
        return getRoot();
    }
}
