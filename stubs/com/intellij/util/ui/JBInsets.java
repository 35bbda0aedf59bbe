// Stand-in for the IntelliJ Platform's JBInsets: only the members this project calls.
package com.intellij.util.ui;

import java.awt.Insets;
import java.util.function.Supplier;

public class JBInsets extends Insets {
  private final Supplier<Insets> update;

  public JBInsets(int top, int left, int bottom, int right) {
    super(JBUI.scale(top), JBUI.scale(left), JBUI.scale(bottom), JBUI.scale(right));
    this.update = null;
  }

  private JBInsets(Supplier<Insets> update, Insets defaults) {
    super(defaults.top, defaults.left, defaults.bottom, defaults.right);
    this.update = update;
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(0, 0, 0, 0);
  }

  // Insets computed afresh (by the supplier) each time they are read through unscaled().
  public static JBInsets create(Supplier<Insets> update, Insets defaults) {
    return new JBInsets(update, defaults);
  }

  public Insets unscaled() {
    Insets now = update == null ? null : update.get();
    return now != null ? now : new Insets(top, left, bottom, right);
  }
}
