package com.intellij.ide.dispatch;

/** The licence descriptor a sharing dialog checks before it asks the server (read through the reflective table). */
public final class Descriptor {
}
