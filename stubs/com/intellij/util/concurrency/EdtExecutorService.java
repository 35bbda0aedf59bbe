// Stand-in for the IntelliJ Platform's EdtExecutorService: only the members this project calls.
package com.intellij.util.concurrency;

import java.util.concurrent.Executor;
import javax.swing.SwingUtilities;

public final class EdtExecutorService {
  private static final Executor INSTANCE = SwingUtilities::invokeLater;

  private EdtExecutorService() {
  }

  // Runs tasks on the UI thread.
  public static Executor getInstance() {
    return INSTANCE;
  }
}
