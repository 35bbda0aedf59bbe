// Stand-in for the IntelliJ Platform's Alarm: runs requests after a delay on one background thread until disposed with its parent.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.Disposer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Alarm implements Disposable {
  private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread thread = new Thread(r, "Alarm");
    thread.setDaemon(true);
    return thread;
  });
  private volatile boolean disposed;

  public Alarm(Disposable parentDisposable) {
    Disposer.register(parentDisposable, this);
  }

  public void addRequest(Runnable request, int delayMillis, ModalityState modalityState) {
    if (!disposed) executor.schedule(request, delayMillis, TimeUnit.MILLISECONDS);
  }

  /** Runs the request on the UI thread after the delay. */
  public void addRequest(Runnable request, int delayMillis) {
    addRequest(() -> javax.swing.SwingUtilities.invokeLater(request), delayMillis, null);
  }

  public boolean isDisposed() {
    return disposed;
  }

  @Override
  public void dispose() {
    disposed = true;
    executor.shutdownNow();
  }
}
