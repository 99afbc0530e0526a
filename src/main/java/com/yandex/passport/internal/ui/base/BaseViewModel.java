/*
 * Base view model state: a single-delivery error stream, a progress flag that starts false,
 * background tasks to dispose, and child view models whose errors and progress are forwarded into
 * this model's own streams. addChild wires up the forwarding, and onCleared disposes this model's
 * tasks and then each child's.
 */
package com.yandex.passport.internal.ui.base;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.yandex.passport.internal.async.Disposable;
import com.yandex.passport.internal.async.DisposableHolder;
import com.yandex.passport.internal.interaction.ChildViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of view models.
 */
public class BaseViewModel extends ViewModel {

  private final DisposableHolder disposables = new DisposableHolder();

  public final SingleLiveEvent<String> errors = new SingleLiveEvent<>();

  public final MutableLiveData<Boolean> progress = new MutableLiveData<>();

  private final List<ChildViewModel> children = new ArrayList<>();

  public BaseViewModel() {
    progress.setValue(false);
  }

  public final <T extends ChildViewModel> T addChild(T child) {
    children.add(child);

    // observeForever has no lifecycle owner, so these observers stay attached as long as the
    // child's live data lives; postValue lets the child emit from any thread.
    child.getErrors().observeForever(this.errors::postValue);

    child.getProgress().observeForever(this.progress::postValue);

    return child;
  }

  /**
   * Dispose {@code disposable} in {@code this::onCleared}.
   */
  public final void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  public final LiveData<Boolean> getProgress() {
    return progress;
  }

  public final SingleLiveEvent<String> getErrors() {
    return errors;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Disposes the tasks registered through addDisposable first, then the disposables of every
    // child added through addChild.
    disposables.disposeAll();
    for (ChildViewModel child : children) {
      child.disposables.disposeAll();
    }
  }
}
