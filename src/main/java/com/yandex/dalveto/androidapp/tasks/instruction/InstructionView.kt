/*
 * Lists what can be asked of the instruction screen: show content, finish with one of two
 * messages, or provide an error view.
 */
package com.yandex.dalveto.androidapp.tasks.instruction

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView

interface InstructionView {

    fun showWebViewInstruction(instruction: InstructionContentView)

    fun finishWithTaskDoesNotExistsMsg()

    fun finishWithNoInstructionMsg()

    fun errorsView(): StandardErrorsView
}
