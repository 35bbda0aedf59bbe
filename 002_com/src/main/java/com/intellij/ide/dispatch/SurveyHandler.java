package com.intellij.ide.dispatch;

/** A dialog model kind that {@link com.intellij.ide.delegate.ReflectiveDelegate#createFor} tells apart. */
public interface SurveyHandler {
}
