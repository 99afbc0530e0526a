/*
 * Defines the closed set of actions for the language selection screen. Wish subclasses carry user
 * intents such as toggling a language, searching, saving or going back; the other nested classes
 * report loading, validation and search-text results. The outer and grouping classes have private
 * constructors, so only the nested classes here can extend them, and code that branches on the
 * type has a fixed set of cases. Parameterless actions are each held as a single INSTANCE and can
 * be compared by reference; the others carry their payload in final fields set once in the
 * constructor.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language;

import com.yandex.crowd.core.mvi.ThrowableHolder;

import java.util.List;

public abstract class LanguageSelectionAction {

    /**
     * Private so that no class outside this one can add a new kind of action.
     */
    private LanguageSelectionAction() {
    }

    public abstract static class Wish extends LanguageSelectionAction {
        private Wish() {
        }

        public static final class ChangeCheckedState extends Wish {

            private final String languageCode;
            private final boolean checked;

            /**
             * LanguagesAdapterDelegate builds this on a checkbox click, passing the language's
             * locale and the checkbox state after the click, so checked true means the user just
             * ticked the language.
             */
            public ChangeCheckedState(String languageCode, boolean checked) {
                this.languageCode = languageCode;
                this.checked = checked;
            }

            public final String getLanguageCode() {
                return this.languageCode;
            }

            public final boolean isChecked() {
                return this.checked;
            }
        }

        public static final class SaveLanguages extends Wish {

            public static final SaveLanguages INSTANCE = new SaveLanguages();

            private SaveLanguages() {
            }
        }

        public static final class NavigateBack extends Wish {

            public static final NavigateBack INSTANCE = new NavigateBack();

            private NavigateBack() {
            }
        }

        public static final class QueryTextChanged extends Wish {

            private final String text;

            public QueryTextChanged(String text) {
                this.text = text;
            }

            public final String getText() {
                return this.text;
            }
        }
    }

    public abstract static class Effect extends LanguageSelectionAction {
        private Effect() {
        }

        public static final class LoadingStarted extends Effect {

            public static final LoadingStarted INSTANCE = new LoadingStarted();

            private LoadingStarted() {
            }
        }

        public static final class LoadFinishedWithSuccess extends Effect {

            /**
             * Stored as given without a copy, so later changes made through the caller's reference
             * are visible here.
             */
            private final List<LanguageSwitchState> sortedList;

            public LoadFinishedWithSuccess(List<LanguageSwitchState> sortedList) {
                this.sortedList = sortedList;
            }

            public final List<LanguageSwitchState> getSortedList() {
                return this.sortedList;
            }
        }

        /**
         * Exposing the error through ThrowableHolder lets code that handles that interface read it
         * without knowing this class.
         */
        public static final class LoadFinishedWithError extends Effect implements ThrowableHolder {

            private final Throwable throwable;

            public LoadFinishedWithError(Throwable throwable) {
                this.throwable = throwable;
            }

            @Override
            public Throwable getThrowable() {
                return this.throwable;
            }
        }

        public static final class ValidationFinishedWithNoOneSelectedError extends Effect{
            public static final ValidationFinishedWithNoOneSelectedError INSTANCE = new ValidationFinishedWithNoOneSelectedError();

            private ValidationFinishedWithNoOneSelectedError() {
            }
        }

        public static final class ValidationFinishedWithTooManySelectedError extends LanguageSelectionAction {
            public static final ValidationFinishedWithTooManySelectedError INSTANCE = new ValidationFinishedWithTooManySelectedError();

            private ValidationFinishedWithTooManySelectedError() {
            }
        }

        public static final class UpdateSearchText extends Effect {
            private final String text;

            public UpdateSearchText(String text) {
                this.text = text;
            }

            public final String getText() {
                return this.text;
            }
        }
    }

}
