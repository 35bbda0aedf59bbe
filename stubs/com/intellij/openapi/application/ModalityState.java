// Stand-in for the IntelliJ Platform's ModalityState: only the members this project calls.
package com.intellij.openapi.application;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ModalityState extends AbstractCoroutineContextElement {
  public static final CoroutineContext.Key<ModalityState> KEY = new CoroutineContext.Key<>() {};
  private static final ModalityState ANY = new ModalityState("ANY");
  private static final ModalityState NON_MODAL = new ModalityState("NON_MODAL");

  private final String name;

  private ModalityState(String name) {
    super(KEY);
    this.name = name;
  }

  public static ModalityState any() {
    return ANY;
  }

  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  /** No modal dialogs are tracked here: the state is always the non-modal one. */
  public static ModalityState current() {
    return NON_MODAL;
  }

  /** Runnables for the non-modal state run at once; others when the state is the one asked for. */
  public boolean accepts(ModalityState requested) {
    return this == NON_MODAL || this == requested;
  }

  @Override
  public String toString() {
    return name;
  }
}
