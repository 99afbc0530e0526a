/*
 * Immutable warning content with a title, body text and two action labels, set either through the
 * constructor or step by step through Builder.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

public class AuthorityWarning {
    private final String title;
    private final String mainActionText;
    private final String secondaryActionText;
    /**
     * Typed as CharSequence, so the body can carry styled text as well as a plain String.
     */
    private final CharSequence text;

    /**
     * Each setter stores one value and returns the same builder so calls chain; a field left unset
     * stays null in the built warning, as happens to the secondary label for one status in
     * TaxesAuthorityWarning.
     */
    public static class Builder {
        private String title;
        private String mainActionText;
        private String secondaryActionText;
        private CharSequence text;

        public AuthorityWarning build() {
            // The constructor's argument order differs from the field order here: text comes
            // second and the two action labels last.
            return new AuthorityWarning(title, text, mainActionText, secondaryActionText);
        }

        public Builder setMainActionText(final String mainActionText) {
            this.mainActionText = mainActionText;
            return this;
        }

        public Builder setSecondaryActionText(final String secondaryActionText) {
            this.secondaryActionText = secondaryActionText;
            return this;
        }

        public Builder setText(final CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }
    }

    public AuthorityWarning(final String title, final CharSequence text,
                            final String mainActionText, final String secondaryActionText) {
        this.title = title;
        this.text = text;
        this.mainActionText = mainActionText;
        this.secondaryActionText = secondaryActionText;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getMainActionText() {
        return mainActionText;
    }


    public String getSecondaryActionText() {
        return secondaryActionText;
    }

    public CharSequence getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
