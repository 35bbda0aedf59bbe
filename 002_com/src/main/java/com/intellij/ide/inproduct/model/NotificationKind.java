package com.intellij.ide.inproduct.model;

/** The kind named in an in-product notification's XML; it carries the notification type the balloon is shown with. */
public enum NotificationKind {
}
