package com.intellij.ide.dialogs;

import com.intellij.openapi.application.Application;
import java.util.function.Consumer;

/** Hands the ready application to the consumer, then runs the follow-up. */
final class ConsumerTask implements ApplicationTask {
  private final Consumer consumer;
  private final Runnable runnable;

  ConsumerTask(Consumer consumer, Runnable runnable) {
    this.consumer = consumer;
    this.runnable = runnable;
  }

  @Override
  public void run(Application application) {
    consumer.accept(application);
    runnable.run();
  }
}
