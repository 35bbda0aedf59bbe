package com.intellij.ide.dialogs;

/** The component a dialog entry hands its listeners once it is built. */
public final class ComponentWrapper {
}
