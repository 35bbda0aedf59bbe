package com.intellij.ide.dispatch;

/** A step a dialog offers: a name, a description and what it does. */
public interface ItemModel {
}
