package com.intellij.ide.dispatch;

/** The licence entry of a sharing dialog's flow. */
public interface LicenseController extends Entry {
}
