// Stand-in for the IntelliJ Platform's ModalityState: only the members this project calls.
package com.intellij.openapi.application;

public final class ModalityState {
  private static final ModalityState ANY = new ModalityState();

  public static ModalityState any() {
    return ANY;
  }
}
