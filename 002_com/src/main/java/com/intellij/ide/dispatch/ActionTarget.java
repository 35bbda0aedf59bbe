package com.intellij.ide.dispatch;

/** What a dialog action is delegated to. */
public interface ActionTarget {
}
