// Stand-in for Passport's interactive login properties (the maker's sign-in service is not used).
package com.yandex.passport.api;

/**
 * The properties are only held: this stub's PassportApi.createLoginIntent throws before reading
 * them, whereas Passport shapes its sign-in screen from them.
 */
public final class PassportLoginProperties {
    private final PassportFilter filter;
    private final PassportTheme theme;
    private final boolean registrationWithPhoneRequired;

    private PassportLoginProperties(PassportFilter filter, PassportTheme theme, boolean registrationWithPhoneRequired) {
        this.filter = filter;
        this.theme = theme;
        this.registrationWithPhoneRequired = registrationWithPhoneRequired;
    }

    public static final class Builder {
        private PassportFilter filter;
        private PassportTheme theme = PassportTheme.LIGHT;
        private boolean registrationWithPhoneRequired;

        Builder() {
        }

        public Builder setFilter(PassportFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setTheme(PassportTheme theme) {
            this.theme = theme;
            return this;
        }

        public Builder requireRegistrationWithPhone() {
            registrationWithPhoneRequired = true;
            return this;
        }

        public PassportLoginProperties build() {
            if (filter == null) {
                throw new IllegalStateException("Login properties need a filter");
            }
            return new PassportLoginProperties(filter, theme, registrationWithPhoneRequired);
        }
    }
}
