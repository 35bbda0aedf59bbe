package com.intellij.ide.sharing.wizard;

/** Which step of the sharing wizard a panel shows (the kinds are read through the reflective table). */
public enum StepKind {
}
