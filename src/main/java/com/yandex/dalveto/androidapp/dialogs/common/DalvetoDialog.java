/*
 * Builds a custom dialog whose parts are each described by a ViewMeta gathered in Builder: icon,
 * title, text, input, radio choice, checkbox, up to two buttons and a loading overlay. build
 * passes the metas and flags to the private constructor, which only stores them. onCreate picks a
 * layout and sizes the window. It then calls setup on each meta with its view, hiding views whose
 * meta is null. The dialog acts as the DialogMeta that ButtonMeta asks whether and how to dismiss
 * after a click. Some builder methods link metas so a radio choice enables the positive button or
 * a checkbox disables the negative one.
 */
package com.yandex.dalveto.androidapp.dialogs.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.List;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.jetbrains.annotations.NotNull;

public class DalvetoDialog extends Dialog implements DialogMeta {

    private final boolean isCancellable;
    private final Orientation orientation;

    private final TextViewMeta title;
    private final TextViewMeta content;
    private final EditTextMeta input;
    private final RadioButtonsMeta radioButtons;
    private final CheckBoxMeta checkBox;
    private final ButtonMeta positiveButton;
    private final ButtonMeta negativeButton;
    private final ImageViewMeta icon;
    private final OnCancelListener onCancelledListener;
    /**
     * Only picks the positive button's background in onCreate, warning or primary.
     */
    private final boolean isWarning;

    /**
     * ButtonMeta calls this after a click when dismissOnButtonClick is true. Builder starts it as
     * DialogInterface::dismiss.
     */
    @NonNull
    private final Consumer<DialogInterface> dismissConsumer;
    private final boolean dismissOnButtonClick;
    private final OnDismissListener onDismissListener;
    private final Consumer<LoadingView> loadingConsumer;

