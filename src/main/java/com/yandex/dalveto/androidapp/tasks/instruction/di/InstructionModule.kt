/*
 * Binds the instruction presenter and model interfaces to their Impl classes, so anything in
 * InstructionComponent that asks for an interface gets the matching implementation.
 */
package com.yandex.dalveto.androidapp.tasks.instruction.di

import com.yandex.dalveto.androidapp.tasks.instruction.InstructionModel
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionPresenter
import com.yandex.dalveto.androidapp.tasks.instruction.impl.InstructionModelImpl
import com.yandex.dalveto.androidapp.tasks.instruction.impl.InstructionPresenterImpl
import dagger.Binds
import dagger.Module

@Module
abstract class InstructionModule {

    @Binds
    abstract fun provideInstructionsPresenter(impl: InstructionPresenterImpl): InstructionPresenter

    @Binds
    abstract fun provideInstructionsModel(impl: InstructionModelImpl): InstructionModel

}
