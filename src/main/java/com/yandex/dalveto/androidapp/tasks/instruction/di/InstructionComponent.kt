/*
 * Dagger subcomponent that builds the instruction screen's presenter: its builder takes the
 * caller's InstructionView instance, and InstructionModule supplies the model and presenter
 * implementations.
 */
package com.yandex.dalveto.androidapp.tasks.instruction.di

import com.yandex.dalveto.androidapp.tasks.instruction.InstructionPresenter
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionView
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [InstructionModule::class])
interface InstructionComponent {

    val presenter: InstructionPresenter
    @Subcomponent.Builder
    interface Builder {
        /**
         * Dagger requires this bound instance to be set before build, because the presenter is
         * constructed with the view.
         */
        fun view(@BindsInstance view: InstructionView): Builder
        fun build(): InstructionComponent
    }
}
