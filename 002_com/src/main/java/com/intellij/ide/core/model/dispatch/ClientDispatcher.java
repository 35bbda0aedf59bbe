package com.intellij.ide.core.model.dispatch;

/** A dialog model kind that {@link com.intellij.ide.delegate.ReflectiveDelegate#createFor} tells apart. */
public interface ClientDispatcher {
}
