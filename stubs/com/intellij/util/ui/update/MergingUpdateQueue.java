// Stand-in for the IntelliJ Platform's MergingUpdateQueue: runs queued updates later (after the merging time span) on the
// UI thread; an update is dropped while a pending one of the same identity, or one that eats it, waits.
package com.intellij.util.ui.update;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import java.util.ArrayList;
import java.util.List;

public class MergingUpdateQueue {
  /** Updates run whether or not any component shows. */
  public static final JComponent ANY_COMPONENT = new JComponent() {};

  private final List<Update> pending = new ArrayList<>();
  private int mergingTimeSpan;

  public MergingUpdateQueue() {
    this("", 0, true, ANY_COMPONENT);
  }

  public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent) {
    this.mergingTimeSpan = mergingTimeSpan;
  }

  public int getMergingTimeSpan() { return mergingTimeSpan; }

  public void setMergingTimeSpan(int mergingTimeSpan) { this.mergingTimeSpan = mergingTimeSpan; }

  public void queue(Update update) {
    synchronized (pending) {
      for (Update waiting : pending) {
        if (waiting.getIdentity().equals(update.getIdentity()) || waiting.canEat(update)) return;
      }
      pending.add(update);
    }
    Runnable run = () -> {
      synchronized (pending) {
        pending.remove(update);
      }
      update.run();
    };
    if (mergingTimeSpan <= 0) {
      SwingUtilities.invokeLater(run);
    }
    else {
      Timer timer = new Timer(mergingTimeSpan, e -> run.run());
      timer.setRepeats(false);
      timer.start();
    }
  }
}
