/*
 * Holds list layout values: an offset and half-height pair for the default mode, another pair for
 * search mode, and a card corner radius. The constructor is private, so instances come only from
 * the nested Builder. Each put method sets one value and returns the same builder for chaining,
 * and build copies the current values into a new instance.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector;

public class ListManagerInitValues {

    private final OffsetHalfHeightPair defaultModeValues;
    private final OffsetHalfHeightPair searchModeValues;
    private final int cardCornerRadius;

    private ListManagerInitValues(OffsetHalfHeightPair defaultModeValues, OffsetHalfHeightPair searchModeValues, int cardCornerRadius) {
        this.defaultModeValues = defaultModeValues;
        this.searchModeValues = searchModeValues;
        this.cardCornerRadius = cardCornerRadius;
    }

    public int getCardCornerRadius() {
        return cardCornerRadius;
    }

    public OffsetHalfHeightPair getDefauiltModeValues() {
        return defaultModeValues;
    }

    public OffsetHalfHeightPair getSearchModeValues() {
        return searchModeValues;
    }

    public static class OffsetHalfHeightPair {
        private final int offset;
        private final int halfHeight;

        public OffsetHalfHeightPair(int offset, int halfHeight) {
            this.offset = offset;
            this.halfHeight = halfHeight;
        }

        public int getHalfHeight() {
            return halfHeight;
        }

        public int getOffset() {
            return offset;
        }
    }

    public static class Builder {
        /**
         * Left null if putDefault is never called, and build passes that null through, so
         * getDefauiltModeValues then returns null; the radius likewise defaults to zero.
         */
        private OffsetHalfHeightPair defaultPaddingItemDecorationValues;
        private OffsetHalfHeightPair searchPaddingItemDecorationValues;
        private int cardCornerRadius;

        /**
         * Reads the fields at call time, so one builder can produce several instances, and later
         * puts don't change instances already built.
         */
        public ListManagerInitValues build() {
            return new ListManagerInitValues(defaultPaddingItemDecorationValues, searchPaddingItemDecorationValues, cardCornerRadius);
        }

        public Builder putDefault(OffsetHalfHeightPair defaultPaddingItemDecorationValues) {
            this.defaultPaddingItemDecorationValues = defaultPaddingItemDecorationValues;
            return this;
        }

        public Builder putRadius(int cardCornerRadius) {
            this.cardCornerRadius = cardCornerRadius;
            return this;
        }

        public Builder putSearch(OffsetHalfHeightPair searchPaddingItemDecorationValues) {
            this.searchPaddingItemDecorationValues = searchPaddingItemDecorationValues;
            return this;
        }
    }
}
