/*
 * Pairs a page URL with the instruction content displayed for it.
 */
package com.yandex.dalveto.androidapp.tasks.instruction

data class InstructionContentView(val viewUrl: String, val content: String)
