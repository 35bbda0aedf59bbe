package com.intellij.ide.remote2;

import com.intellij.ide.dialogs.ApplicationAction;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Runs on the UI thread: hands the result of a finished future to the action (see RemoteAppFacade#runLater). */
final class FutureResultTask implements Runnable {
  private final Future<?> future;
  private final ApplicationAction action;

  FutureResultTask(Future<?> future, ApplicationAction action) {
    this.future = future;
    this.action = action;
  }

  @Override
  public void run() {
    if (!future.isDone() || future.isCancelled()) return;
    try {
      action.perform(future.get());
    } catch (InterruptedException | ExecutionException e) {
      // a failed future has no result to hand over
    }
  }
}
