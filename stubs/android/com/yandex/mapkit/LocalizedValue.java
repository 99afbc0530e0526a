// Stand-in for MapKit's localized value (the maker's SDK is not used): a quantity's display text.
package com.yandex.mapkit;

public class LocalizedValue {
    private final String text;

    public LocalizedValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
