// Stand-in for Passport's screen themes (the maker's sign-in service is not used).
package com.yandex.passport.api;

public enum PassportTheme {
    LIGHT
}
