/*
 * Pins down how the instruction formatter turns instruction HTML into a full page that carries a
 * base element for the URL given to its constructor.
 */
package com.yandex.dalveto.androidapp.tasks.instruction.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InstructionHtmlFormatterTest {

    private final InstructionHtmlFormatter formatter = new InstructionHtmlFormatter("https://frame.example/");

    @Test
    public void aBareInstructionIsWrappedIntoAPageWithTheBaseUrl() {
        assertEquals("<html><head><base href=\"https://frame.example/\"></head><body><p>Hi</p></body></html>",
                formatter.format("<p>Hi</p>"));
        // A body that the instruction brings is kept with its attributes, not wrapped in a second
        // one.
        assertEquals("<html><head><base href=\"https://frame.example/\"></head><body id=\"b\">x</body></html>",
                formatter.format("<body id=\"b\">x</body>"));
    }

    @Test
    public void anInstructionPageKeepsItsHeadAndItsOwnBase() {
        // The doctype is dropped, the upper-case HEAD comes out lower-case, and the base goes at
        // the end of the kept head.
        assertEquals("<html lang=\"en\"><head><title>T</title><base href=\"https://frame.example/\"></head><body>x</body></html>",
                formatter.format("<!DOCTYPE html><html lang=\"en\"><HEAD><title>T</title></HEAD><body>x</body></html>"));
        // An instruction's own base stays, and no second one is added.
        assertEquals("<html><head><base href=\"/own/\"></head>x</html>",
                formatter.format("<html><head><base href=\"/own/\"></head>x</html>"));
    }

    @Test
    public void aHeadScriptWithDollarSignsIsKeptAsWritten() {
        assertEquals("<html><head><script>$('#a').hide()</script><base href=\"https://frame.example/\"></head><body>x</body></html>",
                formatter.format("<html><head><script>$('#a').hide()</script></head><body>x</body></html>"));
    }
}
