package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;

/** A dialog model kind that {@link com.intellij.ide.delegate.ReflectiveDelegate#createFor} tells apart. */
public interface SurveyHandler {
  CompletionStage<Void> activate();

  CompletionStage<Void> advance();

  CompletionStage<Void> showIfEligible();

  void openSurveyUrl(long key);
}
