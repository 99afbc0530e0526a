// Stand-in for a Passport OAuth token (the maker's sign-in service is not used; the signed-out API hands none out).
package com.yandex.passport.api;

public interface PassportToken {
}
