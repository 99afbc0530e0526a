/*
 * StringBuilder helpers that remove or replace every occurrence of a substring in place and return
 * the same builder.
 */
package com.yandex.dalveto.androidapp.utils;

public final class MoneyFormatterKt {

    final static StringBuilder removeAllSubstrings(StringBuilder stringToRemoveFrom, String substring) {
        // The search restarts at index 0 after each edit, so occurrences formed by a removal are
        // removed too: "aabb" without "ab" becomes "ab", then "".
        int idx = stringToRemoveFrom.indexOf(substring);
        while (idx != -1) {
            stringToRemoveFrom.delete(idx, idx + substring.length());
            idx = stringToRemoveFrom.indexOf(substring);
        }
        return stringToRemoveFrom;
    }

    final static StringBuilder replace(StringBuilder stringToRemoveFrom, String substring, String toReplace) {
        int idx = stringToRemoveFrom.indexOf(substring);
        while (idx != -1) {
            stringToRemoveFrom.replace(idx, idx + substring.length(), toReplace);
            // As with removal, each pass searches from the start, so text produced by the
            // replacement is searched as well.
            idx = stringToRemoveFrom.indexOf(substring);
        }
        return stringToRemoveFrom;
    }
}
