package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** A step with a name and a description whose action completes later. */
final class NamedStep implements ItemModel {
  private final Supplier<CompletionStage<Void>> action;
  private final String name;
  private final String description;

  NamedStep(Supplier<CompletionStage<Void>> action, String name, String description) {
    this.action = action;
    this.name = name;
    this.description = description;
  }
}
