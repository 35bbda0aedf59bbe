// Stand-in for the rd IDE model's SolutionLifecycle: only the members this project calls.
package com.jetbrains.rd.ide.model;

import com.jetbrains.rd.util.reactive.Property;

public class SolutionLifecycle {
  private final Property<Boolean> readyForExtsRegistration = new Property<>(false);

  public Property<Boolean> getReadyForExtsRegistration() { return readyForExtsRegistration; }
}
