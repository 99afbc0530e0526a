/*
 * Lists the one-off signals for the language selection view: no language selected, too many
 * selected, and a request to hide the keyboard. The private constructor closes the set, and each
 * signal is a stateless shared INSTANCE.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language;

public abstract class LanguageSelectionEvent {

    private LanguageSelectionEvent() {
    }

    public static final class NoOneSelected extends LanguageSelectionEvent {

        public static final NoOneSelected INSTANCE = new NoOneSelected();

        private NoOneSelected() {
        }
    }

    public static final class ToManySelected extends LanguageSelectionEvent {

        public static final ToManySelected INSTANCE = new ToManySelected();

        private ToManySelected() {
        }
    }

    public static final class HideKeyboard extends LanguageSelectionEvent {

        public static final HideKeyboard INSTANCE = new HideKeyboard();

        private HideKeyboard() {
        }
    }

}
