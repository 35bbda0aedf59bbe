package com.intellij.ide.collab.statistics;

/** A usage event the sharing dialogs report (the events themselves are constants read through the reflective table). */
public final class Heartbeat {
}