    /**
     * Null until onCreate finds it; getInputText reads it.
     */
    private EditText inputView;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Converts using the current display density, for example 100 dp at density 3 gives 300 px.
     */
    private float dipToPixels(float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * With no negative button the one-button layout is used and orientation is ignored. Otherwise
     * orientation picks the horizontal or vertical two-button layout.
     */
    private int resolveDialogLayout() {
        if (negativeButton == null) {
            return R.layout.custom_dialog_one_button;
        } else if (orientation == Orientation.HORIZONTAL) {
            return R.layout.custom_dialog_two_buttons;
        } else {
            return R.layout.custom_dialog_controls_two_buttons_vertical;
        }
    }

    /**
     * A null button means the layout has no view with that id, and nothing is changed. Only the
     * background resource is replaced.
     */
    private void setWarning(boolean warning, Button positiveButton) {
        if (positiveButton == null) {
            return;
        }

        if (warning) {
            positiveButton.setBackgroundResource(R.drawable.crowd_bg_button_warning);
        } else {
            positiveButton.setBackgroundResource(R.drawable.crowd_bg_button_primary);
        }
    }

    /**
     * addContentView adds the LoadingView on top of the layout, filling the whole dialog. The
     * consumer then gets that view to drive it.
     */
    private void setupLoading(Consumer<LoadingView> loadingConsumer) {
        if (loadingConsumer != null) {
            LoadingView view = new LoadingView(getContext(), null);
            addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingConsumer.consume(view);
        }
    }

    /**
     * A null view means the chosen layout has no such view, so the meta is ignored. A null meta
     * hides the view; otherwise the view is shown and filled, with this dialog passed as the
     * DialogMeta.
     */
    private <T extends View> void setupView(@Nullable ViewMeta<T> meta, @Nullable T view) {
        if (view != null) {
            if (meta == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                meta.setup(this, view);
            }
        }
    }

    private void setupWindowLayout() {
        Window window = getWindow();

        if (window != null) {
            final Configuration config = window.getContext().getResources().getConfiguration();

            // Uses the smaller screen side so the width is the same in portrait and landscape; for
            // example, 411 x 891 dp gives 411.
            final float smallestScreenWidthDp = Math.min(config.screenWidthDp, config.screenHeightDp);
            final int variantWidth = (int) dipToPixels(smallestScreenWidthDp);

            final int maxAvailableWidth = getContext().getResources().getDimensionPixelSize(R.dimen.max_dialog_width);
            // Caps the width at the max_dialog_width dimension, while the height follows the
            // content.
            final int width = Math.min(variantWidth, maxAvailableWidth);

            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @NotNull
    public String getInputText() {
        // Returns an empty string when no input meta was set or the text is null.
        Editable text = input != null ? inputView.getText():null;
        return text != null ? text.toString() : "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before content is set, so this must
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(resolveDialogLayout());
        setupWindowLayout();

        // Looked up once here because getInputText needs it after onCreate.
        inputView = findViewById(R.id.custom_dialog_edit_text);
        // Makes HTML links in the content text view respond to taps.
        BetterLinkMovementMethod.linkifyHtml((TextView) findViewById(R.id.custom_dialog_text));
        setupView(icon, (ImageView) findViewById(R.id.custom_dialog_icon));
        setupView(title, (TextView) findViewById(R.id.custom_dialog_title));
        setupView(content, (TextView) findViewById(R.id.custom_dialog_text));
        setupView(input, inputView);
        setupView(radioButtons, (RadioGroup) findViewById(R.id.custom_dialog_choice_group));
        setupView(checkBox, (CheckBox) findViewById(R.id.custom_dialog_checkbox));
        setupView(positiveButton, (TextView) findViewById(R.id.custom_dialog_posivite_button));
        setupView(negativeButton, (TextView) findViewById(R.id.custom_dialog_negative_button));
        // Runs after the positive button meta has set up the same view, and changes only its
        // background.
        setWarning(isWarning, (Button) findViewById(R.id.custom_dialog_posivite_button));

        setCancelable(isCancellable);
        // One flag controls both the back button and touches outside the dialog.
        setCanceledOnTouchOutside(isCancellable);

        // The cancel listener is attached only for a cancellable dialog; otherwise it is dropped.
        if (isCancellable && onCancelledListener != null) {
            setOnCancelListener(onCancelledListener);
        }

        setOnDismissListener(onDismissListener);

        // Runs last so the loading view is added after, and above, every other view.
        setupLoading(loadingConsumer);
    }

    /**
     * Only Builder.build calls this. It just stores values, and views are not touched until
     * onCreate.
     */
    private DalvetoDialog(@NonNull Context context,
                         ImageViewMeta icon,
                         TextViewMeta title,
                         TextViewMeta content,
                         EditTextMeta input,
                         RadioButtonsMeta radioButtons,
                         CheckBoxMeta checkBox,
                         ButtonMeta positiveButton,
                         ButtonMeta negativeButton,
                         OnCancelListener onCancelledListener,
                         OnDismissListener onDismissListener,
                         @NonNull Consumer<DialogInterface> dismissConsumer,
                         Consumer<LoadingView> loadingConsumer,
                         boolean isCancellable,
                         boolean dismissOnButtonClick,
                         boolean isWarning,
                         Orientation orientation) {

        super(context);

        this.icon = icon;
        this.title = title;
        this.content = content;
        this.input = input;
        this.radioButtons = radioButtons;
        this.checkBox = checkBox;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.onCancelledListener = onCancelledListener;
        this.onDismissListener = onDismissListener;

        this.dismissConsumer = dismissConsumer;
        this.loadingConsumer = loadingConsumer;
        this.dismissOnButtonClick = dismissOnButtonClick;
        this.isCancellable = isCancellable;
        this.isWarning = isWarning;
        this.orientation = orientation;
    }

    @Override
    public Consumer<DialogInterface> dismissConsumer() {
        return dismissConsumer;
    }

    @Override
    public boolean dismissOnButtonClick() {
        return dismissOnButtonClick;
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL;
    }

    /**
     * Builder of Alert Dialog for the specific layout in the project.
     * You can set icon, title, content, either one button or two and some options.
     * <p>
     * Each view might be omitted; views which are not set are hidden.
     * <p>
     * Control views, which can be disabled or enabled (buttons and checkbox) are set with appropriate provider.
     * They might be added with a nullable consumer which will handle its state or with a simpler version which does the same work.
     * <p>
     */
    public static class Builder {

        /**
         * Fails isCheckValid, so a choice dialog built with it starts with the positive button
         * disabled.
         */
        public static final int EMPTY_SELECTION = -1;

        private static final Consumer<DialogInterface> DEFAULT_DISMISS_CONSUMER = DialogInterface::dismiss;

        private ImageViewMeta icon;
        private TextViewMeta title;
        private TextViewMeta content;
        private EditTextMeta input;
        private ButtonMeta positiveButton;
        private RadioButtonsMeta radioButtons;
        private ButtonMeta negativeButton;
        private CheckBoxMeta checkBox;
        /**
         * Dialogs are cancellable and dismiss on button clicks unless the builder is told
         * otherwise.
         */
        private boolean cancellable = true;
        private boolean dismissOnButtonClick = true;
        private OnCancelListener onCancelListener;
        private OnDismissListener onDismissListener;
        private Consumer<DialogInterface> dismissConsumer = DEFAULT_DISMISS_CONSUMER;
        private Consumer<LoadingView> loadingConsumer;
        private Orientation orientation = Orientation.HORIZONTAL;
        private boolean isWarning = false;

        public static Builder builder() {
            return new Builder();
        }

        /**
         * A choice is valid only inside the option list; for example, with 3 options only 0, 1 and
         * 2 pass, while -1 and 3 fail.
         */
        private boolean isCheckValid(int choice, int count) {
            return choice >= 0 && choice < count;
        }

        /**
         * Sets how the buttons are placed when the dialog has two of them.
         */
        public Builder setButtonsOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Is dialog dismissable by clicking outside of it and tapping on back button?
         */
        public Builder setCancelable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder setDismissOnButtonClick(boolean dismissOnButtonClick) {
            this.dismissOnButtonClick = dismissOnButtonClick;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setWarning(boolean isWarning) {
            this.isWarning = isWarning;
            return this;
        }

        /**
         * Adds a LoadingView over the whole content of the dialog.
         *
         * Consumer will receive a new instance of LoadingView to allow connecting it with some data flow and manipulate its data via its properties.
         */
        public Builder withLoading(Consumer<LoadingView> loadingConsumer) {
            this.loadingConsumer = loadingConsumer;
            return this;
        }

        /*
         * Runs the given Runnable both when the dialog is dismissed and when it is cancelled.
         */
        public Builder setDismissableParent(Runnable dismissConsumer) {
            // Replaces both listeners set earlier. Android also dismisses a cancelled dialog, so
            // the dismiss listener alone covers cancel too.
            setOnDismissListener((d) -> dismissConsumer.run());
            setOnCancelListener(null);
            return this;
        }

        public Builder setIcon(@DrawableRes int resId) {
            this.icon = new ImageViewMeta(resId);
            return this;
        }

        /*
         * EditTextMeta will be equated to 'show input'. If you want to show or hide input later, you should do it yourself.
         *
         * You can do so by getting a view with R.id.custom_dialog_edit_text id.
         */
        public Builder setInput() {
            // Shows the input field with empty starting text.
            return setInput("");
        }

        public Builder setInput(String text) {
            this.input = new EditTextMeta(text);
            return this;
        }


        /*
         * Text passed as a string is parsed as html; a string resource is shown as it is.
         */
        public Builder setTitle(@StringRes int resId) {
            this.title = TextViewMeta.res(resId);
            return this;
        }

        public Builder setTitle(@StringRes int resId, int textAlignment) {
            this.title = TextViewMeta.res(resId, textAlignment);
            return this;
        }

        public Builder setTitle(String text) {
            this.title = TextViewMeta.str(text);
            return this;
        }

        public Builder setTitle(String text, int textAlignment) {
            this.title = TextViewMeta.str(text, textAlignment);
            return this;
        }

        /*
         * Text passed as a CharSequence is parsed as html; a string resource is shown as it is.
         */
        public Builder setContent(@StringRes int resId) {
            this.content = TextViewMeta.res(resId);
            return this;
        }

        public Builder setContent(CharSequence value) {
            this.content = TextViewMeta.str(value);
            return this;
        }

        public Builder setPositiveButton(@StringRes int resId, DialogInterface.OnClickListener onClickListener) {
            this.positiveButton = new ButtonMeta(onClickListener, TextViewMeta.res(resId), DialogInterface.BUTTON_POSITIVE);
            return this;
        }

        /**
         * The positive button's click sends the current radio position to the consumer. The button
         * starts enabled only when initChoice is a valid position. It is enabled by the first
         * check change; for example, 3 options with initChoice -1 keep it disabled until the user
         * picks one.
         */
        public Builder setPositiveButtonWithChoice(
                @StringRes int resId,
                List<? extends CharSequence> options,
                int initChoice,
                Consumer<Integer> onChoiceHaveBeenMadeConsumer) {

            // The button is assigned first because the method reference below binds to
            // positiveButton's value when it is evaluated; a null field there would throw. The
            // click lambda reads radioButtons at click time, so it sees the meta assigned next.
            positiveButton =
                    new ButtonMeta(
                            (dialog, choice) -> radioButtons.confirm(),
                            TextViewMeta.res(resId),
                            DialogInterface.BUTTON_POSITIVE,
                            isCheckValid(initChoice, options.size()));

            radioButtons =
                    RadioButtonsMeta.from(
                            options,
                            initChoice,
                            onChoiceHaveBeenMadeConsumer,
                            this.positiveButton::setEnabled);

            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener onClickListener) {
            this.positiveButton = new ButtonMeta(onClickListener, TextViewMeta.str(text), DialogInterface.BUTTON_POSITIVE);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener negativeOnClickListener) {
            return setNegativeButton(new ButtonMeta(negativeOnClickListener, TextViewMeta.res(textId), DialogInterface.BUTTON_NEGATIVE));
        }

        public Builder setNegativeButton(ButtonMeta negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener negativeOnClickListener) {
            return setNegativeButton(new ButtonMeta(negativeOnClickListener, TextViewMeta.str(text), DialogInterface.BUTTON_NEGATIVE));
        }

        /**
         * Adds a checkbox with a fixed label whose checked state starts as disengaged. The
         * negative button starts disabled when disengaged is true. Each check change goes to
         * disengageConsumer, and checking disables the negative button while unchecking enables
         * it.
         */
        public Builder setDisengageableNegativeButton(
                @StringRes final int textId,
                final DialogInterface.OnClickListener negativeOnClickListener,
                boolean disengaged,
                Consumer<Boolean> disengageConsumer) {

            this.negativeButton =
                    new ButtonMeta(
                            negativeOnClickListener,
                            TextViewMeta.res(textId),
                            DialogInterface.BUTTON_NEGATIVE,
                            !disengaged);

            this.checkBox =
                    CheckBoxMeta.from(
                            TextViewMeta.res(R.string.dialog_going_back_check_box),
                            disengaged, (isChecked) -> {
                                disengageConsumer.consume(isChecked);
                                // Reads the negativeButton field at the moment of the change, so
                                // it acts on whichever negative button is set then.
                                this.negativeButton.setEnabled(!isChecked);
                            }
                    );
            return this;
        }

        /**
         * Builds a dialogs from parameters provided by this builder.
         */
        public DalvetoDialog build(Context context) {
            // Each call creates a new dialog from the current fields. The same meta objects go to
            // every dialog built from this builder.
            return new DalvetoDialog(
                    context,
                    icon,
                    title,
                    content,
                    input,
                    radioButtons,
                    checkBox,
                    positiveButton,
                    negativeButton,
                    onCancelListener,
                    onDismissListener,
                    dismissConsumer,
                    loadingConsumer,
                    cancellable,
                    dismissOnButtonClick,
                    isWarning,
                    orientation);
        }
    }
}
