package com.intellij.ide.statistics.reflect;

/** A change a dialog entry reports to its listeners (the kinds are constants read through the reflective table). */
public final class ChangeEvent {
}
