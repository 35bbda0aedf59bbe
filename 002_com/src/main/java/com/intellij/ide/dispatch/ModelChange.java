package com.intellij.ide.dispatch;

/** A change of a dialog model its listeners hear of. */
public final class ModelChange {
}
