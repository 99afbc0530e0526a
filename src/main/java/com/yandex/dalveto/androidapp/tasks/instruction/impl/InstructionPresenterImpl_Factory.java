/*
 * Creates InstructionPresenterImpl from an InstructionView and an InstructionModel, each taken
 * from its provider when get() is called. newInstance builds a presenter directly from objects
 * that have already been obtained.
 */
package com.yandex.dalveto.androidapp.tasks.instruction.impl;

import com.yandex.dalveto.androidapp.tasks.instruction.InstructionModel;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstructionPresenterImpl_Factory implements Factory<InstructionPresenterImpl> {
  private final Provider<InstructionView> viewProvider;

  private final Provider<InstructionModel> modelProvider;

  public InstructionPresenterImpl_Factory(Provider<InstructionView> viewProvider,
      Provider<InstructionModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public InstructionPresenterImpl get() {
    // The view is fetched before the model, and a new presenter is built on every call. Two calls
    // therefore yield two presenters even if the providers return the same view and model.
    return newInstance(viewProvider.get(), modelProvider.get());
  }

  public static InstructionPresenterImpl_Factory create(Provider<InstructionView> viewProvider,
      Provider<InstructionModel> modelProvider) {
    return new InstructionPresenterImpl_Factory(viewProvider, modelProvider);
  }

  public static InstructionPresenterImpl newInstance(InstructionView view, InstructionModel model) {
    return new InstructionPresenterImpl(view, model);
  }
}
