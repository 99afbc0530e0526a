// Stand-in for Passport's environment (the maker's sign-in service is not used): which Passport installation an
// account belongs to, by its integer id.
package com.yandex.passport.api;

public final class PassportEnvironment {
    private final int id;

    private PassportEnvironment(int id) {
        this.id = id;
    }

    public static final class Factory {
        private Factory() {
        }

        public static PassportEnvironment from(int id) {
            return new PassportEnvironment(id);
        }
    }
}
