// Stand-in for the IntelliJ Platform's NonBlockingReadAction: a read action run on an executor, dropped once expired, its result handed to the UI thread.
package com.intellij.openapi.application;

import com.intellij.openapi.project.Project;

import javax.swing.SwingUtilities;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public final class NonBlockingReadAction<T> {
  private final Callable<? extends T> task;
  private BooleanSupplier expired = () -> false;
  private Consumer<? super T> uiConsumer;

  NonBlockingReadAction(Callable<? extends T> task) { this.task = task; }

  public NonBlockingReadAction<T> expireWhen(BooleanSupplier expireCondition) {
    expired = expireCondition;
    return this;
  }

  /** Here documents are always committed. */
  public NonBlockingReadAction<T> withDocumentsCommitted(Project project) { return this; }

  /**
   * The modality is ignored; the consumer goes through plain invokeLater.
   */
  public NonBlockingReadAction<T> finishOnUiThread(ModalityState modality, Consumer<? super T> uiThreadAction) {
    uiConsumer = uiThreadAction;
    return this;
  }

  public CompletableFuture<T> submit(Executor backgroundThreadExecutor) {
    CompletableFuture<T> result = new CompletableFuture<>();
    backgroundThreadExecutor.execute(() -> {
      if (expired.getAsBoolean()) {
        result.cancel(false);
        return;
      }
      T value;
      try {
        // The task holds the application's monitor, as runWriteAction does, so it waits out writes
        // instead of restarting as on the platform.
        synchronized (ApplicationManager.getApplication()) {
          value = task.call();
        }
      }
      catch (Throwable e) {
        result.completeExceptionally(e);
        return;
      }
      if (uiConsumer == null) {
        result.complete(value);
        return;
      }
      SwingUtilities.invokeLater(() -> {
        if (expired.getAsBoolean()) {
          result.cancel(false);
          return;
        }
        uiConsumer.accept(value);
        result.complete(value);
      });
    });
    return result;
  }
}
