package com.intellij.ide.dialogs;

import com.intellij.openapi.application.Application;
import java.util.function.Consumer;

/** Hands the ready application to the consumer; runs the fallback where the application is already disposed. */
final class ConsumerTask implements ApplicationTask {
  private final Consumer consumer;
  private final Runnable fallback;

  ConsumerTask(Consumer consumer, Runnable fallback) {
    this.consumer = consumer;
    this.fallback = fallback;
  }

  @Override
  public void run(Application application) {
    consumer.accept(application);
  }

  @Override
  public void disposed(long key) {
    fallback.run();
  }
}
