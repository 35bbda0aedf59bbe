package com.intellij.ide.inproduct.model;

/** An in-product notification as read from its XML: title, text, kind and actions (reached through the reflective table). */
public interface NotificationDefinition {
}
