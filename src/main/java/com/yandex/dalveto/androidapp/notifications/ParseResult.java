/*
 * Holds the outcome of parsing one deep link: the matched destination, any trailing text left
 * unmatched, and a Result grade. Instances come only from the two factories, and the static
 * methods forward to them.
 */
package com.yandex.dalveto.androidapp.notifications;

public final class ParseResult {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final ParseResult parsed(ValidUri validUri) {
            // A full match records no dropped text, so isParsed returns true.
            return new ParseResult(validUri, "", Result.SUCCESS);
        }

        public final ParseResult withDroppedParams(ValidUri validUri, String droppedParams, Result result) {
            return new ParseResult(validUri, droppedParams, result);
        }
    }

    private final String droppedParams;

    private final Result result;

    private final ValidUri validUri;

    private ParseResult(ValidUri validUri, String droppedParams, Result result) {
        this.validUri = validUri;
        this.droppedParams = droppedParams;
        this.result = result;
    }

    public final String getDroppedParams() {
        return droppedParams;
    }

    public final Result getResult() {
        return result;
    }

    public final ValidUri getValidUri() {
        return validUri;
    }

    public final boolean isParsed() {
        // Looks only at the dropped text, not at result, so any instance with empty droppedParams
        // counts as parsed.
        boolean parsed = droppedParams.length() == 0;
        return parsed;
    }

    public static final ParseResult parsed(ValidUri validUri) {
        return Companion.parsed(validUri);
    }

    public static final ParseResult withDroppedParams(ValidUri validUri, String droppedParams, Result result) {
        return Companion.withDroppedParams(validUri, droppedParams, result);
    }
}
