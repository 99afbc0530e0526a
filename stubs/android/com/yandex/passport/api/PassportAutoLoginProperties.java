// Stand-in for Passport's auto-login properties (the maker's sign-in service is not used).
package com.yandex.passport.api;

/**
 * The built properties are only held, never read: this stub's PassportApi.tryAutoLogin throws
 * without looking at them, while Passport uses them to steer auto-login.
 */
public final class PassportAutoLoginProperties {
    private final PassportAutoLoginMode mode;
    private final PassportTheme theme;
    private final PassportFilter filter;

    private PassportAutoLoginProperties(PassportAutoLoginMode mode, PassportTheme theme, PassportFilter filter) {
        this.mode = mode;
        this.theme = theme;
        this.filter = filter;
    }

    public static final class Builder {
        private PassportAutoLoginMode mode;
        private PassportTheme theme = PassportTheme.LIGHT;
        private PassportFilter filter;

        private Builder() {
        }

        public Builder setMode(PassportAutoLoginMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setTheme(PassportTheme theme) {
            this.theme = theme;
            return this;
        }

        public Builder setFilter(PassportFilter filter) {
            this.filter = filter;
            return this;
        }

        public PassportAutoLoginProperties build() {
            if (filter == null) {
                throw new IllegalStateException("Auto-login properties need a filter");
            }
            return new PassportAutoLoginProperties(mode, theme, filter);
        }

        public static final class Factory {
            private Factory() {
            }

            public static Builder createBuilder() {
                return new Builder();
            }
        }
    }
}
