// Stand-in for Passport's account id (the maker's sign-in service is not used).
package com.yandex.passport.api;

public final class PassportUid {
    private final long value;

    public PassportUid(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PassportUid && ((PassportUid) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "PassportUid(" + value + ")";
    }
}
