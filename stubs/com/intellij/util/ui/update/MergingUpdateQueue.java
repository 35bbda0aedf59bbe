// Stand-in for the IntelliJ Platform's MergingUpdateQueue: runs queued updates later on the UI thread, one of each identity.
package com.intellij.util.ui.update;

import javax.swing.SwingUtilities;
import java.util.HashSet;
import java.util.Set;

public class MergingUpdateQueue {
  private final Set<Object> pending = new HashSet<>();

  public void queue(Update update) {
    synchronized (pending) {
      if (!pending.add(update.getIdentity())) return;
    }
    SwingUtilities.invokeLater(() -> {
      synchronized (pending) {
        pending.remove(update.getIdentity());
      }
      update.run();
    });
  }
}
