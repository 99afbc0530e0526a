// Stand-in for Passport's account filter (the maker's sign-in service is not used): the environment accounts come
// from and whether social accounts are left out.
package com.yandex.passport.api;

/**
 * The filter is only held: this stub's PassportApi has no accounts, so nothing is ever filtered,
 * whereas Passport narrows the accounts it offers with it.
 */
public final class PassportFilter {
    private final PassportEnvironment primaryEnvironment;
    private final boolean socialExcluded;

    private PassportFilter(PassportEnvironment primaryEnvironment, boolean socialExcluded) {
        this.primaryEnvironment = primaryEnvironment;
        this.socialExcluded = socialExcluded;
    }

    public static final class Builder {
        private PassportEnvironment primaryEnvironment;
        private boolean socialExcluded;

        private Builder() {
        }

        public Builder setPrimaryEnvironment(PassportEnvironment environment) {
            primaryEnvironment = environment;
            return this;
        }

        public Builder excludeSocial() {
            socialExcluded = true;
            return this;
        }

        public PassportFilter build() {
            if (primaryEnvironment == null) {
                throw new IllegalStateException("A Passport filter needs its primary environment");
            }
            return new PassportFilter(primaryEnvironment, socialExcluded);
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
