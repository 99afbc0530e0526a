/*
 * Lists the deep-link destinations the app recognises and parses link strings into them. Each
 * destination is an optional parent segment plus its own segment under the flavour's deep-link
 * scheme. parse first checks the scheme and treats the bare scheme as an app launch. It then tries
 * each destination's full link string as a prefix, in a precomputed deepest-first order, and
 * reports any text after the match as dropped. Each link string is built on first use and reused
 * afterwards.
 */
package com.yandex.dalveto.androidapp.notifications;

import android.net.Uri;

import com.yandex.dalveto.androidapp.ProductFlavorSpecific;

import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public enum ValidUri {
    UNKNOWN("unknown"),
    APP_LAUNCH("app_launch"),
    OPEN("open"),
    RATE_APP("rate_app"),
    TASKS("tasks"),
    AVAILABLE_TASKS(TASKS, "available"),
    RESERVED_TASKS(TASKS, "reserved"),
    DONE_TASKS(TASKS, "done"),
    TASKS_MAP("tasks_map"),
    ALL_POOLS_MAP(TASKS_MAP, "available"),
    MONEY("money"),
    SKILLS("skills"),
    MESSAGES("messages"),
    SETTINGS("settings"),
    PROFILE("profile"),
	EDIT_PROFILE(PROFILE, "edit"),
    OTHER("other");

    public static final Companion Companion = new Companion();
    // Deepest paths first, so a nested link is matched before its parent
    private static final List<ValidUri> VALUES_ORDERED_BY_PATH_LENGTH_DESC = ArraysKt.sortedWith(values(), new Comparator<ValidUri>() {
        @Override
        public int compare(ValidUri first, ValidUri second) {
            // The arguments are swapped to give descending order. Equal depths put the longer
            // segment first, so a segment is tried before any shorter segment it starts with.
            int byDepth = ComparisonsKt.compareValues(second.getPathLength(), first.getPathLength());
            if (byDepth != 0) {
                return byDepth;
            }
            return ComparisonsKt.compareValues(second.current.length(), first.current.length());
        }
    });
    /**
     * Parent destinations, prepended to the link string. It is empty or holds one parent here,
     * because only the one-parent constructor adds any.
     */
    private final ValidUri[] path;
    /**
     * This destination's own segment, also used by the comparator's tie-break and by children's
     * link strings.
     */
    private final String current;
    private final Lazy uriStringDelegate;

    public static final class Companion {
        private Companion() {
        }

        private final String resolveScheme() {
            return ProductFlavorSpecific.getDeeplinkScheme();
        }

        public final ParseResult parse(String uriString) {
            String scheme = resolveScheme();

            // A link outside the scheme fails outright, with the whole input recorded as dropped.
            if (!uriString.startsWith(scheme)) {
                return ParseResult.Companion.withDroppedParams(ValidUri.UNKNOWN, uriString, Result.FAILURE);
            }

            // The bare scheme means app launch; scheme+app_launch also reaches APP_LAUNCH through
            // the loop below.
            if (Intrinsics.areEqual(uriString, scheme)) {
                return ParseResult.Companion.parsed(ValidUri.APP_LAUNCH);
            }

            for (ValidUri validUri : ValidUri.VALUES_ORDERED_BY_PATH_LENGTH_DESC) {
                String candidateUriString = validUri.getUriString();
                // This is a plain string prefix match. For example, scheme+tasks/available?x=1
                // matches AVAILABLE_TASKS, drops ?x=1 and gives PARTIAL.
                if (uriString.startsWith(candidateUriString)) {
                    // The prefix has already matched, so the lengths can only be equal here, which
                    // means an exact match.
                    if (uriString.length() <= candidateUriString.length()) {
                        return ParseResult.Companion.parsed(validUri);
                    }
                    String substring = uriString.substring(candidateUriString.length());
                    return ParseResult.Companion.withDroppedParams(validUri, substring, Result.PARTIAL);
                }
            }

            ParseResult.Companion companion = ParseResult.Companion;
            ValidUri unknownUri = ValidUri.UNKNOWN;
            // When nothing matched, the text after the scheme is kept as dropped and the link
            // becomes UNKNOWN with PARTIAL, unlike the FAILURE given for a foreign scheme.
            String droppedParams = uriString.substring(scheme.length());

            return companion.withDroppedParams(unknownUri, droppedParams, Result.PARTIAL);
        }

        public final ParseResult parseUri(Uri uri) {
            String uriString = uri.toString();
            return parse(uriString);
        }
    }

    public static final ParseResult parse(String uriString) {
        return ValidUri.Companion.parse(uriString);
    }

    public static final ParseResult parseUri(Uri uri) {
        return ValidUri.Companion.parseUri(uri);
    }

    private ValidUri(ValidUri[] path, String current) {
        this.path = path;
        this.current = current;
        final class UriStringInitializer extends Lambda<String> implements Function0<String> {
            UriStringInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                return buildUriString(ValidUri.this.path, ValidUri.this.current);
            }
        }
        // Deferred because Companion is a static field initialised after the enum constants.
        // Building the string inside this constructor would call resolveScheme on a null Companion
        // and throw a NullPointerException.
        this.uriStringDelegate = LazyKt.lazy(new UriStringInitializer());
    }

    private ValidUri(String current) {
        this(new ValidUri[0], current);
    }

    private ValidUri(ValidUri parent, String current) {
        this(new ValidUri[]{parent}, current);
    }

    private final String buildUriString(ValidUri[] path, String current) {
        // For example, EDIT_PROFILE gives scheme + profile/edit. Only each parent's own segment is
        // appended, not that parent's ancestors.
        StringBuilder sb = new StringBuilder(Companion.resolveScheme());

        for (ValidUri parent : path) {
            sb.append(parent.current);
            sb.append("/");
        }
        sb.append(current);
        String uriString = sb.toString();
        return uriString;
    }

    public final int getPathLength() {
        return path.length;
    }

    public final String getUriString() {
        return (String) this.uriStringDelegate.getValue();
    }
}
