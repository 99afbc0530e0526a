/*
 * Builds a per-thread "(File:line): " prefix. A frame handed to createStackElementTag is kept in a
 * ThreadLocal and taken by the next get, which clears it; without one, get builds the prefix from
 * a new stack trace. A frame with no positive line number gives "".
 */
package com.yandex.dalveto.androidapp.utils.logtrees;

class CodeLinkHolder {

    /**
     * This counts frames from get, where the Throwable is made, so any change to the chain of
     * calls into get points at the wrong frame.
     */
    private static final int CALL_STACK_INDEX = 5;

    private final ThreadLocal<String> codeLink = new ThreadLocal<>();

    private String createCodeLink(StackTraceElement element) {
        int lineNumber = element.getLineNumber();
        return lineNumber > 0 ? String.format("(%s:%s): ", element.getFileName(), lineNumber) : "";
    }

    public void createStackElementTag(StackTraceElement element) {
        codeLink.set(createCodeLink(element));
    }

    public String get() {
        String link = codeLink.get();
        if (link == null) {
            link = createCodeLink(new Throwable().getStackTrace());
        } else {
            codeLink.set(null);
        }

        return link;
    }

    private String createCodeLink(StackTraceElement[] stackTrace) {
        if (stackTrace.length > CALL_STACK_INDEX) {
            return createCodeLink(stackTrace[CALL_STACK_INDEX]);
        } else {
            throw new IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?");
        }
    }

}
