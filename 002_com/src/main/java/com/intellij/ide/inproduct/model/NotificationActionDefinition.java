package com.intellij.ide.inproduct.model;

/** One action of an in-product notification: a caption and the link it opens. */
public interface NotificationActionDefinition {
}
