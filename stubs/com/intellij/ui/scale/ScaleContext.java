// Stand-in for the IntelliJ Platform's ScaleContext: only the members this project calls.
package com.intellij.ui.scale;

public final class ScaleContext {
  private final float scale;

  private ScaleContext(float scale) {
    this.scale = scale;
  }

  // The scale of the user interface now.
  public static ScaleContext create() {
    return new ScaleContext(JBUIScale.scale(1f));
  }

  public float getScale() {
    return scale;
  }
}
